/*
 * Shows the recharge screen as a grid of diamond products loaded by the presenter in initData and
 * delivered through showDiamondItems. A tap on a product opens a processing dialog and starts
 * payment through UnionSdkManager, where this fragment is registered as a pay callback between
 * initListeners and onDestroyView. onPay reports a failure or cancellation and dismisses the
 * dialog. A DiamondUpdateEvent reloads the list when the last tapped product was a first-purchase
 * offer, except on the channel ChannelUtil.isDy() identifies. A separate row opens the
 * coin-exchange dialog.
 */
package com.zenmelin.lrs.module.store.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmelin.lrs.base.BaseMvpFragment;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.DiamondUpdateEvent;
import com.zenmelin.lrs.http.result.BagpackResponse.ItemsSimple;
import com.zenmelin.lrs.http.result.GoodsResult;
import com.zenmelin.lrs.http.result.ProductResult;
import com.zenmelin.lrs.listener.ThrottledAdapterViewClickListener;
import com.zenmelin.lrs.manager.c.PayCallback;
import com.zenmelin.lrs.manager.c.UnionSdkManager;
import com.zenmelin.lrs.module.store.contract.ItemListContract;
import com.zenmelin.lrs.module.store.presenter.ItemListPresenter;
import com.zenmelin.lrs.util.AnalyticsEvents;
import com.zenmelin.lrs.util.ChannelUtil;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.util.DiamondIconMapper;
import com.zenmelin.lrs.widget.dialog.GoodsDetailDialog;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值界面
 */

public class DiamondFragment extends BaseMvpFragment implements PayCallback, ItemListContract.ItemListView {

    private GridView diamondGrid;

    private DiamondAdapter adapter;
    private LinearLayout exchangeCoinLl;
    /**
     * Holds the firstBuy flag of the most recently tapped product, not whether a payment is in
     * progress.
     */
    private boolean processing;
    /**
     * Shared between the tap handler, which opens it, and onPay, which dismisses it.
     */
    private AlertDialog loadingDialog;

    public static DiamondFragment newInstance() {
        Bundle args = new Bundle();

        DiamondFragment fragment = new DiamondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_diamond");
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        diamondGrid = view.findViewById(ResourceHelper.getIdId("diamond_gv"));
        exchangeCoinLl = view.findViewById(ResourceHelper.getIdId("exchange_coin_ll"));
    }

    @Override
    protected void initListeners() {
        // Paired with removePayCallback in onDestroyView, so no callbacks reach this fragment
        // after its view is gone.
        UnionSdkManager.getInstance().addPayCallback(this);

        exchangeCoinLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示兑换牌坊币dialog
                GoodsDetailDialog dialog = new GoodsDetailDialog(activity, 3);
                dialog.setListener(new GoodsDetailDialog.GoodsActionListener() {
                    @Override
                    public void onItemEquipChanged(int position, String type, boolean isEquip) {

                    }

                    @Override
                    public void onItemUsed(ItemsSimple item) {

                    }

                    @Override
                    public void onItemCountChanged(int position, int count) {

                    }
                });
                dialog.show();
            }
        });

        adapter = new DiamondAdapter(context);
        diamondGrid.setAdapter(adapter);
        diamondGrid.setOnItemClickListener(new ThrottledAdapterViewClickListener() {
            @Override
            protected void onItemClicked(View view, int position) {
               // On the channel ChannelUtil.isAli() identifies, purchases are blocked with a toast
               // before any dialog or payment starts.
               if (ChannelUtil.isAli()) {
                   showToast("暂不开放");
               } else {
                   ProductResult.ProductItem data = adapter.getItem(position);
                   // The dialog is passed to recharge as well, and onPay dismisses it.
                   loadingDialog = DialogUtils.showProcessingDialog(getContext(), "正在处理", true);
                   if (data != null) {
                       //首充标志
                       processing = data.firstBuy;
                       //充值
                       UnionSdkManager.getInstance().recharge(data, loadingDialog);

                       //添加订单创建事件
                       AnalyticsEvents.trackOrderCreate(data);
                   }
               }
            }
        });
    }

    /**
     * Products arrive later through showDiamondItems.
     */
    @Override
    protected void initData() {
        ((ItemListContract.ItemListPresenterBase) presenter).loadDiamondItems();
    }

    protected ItemListContract.ItemListPresenterBase newPresenter() {
        return new ItemListPresenter(this);
    }

    /**
     * Part of the shared view contract; this screen lists only diamond products.
     */
    @Override
    public void showStoreItems(List<GoodsResult.GoodsItem> items) {

    }

    @Override
    public void showDiamondItems(List<ProductResult.ProductItem> items) {
        // Clearing first makes a reload replace the list instead of appending to it.
        adapter.clear();
        adapter.addAll(items);
    }

    @Override
    public String getPageName() {
        return "DiamondFragment";
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onDestroyView() {
        UnionSdkManager.getInstance().removePayCallback(this);
        super.onDestroyView();
    }

    @Override
    public void onPay(int code, String msg) {
        // Code 12 shows a failure toast and 13 a cancel toast, each with the SDK message appended.
        // Other codes show nothing, but the dialog is dismissed in every case.
        if (code == 12) {
            ToastUtil.showCenter(null, "支付失败" + msg);

        } else if (code == 13) {
            ToastUtil.showCenter(null, "支付取消" + msg);

        }

        DialogUtils.dismissDialog(loadingDialog);
    }

    @Override
    protected boolean useEventBus() {
        // Needed so the base class registers this fragment for the @Subscribe method below.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDimondUpdateEvent(DiamondUpdateEvent event) {
        // Only a first-purchase product triggers a reload, because its bonus entry changes after
        // buying.
        if (processing) {
            if(!ChannelUtil.isDy()){
                //如果首充，充值成功后再次请求充值列表
                ((ItemListContract.ItemListPresenterBase) presenter).loadDiamondItems();
            }
        }
    }

    private static class DiamondAdapter extends ArrayAdapter<ProductResult.ProductItem> {

        DiamondAdapter(@NonNull Context context) {
            super(context, ResourceHelper.getLayoutId("layout_diamond_item_info"), ResourceHelper.getIdId("diamond_price_tv"));
        }

        @SuppressLint("SetTextI18n")
        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View root = super.getView(position, convertView, parent);
            ProductResult.ProductItem data = getItem(position);
            ImageView diamondImgIv = root.findViewById(ResourceHelper.getIdId("diamond_img_iv"));
            TextView diamondNumTv = root.findViewById(ResourceHelper.getIdId("diamond_num_tv"));
            TextView diamondFirstTv = root.findViewById(ResourceHelper.getIdId("diamond_first_tv"));
            TextView diamondPriceTv = root.findViewById(ResourceHelper.getIdId("diamond_price_tv"));
            if (data != null) {
                //是否首充
                if (data.firstBuy) {
                    diamondFirstTv.setVisibility(View.VISIBLE);
                    // First-purchase rows show the base amount plus the bonus, for example buyNum
                    // 60 with fbReward 6 reads "60+6".
                    diamondNumTv.setText(data.buyNum + "+" + data.fbReward);
                } else {
                    diamondNumTv.setText(data.buyNum);
                    // Hidden explicitly because rows are recycled and may still show another
                    // product's first-purchase badge.
                    diamondFirstTv.setVisibility(View.GONE);
                }
                diamondPriceTv.setText("¥" + data.price);
                // The icon is chosen by productId, not by position in the list.
                diamondImgIv.setImageResource(DiamondIconMapper.getDiamondIconRes(data.productId));
            }

            return root;
        }
    }
}

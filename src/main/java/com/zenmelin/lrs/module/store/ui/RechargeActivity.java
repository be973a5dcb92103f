/*
 * Lets the player buy diamonds through UnionSdkManager and shows the current diamond and coin
 * balances. Outside the Dy channel it loads products into a grid. Tapping one opens a processing
 * dialog, records whether it is a first purchase and starts the recharge, and onPay later reports
 * failure or cancellation and closes that dialog. In the Dy channel the grid is hidden and no
 * products load. Balance changes arrive as EventBus events, and a diamond update after a first-buy
 * order also reloads the products.
 */
package com.zenmelin.lrs.module.store.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.event.CoinUpdateEvent;
import com.zenmelin.lrs.event.DiamondUpdateEvent;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.http.result.ProductResult;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.listener.ThrottledAdapterViewClickListener;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.c.PayCallback;
import com.zenmelin.lrs.manager.c.UnionSdkManager;
import com.zenmelin.lrs.module.game.wolf.base.widget.CommonCurrencyView;
import com.zenmelin.lrs.module.main.FeedbackActivity;
import com.zenmelin.lrs.util.AnalyticsEvents;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ChannelUtil;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.util.DiamondIconMapper;
import com.zenmelin.lrs.widget.WolfImageView;
import com.zenmelin.lrs.widget.dialog.GoodsDetailDialog;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity implements View.OnClickListener, PayCallback {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeActivity.class));
    }

    private WolfImageView backButton;
    private CommonCurrencyView currencyView;
    private ImageView helpIcon;
    private GridView diamondGrid;
    private ConstraintLayout contentLayout;

    private DiamondAdapter diamondAdapter;
    /**
     * Holds the dialog shown while a recharge runs. Each new tap replaces the reference, and onPay
     * dismisses the one held at that moment.
     */
    private AlertDialog loadingDialog2;

    @Override
    protected void initArgs() {
        ImmersionBar.with(this).transparentStatusBar().titleBar(ResourceHelper.getIdId("btn_back")).init();
    }

    @Override
    protected void onResume() {
        // Attached on every resume, before super.onResume, so that the SDK works with this
        // activity and reports pay results to onPay. The callback is removed again in onDestroy.
        UnionSdkManager.getInstance().attachActivity((FragmentActivity) this);
        UnionSdkManager.getInstance().addPayCallback(this);
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("activity_recharge_v2");
    }

    /**
     * Holds the firstBuy flag of the last product tapped, which onDimondUpdateEvent reads to
     * decide whether to reload the products.
     */
    private boolean diamondMode;
    private LinearLayout exchangeCoinLayout;
    private ImageView pictureView;

    @Override
    protected void initData() {
        // Needs initToolbar to have bound exchangeCoinLayout, pictureView, diamondGrid and
        // contentLayout first. The coin exchange entry opens a GoodsDetailDialog whose listener
        // callbacks are all empty, so this screen reacts to nothing through them.
        exchangeCoinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailDialog goodsDetailDialog = new GoodsDetailDialog(activity, 3);
                goodsDetailDialog.setListener(new GoodsDetailDialog.GoodsActionListener() {
                    @Override
                    public void onItemUsed(BagpackResponse.ItemsSimple item) {

                    }

                    @Override
                    public void onItemEquipChanged(int position, String itemId, boolean isEquiped) {

                    }

                    @Override
                    public void onItemCountChanged(int position, int itemId) {

                    }
                });
                goodsDetailDialog.show();
            }
        });

        // The product adapter is created only in this branch, so in the Dy channel diamondAdapter
        // stays null and loadDiamondItems must not run.
        if (!ChannelUtil.isDy()) {
            pictureView.setImageResource(ResourceHelper.getDrawableId("ui_picture_recharge_v2"));

            diamondAdapter = new DiamondAdapter(activity);
            diamondGrid.setAdapter(diamondAdapter);
            diamondGrid.setOnItemClickListener(new ThrottledAdapterViewClickListener() {
                @Override
                protected void onItemClicked(View view, int index) {
                    // The Ali channel keeps the grid visible, but a tap only shows a not-open
                    // toast instead of paying.
                    if (ChannelUtil.isAli()) {
                        showToast("暂不开放");
                    }
                    else {
                        ProductResult.ProductItem item = diamondAdapter.getItem(index);
                        // The dialog is passed into recharge together with the item, and onPay
                        // dismisses it when the SDK reports back.
                        loadingDialog2 = DialogUtils.showProcessingDialog(activity, "正在处理", true);
                        if (item != null) {
                            // Recorded before the order starts, so that a later DiamondUpdateEvent
                            // knows whether this purchase was a first buy.
                            setDiamondMode(item.firstBuy);
                            UnionSdkManager.getInstance().recharge(item, loadingDialog2);
                            AnalyticsEvents.trackOrderCreate(item);
                        }
                    }
                }
            });
        } else {
            pictureView.setImageResource(ResourceHelper.getDrawableId("ui_picture_recharge"));

            diamondGrid.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            // With the grid gone, the content block moves down by 60 dp, converted to pixels for
            // the screen density. The cast requires contentLayout's layout params to be
            // LinearLayout params.
            params.topMargin = DensityUtil.dpToPx(this, 60.0F);
            contentLayout.setLayoutParams(params);
        }
    }

    @Override
    protected void initViews() {
        if (!ChannelUtil.isDy()) {
            // The Dy channel skips the request, matching the branch in initData that leaves
            // diamondAdapter null.
            loadDiamondItems();
        }
    }

    /**
     * On code 0 with a product list, each item's note is set from AppUtils.getProductSuffix and
     * the adapter's contents are replaced by clear then addAll, which redraws the grid. Code 0
     * with no list shows the server message, while non-zero codes change nothing.
     */
    private void loadDiamondItems() {
        ApiClient.getApi().getDiamondItemList("100")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<ProductResult.ProductList>>() {
                    @Override
                    public void handleData(ApiResult<ProductResult.ProductList> apiResult) {
                        if (apiResult.code == 0) {
                            if (apiResult.data.products != null) {
                                for (ProductResult.ProductItem item : apiResult.data.products) {
                                    item.note = AppUtils.getProductSuffix(item.productId);
                                }
                                diamondAdapter.clear();
                                diamondAdapter.addAll(apiResult.data.products);
                            } else {
                                ToastUtil.showCenter(null, apiResult.message);
                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        e.printStackTrace();
                    }

                });
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        backButton = findViewById(ResourceHelper.getIdId("btn_back"));
        helpIcon = findViewById(ResourceHelper.getIdId("help_iv"));
        currencyView = findViewById(ResourceHelper.getIdId("currencyView"));
        diamondGrid = findViewById(ResourceHelper.getIdId("diamond_gv"));
        exchangeCoinLayout = findViewById(ResourceHelper.getIdId("exchange_coin_ll"));
        contentLayout = findViewById(ResourceHelper.getIdId("decoration_content_cl"));
        pictureView = findViewById(ResourceHelper.getIdId("recharge_picture"));
        backButton.setOnClickListener(this);
        helpIcon.setOnClickListener(this);
        // Balances are filled right after the views are bound, using the UserSession counts:
        // primary as diamonds, secondary as coins.
        refreshDiamondCount();
        refreshCoinCount();
    }

    private void refreshDiamondCount() {
        currencyView.setDiamondNum(AppUtils.formatCount(UserSession.getInstance().getStorage().getPrimaryCount()));
    }

    private void refreshCoinCount() {
        currencyView.setCoinNum(AppUtils.formatCount(UserSession.getInstance().getStorage().getSecondaryCount()));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ResourceHelper.getIdId("btn_back")) {
            finish();
        } else if (view.getId() == ResourceHelper.getIdId("help_iv")) {
            FeedbackActivity.startRechargeFeedback(activity, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addPayCallback in onResume so the SDK no longer reports to this activity
        // after it is destroyed.
        UnionSdkManager.getInstance().removePayCallback(this);
    }

    /**
     * ArrayAdapter for product rows. The parent fills diamond_price_tv with each item's toString,
     * and getView then overwrites it with the formatted price.
     */
    private static class DiamondAdapter extends ArrayAdapter<ProductResult.ProductItem> {
        DiamondAdapter(@NonNull Context context) {
            super(context, ResourceHelper.getLayoutId("layout_diamond_item_info"), ResourceHelper.getIdId("diamond_price_tv"));
        }

        @SuppressLint("SetTextI18n")
        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // super.getView inflates or reuses the row, so every field must be set on each call;
            // for this reason both branches below set the badge visibility.
            View itemView = super.getView(position, convertView, parent);
            ProductResult.ProductItem item = getItem(position);

            ImageView imageView = itemView.findViewById(ResourceHelper.getIdId("diamond_img_iv"));

            TextView numView = itemView.findViewById(ResourceHelper.getIdId("diamond_num_tv"));
            TextView firstView = itemView.findViewById(ResourceHelper.getIdId("diamond_first_tv"));
            TextView priceView = itemView.findViewById(ResourceHelper.getIdId("diamond_price_tv"));

            if (item != null) {
                if (item.firstBuy) {
                    firstView.setVisibility(View.VISIBLE);
                    // A first-buy item shows its amount plus bonus with the badge visible, e.g.
                    // buyNum 60 and fbReward 6 give "60+6". Any other item shows only buyNum, with
                    // the badge hidden.
                    numView.setText(item.buyNum + "+" + item.fbReward);
                } else {
                    numView.setText(item.buyNum);
                    firstView.setVisibility(View.GONE);
                }

                // For example, a price of 6 shows as ¥6; the icon is chosen from productId through
                // DiamondIconMapper.
                priceView.setText("¥" + item.price);
                imageView.setImageResource(DiamondIconMapper.getDiamondIconRes(item.productId));
            }
            return itemView;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UnionSdkManager.getInstance().forwardActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPay(int code, String message) {
        // 12: payment failed, 13: payment cancelled
        if (code == 12) {
            ToastUtil.showCenter(null, "支付失败" + message);
        } else if (code == 13) {
            ToastUtil.showCenter(null, "支付取消" + message);
        }

        // The dialog is closed for every code, including codes that show no toast.
        DialogUtils.dismissDialog(loadingDialog2);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    public void setDiamondMode(boolean diamondMode) {
        this.diamondMode = diamondMode;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinUpdateEvent(CoinUpdateEvent event) {
        refreshCoinCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDimondUpdateEvent(DiamondUpdateEvent event) {
        // Both branches refresh the diamond count. Only after a first-buy order does it also
        // refetch the products, so the grid shows fresh firstBuy flags and bonus amounts. The Dy
        // check keeps this away from the null adapter.
        if (diamondMode) {
            refreshDiamondCount();
            if (!ChannelUtil.isDy()) {
                loadDiamondItems();
            }
        } else {
            refreshDiamondCount();
        }
    }
}

/*
 * Bottom sheet for buying some number of one prop with an in-game currency. Arguments from
 * newInstance are read in initViews. bindViews then fills the title and goods views, and
 * bindListeners works out the purchase limit from the backpack balance and wires the count, max
 * and buy buttons. The number shown in goodsNumView is the working quantity: each button parses it
 * again, and the total is that count times the unit price. A buy request goes to BuyPropPresenter,
 * whose onPurchaseDone callback posts BuyPropCardEvent and closes the dialog; a diamond or coin
 * update event also closes it.
 */
package com.zenmelin.lrs.module.game.basic;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmelin.lrs.event.BuyPropCardEvent;
import com.zenmelin.lrs.event.CoinUpdateEvent;
import com.zenmelin.lrs.event.DiamondUpdateEvent;
import com.zenmelin.lrs.http.result.GoodsDetailResult;
import com.zenmelin.lrs.manager.BackpackManager;
import com.zenmelin.lrs.module.recharge.RechargeFragment;
import com.zenmelin.lrs.util.ChannelUtil;
import com.zenmelin.lrs.util.DisplayTextUtil;
import com.zenmelin.lrs.widget.dialog.BaseDialogFragment;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.GlideUtils;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyPropDialog extends BaseDialogFragment implements BuyPropContract.View2 {
    private BuyPropContract.Presenter presenter;
    private TextView titleView;
    private ImageView goodsImage;
    private TextView goodsNameView;
    private TextView goodsPriceView;
    private TextView goodsTipsView;
    private TextView goodsNumView;
    private ImageView decreaseButton;
    private ImageView increaseButton;
    private ImageView maxButton;
    private TextView totalPriceView;
    private TextView tipView;
    private TextView buyButton;

    /**
     * Set from the "goodsId" argument; used only to choose the title and as the id sent with the
     * purchase.
     */
    private String goodsId;
    /**
     * Holds the displayed count after each button click; every handler reloads it from
     * goodsNumView before changing it.
     */
    private int buyCount;
    private RelativeLayout goodsInfoLayout;
    private LinearLayout goodsDetailLayout;
    private LinearLayout buyLayout;
    /**
     * Null when no "goodsInfo" argument was given; bindGoodsInfo then binds nothing and attaches
     * no listeners.
     */
    private GoodsDetailResult.GoodsDetail goodsInfo;
    /**
     * Stays 1 until refreshMaxCount runs, and also stays 1 for a buy type that matches neither
     * branch there; 0 means the balance cannot pay for even one item.
     */
    private int maxBuyCount = 1; // 最大购买数量

    @Override
    protected String getPageName() {
        return BuyPropDialog.class.getSimpleName();
    }

    @Override
    protected void initViews(View decor) {
        super.initViews(decor);
        // These keys must match the ones written by newInstance.
        if (getArguments() != null) {
            goodsId = getArguments().getString("goodsId");
            goodsInfo = (GoodsDetailResult.GoodsDetail) getArguments().getSerializable("goodsInfo");
        }

        // The presenter is created together with the views and is detached in onDestroyView.
        presenter = new BuyPropPresenter(this);
        titleView = decor.findViewById(ResourceHelper.getIdId("title_tv"));
        goodsImage = decor.findViewById(ResourceHelper.getIdId("goods_img_iv"));
        goodsNameView = decor.findViewById(ResourceHelper.getIdId("goods_name_tv"));
        goodsPriceView = decor.findViewById(ResourceHelper.getIdId("goods_price_tv"));
        goodsTipsView = decor.findViewById(ResourceHelper.getIdId("goods_tips_tv"));
        goodsNumView = decor.findViewById(ResourceHelper.getIdId("goods_num_tv"));
        decreaseButton = decor.findViewById(ResourceHelper.getIdId("goods_num_decrease"));
        increaseButton = decor.findViewById(ResourceHelper.getIdId("goods_num_increase"));
        tipView = decor.findViewById(ResourceHelper.getIdId("tipView"));
        maxButton = decor.findViewById(ResourceHelper.getIdId("goods_num_max"));
        totalPriceView = decor.findViewById(ResourceHelper.getIdId("total_price_tv"));
        buyButton = decor.findViewById(ResourceHelper.getIdId("buy_goods_btn"));
        goodsInfoLayout = decor.findViewById(ResourceHelper.getIdId("goods_info_rl"));
        goodsDetailLayout = decor.findViewById(ResourceHelper.getIdId("goods_detail_num_ll"));
        buyLayout = decor.findViewById(ResourceHelper.getIdId("buy_ll"));


    }

    /**
     * Example: a count of 3 at unit price 100 shows 300. Only the number is set here; the currency
     * icon is placed once, in bindGoodsInfo.
     */
    private void updatePriceText() {
        totalPriceView.setText(String.valueOf(buyCount * goodsInfo.price));
    }

    /**
     * Integer division gives how many whole units the balance covers: a balance of 250 at price
     * 100 gives 2, and a balance of 80 gives 0. Only the 10001 branch shows a tip when nothing is
     * affordable, and its text depends on the channel. The value is worked out once, when the
     * listeners are bound, and is not recomputed while the dialog stays open.
     */
    private void refreshMaxCount() {
        if ("10001".equals(goodsInfo.buyType)) {
            maxBuyCount = BackpackManager.getInstance().getPrimaryCount() / goodsInfo.price;
            if (maxBuyCount == 0) {
                String message = null;
                if (ChannelUtil.isDy()) {
                    message = "钻石不足，请到首页获取更多钻石";
                } else {
                    message = "钻石不足，请充值";
                }
                tipView.setText(message);
                tipView.setVisibility(View.VISIBLE);
            } else {
                tipView.setText("");
            }


        } else if ("10002".equals(goodsInfo.buyType)) {
            maxBuyCount = BackpackManager.getInstance().getSecondaryCount() / goodsInfo.price;
            tipView.setText("");
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * 设置商品详情视图隐藏或者显示
     */
    private void setGoodsViewsVisible(boolean visible) {
        if (visible) {
            goodsInfoLayout.setVisibility(View.VISIBLE);
            goodsDetailLayout.setVisibility(View.VISIBLE);
            buyLayout.setVisibility(View.VISIBLE);
        } else {
            goodsInfoLayout.setVisibility(View.GONE);
            goodsDetailLayout.setVisibility(View.GONE);
            buyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindViews() {
        // Only these four goods ids get a title; for any other id the title text is left
        // unchanged.
        if ("11001".equals(goodsId)) {
            titleView.setText("购买加时卡");
        } else if ("11005".equals(goodsId)) {
            titleView.setText("购买换词卡");
        } else if ("12010".equals(goodsId)) {
            titleView.setText("购买加时卡礼包");
        } else if ("12011".equals(goodsId)) {
            titleView.setText("购买换词卡礼包");
        }
        bindGoodsInfo();

    }

    /**
     * 绑定商品信息
     *
     */
    private void bindGoodsInfo() {

        if (goodsInfo != null) {
            GlideUtils.with(context).load(goodsInfo.icon).into(goodsImage);
            goodsNameView.setText(goodsInfo.name);
            goodsPriceView.setText(String.format(Locale.getDefault(), "单价：%d%s", goodsInfo.price, DisplayTextUtil.getCurrencyName(goodsInfo.buyType)));
            goodsTipsView.setText(goodsInfo.desc);
            // Starts the total at one unit's price, which matches a count of one.
            totalPriceView.setText(String.valueOf(goodsInfo.price));
            // The icon on the total follows the buy type: 10001 gets ui_icon_zuanshi, and every
            // other type gets ui_icon_jinbi.
            if ("10001".equals(goodsInfo.buyType)) {
                Drawable drawable = getContext().getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_zuanshi"));
                totalPriceView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                Drawable drawable = getContext().getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_jinbi"));
                totalPriceView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            // The goods views are made visible only here, after their content is bound.
            setGoodsViewsVisible(true);
            bindListeners();

        }
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        // 根据玩家货币,更新最大购买上限
        refreshMaxCount();

        // The limit must be set before these handlers run, because the increase, max and buy
        // buttons all read maxBuyCount.
        decreaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the count from the text keeps the field in step with what the user sees.
                // The minimum is 1, so at 1 the click only shows a toast.
                String s = goodsNumView.getText().toString().trim();
                buyCount = Integer.parseInt(s);
                if (buyCount == 1) {
                    ToastUtil.show3("商品数量不能够再少了哦~");
                } else {
                    buyCount--;
                    goodsNumView.setText("" + buyCount);
                    updatePriceText();
                }
            }
        });

        increaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = goodsNumView.getText().toString().trim();
                buyCount = Integer.parseInt(s);
                // Two caps apply: the affordable maximum and a fixed ceiling of 999. Example: with
                // maxBuyCount 2 and the display at 2, the click only shows a toast; at 1 it moves
                // to 2 and the total updates.
                if (buyCount >= maxBuyCount || buyCount >= 999) {
                    ToastUtil.show3("商品购买数量已达到最大限制");
                } else {
                    buyCount++;
                    goodsNumView.setText("" + buyCount);
                    updatePriceText();
                }
            }
        });

        maxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the cap. When nothing is affordable it falls back to 1, so the
                // display never shows 0; a limit of 1500 gives 999, and a limit of 7 gives 7.
                if (maxBuyCount == 0) {
                    buyCount = 1;
                } else {
                    if (maxBuyCount >= 999) {
                        buyCount = 999;
                    }else{
                        buyCount = maxBuyCount;
                    }
                }

                goodsNumView.setText("" + buyCount);
                updatePriceText();
            }
        });

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When nothing is affordable, no request is sent. For 10001, the Dy channel only
                // gets a toast while other channels open the recharge page; for 10002 the recharge
                // page opens on every channel; any other type does nothing.
                if (maxBuyCount == 0) {// 余额不够的时候
                    if ("10001".equals(goodsInfo.buyType)) {
                        if (ChannelUtil.isDy()) {
                            ToastUtil.show3("钻石不足，请到首页获取更多钻石~");
                        } else {
                            RechargeFragment.newInstance(2).show(getChildFragmentManager(), "recharge");
                        }
                    } else if ("10002".equals(goodsInfo.buyType)) {
                        RechargeFragment.newInstance(2).show(getChildFragmentManager(), "recharge");
                    }
                } else {
                    // The untrimmed display text is sent as the count string, along with the unit
                    // price; the presenter handles the server's reply.
                    String s = goodsNumView.getText().toString();
                    presenter.buyGoods2(goodsId, s, goodsInfo.price, goodsInfo.buyType);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_prop_buy");
    }

    /**
     * The goods detail is stored with putSerializable, so GoodsDetail must stay Serializable for
     * the cast in initViews to work.
     */
    public static BuyPropDialog newInstance(String goodsId, GoodsDetailResult.GoodsDetail goodsInfo) {
        final Bundle args = new Bundle();
        BuyPropDialog fragment = new BuyPropDialog();
        args.putString("goodsId", goodsId);
        args.putSerializable("goodsInfo", goodsInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        // Both the back button and a tap outside close the dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected boolean shouldDimBackground() {
        return false;
    }

    @Override
    protected AnimatorSet createEnterAnimator(View rootLayout) {
        return null;
    }

    @Override
    protected void applyWindowLayout() {
        // Full width and content height, pinned to the bottom edge, with the BottomPushAnimation
        // style and a 0.3 dim over the window behind.
        dialog.getWindow().setBackgroundDrawableResource(ResourceHelper.getColorId("colorTransparent"));
        dialog.getWindow().setDimAmount(0.3f);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = ResourceHelper.getStyleId("BottomPushAnimation");
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        // Detaching first disposes any pending purchase request and drops the view reference, so a
        // reply that arrives later is not delivered to this dialog.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroyView();
    }

    @Override
    public void onPurchaseDone() {
        // The event is posted before dismiss, so subscribers hear about the purchase while this
        // dialog goes away.
        EventBus.getDefault().post(new BuyPropCardEvent());
        dismiss();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateDiamondEvent(DiamondUpdateEvent event) {
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateCoinEvent(CoinUpdateEvent event) {
        dismiss();
    }
}

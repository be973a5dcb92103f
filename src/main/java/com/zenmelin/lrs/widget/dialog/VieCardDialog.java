/*
 * Dialog that offers the two identity cards in a Room.SRobIdentity during a game, with a
 * countdown. Each slot shows how many of its card the user owns. A click uses an owned card
 * through RoomPresenter.useItem. With none owned and enough coins, it buys one through the
 * buyGoods API, then redraws and clicks the slot again. Slot one buys 11003 and slot two buys
 * 11004. initData calls loadGoodsInfo for those ids, and the two price setters later supply goods
 * details. Until they do, the fixed prices 80 and 150 apply. Network calls go into a
 * CompositeDisposable that dismiss disposes.
 */
package com.zenmelin.lrs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.RewardBody;
import com.zenmelin.lrs.http.result.GoodsDetailResult;
import com.zenmelin.lrs.http.result.LootItem;
import com.zenmelin.lrs.http.result.LootsResult;
import com.zenmelin.lrs.manager.BackpackManager;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.GameSoundManager;
import com.zenmelin.lrs.module.game.wolf.WolfGameRoom;
import com.zenmelin.lrs.module.game.wolf.presenter.RoomPresenter;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.DisplayTextUtil;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 *
 * 抢身份卡弹框
 */
public class VieCardDialog extends CompatDialog implements View.OnClickListener {
    /**
     * Used both to load goods info in initData and to use a card from onClick.
     */
    private final RoomPresenter gameController;
    private ImageView cardImage1, cardImage2;
    private TextView cardText1, cardText2, countdownView, remainText;
    private TextView freeWolfPriceView, priesthoodPriceView;
    private View card1Container, card2Container;
    /**
     * Handed to startCountdown in initData.
     */
    private final int countdownSeconds;
    /**
     * Expected to hold exactly two items; refreshCards dismisses the dialog otherwise.
     */
    private final Room.SRobIdentity robIdentity;
    /**
     * Null until the matching setter runs; while null, onClick and buyGoods fall back to the
     * prices 80 and 150.
     */
    private GoodsDetailResult.GoodsDetail freeCardGoods,priesthoodCardGoods;
    /**
     * Created in the constructor and disposed in dismiss; a disposed CompositeDisposable disposes
     * anything added later straight away.
     */
    private CompositeDisposable disposables;
    public VieCardDialog(Context ctx, RoomPresenter gameController, int countdownSeconds,Room.SRobIdentity robItems) {
        super(ctx);
        this.gameController = gameController;
        this.countdownSeconds = countdownSeconds;
        this.robIdentity = robItems;
        disposables = new CompositeDisposable();
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_vie_card");
    }

    @Override
    protected void bindViews(View rootView) {
        // Views are looked up by resource name through ResourceHelper; both card containers send
        // their clicks to this class's onClick.
        countdownView = rootView.findViewById(ResourceHelper.getIdId("timeView"));
        cardImage1 = rootView.findViewById(ResourceHelper.getIdId("image01"));
        cardImage2 = rootView.findViewById(ResourceHelper.getIdId("image02"));
        cardText1 = rootView.findViewById(ResourceHelper.getIdId("text01"));
        cardText2 = rootView.findViewById(ResourceHelper.getIdId("text02"));
        remainText = rootView.findViewById(ResourceHelper.getIdId("remainView"));
        freeWolfPriceView = rootView.findViewById(ResourceHelper.getIdId("free_wolf_card_price"));
        priesthoodPriceView = rootView.findViewById(ResourceHelper.getIdId("priesthood_card_price"));
        card1Container = rootView.findViewById(ResourceHelper.getIdId("click01"));
        card1Container.setOnClickListener(this);
        card2Container = rootView.findViewById(ResourceHelper.getIdId("click02"));
        card2Container.setOnClickListener(this);
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Widens the window to the full screen width after the base style is applied.
        attrs.width = DensityUtil.getScreenWidth(getContext());
        window.setAttributes(attrs);
    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // Goods info is requested for both card ids, then the countdown starts, back and outside
        // touches are blocked, and the cards are drawn with the default artwork.
        gameController.loadGoodsInfo("11003");
        gameController.loadGoodsInfo("11004");
        startCountdown(countdownSeconds);
        setCancelable(false);
        refreshCards(false);
    }

    /**
     * 刷新卡片
     */
    public void refreshCards(boolean shouldChange){
        // With any count other than two, the dialog closes and nothing is drawn; the cardImage1
        // null check skips drawing before bindViews has run.
        if(robIdentity.getItemsCount() != 2){
            this.dismiss();
        }else if(cardImage1 != null){
            Defined.Item item1 = robIdentity.getItems(0);
            // shouldChange picks the alternate artwork; buyGoods always redraws with false.
            cardImage1.setImageResource(getCardImageRes(item1.getItemId(),shouldChange));
            // Owned count is read from the user's storage for this slot's item id.
            int cardCount1 = UserSession.getInstance().getStorage().getItemCount(item1.getItemId());
            cardText1.setText(DisplayTextUtil.formatCappedCount("你拥有 %d", cardCount1));
            // The tag carries the item to onClick, which passes its id to useItem.
            card1Container.setTag(item1);
            Defined.Item item2 = robIdentity.getItems(1);
            cardImage2.setImageResource(getCardImageRes(item2.getItemId(),shouldChange));
            int cardCount2 = UserSession.getInstance().getStorage().getItemCount(item2.getItemId());
            cardText2.setText(DisplayTextUtil.formatCappedCount("你拥有 %d", cardCount2));
            card2Container.setTag(item2);
        }

    }

    /**
     *
     * @param itemId 道具id
     * @param shouldChange true 使用 02/04 图片 false 使用 01/03 图片
     */
    private int getCardImageRes(String itemId,boolean shouldChange){
        if(shouldChange) {
            if ("11003".equals(itemId)) {
                return ResourceHelper.getDrawableId("ui_picture_ka_02"); //狼人卡
            } else if ("11004".equals(itemId)) {
                return ResourceHelper.getDrawableId("ui_picture_ka_04"); //神职卡
            }
        }else{
            if ("11003".equals(itemId)) {
                return ResourceHelper.getDrawableId("ui_picture_ka_01"); //狼人卡
            } else if ("11004".equals(itemId)) {
                return ResourceHelper.getDrawableId("ui_picture_ka_03"); //神职卡
            }
        }
        return 0;
    }

    @Override
    protected void onCountdownTick(int remain) {
        super.onCountdownTick(remain);
        if(countdownView != null) {
            // For example, remain = 7 shows "7s 后关闭".
            countdownView.setText(String.format(Locale.getDefault(), "%ds 后关闭", remain));
        }
    }

    @Override
    public void onClick(View v) {
        // Read on every click, since the seat number can change while the dialog is open.
        Room.SRoomInfo roomInfo = WolfGameRoom.getInstance().getRoomInfo();
        // Any view other than click01 is handled as the second card.
        if (v.getId() == ResourceHelper.getIdId("click01")) {
            //进入房间
            int itemCount = UserSession.getInstance().getStorage().getItemCount(robIdentity.getItems(0).getItemId());
            // A card already owned is used. With none owned, the card is bought with coins
            // when the balance covers the price.
            if (itemCount > 0) {
                //对应道具数量大于0，进入房间，否则用金币购买
                Defined.Item item = (Defined.Item) card1Container.getTag();
                // useItem needs a seat number above zero. Without one the click only disables
                // both cards.
                if (item != null && gameController != null && roomInfo != null&& roomInfo.getYourNumber()>0) {
                    gameController.useItem(roomInfo, roomInfo.getYourNumber(),item.getItemId());
                }
                // Both listeners are cleared even when useItem was skipped, so each dialog makes
                // at most one item use.
                card1Container.setOnClickListener(null);
                card2Container.setOnClickListener(null);
            }else{
                int secondaryCount = UserSession.getInstance().getStorage().getSecondaryCount();
                // The balance is compared with the goods price, or 80 if none has arrived: 100
                // coins with no goods detail buys the card, and 100 coins against a price of 120
                // shows the low-balance toast.
                if(secondaryCount >=(freeCardGoods == null ? 80 : freeCardGoods.price)){
                    buyGoods(1, "11003",freeCardGoods);
                }else{
                    ToastUtil.show("金币不足，请先到商城充值或者兑换");
                }

            }

        } else {
            // Mirrors the first card with item index 1, fallback price 150 and goods id 11004.
            int itemCount = UserSession.getInstance().getStorage().getItemCount(robIdentity.getItems(1).getItemId());
            if (itemCount > 0) {
                //对应道具数量大于0，进入房间，否则用金币购买
                Defined.Item item = (Defined.Item) card2Container.getTag();
                if (item != null && gameController != null && roomInfo != null&& roomInfo.getYourNumber()>0) {
                    gameController.useItem(roomInfo, roomInfo.getYourNumber(),item.getItemId());
                }
                card1Container.setOnClickListener(null);
                card2Container.setOnClickListener(null);

            }else{
                int secondaryCount = UserSession.getInstance().getStorage().getSecondaryCount();
                if(secondaryCount >=(priesthoodCardGoods == null ? 150 : priesthoodCardGoods.price)){
                    buyGoods(2, "11004",priesthoodCardGoods);
                }else{
                    ToastUtil.show("金币不足，请先到商城充值或者兑换");
                }
            }
            }
    }

    /**
     * Sends quantity "1". The price and type come from the goods detail, or 80 or 150 with type
     * "10002" when none has been set.
     */
    private void buyGoods(int buyposition, String id, GoodsDetailResult.GoodsDetail goods){
        RewardBody body ;
        if(goods == null){
            if(buyposition == 1){
               body  = RewardBody.create(null, id, "1",80, "10002");
            }else{
                body  = RewardBody.create(null, id, "1",150, "10002");
            }

        }else{
            //商品不为空，则使用商品的价格与类型购买
             body = RewardBody.create(null, id, "1",goods.price,goods.buyType);

        }
        // Runs on the io scheduler and delivers on the main thread, so the callbacks can touch
        // views.
        Disposable disposable = ApiClient.getApi().buyGoods(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<LootsResult.LootsData>>() {
                    @Override
                    public void accept(ApiResult<LootsResult.LootsData> result) throws Exception {

                        if (result.isSuccess()) {
                            if(result.data.loot != null && result.data.loot.size()>0){
                                // All loot is applied first; then each non-currency item's
                                // backpack count is set to its afterAmount.
                                AppUtils.applyAllUpdates(result.data.loot);

                                for(LootItem item:result.data.loot){
                                    if(item.id.equals("10002") || item.id.equals("10001")){
                                        // 排除货币类的道具

                                    }else{
                                        grantItem(String.valueOf(item.afterAmount),item.id);
                                    }
                                }
                                GameSoundManager.playSoundDefault(23);
                                // Redraws the counts, then performClick sends the bought slot
                                // through onClick again, which uses the card once its owned count
                                // is above zero.
                                refreshCards(false);
                                if(buyposition == 1){
                                    card1Container.performClick();
                                }else{
                                    card2Container.performClick();
                                }

                            }else{
                                // A success response with an empty loot list is reported as a
                                // failed purchase.
                                ToastUtil.showCenter(null,"购买失败");
                            }


                        } else {
                            // A non-success response shows the server's message.
                            ToastUtil.showCenter(null, result.message);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showCenter(null, "购买失败");
                    }
                });
        // Tracked so that dismiss cancels the request and its UI callbacks.
        disposables.add(disposable);
    }

    /**
     * 授予用户物品
     */
    private void grantItem(String num,String itemId){
        // The count is replaced by the amount after the purchase, not incremented.
        BackpackManager.getInstance().setItemCount(itemId, Integer.parseInt(num));
    }

    /**
     * 设置狼人购买价格
     */
    public void setFreeCardGoods(GoodsDetailResult.GoodsDetail goods){
        // Needs a non-null goods detail and views already bound; the price shown here is also the
        // one onClick checks and buyGoods charges.
        freeWolfPriceView.setText(String.valueOf(goods.price));
        freeCardGoods = goods;
    }

    /**
     * 设置神职购买价格
     */
    public void setPriesthoodCardGoods(GoodsDetailResult.GoodsDetail goods){
        // Same contract as setFreeCardGoods, for the second card.
        priesthoodPriceView.setText(String.valueOf(goods.price));
        priesthoodCardGoods = goods;
    }

    @Override
    public void dismiss() {
        // Disposing after super.dismiss() stops purchase callbacks from redrawing a closed dialog.
        super.dismiss();
        if(disposables != null){
            disposables.dispose();
        }
    }
}

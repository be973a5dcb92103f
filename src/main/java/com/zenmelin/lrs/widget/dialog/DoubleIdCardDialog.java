/*
 * Shows the two identity cards dealt to the local player in a werewolf game, with a camp title, a
 * rule tip, role icons, skill texts and a dead overlay for each card, and offers to use item
 * "11006" on them. The constructor stores the cards and decides the camp. bindViews must set the
 * views before initData fills them and picks a flow from the stored count of "11006": buy then
 * use, or use directly. A purchase goes through the HTTP API and then calls useItem, which sends
 * the use request over Netty. onShow and bindCards both match the heights of the two card columns.
 */
package com.zenmelin.lrs.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.RewardBody;
import com.zenmelin.lrs.http.result.GoodsDetailResult;
import com.zenmelin.lrs.http.result.LootItem;
import com.zenmelin.lrs.http.result.LootsResult;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.manager.BackpackManager;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.wolf.WolfGameRoom;
import com.zenmelin.lrs.module.game.wolf.base.bean.ActorCard;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.module.game.wolf.base.widget.BlackImageView;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Needs at least two cards: index 0 drives the top and "first" views, and index 1 drives the
 * bottom and "second" views.
 */
public class DoubleIdCardDialog extends CompatDialog {

    private TextView titleText, tipText;
    private BlackImageView topActor, bottomActor;
    private View firstDeadView, secondDeadView;
    private ImageView firstActorImage;
    private TextView firstSkillText;
    private ImageView secondActorImage;
    private TextView secondSkillText;
    private LinearLayout leftLayout, rightLayout;
    private View exchangeButton;
    private TextView numText;
    private TextView priceText;
    /**
     * Set once by detectWolf in the constructor, and used by bindCards to pick the title and the
     * tip.
     */
    private boolean hasWolfCard;
    private List<ActorCard> cards;
    /**
     * Above zero, the dialog cannot be cancelled, the exchange button is shown and this value is
     * counted down; at zero or below, the dialog is cancelable, uses a 20-second countdown and has
     * no button.
     */
    private final int countdownSeconds; //倒计时
    /**
     * Price and buyType of item "11006", set only by a successful loadExchangeInfo; it stays null
     * until then, and the buy click reports that as a failure.
     */
    private GoodsDetailResult.GoodsDetail exchangeInfo;
    /**
     * Holds the goods-info request so that onDismiss can cancel it.
     */
    private CompositeDisposable disposables;

    public DoubleIdCardDialog(Context context, List<ActorCard> cards, int time) {
        super(context);
        this.cards = cards;
        this.countdownSeconds = time;
        // detectWolf has to run before bindCards reads hasWolfCard, and initData calls bindCards
        // later.
        detectWolf(cards);
        this.disposables = new CompositeDisposable();
    }

    /**
     * Marks the wolf camp as soon as any card's role is BAD or WOLF and stops at that card; WOLF
     * plus SEER sets true, while SEER plus VILLAGE or an empty list leaves false.
     */
    private void detectWolf(List<ActorCard> cards) {
        for (ActorCard card : cards) {
            if (card.getRole() == Defined.ActorType.BAD || card.getRole() == Defined.ActorType.WOLF) {
                hasWolfCard = true;
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_show_double_actor");
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        // Widens the window and matches the column heights each time the dialog is shown.
        equalizeColumnHeights();
    }

    /**
     * Makes the window full width and wrap-content tall, then stretches the shorter card column to
     * the taller one's current height; left 320px and right 280px sets the right layout to 320. A
     * null window or equal heights leaves both layouts unchanged.
     */
    private void equalizeColumnHeights() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        int leftH = leftLayout.getHeight();
        int rightH = rightLayout.getHeight();
        if (leftH == rightH) {
            return;
        }
        if (leftH > rightH) {
            ViewGroup.LayoutParams lp = rightLayout.getLayoutParams();
            lp.height = leftH;
            rightLayout.setLayoutParams(lp);
        } else {
            ViewGroup.LayoutParams lp = leftLayout.getLayoutParams();
            lp.height = rightH;
            leftLayout.setLayoutParams(lp);
        }
    }


    @Override
    protected void bindViews(View view) {
        // The ids are resolved by name through ResourceHelper at runtime, and initData and
        // bindCards use every field set here.
        titleText = (TextView) findViewById(ResourceHelper.getIdId("titleView"));
        tipText = (TextView) findViewById(ResourceHelper.getIdId("tipView"));
        topActor = (BlackImageView) findViewById(ResourceHelper.getIdId("topActorView"));
        bottomActor = (BlackImageView) findViewById(ResourceHelper.getIdId("bottomActorView"));
        firstDeadView = findViewById(ResourceHelper.getIdId("deadView1"));
        secondDeadView = findViewById(ResourceHelper.getIdId("deadView2"));
        firstActorImage = (ImageView) findViewById(ResourceHelper.getIdId("actorView1"));
        secondActorImage = (ImageView) findViewById(ResourceHelper.getIdId("actorView2"));
        firstSkillText = (TextView) findViewById(ResourceHelper.getIdId("tv_skill1"));
        secondSkillText = (TextView) findViewById(ResourceHelper.getIdId("tv_skill2"));
        leftLayout = (LinearLayout) findViewById(ResourceHelper.getIdId("ll_left"));
        rightLayout = (LinearLayout) findViewById(ResourceHelper.getIdId("ll_right"));
        exchangeButton = findViewById(ResourceHelper.getIdId("btnExchange"));
        numText = (TextView) findViewById(ResourceHelper.getIdId("num_text"));
        priceText = (TextView) findViewById(ResourceHelper.getIdId("priceView"));
    }

    @Override
    protected void initData() {
        // scale is false here because onShow matches the heights for this first binding.
        bindCards(cards, false);
        // Each card whose holder is out gets a grey portrait and a visible dead overlay, while a
        // live card keeps its default look.
        if (!cards.get(0).isAlive()) {
            topActor.applyGrayscale();
            firstDeadView.setVisibility(View.VISIBLE);
        }
        if (!cards.get(1).isAlive()) {
            bottomActor.applyGrayscale();
            secondDeadView.setVisibility(View.VISIBLE);
        }
        // The owned count of "11006" decides both whether a price is fetched and which click
        // handler the button gets.
        int num = UserSession.getInstance().getStorage().getItemCount("11006");
        // A positive time is a timed choice: back and outside touches cannot close the dialog, the
        // button is shown, and the price is fetched only when the player owns none of the item.
        if (countdownSeconds > 0) {
            startCountdown(countdownSeconds);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            exchangeButton.setVisibility(View.VISIBLE);
            if (num <= 0) {
                loadExchangeInfo();
            }
        } else {
            // With no time the dialog only displays the cards: no button, a fixed 20-second
            // countdown, and it can be closed freely.
            exchangeButton.setVisibility(View.GONE);
            startCountdown(20);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }

        if (num <= 0) {
            //未拥有道具，点击先购买再使用
            exchangeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // exchangeInfo stays null until loadExchangeInfo succeeds, so a click before
                    // that, or after a failed fetch, only shows a toast.
                    if (exchangeInfo == null) {
                        ToastUtil.show3("获取信息失败~");
                    } else if ("10002".equals(exchangeInfo.buyType)) {
                        if (UserSession.getInstance().getStorage().getSecondaryCount() >= exchangeInfo.price) {
                            purchaseItem();
                        } else {
                            ToastUtil.show3("金币不足~");
                        }
                    } else if ("10001".equals(exchangeInfo.buyType)) {
                        if (UserSession.getInstance().getStorage().getPrimaryCount() >= exchangeInfo.price) {
                            purchaseItem();
                        } else {
                            ToastUtil.show3("钻石不足~");
                        }
                    } else {
                        ToastUtil.show3("未知异常~");
                    }
                }
            });
            numText.setVisibility(View.GONE);
        } else {
            // The player already owns the item, so a click sends the use request directly and the
            // owned count is displayed.
            exchangeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    useItem();
                }
            });
            numText.setText("您拥有" + num);
        }
    }

    /**
     * Fetches the goods details of "11006"; a successful result that has goods is stored in
     * exchangeInfo and shows the price with the icon for its buyType, or with no icon for an
     * unknown buyType. A failed result leaves exchangeInfo null and the price hidden.
     */
    private void loadExchangeInfo() {
        Disposable d = ApiClient.getApi().getGoodsInfo("11006")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<ApiResult<GoodsDetailResult.GoodsDetailWrapper>>() {
                    @Override
                    public void handleData(ApiResult<GoodsDetailResult.GoodsDetailWrapper> result) {
                        if (result.isSuccess() && result.data != null && result.data.goods != null) {
                            exchangeInfo = result.data.goods;
                            Drawable drawable;
                            if ("10002".equals(exchangeInfo.buyType)) {
                                drawable = ContextCompat.getDrawable(getContext(), ResourceHelper.getDrawableId("ui_icon_jinbi"));
                            } else if ("10001".equals(exchangeInfo.buyType)) {
                                drawable = ContextCompat.getDrawable(getContext(), ResourceHelper.getDrawableId("ui_icon_zuanshi"));
                            } else {
                                drawable = null;
                            }
                            priceText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            priceText.setText(String.valueOf(exchangeInfo.price));
                            priceText.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void handleError(Throwable t) {
                        t.printStackTrace();
                    }
                });
        // Added to disposables so that onDismiss can drop the request before it reaches the views.
        disposables.add(d);
    }

    /**
     * Buys one unit ("1") at exchangeInfo's price and buyType; it is called only from the buy
     * click after the balance check, so exchangeInfo is set here.
     */
    private void purchaseItem() {
        ApiClient.getApi().buyGoods(RewardBody.create(null, exchangeInfo.metaId, "1", exchangeInfo.price, exchangeInfo.buyType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<LootsResult.LootsData>>() {
                    @Override
                    public void handleData(ApiResult<LootsResult.LootsData> result) {
                        if (result.isSuccess()) {
                            if (result.data.loot != null && result.data.loot.size() > 0) {
                                // After the loot updates are applied, each looted item except the
                                // two buyType ids is also written into BackpackManager with its
                                // after-purchase amount; loot of 10002 at 120 and 11006 at 1 sets
                                // only 11006 to 1.
                                AppUtils.applyAllUpdates(result.data.loot);
                                for (LootItem lootItem : result.data.loot) {
                                    if (!lootItem.id.equals("10002") && !lootItem.id.equals("10001")) {
                                        BackpackManager.getInstance().setItemCount(lootItem.id, lootItem.afterAmount);
                                    }
                                }
                                // The bought item is used right away, so one click both buys and
                                // uses it.
                                useItem();
                            } else {
                                // A success with empty loot is still shown as a failed purchase,
                                // and the item is not used.
                                ToastUtil.showCenter(null, "购买失败");
                            }
                        } else {
                            ToastUtil.showCenter(null, result.message);
                        }
                    }

                    @Override
                    public void handleError(Throwable t) {

                    }
                });
    }

    /**
     * Fills the title, tip, portraits, identity icons and skill texts from the first two cards and
     * keeps the list. It is public so that new cards can be bound again, and scale true re-matches
     * the column heights after the views change.
     */
    public void bindCards(List<ActorCard> cards, boolean scale) {
        this.cards = cards;
        ActorCard card1 = cards.get(0);
        ActorCard card2 = cards.get(1);
        titleText.setText(hasWolfCard ? "狼人阵营" : "好人阵营");

        String tip;
        // The double-villager tip is checked first, so two VILLAGE cards always show it; otherwise
        // the tip follows hasWolfCard.
        if (card1.getRole() == card2.getRole() && card1.getRole() == Defined.ActorType.VILLAGE) {
            tip = "双村民牌是“金宝宝”,\n全部出局狼人胜利";
        } else if (hasWolfCard) {
            tip = "身份卡中含“狼人”卡为狼人阵营。\n不含“狼人”卡则为好人阵营";
        } else {
            tip = "身份卡中不含“狼人”卡为好人阵营。\n含有“狼人”卡则为狼人阵营";
        }
        tipText.setText(tip);


        topActor.setImageResource(WolfHelper.getRoleIconRes(card1.getRole()));
        bottomActor.setImageResource(WolfHelper.getRoleIconRes(card2.getRole()));

        IdentityStyle identityStyle1 = getIdentityStyle(card1);
        IdentityStyle identityStyle2 = getIdentityStyle(card2);

        firstActorImage.setImageResource(identityStyle1.iconResId);
        // Each skill string resource is a format string, and the label is passed in as its
        // argument.
        firstSkillText.setText(getContext().getString(identityStyle1.skillTextResId, "技能:"));
        secondActorImage.setImageResource(identityStyle2.iconResId);
        secondSkillText.setText(getContext().getString(identityStyle2.skillTextResId, "技能:"));
        if (scale) {
            // post delays the height match to a later pass of the view's message queue, after the
            // new content has been set.
            leftLayout.post(new Runnable() {
                @Override
                public void run() {
                    equalizeColumnHeights();
                }
            });
        }
    }

    @Override
    protected void initListeners() {
    }

    @SuppressLint("CheckResult")
    private void useItem() {
        // The request names the game by both its numeric id and its room id, then the item "11006"
        // and the local seat number.
        Item.CGameItemUse request = Item.CGameItemUse.newBuilder()
                .setGameId(WolfGameRoom.getInstance().getNumericGameId())
                .setRoomNo(WolfGameRoom.getInstance().getGameId())
                .setItemId("11006")
                .setUserNum(WolfGameRoom.getInstance().getMySeatNumber())
                .build();
        NettyManager.send(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Disabling the button after a completed send stops this dialog from
                        // sending the use request a second time.
                        exchangeButton.setEnabled(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.show3("使用失败");
                    }
                });
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing disposes the pending goods-info request so that its callback cannot update the
        // views of a closed dialog.
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * Pairs an identity icon drawable id with a skill string id for one role.
     */
    private static class IdentityStyle {
        int iconResId;
        int skillTextResId;

        IdentityStyle(int iconResId, int skillTextResId) {
            this.iconResId = iconResId;
            this.skillTextResId = skillTextResId;
        }
    }

    /**
     * WOLF, SEER, WITCH, GUARD and HUNTER each get their own icon and skill text, and every other
     * role, VILLAGE and BAD included, falls back to the villager pair. The ids are looked up by
     * name on each call.
     */
    private IdentityStyle getIdentityStyle(ActorCard card) {
        IdentityStyle style;
        switch (card.getRole()) {
            case WOLF:
                style = new IdentityStyle(ResourceHelper.getDrawableId("ui_icon_identity_02_1"), ResourceHelper.getStringId("werewolf_skill"));
                break;

            case SEER:
                style = new IdentityStyle(ResourceHelper.getDrawableId("ui_icon_identity_03_1"), ResourceHelper.getStringId("prophet_skill"));
                break;

            case WITCH:
                style = new IdentityStyle(ResourceHelper.getDrawableId("ui_icon_identity_04_1"), ResourceHelper.getStringId("witch_skill"));
                break;

            case GUARD:
                style = new IdentityStyle(ResourceHelper.getDrawableId("ui_icon_identity_07_1"), ResourceHelper.getStringId("guard_skill"));
                break;

            case HUNTER:
                style = new IdentityStyle(ResourceHelper.getDrawableId("ui_icon_identity_05_1"), ResourceHelper.getStringId("hunter_skill"));
                break;

            default:
                style = new IdentityStyle(ResourceHelper.getDrawableId("ui_icon_identity_06_1"), ResourceHelper.getStringId("villager_skill"));
        }
        return style;
    }
}

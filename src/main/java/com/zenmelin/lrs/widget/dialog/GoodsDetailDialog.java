/*
 * Shows one goods entry in a centered dialog and runs the server action it offers, in one of three
 * modes picked by the type given to the constructor: 1 for a shop item in shopGoods, 2 for a
 * backpack item in item, 3 for exchanging diamonds into coins. bindViews looks up the views, fills
 * them for that mode and wires the confirm button to the matching request: buy, use or equip, or
 * exchange. The minus, plus and max buttons move the number field within 1 to 999, and the shop
 * and exchange maximums come from the balances held by BackpackManager. Requests run on the io
 * scheduler and deliver on the main thread; the buy, use, equip and exchange paths apply the
 * returned state and dismiss on success. onDismiss clears the tracked subscriptions and stops the
 * ring animation.
 */
package com.zenmelin.lrs.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmelin.lrs.event.ValueHolder;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.ItemUseBody;
import com.zenmelin.lrs.http.body.RewardBody;
import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.http.result.CpUserInfo;
import com.zenmelin.lrs.http.result.GoodsResult;
import com.zenmelin.lrs.http.result.LootItem;
import com.zenmelin.lrs.http.result.LootsResult;
import com.zenmelin.lrs.http.result.RingLootResult;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.manager.BackpackManager;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.lrs.module.game.GameSoundManager;
import com.zenmelin.lrs.module.lovers.LoversMainActivity;
import com.zenmelin.lrs.module.store.ui.RechargeActivity;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.widget.WFTextView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.GlideUtils;
import com.zenmelin.wolf.common.util.TimeFormatUtils;
import com.zenmelin.wolf.common.util.ToastUtil;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 商品详情对话框
 */

public class GoodsDetailDialog extends CompatDialog implements View.OnClickListener{

    /**
     * Callbacks to whoever opened the dialog for a backpack item; position is the index passed to
     * the backpack constructor, handed back so the caller can update that row.
     */
    public interface GoodsActionListener{
        void onItemUsed(BagpackResponse.ItemsSimple item);
        void onItemEquipChanged(int position, String type, boolean isEquip);
        void onItemCountChanged(int position, int afterCount);
    }

    private ImageView closeButton;
    private ImageView goodsImage;
    private SVGAImageView svgImage;
    private TextView goodsNameText;
    private TextView validTimeText;
    private TextView goodsNumText;
    private TextView goodsDetailText;
    private LinearLayout numLayout;
    private ImageView decreaseButton;
    private ImageView increaseButton;
    private ImageView maxButton;
    private EditText numEdit;
    private LinearLayout priceLayout;
    private TextView priceText;
    private WFTextView sureButton;

    /**
     * Display mode: 1 shop goods, 2 backpack item, 3 diamond-to-coin exchange; bindViews and the
     * max button branch on it.
     */
    private int type;
    /**
     * Largest shop purchase the current balance covers; stays at 1 unless updateMaxCount finds a
     * buyType of 10001 or 10002.
     */
    private int maxCount = 1;
    private GoodsResult.GoodsItem shopGoods;
    private BagpackResponse.ItemsSimple item;
    /**
     * Holds the subscriptions for the recharge report, couple check, use and equip requests so
     * onDismiss can cancel them together.
     */
    private CompositeDisposable disposables;
    /**
     * Working value for the minus, plus and max buttons; each button rebuilds it from the edit
     * field before changing it.
     */
    private int quantity;
    private int position;
    private GoodsActionListener listener;

    /**
     * Only mode 3 reads neither shopGoods nor item, so only that mode can use this constructor.
     */
    public GoodsDetailDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * For mode 2; bindViews dereferences item, so it must not be null in that mode.
     */
    public GoodsDetailDialog(Context context, int type, BagpackResponse.ItemsSimple item, int position) {
        super(context);
        this.type = type;
        this.item = item;
        this.position = position;
    }

    /**
     * For mode 1; bindViews dereferences shopGoods, so it must not be null in that mode.
     */
    public GoodsDetailDialog(Context context, int type, GoodsResult.GoodsItem shopGoods) {
        super(context);
        this.type = type;
        this.shopGoods = shopGoods;
    }

    public void setListener(GoodsActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_goods_detail");
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindViews(View v) {
        // Created first in bindViews so every later request in this class has a container to join.
        disposables = new CompositeDisposable();
        goodsImage = (ImageView) findViewById(ResourceHelper.getIdId("goods_img_iv"));
        goodsNameText = (TextView) findViewById(ResourceHelper.getIdId("goods_name_tv"));
        validTimeText = (TextView) findViewById(ResourceHelper.getIdId("valid_time_tv"));
        goodsNumText = (TextView) findViewById(ResourceHelper.getIdId("goods_num_tv"));
        goodsDetailText = (TextView) findViewById(ResourceHelper.getIdId("goods_detail_tv"));
        numLayout = (LinearLayout) findViewById(ResourceHelper.getIdId("goods_detail_num_ll"));
        decreaseButton = (ImageView) findViewById(ResourceHelper.getIdId("goods_num_decrease"));
        increaseButton = (ImageView) findViewById(ResourceHelper.getIdId("goods_num_increase"));
        maxButton = (ImageView) findViewById(ResourceHelper.getIdId("goods_num_max"));
        numEdit = (EditText) findViewById(ResourceHelper.getIdId("goods_num_edit"));
        numEdit.setSelection(1);
        priceLayout = (LinearLayout) findViewById(ResourceHelper.getIdId("goods_price_ll"));
        priceText = (TextView) findViewById(ResourceHelper.getIdId("goods_price_tv"));
        sureButton = (WFTextView) findViewById(ResourceHelper.getIdId("btn_sure"));
        svgImage = (SVGAImageView) findViewById(ResourceHelper.getIdId("svg_view"));
        closeButton = (ImageView) findViewById(ResourceHelper.getIdId("btn_close"));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Shop goods: activity goods get a disabled button, all others get a buy flow priced in
        // the currency named by buyType.
        if(type == 1){
            // Activity goods cannot be bought here, so price and quantity rows are hidden and the
            // button stays disabled.
            if(shopGoods.consumeType == 1){ //活动商品
                goodsNameText.setText("活动商品" + shopGoods.name);
                priceLayout.setVisibility(View.GONE);
                numLayout.setVisibility(View.GONE);
                sureButton.setText("通过活动获取");
                sureButton.setEnabled(false);
            }else{
                goodsNameText.setText(shopGoods.name);
                priceText.setText(shopGoods.price);
                // A buyType of 10001 gets the diamond icon; every other buyType gets the coin
                // icon.
                Drawable drawable = getContext().getResources().getDrawable(ResourceHelper.getDrawableId("10001".equals(shopGoods.buyType)? "ui_icon_zuanshi": "ui_icon_jinbi"));
                priceText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                sureButton.setText("购买");
                sureButton.setEnabled(true);
                // The limit is taken once, from the balance at the time the dialog is built.
                updateMaxCount();
                sureButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String inputNum = numEdit.getText().toString().trim();
                        // An empty field or a zero count is rejected before any limit check.
                        if(inputNum.isEmpty() || Integer.parseInt(inputNum) == 0){
                            ToastUtil.show("请正确输入需要购买的数量");
                        }else{
                            // Asking for more than the balance covers opens a recharge prompt
                            // instead of buying; for example, with maxCount 3, entering 5 shows
                            // the prompt.
                            if(Integer.parseInt(inputNum) > maxCount){
                                String btnText = AppUtils.getRechargeButtonText(shopGoods.buyType);
                                String hint = AppUtils.getRechargeHint(shopGoods.buyType);
                                DialogUtils.showCustomConfirmDialog(getContext(), null, hint, btnText, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirming the prompt opens the recharge screen, reports
                                        // the confirmation, and closes both the prompt and this
                                        // dialog.
                                        RechargeActivity.start(getContext());
                                        reportRecharge(shopGoods.buyType, false);
                                        dialog.dismiss();
                                        dismiss();
                                    }
                                });
                                // Reported as soon as the prompt is shown, separately from the
                                // report sent on confirm.
                                reportRecharge(shopGoods.buyType, true);
                            }else{
                                buyGoods(inputNum);
                            }
                        }
                    }
                });
            }

            goodsDetailText.setText(shopGoods.desc);
            // Ring goods play their SVGA file instead of a static icon.
            if("single_ring".equals(shopGoods.type) || "wedding_ring".equals(shopGoods.type)){ //如果是戒指则需要展示svg动画
                SVGAParser parser = new SVGAParser(getContext());
                try {
                    // Parsing is asynchronous: the animation starts only in onComplete, and both a
                    // parse error and a malformed URL leave the SVGA view empty.
                    parser.parse(new URL(shopGoods.fileUrl), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            svgImage.setVideoItem(videoItem);
                            svgImage.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // Visibility is switched right away, before the parse finishes.
                svgImage.setVisibility(View.VISIBLE);
                goodsImage.setVisibility(View.GONE);
            }else {
                GlideUtils.with(getContext())
                        .load(shopGoods.icon)
                        .setPlaceholderRes(0).setErrorRes(0)
                        .into(goodsImage);
            }
            // Shop goods always show a permanent term and no owned count.
            validTimeText.setText("期限：永久");
            goodsNumText.setVisibility(View.GONE);
        }else if(type == 2){
            numLayout.setVisibility(View.GONE);
            priceLayout.setVisibility(View.GONE);
            goodsNameText.setText(item.name);
            goodsDetailText.setText(item.desc);
            if("single_ring".equals(item.type) || "wedding_ring".equals(item.type)){ //如果是戒指则需要展示svg动画
                SVGAParser parser = new SVGAParser(getContext());
                try {
                    parser.parse(new URL(item.fileUrl), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            svgImage.setVideoItem(videoItem);
                            svgImage.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                svgImage.setVisibility(View.VISIBLE);
                goodsImage.setVisibility(View.GONE);
            }else {
                GlideUtils.with(getContext())
                        .load(item.icon)
                        .setPlaceholderRes(0).setErrorRes(0)
                        .into(goodsImage);
            }
            // Runs after the image setup; it also sets the name and description.
            bindItemInfo(item);
        }else if(type == 3){
            goodsImage.setImageResource(ResourceHelper.getDrawableId("ui_picture_04"));
            goodsNameText.setText("10金币");
            validTimeText.setText("期限：永久");
            goodsNumText.setVisibility(View.GONE);
            Drawable drawable = getContext().getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_zuanshi"));
            priceText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            priceText.setText("1");
            goodsDetailText.setText("游戏的基础货币，多用于功能道具的购买，每1钻石可以兑换10金币");
            sureButton.setText("兑换");
            sureButton.setEnabled(true);
            sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String inputNum = numEdit.getText().toString().trim();
                    if(inputNum.isEmpty() || Integer.parseInt(inputNum) == 0){
                        ToastUtil.show("请正确输入需要购买的数量");
                        return;
                    }

                    // The count must be positive and no larger than the diamonds owned; for
                    // example, owning 5 and entering 8 shows the overflow toast.
                    if(BackpackManager.getInstance().getPrimaryCount() > 0){
                        if(Integer.parseInt(inputNum) > BackpackManager.getInstance().getPrimaryCount()){
                            ToastUtil.show("钻石数量已经超出所拥有的数量~");
                            return;
                        }
                        exchangeCoin(inputNum);
                    }else{
                        ToastUtil.show("您还没有可以兑换金币的钻石，请先购买钻石哦~");
                    }
                }
            });
        }
        // Seeds quantity from the field's starting text after the mode-specific setup.
        quantity = Integer.parseInt(numEdit.getText().toString());

        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String edittext = numEdit.getText().toString();
                //输入仅为0时，将edittext文本置空
                if (edittext.matches("^0")) {
                    numEdit.setText("");
                    numEdit.setSelection(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        decreaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputNum = numEdit.getText().toString().trim();
                // An empty or zero field is treated as 2 so the decrement below writes 1 into the
                // field.
                if (inputNum.isEmpty() || Integer.parseInt(inputNum) == 0) {
                    quantity = 2;
                } else {
                    quantity = Integer.parseInt(inputNum);
                }
                // 1 is the floor; the field is only rewritten when the value can drop.
                if (quantity == 1 || quantity == 0){
                    ToastUtil.show("商品数量不能够再少了哦~");
                }else{
                    // After rewriting the text, the cursor is moved to the end of the new number.
                    quantity--;
                    numEdit.setText("" + quantity);
                    numEdit.setSelection(String.valueOf(quantity).length());
                }
            }
        });
        increaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputNum = numEdit.getText().toString().trim();
                // An empty or zero field is treated as 0, so one press writes 1.
                if (inputNum.isEmpty() || Integer.parseInt(inputNum) == 0) {
                    quantity = 0;
                } else {
                    quantity = Integer.parseInt(inputNum);
                }
                // 999 is the ceiling; a field already at or above it is left unchanged.
                if (quantity >= 999){
                    ToastUtil.show("商品购买数量已达到最大限制");
                }else{
                    quantity++;
                    numEdit.setText("" + quantity);
                    numEdit.setSelection(String.valueOf(quantity).length());
                }
            }
        });
        maxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shop limit is balance divided by price, capped at 999 and never below 1; for
                // example, 250 coins and a price of 30 give maxCount 8, so the field becomes 8.
                if(type == 1){ //如果是商城商品最大购买数量：钱包币数/商品单价
                    if (maxCount == 0){ quantity = 1;
                    }else if(maxCount >= 999){ quantity = 999;
                    }else{ quantity = maxCount;  }
                }else if(type == 3){ //如果是购买金币最大购买数量=BackpackManager.getInstance().getPrimaryCount()
                    // Exchange limit is the diamonds owned, capped at 999; with no diamonds the
                    // field still becomes 1.
                    if(BackpackManager.getInstance().getPrimaryCount() >= 999){
                        quantity = 999;
                    }else{
                        int primaryCount = BackpackManager.getInstance().getPrimaryCount();
                        if(primaryCount <= 0){
                            quantity = 1;
                        }else{
                            quantity = primaryCount;
                        }
                    }
                }
                // In mode 2 neither branch runs, so the field is rewritten with the current
                // quantity.
                numEdit.setText("" + quantity);
                numEdit.setSelection(String.valueOf(quantity).length());
            }
        });
    }

    /**
     * 计算最大购买数量(计算方案：最大购买数量：货币数/商品单价)
     */
    private void updateMaxCount() {
        // Integer division rounds down; for example, 100 diamonds at price "30" gives 3. Any other
        // buyType leaves the previous maxCount in place.
        if("10001".equals(shopGoods.buyType)){
            maxCount = BackpackManager.getInstance().getPrimaryCount()/Integer.parseInt(shopGoods.price);
        }else if("10002".equals(shopGoods.buyType)){
            maxCount = BackpackManager.getInstance().getSecondaryCount()/Integer.parseInt(shopGoods.price);
        }
    }

    /**
     * 绑定背包数据
     */
    private void bindItemInfo(BagpackResponse.ItemsSimple info) {
        // These five types are worn or applied rather than consumed, so they get a term and an
        // equip toggle instead of a count.
        if("decoration".equals(info.getType())
            || "microphone".equals(info.getType())
            || "home_decor".equals(info.getType())
            || "chat_bubble".equals(info.getType())
            || "enter_sp_effect".equals(info.getType())){
            validTimeText.setVisibility(View.VISIBLE);

            // An expireTime of "-1" means permanent; any other value is parsed as a long and
            // formatted as time remaining.
            if(item.expireTime.equals("-1")){
                validTimeText.setText("期限：永久");
            }else{
                validTimeText.setText("期限：" + TimeFormatUtils.formatTimeLeftLong(Long.parseLong(item.expireTime)));
            }

            if(item.inUse){
                sureButton.setText("卸下");
            }else{
                sureButton.setText("使用");
            }
            sureButton.setEnabled(true);
            sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An item in use sends "2" to take it off; an item not in use sends "1" to
                    // wear it.
                    equipItem(item, item.inUse ? "2" : "1");
                }
            });
            // Equippable items always show a count of 1.
            goodsNumText.setText("数量：" + 1);
        }else{
            // Counts above 999 are shown as "999+".
            if(item.amount > 999){
                goodsNumText.setText("数量：" + 999 + "+");
            }else{
                goodsNumText.setText("数量：" + item.amount);
            }
            validTimeText.setText("期限：永久");
            if(item.canUse){
                sureButton.setText("使用");
                sureButton.setEnabled(true);
                sureButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A single ring first checks the couple state; every other usable item is
                        // used directly.
                        if("single_ring".equals(item.type)){
                            checkCoupleAndUse(item);
                        }else{
                            useItem(item);
                        }
                    }
                });
            }else{
                sureButton.setText("不可使用");
                sureButton.setEnabled(false);
            }
        }

        // Name and description come from the parameter, while the checks above read the item
        // field; the only caller passes the field, so both refer to the same entry.
        goodsDetailText.setText(info.desc);
        goodsNameText.setText(info.name);

    }

    /**
     * 商城商品购买充值上报
     */
    private void reportRecharge(String buyType, boolean isConfirmHang) {
        // Maps currency and step to a report code: 10001 gives 2 when the prompt is shown and 4 on
        // confirm, 10002 gives 1 and 3, and any other buyType sends 0.
        int reportType = 0;
        if("10001".equals(buyType)){ //10001为钻石
            reportType = isConfirmHang ? 2 : 4;
        }else if("10002".equals(buyType)){ //10002为金币
            reportType = isConfirmHang ? 1: 3;
        }

        // Only sent; a successful response is ignored and an error is only printed.
        Disposable disposable = ApiClient.getApi().shopRechargeReport(reportType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(ApiResult<Object> response) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * 检测当前CP状态，cpType为2时先弹窗确认再使用单身戒指
     */
    private void checkCoupleAndUse(BagpackResponse.ItemsSimple item) {
        // Asks the server for the current user's couple state with the session key before a single
        // ring is used.
        Disposable disposable = ApiClient.getApi().getUserCoupleInfo(UserSession.getInstance().getSessionKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<CpUserInfo>>() {

                    @Override
                    public void accept(ApiResult<CpUserInfo> response) throws Exception {
                        if(response.isSuccess()){
                            if(response.data != null){
                                // cpType 2 needs confirmation, since the tip says the existing
                                // ring is replaced; the item is used only when the tip is
                                // confirmed.
                                if(response.data.cpType == 2){
                                    DialogUtils.showTipDialog(getContext(), null, "更换单身戒指后，原有戒指会消失，单身天数保留，将根据新戒指增加相应的数值", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            useItem(item);
                                            dialog.dismiss();
                                        }
                                    });
                                }else{
                                    useItem(item);
                                }
                            }else{
                                // With no couple data the ring is used without asking; a failed
                                // response shows a toast and uses nothing.
                                useItem(item);
                            }
                        }else{
                            ToastUtil.show("数据异常，请稍后刷新页面重试~");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * 使用道具：戒指/其他
     */
    private void useItem(BagpackResponse.ItemsSimple item) {
        // metaId and the wedding-ring check below come from the item field, while amount comes
        // from the parameter; every caller passes the field. "0" is the use code, as opposed to
        // the "1" and "2" sent by equipItem.
        Disposable disposable = ApiClient.getApi().useGoods(ItemUseBody.create(this.item.metaId, "0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<RingLootResult>>() {
                    @Override
                    public void accept(ApiResult<RingLootResult> response) throws Exception {
                        if(response.code == 0){
                            // A wedding ring whose response reports useRing false opens the lovers
                            // screen instead of the success toast and listener calls.
                            if("wedding_ring".equals(GoodsDetailDialog.this.item.type) && !response.data.useRing){
                                LoversMainActivity.start(getContext());
                                dismiss();
                            }else{
                                ToastUtil.showCenter(null, "使用成功");
                                if(listener != null){
                                    // A count of 1 before use means the last unit was consumed, so
                                    // the row is reported as used up; otherwise the new amount
                                    // from the response loot is passed on.
                                    if(item.amount == 1){
                                        listener.onItemUsed(item);
                                    }else{
                                        listener.onItemCountChanged(position, response.data.loot.afterAmount);
                                    }
                                }
                                dismiss();
                            }
                        }else{
                            ToastUtil.showCenter(null, response.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * 穿戴或卸下装备
     */
    private void equipItem(BagpackResponse.ItemsSimple item, String equip) {
        // Same endpoint as useItem, with the equip code from bindItemInfo.
        Disposable disposable = ApiClient.getApi().useGoods(ItemUseBody.create(this.item.metaId, equip))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<RingLootResult>>() {
                    @Override
                    public void accept(ApiResult<RingLootResult> response) throws Exception {
                        if(response.code == 0){
                            // Wearing a head decoration or chat bubble also updates the session
                            // user, so the change shows outside the backpack.
                            if(equip.equals("1")){
                                ToastUtil.showCenter(null, "穿戴成功");
                                if("decoration".equals(item.getType())){
                                    setHeadWear(GoodsDetailDialog.this.item.icon);
                                }else if("chat_bubble".equals(item.getType())){
                                    setBubbleId(item.metaId);
                                }
                                if(listener != null){
                                    listener.onItemEquipChanged(position, GoodsDetailDialog.this.item.getType(), true);
                                }
                                // Marks the entry as selected for its type through AppUtils, after
                                // the listener has been told.
                                AppUtils.setBagItemSelected(GoodsDetailDialog.this.item.metaId, GoodsDetailDialog.this.item.type, true);
                            }else{
                                ToastUtil.showCenter(null, "卸下成功");
                                if("decoration".equals(item.getType())){
                                    // Taking it off clears the head decoration or bubble with an
                                    // empty string.
                                    setHeadWear("");
                                }else if("chat_bubble".equals(item.getType())){
                                    setBubbleId("");
                                }
                                if(listener != null){
                                    listener.onItemEquipChanged(position, GoodsDetailDialog.this.item.getType(),false);
                                }

                                AppUtils.setBagItemSelected(GoodsDetailDialog.this.item.metaId, GoodsDetailDialog.this.item.type, false);
                            }
                            // Dismisses only after a successful response; a failed one shows the
                            // server message and keeps the dialog open.
                            dismiss();
                        }else{
                            ToastUtil.showCenter(null, response.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        disposables.add(disposable);
    }
    /**
     * 设置全局的头像框
     */
    private void setHeadWear(String headWear) {
        // Stores the frame on the session user, then posts a ValueHolder on the default EventBus
        // so subscribers can redraw it.
        User user = UserSession.getInstance().getUser();
        user.headWear = headWear;
        UserSession.getInstance().setUser(user);

        ValueHolder valueHolder = new ValueHolder();
        valueHolder.setValue(headWear);
        EventBus.getDefault().post(valueHolder);
    }

    /**
     * 设置自己气泡的id
     */
    private void setBubbleId(String metaId) {
        // Unlike setHeadWear, posts no event; only the stored user changes.
        User user = UserSession.getInstance().getUser();
        user.bubbleId = metaId;
        UserSession.getInstance().setUser(user);
    }

    /**
     * 购买商品-钻石/金币
     * @param goodsNum 购买数量
     */
    private void buyGoods(String goodsNum) {
        // Sends the typed count together with the unit price parsed from shopGoods.price; this
        // subscription goes through ResultObserver and is not added to disposables.
        ApiClient.getApi().buyGoods(RewardBody.create(null, shopGoods.metaId, goodsNum,Integer.parseInt(shopGoods.price), shopGoods.buyType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<LootsResult.LootsData>>() {
                    @Override
                    public void handleData(ApiResult<LootsResult.LootsData> response) {
                        if(response.isSuccess() ){
                            if(response.data.loot != null && response.data.loot.size() > 0){
                                // All returned loot is applied through AppUtils first.
                                AppUtils.applyAllUpdates(response.data.loot);
                                for (LootItem item : response.data.loot) {
                                    // Entries with the two currency ids are left to
                                    // applyAllUpdates; each other entry also has its backpack
                                    // count set through updateCurrency.
                                    if(item.id.equals("10002") || item.id.equals("10001")){

                                    }else{
                                        updateCurrency(String.valueOf(item.afterAmount), item.id);
                                    }
                                }
                                GameSoundManager.playSoundDefault(23);
                                ToastUtil.showCenter(getContext(), "购买成功");
                                dismiss();
                            }else{
                                // A success response with empty loot is still shown as a failed
                                // purchase.
                                ToastUtil.showCenter(null, "购买失败");
                            }
                        }else{
                            ToastUtil.showCenter(null, response.message);
                        }
                    }

                    // Left empty, so a network error shows no message and keeps the dialog open.
                    @Override
                    public void handleError(Throwable throwable) {

                    }
                });
    }

    /**
     * 更新用户的新的货币数量
     * @param totalCount 该货币总数
     * @param currencyId 货币id
     */
    private void updateCurrency(String totalCount, String currencyId) {
        // totalCount must hold an integer string; here it comes from a loot afterAmount.
        BackpackManager.getInstance().setItemCount(currencyId, Integer.parseInt(totalCount));
    }

    /**
     * 钻石兑换金币
     * @param goodsNum 兑换数量
     */
    private void exchangeCoin(String goodsNum) {
        // goodsNum is the count of diamonds to spend, already checked against the balance by the
        // caller.
        ApiClient.getApi().exchangeCoin(goodsNum).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<LootsResult.LootsData>>() {
                    @Override
                    public void handleData(ApiResult<LootsResult.LootsData> response) {
                        if(response.code == 0){
                            if(response.data.loot != null && response.data.loot.size() > 0){
                                // Balances are applied only when at least two loot entries come
                                // back; with a single entry the success toast still shows, but
                                // nothing is applied.
                                if(response.data.loot.size() >= 2){
                                    AppUtils.applyAllUpdates(response.data.loot);
                                    GameSoundManager.playSoundDefault(23);
                                }
                                ToastUtil.showCenter(getContext(), "兑换成功");
                                dismiss();
                            }else{
                                ToastUtil.showCenter(null, "兑换失败");
                            }
                        }else{
                            ToastUtil.showCenter(null, response.message);
                        }
                    }

                    @Override
                    public void handleError(Throwable throwable) {

                    }
                });
    }


    @Override
    protected void initData() {
        // Tapping outside or pressing back closes the dialog, which still runs onDismiss cleanup.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        // Centers the window at 95% of screen width; for example, a 1080 px wide screen gives 1026
        // px.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.95f);
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing cancels pending tracked requests so their callbacks do not act on a dismissed
        // dialog.
        if(null != disposables){
            disposables.clear();
        }
        // Stops the ring animation if it is still playing when the dialog closes.
        if(null != svgImage && svgImage.isAnimating()){
            svgImage.stopAnimation();
        }
    }

    /**
     * Any view that uses this dialog as its click listener closes it.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

}

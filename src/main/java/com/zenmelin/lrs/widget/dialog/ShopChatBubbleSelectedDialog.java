/*
 * Shows a dialog that lists chat-bubble goods in a grid, previews the chosen one, and lets the
 * user wear it or buy it at one of several price options. The goods list comes in through the
 * constructor, and setupItems fills the grid, the price list and the first preview from it.
 * Tapping a grid cell records selectedIndex and bubbleSelected, and the wear button and the price
 * list both check these before acting. Buying runs confirmBuy, then buyItem, which on success
 * calls useBubble, which then calls markSelected to refetch the list and redraw the grid. Every
 * ApiClient request subscribes on the io scheduler, reports on the main thread, and is held in one
 * CompositeDisposable that is cleared on dismiss.
 */
package com.zenmelin.lrs.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.ItemUseBody;
import com.zenmelin.lrs.http.body.RewardBody;
import com.zenmelin.lrs.http.result.LootItem;
import com.zenmelin.lrs.http.result.LootsResult;
import com.zenmelin.lrs.http.result.RingLootResult;
import com.zenmelin.lrs.http.result.ShopResult;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.lrs.module.game.GameSoundManager;
import com.zenmelin.lrs.module.store.adapter.DecorationBuyAdapter;
import com.zenmelin.lrs.module.store.ui.RechargeActivity;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.CustomGridLayoutManager;
import com.zenmelin.lrs.widget.WFTextView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.TimeFormatUtils;
import com.zenmelin.wolf.common.util.ToastUtil;


import java.io.File;
import java.util.List;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Also implements View.OnClickListener, but its onClick only dismisses the dialog.
 */
public class ShopChatBubbleSelectedDialog extends CompatDialog implements View.OnClickListener {

    /**
     * Price options for the current bubble, shown in a three-column grid with scrolling turned off
     * and fed by buyAdapter.
     */
    private RecyclerView buyRecyclerView;
    private DecorationBuyAdapter buyAdapter;
    /**
     * Click handler shared by all price options; it is created again each time setupItems runs.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener;

    private TextView titleText;
    private TextView wearButton;
    private ImageView closeButton;

    private String targetUserId;

    /**
     * Grid of goods cells; infoAdapter holds the same ShopGoods objects as decorationList.goods.
     */
    private GridView storeGridView;
    private DecorationInfoAdapter infoAdapter;

    /**
     * The preview's background becomes the bubble's nine-patch image, and its text is sample
     * content drawn inside the bubble.
     */
    private TextView previewView;

    /**
     * Current goods. A refetch replaces this list, so selectedIndex and every index into goods
     * refer to the latest list.
     */
    private ShopResult.ShopGoodsList decorationList;
    private CompositeDisposable disposables;
    /**
     * Progress dialog shown during a purchase and closed on both the success and the error path.
     */
    private AlertDialog loadingDialog;

    /**
     * Shown in place of the price list when the selected goods has consumeType 1.
     */
    private WFTextView activityFlagView;

    /**
     * Stays false until the user taps a grid cell; both the wear button and the price list refuse
     * to act while it is false.
     */
    private boolean bubbleSelected;

    /**
     * Position of the last tapped goods. It defaults to 0, and useBubble, buyItem and dismiss all
     * index goods with it.
     */
    private int selectedIndex;

    /**
     * Set by updateStatus: false when the selected goods has expT "-1", which makes the price list
     * show an already-owned toast instead of buying.
     */
    private boolean canBuy = true;

    /**
     * Stores the target user and the first list; views do not exist yet, so rendering waits for
     * bindViews.
     */
    public ShopChatBubbleSelectedDialog(Context context, String targetUserId, ShopResult.ShopGoodsList decorationList) {
        super(context);
        this.targetUserId = targetUserId;
        this.decorationList = decorationList;
        disposables = new CompositeDisposable();
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_chat_bubble_selected");
    }

    /**
     * Views are looked up by resource name through ResourceHelper, then setupItems renders the
     * list. decorationList and its goods must therefore be non-null by this point.
     */
    @Override
    protected void bindViews(View contentView) {
        storeGridView = findViewById(ResourceHelper.getIdId("store_gv"));
        closeButton = findViewById(ResourceHelper.getIdId("btn_close"));
        previewView = findViewById(ResourceHelper.getIdId("chat_bubble_preview"));
        wearButton = findViewById(ResourceHelper.getIdId("decoration_wear_btn"));
        titleText = findViewById(ResourceHelper.getIdId("titleView"));
        buyRecyclerView = findViewById(ResourceHelper.getIdId("decoration_buy_rv"));
        activityFlagView = findViewById(ResourceHelper.getIdId("activity_flag"));
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getContext(), 3);
        layoutManager.setScrollEnabled(false);
        buyRecyclerView.setLayoutManager(layoutManager);
        buyAdapter = new DecorationBuyAdapter();
        buyRecyclerView.setAdapter(buyAdapter);
        setupItems();
    }

    /**
     * Nothing is loaded here, because the list arrives through the constructor and bindViews
     * renders it.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void initData() {

    }

    /**
     * Refetches the goods for targetUserId and rebuilds the whole view through setupItems;
     * useBubble calls it when wearing fails with code 500. A non-zero code is ignored, and the
     * toast appears only when the code is 0 but data is null.
     */
    @SuppressLint("CheckResult")
    private void loadDecorationList() {
        Disposable disposable = ApiClient.getApi().getDecorationItemListV2(targetUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<ShopResult.ShopGoodsList>>() {
                    @Override
                    public void accept(@NonNull ApiResult<ShopResult.ShopGoodsList> response) throws Exception {
                        if(response.code == 0) {
                            if(response.data != null) {
                                decorationList = response.data;
                                setupItems();
                            }else{
                                ToastUtil.showCenter(null, response.message);
                            }
                        }
                    }
                });
        disposables.add(disposable);
    }

    private void setupItems() {
        // Before any cell is selected, the price list comes from the first goods' price string. An
        // empty string hides the list but keeps its space (INVISIBLE). With no goods, the price
        // list keeps whatever it held before.
        if(decorationList.goods.size() > 0) {
            String priceInfo = decorationList.goods.get(0).price;
            if(TextUtils.isEmpty(priceInfo)) {
                buyRecyclerView.setVisibility(View.INVISIBLE);
            }else{
                // parseItemList turns the price string into BuyInfo entries, one per price option
                // shown.
                List<ShopResult.BuyInfo> buyInfoList = AppUtils.parseItemList(priceInfo);
                buyAdapter.replaceData(buyInfoList);
                buyRecyclerView.setVisibility(View.VISIBLE);
            }
        }

        // The checks run in this order: with no selection, a toast asks the user to pick a bubble
        // first; with a selection and canBuy false, a toast says the bubble is owned permanently;
        // otherwise affordability decides between the purchase confirmation and the recharge
        // prompt.
        itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(bubbleSelected) {
                    if(canBuy) {
                        ShopResult.BuyInfo buyInfo = (ShopResult.BuyInfo) adapter.getData().get(position);
                        if (AppUtils.isItemAvailable(buyInfo)) {
                            confirmBuy(position, buyInfo);
                        } else {
                            // The recharge prompt receives the option's buyType as its itemId, and
                            // reportRecharge later maps that value to a report type.
                            showRechargeDialog(buyInfo.buyType);
                        }
                    }else{
                        ToastUtil.showCenter(getContext(), "您已经永久拥有该聊天气泡，请勿重复购买");
                    }
                }else{
                    ToastUtil.showCenter(getContext(), "请先选择相应的聊天气泡");
                }
            }
        };

        buyAdapter.setOnItemClickListener(itemClickListener);
        // A new adapter is built and filled on each call, so a reload through loadDecorationList
        // replaces the grid contents instead of appending to them.
        infoAdapter = new DecorationInfoAdapter(getContext());
        storeGridView.setAdapter(infoAdapter);
        infoAdapter.addAll(decorationList.goods);
        // A grid tap clears the selected flag on every goods and sets it on the tapped one. It
        // then redraws the grid, previews the bubble, refreshes the title and wear button, and
        // swaps the price list to the tapped goods' prices.
        storeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (ShopResult.ShopGoods goods : decorationList.goods) {
                    goods.setSelected(false);
                }
                decorationList.goods.get(position).setSelected(true);
                selectedIndex = position;
                infoAdapter.notifyDataSetChanged();
                showPreview(position);
                updateStatus(decorationList.goods.get(position));
                bubbleSelected = true;
                updateDecorationList(decorationList.goods.get(position));
            }
        });

        // Wearing always acts on the goods at selectedIndex, the last tapped cell, with showToast
        // true so the user sees the result.
        wearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bubbleSelected) {
                    useBubble(true, null);
                }else{
                    ToastUtil.showCenter(getContext(), "请先选择相应的聊天气泡");
                }
            }
        });

        // The first preview shows the first goods marked inUse; if none is in use, the preview
        // stays as laid out.
        for(ShopResult.ShopGoods goods : decorationList.goods){
            if(goods.inUse) {
                loadPreviewImage(previewView, goods.receiveBubbleUrl);
                break;
            }
        }
    }

    /**
     * Glide's submit().get() blocks until the file is ready, so subscribeOn(io) keeps that wait
     * off the main thread, and observeOn(main) lets the consumer touch the view. This subscription
     * is not added to disposables, and failures are only printed.
     */
    private void loadPreviewImage(TextView previewView, String imageUrl) {
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> e) throws Exception {
                File file = Glide.with(getContext()).asFile().load(imageUrl).submit().get();
                e.onNext(file);
            }
        }).observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) throws Exception {
                AppUtils.setNinePatchBackground(previewView, file.getAbsolutePath());
                // With no URL the bubble text is cleared; otherwise a sample greeting fills the
                // bubble so the nine-patch stretches around real text.
                if(TextUtils.isEmpty(imageUrl)) {
                    previewView.setText("");
                }else{
                    previewView.setText("哈喽，大家好~");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Asks the server to equip the goods at selectedIndex with a count of "1". On code 0 it
     * refetches through markSelected, stores that goods' metaId as the session user's bubbleId,
     * and, when a purchase passed a loot entry, updates the bag with it. Code 500 is treated as
     * expiry and reloads the whole list; other codes only show the server message. showToast false
     * silences these messages, which buyItem uses after its own success toast.
     */
    private void useBubble(final boolean showToast, final LootItem loot) {
        Disposable disposable = ApiClient.getApi()
                .useGoods(ItemUseBody.create(decorationList.goods.get(selectedIndex).metaId, "1"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<RingLootResult>>() {
                    @Override
                    public void accept(@NonNull ApiResult<RingLootResult> response) throws Exception {
                        if(response.code == 0) {
                            if(showToast) {
                                ToastUtil.showCenter(null, "穿戴成功");
                            }
                            markSelected(selectedIndex);
                            // The user is read, changed and written back with setUser, so the
                            // session holds the new bubbleId.
                            User user = UserSession.getInstance().getUser();
                            user.bubbleId = decorationList.goods.get(selectedIndex).metaId;
                            UserSession.getInstance().setUser(user);
                            if (loot != null) {
                                AppUtils.updateBagItem(loot);
                            }
                        }else if(response.code == 500) {
                            if(showToast) {
                                ToastUtil.showCenter(null, "该聊天气泡已经过期");
                            }
                            // A full reload through setupItems, so the grid and price list reflect
                            // the server's current state of the expired bubble.
                            loadDecorationList();
                        }else{
                            if(showToast) {
                                ToastUtil.showCenter(null, response.message);
                            }
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Only the positive button's callback closes the confirmation and goes on to buyItem.
     */
    private void confirmBuy(final int position, final ShopResult.BuyInfo buyInfo) {
        DialogUtils.showConfirmDialog(getContext(), null, "是否立即购买？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                buyItem(position, buyInfo);
            }
        });
    }

    /**
     * Shows a cancellable progress dialog, then posts the purchase. The option's position in
     * buyAdapter is sent as a string, together with the metaId of the goods at selectedIndex.
     * buyAmount must hold a decimal integer, because Integer.parseInt throws on anything else
     * before any request is made.
     */
    private void buyItem(final int position, final ShopResult.BuyInfo buyInfo) {
        loadingDialog = DialogUtils.showProcessingDialog(getContext(), "正在处理", true);
        Disposable disposable = ApiClient.getApi().buyGoods(
                RewardBody.create("" + position, decorationList.goods.get(selectedIndex).metaId,
                        "1", Integer.parseInt(buyInfo.buyAmount), buyInfo.buyType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<LootsResult.LootsData>>() {
                    @Override
                    public void accept(@NonNull ApiResult<LootsResult.LootsData> response) throws Exception {
                        if(response.code == 0) {
                            // Success handling runs only when the loot list is non-empty; an empty
                            // list just closes the progress dialog with no toast.
                            if(response.data.loot != null && response.data.loot.size() > 0) {
                                AppUtils.applyAllUpdates(response.data.loot);
                                GameSoundManager.playSoundDefault(23);
                                LootItem loot = null;
                                // Picks the loot entry whose id matches the bought bubble's
                                // metaId, so useBubble updates the bag with just that entry. If
                                // nothing matches, loot stays null and the bag step is skipped.
                                if(response.data.loot != null) {
                                    for (LootItem item : response.data.loot) {
                                        if (item.id.equals(decorationList.goods.get(selectedIndex).metaId)) {
                                            loot = item;
                                            break;
                                        }
                                    }
                                }
                                ToastUtil.showCenter(getContext(), "购买成功");
                                // Wears the new bubble right away without toasts, since the
                                // purchase toast has already been shown.
                                useBubble(false, loot);
                            }
                        }else{
                            ToastUtil.showCenter(null, response.message);
                        }
                        // The progress dialog closes after every reply, success or not; the error
                        // consumer below covers failed requests.
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * itemId here is the option's buyType. The prompt text and button label come from AppUtils. A
     * report is sent when the prompt is shown, and another when the user picks the recharge
     * button, which opens RechargeActivity.
     */
    private void showRechargeDialog(final String itemId) {
        String title = AppUtils.getCurrencyLackMessage(itemId);
        String option = AppUtils.getBuyActionText(itemId);

        DialogUtils.showCustomConfirmDialog(getContext(), null, title, option, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RechargeActivity.start(getContext());
                reportRecharge(itemId, false);
                dialog.dismiss();
            }
        });
        reportRecharge(itemId, true);
    }

    /**
     * Maps itemId and show to a report type: "10001" gives 2 when shown and 4 when clicked,
     * "10002" gives 1 and 3, and any other value gives 0. The response is ignored.
     */
    private void reportRecharge(String itemId, boolean show) {
        int type = 0;
        if("10001".equals(itemId)) {
            type = show?2:4;
        }else if("10002".equals(itemId)) {
            type = show?1:3;
        }
        Disposable disposable = ApiClient.getApi().shopRechargeReport(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(ApiResult<Object> response) throws Exception {
                        //不做处理
                    }
                });
        disposables.add(disposable);
    }

    // Reloads the list and marks the item at index as selected again
    private void markSelected(final int index) {
        // Unlike loadDecorationList, this keeps the existing grid adapter and only swaps its
        // contents, so the listeners set in setupItems stay attached. index must still be within
        // the refetched list.
        Disposable disposable = ApiClient.getApi().getDecorationItemListV2(targetUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<ShopResult.ShopGoodsList>>() {
                    @Override
                    public void accept(ApiResult<ShopResult.ShopGoodsList> response ) throws Exception {
                        if (response.code == 0) {
                            if (response.data != null) {
                                decorationList = response.data;
                                // Items in the refetched list arrive without the selected flag, so
                                // it is set again to keep the highlight. updateStatus then shows
                                // the server's new inUse state, for example switching the wear
                                // button to the worn label.
                                decorationList.goods.get(index).setSelected(true);
                                infoAdapter.clear();
                                infoAdapter.addAll(decorationList.goods);
                                infoAdapter.notifyDataSetChanged();
                                updateStatus(decorationList.goods.get(index));
                            } else {
                                ToastUtil.showCenter(null, response.message);
                            }
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * The parameter shadows the selectedIndex field, so the preview uses whatever position the
     * caller passes.
     */
    private void showPreview(int selectedIndex) {
        loadPreviewImage(previewView, decorationList.goods.get(selectedIndex).receiveBubbleUrl);
    }

    /**
     * expT picks one of three states. "-1" means owned permanently: the title says so, buying is
     * blocked, and the wear button follows inUse. "0" means not owned: wearing is disabled, and
     * the title is hidden for consumeType 1 and otherwise reads as a buy prompt. Any other value
     * is read as a time left. expT must be non-null, and values outside "-1" and "0" must parse as
     * a long.
     */
    private void updateStatus(ShopResult.ShopGoods item) {
        if(item.expT.equals("-1")) {
            titleText.setText("永久拥有");
            titleText.setVisibility(View.VISIBLE);
            canBuy = false;
            updateWearButton(item);
        }else if(item.expT.equals("0")) {
            if(item.consumeType == 1) {
                titleText.setVisibility(View.INVISIBLE);
            }else {
                titleText.setText("立即购买");
                titleText.setVisibility(View.VISIBLE);
            }
            canBuy = true;
            wearButton.setText("穿戴");
            // A bubble that is not owned cannot be worn, so the button is disabled and greyed
            // whatever inUse says.
            wearButton.setEnabled(false);
            wearButton.setBackgroundResource(ResourceHelper.getDrawableId("ui_btn_chuandai_hui"));
        }else{
            // For example, expT "3600" becomes the long 3600 through Long.parseLong before
            // TimeFormatUtils formats it for the title.
            titleText.setText(TimeFormatUtils.formatTimeLeft(Long.parseLong(item.expT)));
            titleText.setVisibility(View.VISIBLE);
            canBuy = true;
            updateWearButton(item);
        }
    }

    /**
     * A bubble in use gets the worn label with the button disabled and greyed; otherwise the
     * button reads "wear", is enabled, and uses the normal drawable.
     */
    private void updateWearButton(ShopResult.ShopGoods goods) {
        if(goods.inUse) {
            wearButton.setText("已穿戴");
            wearButton.setEnabled(false);
            wearButton.setBackgroundResource(ResourceHelper.getDrawableId("ui_btn_chuandai_hui"));
        }else {
            wearButton.setText("穿戴");
            wearButton.setEnabled(true);
            wearButton.setBackgroundResource(ResourceHelper.getDrawableId("ui_btn_chuandai"));
        }
    }

    /**
     * For consumeType 1 the price list is hidden and the activity flag shown; for other types the
     * goods' own price string is parsed into options and the flag removed. A null goods leaves
     * both views unchanged.
     */
    private void updateDecorationList(ShopResult.ShopGoods goods) {
        if(goods != null) {
            if (goods.consumeType == 1) {
                buyRecyclerView.setVisibility(View.INVISIBLE);
                activityFlagView.setVisibility(View.VISIBLE);
            } else {
                List<ShopResult.BuyInfo> buyInfoList = AppUtils.parseItemList(goods.price);
                buyAdapter.replaceData(buyInfoList);
                buyAdapter.notifyDataSetChanged();
                buyRecyclerView.setVisibility(View.VISIBLE);
                activityFlagView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Stretches the dialog window to full width and lets a touch outside it or the back key cancel
     * it.
     */
    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        if(dialog.getWindow() != null) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(lp);
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
    }

    /**
     * Clearing disposes every pending request so no reply updates views after close. clear, unlike
     * dispose, leaves the composite able to take new subscriptions if the dialog is shown again.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * Removes the selected flag from the goods at selectedIndex in the current list; the size
     * check skips this when the index falls outside that list.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if(decorationList != null && decorationList.goods != null &&
                decorationList.goods.size() > selectedIndex) {
            decorationList.goods.get(selectedIndex).setSelected(false);
        }
    }

    /**
     * ArrayAdapter over ShopGoods that inflates the item layout and writes into
     * decoration_name_tv. getView adds the worn badge, the selection frame and the icon.
     */
    private static class DecorationInfoAdapter extends ArrayAdapter<ShopResult.ShopGoods> {

        DecorationInfoAdapter(@NonNull Context context) {
            super(context, ResourceHelper.getLayoutId("layout_decoration_item_info"),
                    ResourceHelper.getIdId("decoration_name_tv"));
        }

        @SuppressLint("CheckResult")
        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // The base class inflates or reuses the row and fills decoration_name_tv with the
            // item's toString text; the setText below replaces it with item.name.
            View itemView = super.getView(position, convertView, parent);
            ShopResult.ShopGoods item = getItem(position);
            ImageView wearFlag = itemView.findViewById(ResourceHelper.getIdId("decoration_is_wear"));
            // Rows are recycled, so both the badge and the frame are set in both directions on
            // every bind; without that, a reused row would keep the previous item's flags.
            if(item != null) {
                if (item.inUse) {
                    wearFlag.setVisibility(View.VISIBLE);
                } else {
                    wearFlag.setVisibility(View.GONE);
                }
                ImageView selectorView = itemView.findViewById(ResourceHelper.getIdId("selected_flag"));
                if(item.getSelected()) {
                    selectorView.setImageResource(ResourceHelper.getDrawableId("ui_frame_daoju_xuanzhong"));
                }else{
                    // Resource 0 clears the frame image on rows that are not selected.
                    selectorView.setImageResource(0);
                }
                ImageView iconView = itemView.findViewById(ResourceHelper.getIdId("goods_img_iv"));
                ImageLoader2.loadUrlPlaceholder(getContext(), iconView, item.icon);
                TextView nameView = itemView.findViewById(ResourceHelper.getIdId("decoration_name_tv"));
                nameView.setText(item.name);
            }
            return itemView;
        }
    }
}

/*
 * Lets the user pick a decoration from a grid of shop goods, preview it over their avatar, buy it
 * with one of several price options, and wear it. A grid tap marks one goods entry selected,
 * stores its position in selectedIndex, and redraws the title, the wear button and the buy options
 * from that entry. Buying and wearing then act on that index. Buying goes through a confirm
 * dialog, a buy request and then a use request. A successful use refreshes the list from the
 * server, writes the icon into the session user's headwear and posts it on the event bus. Every
 * request's subscription goes into one CompositeDisposable that is cleared on dismiss.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.event.ValueHolder;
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

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Fills the CompatDialog hooks: getLayoutId names the layout, bindViews finds the views and builds
 * the content, initListeners loads the avatar images and the close handler, and applyWindowStyle
 * widens the window.
 */
public class ShopDecorationSelectedDialog extends CompatDialog implements View.OnClickListener {

    /**
     * Sent with every list request, so refetches return goods of the same kind as the initial
     * list.
     */
    private String decorationType;

    private GridView goodsGrid;

    private ImageView closeButton;

    private RecyclerView buyRecyclerView;

    private BaseQuickAdapter.OnItemClickListener itemClickListener;

    /**
     * Grid adapter. It is recreated each time setupContent runs, and refilled in place by
     * refreshDecorations.
     */
    private DecorationItemAdapter itemInfoAdapter;

    private CircleImageView avatarView;

    private ImageView headImage;

    private TextView wearButton;

    private TextView titleView;

    /**
     * Holds the BuyInfo options of the selected goods. An option's position in this adapter is
     * passed to buyDecoration as tabIndex.
     */
    private DecorationBuyAdapter buyAdapter;

    /**
     * Current goods list. refreshDecorations and reloadDecorationList replace it wholesale, and
     * buy, use and dismiss index it with selectedIndex, so the index must stay within it.
     */
    private ShopResult.ShopGoodsList decorationList;

    /**
     * Set by a grid tap and cleared when the list is reloaded.
     */
    private boolean hasSelection;

    /**
     * Position of the last tapped grid item. It starts at 0 and is not reset by
     * reloadDecorationList, so after a reload it indexes the new list until the next tap.
     */
    private int selectedIndex;

    /**
     * Shown in place of the buy options when the selected goods has consumeType 1.
     */
    private WFTextView activityFlag;

    private CompositeDisposable disposables;

    /**
     * Progress dialog for a purchase in flight. buyDecoration dismisses it on both its result and
     * its error path.
     */
    private AlertDialog loadingDialog;

    /**
     * updatePriceView clears this for goods whose expT is "-1". While it is false, tapping a buy
     * option only shows a toast.
     */
    private boolean canBuy = true;

    /**
     * The caller supplies the initial list, so bindViews can build the grid without a request.
     */
    public ShopDecorationSelectedDialog(Context context, String decorationType, ShopResult.ShopGoodsList decorationList) {
        super(context);
        this.decorationType = decorationType;
        this.decorationList = decorationList;
        this.disposables = new CompositeDisposable();
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_decoration_selected");
    }

    @Override
    protected void bindViews(@NonNull View view) {
        // View ids are resolved by name at runtime through ResourceHelper rather than through
        // generated R constants.
        goodsGrid = (GridView) findViewById(ResourceHelper.getIdId("store_gv"));
        closeButton = (ImageView) findViewById(ResourceHelper.getIdId("btn_close"));
        avatarView = (CircleImageView) findViewById(ResourceHelper.getIdId("avatarView"));
        headImage = (ImageView) findViewById(ResourceHelper.getIdId("decoration_head_iv"));
        wearButton = (TextView) findViewById(ResourceHelper.getIdId("decoration_wear_btn"));
        titleView = (TextView) findViewById(ResourceHelper.getIdId("titleView"));
        buyRecyclerView = (RecyclerView) findViewById(ResourceHelper.getIdId("decoration_buy_rv"));
        activityFlag = (WFTextView) findViewById(ResourceHelper.getIdId("activity_flag"));
        // Three columns with scrolling turned off, so the buy options lay out as a fixed grid
        // inside the dialog.
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getContext(), 3);
        layoutManager.setScrollEnabled(false);
        buyRecyclerView.setLayoutManager(layoutManager);
        buyAdapter = new DecorationBuyAdapter();
        buyRecyclerView.setAdapter(buyAdapter);
        // Must come after the views and buyAdapter are assigned, because setupContent reads all of
        // them.
        setupContent();
    }

    /**
     * Buys the goods at selectedIndex using the chosen option's amount and type, and sends
     * tabIndex as a string. buyAmount must be an integer string, because Integer.parseInt runs
     * before any request is made.
     */
    private void buyDecoration(final int tabIndex, ShopResult.BuyInfo buyInfo) {
        loadingDialog = DialogUtils.showProcessingDialog(getContext(), "正在处理", true);
        Disposable disposable = ApiClient.getApi().buyGoods(
                RewardBody.create(tabIndex + "", decorationList.goods.get(selectedIndex).metaId, "1", Integer.parseInt(buyInfo.buyAmount)
                        , buyInfo.buyType)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<LootsResult.LootsData>>() {
            @Override
            public void accept(ApiResult<LootsResult.LootsData> result) throws Exception {
                // Only a non-empty loot list is handled as a purchase. A code of 0 with null or
                // empty loot shows no toast and only closes the progress dialog.
                if (result.code == 0) {
                    if (result.data.loot != null && result.data.loot.size() > 0) {
                        AppUtils.applyAllUpdates(result.data.loot);
                        GameSoundManager.playSoundDefault(23);
                        LootItem item = null;
                        if (result.data.loot != null) {
                            // Looks for the loot entry whose id equals the bought goods' metaId.
                            // If none matches, item stays null and useDecoration skips the bag
                            // update.
                            for (LootItem L : result.data.loot) {
                                if (L.id.equals(decorationList.goods.get(selectedIndex).metaId)) {
                                    item = L;
                                    break;
                                }
                            }
                        }
                        ToastUtil.showCenter(getContext(), "购买成功");
                        // Wears the new item at once. Passing false suppresses the wear toasts,
                        // since the purchase toast was just shown.
                        useDecoration(false, item);
                    }
                } else {
                    ToastUtil.showCenter(null, result.message);
                }
                // Runs after both branches, so the progress dialog closes on success and on a
                // server error code alike.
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
     * Refetches the list after a successful wear and keeps the same item highlighted. The new
     * list's entry at index is marked selected before the grid adapter is refilled. index must
     * still be within the new list.
     */
    private void refreshDecorations(final int index) {
        Disposable disposable = ApiClient.getApi().getDecorationItemListV2(decorationType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<ShopResult.ShopGoodsList>>() {
            @Override
            public void accept(ApiResult<ShopResult.ShopGoodsList> result) throws Exception {
                if (result.code == 0) {
                    if (result.data != null) {
                        decorationList = result.data;
                        decorationList.goods.get(index).setSelected(true);
                        itemInfoAdapter.clear();
                        itemInfoAdapter.addAll(decorationList.goods);
                        itemInfoAdapter.notifyDataSetChanged();
                        // Redraws the title and the wear button from the fresh entry, so its
                        // updated inUse flag now shows.
                        updatePriceView(decorationList.goods.get(index));
                    } else {
                        ToastUtil.showCenter(null, result.message);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
        disposables.add(disposable);
    }

    /**
     * expT selects one of three states. "-1" means owned forever: buying is off and the wear
     * button follows inUse. "0" means not owned: buying is on, wearing is off, and the title is
     * hidden for consumeType 1 goods. Any other value is treated as remaining time; for example,
     * "3600" goes to TimeFormatUtils.formatTimeLeft(3600L). expT must be non-null.
     */
    private void updatePriceView(final ShopResult.ShopGoods goods) {
        if (goods.expT.equals("-1")) {
            titleView.setText("永久拥有");
            titleView.setVisibility(View.VISIBLE);
            canBuy = false;
            updateWearButton(goods);
        } else if (goods.expT.equals("0")) {
            if (goods.consumeType == 1) {
                // 活动商品
                titleView.setVisibility(View.INVISIBLE);
            } else {
                titleView.setText("立即购买");
                titleView.setVisibility(View.VISIBLE);
            }
            canBuy = true;
            wearButton.setText("穿戴");
            wearButton.setEnabled(false);
            wearButton.setBackgroundResource(ResourceHelper.getDrawableId("ui_btn_chuandai_hui"));
        } else {
            // Any expT other than "-1" and "0" must be numeric, because Long.parseLong throws on
            // anything else.
            titleView.setText(TimeFormatUtils.formatTimeLeft(Long.parseLong(goods.expT)));
            titleView.setVisibility(View.VISIBLE);
            canBuy = true;
            updateWearButton(goods);
        }
    }

    /**
     * Greys out and disables the button when the goods is already worn, and enables it with the
     * normal drawable otherwise.
     */
    private void updateWearButton(final ShopResult.ShopGoods goods) {
        if (goods.inUse) {
            wearButton.setText("已穿戴");
            wearButton.setEnabled(false);
            wearButton.setBackgroundResource(ResourceHelper.getDrawableId("ui_btn_chuandai_hui"));
        } else {
            wearButton.setText("穿戴");
            wearButton.setEnabled(true);
            wearButton.setBackgroundResource(ResourceHelper.getDrawableId("ui_btn_chuandai"));
        }
    }

    /**
     * Previews the chosen decoration's icon in the head frame over the avatar. initListeners fills
     * the same view with the user's current headwear.
     */
    private void loadHeadImage(int index) {
        ImageLoader2.loadUrlPlaceholder(getContext(), headImage, decorationList.goods.get(index).icon);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData() {
    }

    /**
     * Called when a wear attempt returns code 500. Fetches the list again and rebuilds all the
     * content with no selection, so the user must tap an item before buying or wearing.
     */
    @SuppressLint("CheckResult")
    private void reloadDecorationList() {
        Disposable disposable = ApiClient.getApi().getDecorationItemListV2(decorationType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<ShopResult.ShopGoodsList>>() {
            @Override
            public void accept(ApiResult<ShopResult.ShopGoodsList> result) throws Exception {
                if (result.code == 0) {
                    if (result.data != null) {
                        decorationList = result.data;
                        // Cleared before setupContent, so the rebuilt handlers see no selection.
                        hasSelection = false;
                        setupContent();
                    } else {
                        ToastUtil.showCenter(null, result.message);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
        disposables.add(disposable);
    }

    /**
     * Builds the grid and every click handler from decorationList. Runs from bindViews and again
     * on each reload, each time with a new grid adapter and new listeners. The first buy options
     * come from the first goods' price string. With an empty list, the options row keeps its
     * previous state.
     */
    private void setupContent() {
        if (decorationList.goods.size() > 0) {
            String itemInfo = decorationList.goods.get(0).price;
            // An empty price string hides the options row. Otherwise AppUtils.parseItemList turns
            // the string into BuyInfo entries.
            if (TextUtils.isEmpty(itemInfo)) {
                buyRecyclerView.setVisibility(View.INVISIBLE);
            } else {
                List<ShopResult.BuyInfo> buyList = AppUtils.parseItemList(itemInfo);
                buyAdapter.replaceData(buyList);
                buyRecyclerView.setVisibility(View.VISIBLE);
            }
        }

        itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checks run in order: an item must be selected, it must not be owned forever, and
                // the option must pass AppUtils.isItemAvailable. Failing the last check offers a
                // recharge for that option's buyType.
                if (hasSelection) {
                    if (canBuy) {
                        List<ShopResult.BuyInfo> buyInfoList = adapter.getData();
                        ShopResult.BuyInfo buyInfo = buyInfoList.get(position);
                        if (AppUtils.isItemAvailable(buyInfo)) {
                            // position is the option's index in the buy adapter, and it becomes
                            // the tabIndex sent with the purchase.
                            confirmBuy(position, buyInfo);
                        } else {
                            showRechargeConfirm(buyInfo.buyType);
                        }
                    } else {
                        ToastUtil.showCenter(getContext(), "您已经永久拥有该头像框，请勿重复购买");
                    }
                } else {
                    ToastUtil.showCenter(getContext(), "请先选择相应的头像框");
                }
            }
        };
        buyAdapter.setOnItemClickListener(itemClickListener);
        itemInfoAdapter = new DecorationItemAdapter(getContext());
        goodsGrid.setAdapter(itemInfoAdapter);
        itemInfoAdapter.addAll(decorationList.goods);

        goodsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag first, so only one grid item is drawn selected.
                for (ShopResult.ShopGoods goods : decorationList.goods) {
                    goods.setSelected(false);
                }

                decorationList.goods.get(position).setSelected(true);
                selectedIndex = position;
                itemInfoAdapter.notifyDataSetChanged();
                loadHeadImage(position);
                updatePriceView(decorationList.goods.get(position));
                // Set here so the buy and wear handlers accept actions for this item.
                hasSelection = true;
                updateDecorationList(decorationList.goods.get(position));
            }
        });

        wearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasSelection) {
                    // Wearing from the button shows its own result toasts and has no loot to put
                    // in the bag.
                    useDecoration(true, null);
                } else {
                    ToastUtil.showCenter(getContext(), "请先选择相应的头像框");
                }
            }
        });
    }

    /**
     * The metaId here is the option's buyType. Reports the prompt once as shown when it opens.
     * When the user confirms, it starts RechargeActivity and reports the prompt again as clicked.
     */
    private void showRechargeConfirm(final String metaId) {
        String leftString = AppUtils.getCurrencyLackMessage(metaId);
        String rightString = AppUtils.getBuyActionText(metaId);
        DialogUtils.showCustomConfirmDialog(getContext(), null, leftString, rightString, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RechargeActivity.start(getContext());
                reportRecharge(metaId, false);
                dialog.dismiss();
            }
        });
        reportRecharge(metaId, true);
    }

    /**
     * Maps the id and the shown-or-clicked case to a report code. "10001" gives 2 when shown and 4
     * when clicked. "10002" gives 1 when shown and 3 when clicked. Any other id gives 0. The
     * response is ignored.
     */
    private void reportRecharge(String metaId, boolean show) {
        int buyType = 0;
        if ("10001".equals(metaId)) {
            buyType = show ? 2 : 4;
        } else if ("10002".equals(metaId)) {
            buyType = show ? 1 : 3;
        }
        Disposable d = ApiClient.getApi().shopRechargeReport(buyType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<Object>>() {
            @Override
            public void accept(ApiResult<Object> objectApiResult) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
        disposables.add(d);
    }

    /**
     * Wears the goods at selectedIndex. hasGoodsExist only controls the toasts: it is true from
     * the wear button and false after a purchase. On code 0 it refreshes the list, sets the
     * session user's headWear, posts a ValueHolder with the icon on the default EventBus, and
     * updates the bag when lootItem is given. Code 500 reloads the list with no selection. Other
     * codes only toast.
     */
    private void useDecoration(boolean hasGoodsExist, final LootItem lootItem) {
        final boolean showToast = hasGoodsExist;
        Disposable disposable = ApiClient.getApi().useGoods(
                ItemUseBody.create(decorationList.goods.get(selectedIndex).metaId, "1")
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<RingLootResult>>() {
            @Override
            public void accept(ApiResult<RingLootResult> result) throws Exception {
                if (result.code == 0) {
                    if (showToast) {
                        ToastUtil.showCenter(null, "穿戴成功");
                    }
                    // The refresh is asynchronous and replaces decorationList later, so the lines
                    // below still read the current list at selectedIndex.
                    refreshDecorations(selectedIndex);
                    User user = UserSession.getInstance().getUser();
                    user.headWear = decorationList.goods.get(selectedIndex).icon;
                    UserSession.getInstance().setUser(user);
                    ValueHolder value = new ValueHolder();
                    value.setValue(decorationList.goods.get(selectedIndex).icon);
                    EventBus.getDefault().post(value);
                    // lootItem is non-null only on the purchase path.
                    if (lootItem != null) {
                        AppUtils.updateBagItem(lootItem);
                    }
                } else if (result.code == 500) {
                    if (showToast) {
                        ToastUtil.showCenter(null, "该头像已经过期");
                    }
                    reloadDecorationList();
                } else {
                    if (showToast) {
                        ToastUtil.showCenter(null, result.message);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
        disposables.add(disposable);
    }

    /**
     * The purchase starts only from the confirm button, after the dialog has been dismissed.
     */
    private void confirmBuy(final int tabIndex, final ShopResult.BuyInfo buyInfo) {
        DialogUtils.showConfirmDialog(getContext(), null, "是否立即购买？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                buyDecoration(tabIndex, buyInfo);
            }
        });
    }

    /**
     * Replaces the buy options with those of the tapped goods. Goods with consumeType 1 hide the
     * options and show the activity flag instead. A null goods leaves everything unchanged.
     */
    private void updateDecorationList(ShopResult.ShopGoods goods) {
        if (goods != null) {
            if (goods.consumeType == 1) {
                // 活动商品
                buyRecyclerView.setVisibility(View.INVISIBLE);
                activityFlag.setVisibility(View.VISIBLE);
            } else {
                List<ShopResult.BuyInfo> buyList = AppUtils.parseItemList(goods.price);
                buyAdapter.replaceData(buyList);
                buyAdapter.notifyDataSetChanged();
                buyRecyclerView.setVisibility(View.VISIBLE);
                activityFlag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initListeners() {
        // Loads the session user's avatar and current headwear, so the dialog opens showing what
        // is worn. UserSession must hold a user at this point.
        String url = UserSession.getInstance().getUser().avatar;
        ImageLoader2.loadUrlDefault(getContext(), avatarView, url);
        String wearUrl = UserSession.getInstance().getUser().headWear;
        ImageLoader2.loadUrlPlaceholder(getContext(), headImage, wearUrl);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        // Runs the base styling first, then widens the window to full width and lets a back press
        // or an outside touch close the dialog.
        super.applyWindowStyle(dialog, window);
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(params);
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        }
    }

    @Override
    public void onShow(DialogInterface d) {
        super.onShow(d);
    }

    @Override
    public void onDismiss(DialogInterface d) {
        // Disposes pending requests so no callback touches views after the dialog is gone. clear
        // leaves the container usable if the dialog is shown again.
        super.onDismiss(d);
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * Any view that registers this dialog as its click listener simply closes it.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Unmarks the goods at selectedIndex, so the list does not keep a selected flag once the
        // dialog closes. The size check skips this when the index is past the end of the current
        // list. If no item was tapped, it unmarks index 0.
        super.dismiss();
        if (decorationList != null && decorationList.goods != null) {
            if (decorationList.goods.size() > selectedIndex) {
                decorationList.goods.get(selectedIndex).setSelected(false);
            }
        }
    }

    /**
     * The base ArrayAdapter fills decoration_name_tv from the item's toString. getView then
     * overwrites that text with the name and adds the worn badge, the selected frame and the icon.
     */
    private static class DecorationItemAdapter extends ArrayAdapter<ShopResult.ShopGoods> {

        DecorationItemAdapter(@NonNull Context context) {
            super(context, ResourceHelper.getLayoutId("layout_decoration_item_info"), ResourceHelper.getIdId("decoration_name_tv"));
        }

        @SuppressLint("CheckResult")
        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // The base class may hand back a recycled convertView. Each flag below therefore sets
            // both its visible and its hidden state, so no stale badge or frame remains from
            // another row.
            View itemView = super.getView(position, convertView, parent);

            ShopResult.ShopGoods item = getItem(position);

            ImageView wearFlag = (ImageView) itemView.findViewById(ResourceHelper.getIdId("decoration_is_wear"));

            if (item != null) {
                if (item.inUse == true) {
                    wearFlag.setVisibility(View.VISIBLE);
                } else {
                    wearFlag.setVisibility(View.GONE);
                }

                ImageView ivSelectedFlag = (ImageView) itemView.findViewById(ResourceHelper.getIdId("selected_flag"));
                if (item.getSelected()) {
                    ivSelectedFlag.setImageResource(ResourceHelper.getDrawableId("ui_frame_daoju_xuanzhong"));
                } else {
                    // Resource 0 clears the image, which removes the selection frame.
                    ivSelectedFlag.setImageResource(0);
                }

                ImageView ivGoodsIcon = (ImageView) itemView.findViewById(ResourceHelper.getIdId("goods_img_iv"));
                ImageLoader2.loadUrlPlaceholder(getContext(), ivGoodsIcon, item.icon);

                TextView tvName = (TextView) itemView.findViewById(ResourceHelper.getIdId("decoration_name_tv"));
                tvName.setText(item.name);
            }
            return itemView;
        }
    }
}

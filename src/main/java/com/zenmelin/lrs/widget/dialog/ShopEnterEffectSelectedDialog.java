/*
 * Shows a grid of entrance-effect goods and a row of price options, and lets the user preview, buy
 * and equip the selected effect. A grid tap records the choice in selectedIndex and hasSelection,
 * recomputes canBuy and the title in updateButtonState, and loads that item's prices into the
 * price row. A price tap goes through confirmPurchase to purchaseItem, which on success calls
 * useDecoration, which then calls refreshDecorations or reloadDecorationList to fetch the list
 * again. Each request is added to disposables and is disposed in onDismiss, so no callback touches
 * the views after the dialog closes.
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
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.ItemUseBody;
import com.zenmelin.lrs.http.body.RewardBody;
import com.zenmelin.lrs.http.result.LootItem;
import com.zenmelin.lrs.http.result.LootsResult;
import com.zenmelin.lrs.http.result.RingLootResult;
import com.zenmelin.lrs.http.result.ShopResult;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 进场特效商店对话框
 */
public class ShopEnterEffectSelectedDialog extends CompatDialog implements View.OnClickListener {

    private GridView storeGridView;
    private ImageView closeButton;
    private TextView wearButton;
    private TextView titleView;
    private RecyclerView decorationRecyclerView;
    private DecorationBuyAdapter buyAdapter;
    private BaseQuickAdapter.OnItemClickListener itemClickListener;
    private EffectItemAdapter effectAdapter;
    /**
     * Set only by updateButtonState; false just for goods whose expT is "-1", and checked before
     * any purchase starts.
     */
    private boolean canBuy = true;
    /**
     * Means something only while hasSelection is true; it is 0 until the first grid tap.
     */
    private int selectedIndex;
    /**
     * Set true by a grid tap and reset to false only by reloadDecorationList; both the price-row
     * listener and the preview button check it first.
     */
    private boolean hasSelection;
    private String shopType;
    /**
     * Shown by purchaseItem and dismissed on both its success and error paths.
     */
    private AlertDialog loadingDialog;
    private WFTextView activityFlagView;

    /**
     * Created once in the constructor and cleared, not disposed, in onDismiss, so the container
     * can still take new requests if the dialog is shown again.
     */
    private CompositeDisposable disposables;
    /**
     * Replaced as a whole by each list fetch; the grid adapter items and selectedIndex always
     * index into its goods list.
     */
    private ShopResult.ShopGoodsList shopData;

    public ShopEnterEffectSelectedDialog(Context context, String shopType, ShopResult.ShopGoodsList data) {
        super(context);
        this.shopType = shopType;
        this.shopData = data;
        this.disposables = new CompositeDisposable();
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_enter_effect_selected");
    }

    @Override
    protected void bindViews(View view) {

        storeGridView = (GridView) findViewById(ResourceHelper.getIdId("store_gv"));
        closeButton = (ImageView) findViewById(ResourceHelper.getIdId("btn_close"));
        wearButton = (TextView) findViewById(ResourceHelper.getIdId("decoration_wear_btn"));
        titleView = (TextView) findViewById(ResourceHelper.getIdId("titleView"));
        decorationRecyclerView = (RecyclerView) findViewById(ResourceHelper.getIdId("decoration_buy_rv"));
        activityFlagView = (WFTextView) findViewById(ResourceHelper.getIdId("activity_flag"));

        // Price options are laid out three per row, with scrolling switched off through the custom
        // layout manager.
        CustomGridLayoutManager manager = new CustomGridLayoutManager(getContext(), 3);
        manager.setScrollEnabled(false);
        decorationRecyclerView.setLayoutManager(manager);
        buyAdapter = new DecorationBuyAdapter();
        decorationRecyclerView.setAdapter(buyAdapter);

        // Must run last, because it uses the views and buyAdapter set up above.
        setupList();
    }

    /**
     * position is the index of the tapped price option and is sent as a string, e.g. the second
     * option gives "1". buyAmount is parsed as an int here, before the request is made.
     */
    private void purchaseItem(int position, ShopResult.BuyInfo data) {
        loadingDialog = DialogUtils.showLoadingDialog(getContext(), "正在处理", true);
        Disposable disposable = ApiClient.getApi().buyGoods(
                RewardBody.create(position + "", shopData.goods.get(selectedIndex).metaId, "1", Integer.parseInt(data.buyAmount), data.buyType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<LootsResult.LootsData>>() {
                    @Override
                    public void accept(ApiResult<LootsResult.LootsData> response) throws Exception {

                        // Code 0 means the purchase went through; any other code only shows the
                        // server's message.
                        if (response.code == 0) {

                            LootItem newItem = null;

                            // Only a non-empty loot list triggers the local updates, the sound,
                            // the toast and the equip call; code 0 with no loot just closes the
                            // loading dialog.
                            if (response.data.loot != null && response.data.loot.size() > 0) {

                                AppUtils.applyAllUpdates(response.data.loot);
                                GameSoundManager.playSoundDefault(23);

                                if (response.data.loot != null) {
                                    // Keeps the loot entry whose id matches the selected metaId;
                                    // if several match, the last one wins, and if none match,
                                    // newItem stays null and useDecoration skips the bag update.
                                    for (LootItem lootItem : response.data.loot) {
                                        if (lootItem.id.equals(shopData.goods.get(selectedIndex).metaId)) {
                                            newItem = lootItem;
                                        }
                                    }
                                }

                                ToastUtil.showCenter(getContext(), "购买成功");
                                // Buying also equips the item straight away, through the use
                                // request.
                                useDecoration(newItem);
                            }

                        } else {
                            ToastUtil.showCenter(null, response.message);
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request only closes the loading dialog and shows no message.
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Fetches the list again but keeps the grid's adapter and listeners, so hasSelection and
     * selectedIndex survive. The new list must have more than position items, or the get call
     * throws.
     */
    private void refreshDecorations(final int position) {
        Disposable disposable = ApiClient.getApi().getDecorationItemListV2(shopType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<ShopResult.ShopGoodsList>>() {
                    @Override
                    public void accept(ApiResult<ShopResult.ShopGoodsList> response) throws Exception {
                        if (response.code == 0) {
                            if (response.data != null) {
                                shopData = response.data;
                                // The fetched objects replace the old ones, so the selection flag
                                // has to be set again on the fresh item at the same index.
                                shopData.goods.get(position).setSelected(true);
                                // Reuses the existing adapter instead of building a new one, so
                                // the grid click listener set in setupList stays attached.
                                effectAdapter.clear();
                                effectAdapter.addAll(shopData.goods);
                                effectAdapter.notifyDataSetChanged();
                                // Recomputes canBuy for the refreshed item; e.g. after buying a
                                // permanent effect the server can now return expT "-1", which
                                // turns canBuy false.
                                updateButtonState(shopData.goods.get(position));
                            } else {
                                ToastUtil.showCenter(null, response.message);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network errors on this refresh are ignored.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        disposables.add(disposable);
    }

    /**
     * expT selects one of three cases: "-1" shows the permanent label and blocks buying, "0" means
     * buyable, and any other value is parsed as a long for the time-left text, e.g. "3600" goes to
     * formatTimeLeft(3600L). A non-numeric value throws NumberFormatException.
     */
    private void updateButtonState(ShopResult.ShopGoods shopGoods) {
        if (shopGoods.expT.equals("-1")) {
            titleView.setText("永久拥有");
            titleView.setVisibility(View.VISIBLE);
            canBuy = false;
        } else if (shopGoods.expT.equals("0")) {
            //可以购买
            if (shopGoods.consumeType == 1) {
                //活动礼包
                titleView.setVisibility(View.INVISIBLE);
            } else {
                titleView.setText("立即购买");
                titleView.setVisibility(View.VISIBLE);
            }
            canBuy = true;
        } else {
            //到期时间
            titleView.setText(TimeFormatUtils.formatTimeLeft(Long.parseLong(shopGoods.expT)));
            titleView.setVisibility(View.VISIBLE);
            canBuy = true;
        }
    }

    /**
     * The list is already filled in bindViews through setupList, so there is nothing to load here.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void initData() {

    }

    /**
     * Full reset used when the use request returns code 500: fetches the list and rebuilds the
     * grid with no selection.
     */
    @SuppressLint("CheckResult")
    private void reloadDecorationList() {
        Disposable disposable = ApiClient.getApi().getDecorationItemListV2(shopType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<ShopResult.ShopGoodsList>>() {
                    @Override
                    public void accept(ApiResult<ShopResult.ShopGoodsList> response) throws Exception {
                        if (response.code == 0) {
                            if (response.data != null) {
                                shopData = response.data;
                                // setupList makes a new grid adapter and new listeners, with
                                // nothing selected.
                                hasSelection = false;
                                // setupList also reloads the price row from the first item's price
                                // string and installs new grid, price and preview listeners.
                                setupList();
                            } else {
                                ToastUtil.showCenter(null, response.message);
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
     * Wires up the grid, the price row and the preview button against the current shopData. With
     * no goods the price row is left as it was. Each call builds a new grid adapter, so any
     * earlier selection is no longer shown.
     */
    private void setupList() {
        if (shopData.goods.size() > 0) {
            String items = shopData.goods.get(0).price;
            // An empty price string on the first item hides the price row but keeps its space
            // (INVISIBLE).
            if (TextUtils.isEmpty(items)) {
                decorationRecyclerView.setVisibility(View.INVISIBLE);
            } else {
                List<ShopResult.BuyInfo> list = AppUtils.parseItemList(items);
                buyAdapter.replaceData(list);
                decorationRecyclerView.setVisibility(View.VISIBLE);
            }
        }

        itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Checks run in order: a selection must exist, then canBuy must be true, and only
                // then is affordability checked.
                if (hasSelection) {

                    if (canBuy) {

                        // position indexes buyAdapter's data, which holds the price options of the
                        // selected item.
                        ShopResult.BuyInfo data = (ShopResult.BuyInfo) adapter.getData().get(position);

                        // Items that pass the availability check go to the confirm dialog; the
                        // rest open the recharge prompt for that currency type.
                        if (AppUtils.isItemAvailable(data)) {
                            confirmPurchase(position, data);
                        } else {
                            showRechargeDialog(data.buyType);
                        }
                    } else {
                        ToastUtil.showCenter(getContext(), "您已经永久拥有该进场特效，请勿重复购买");
                    }
                } else {
                    ToastUtil.showCenter(getContext(), "请先选择相应的进场特效");
                }

            }
        };

        buyAdapter.setOnItemClickListener(itemClickListener);

        effectAdapter = new EffectItemAdapter(getContext());

        storeGridView.setAdapter(effectAdapter);

        effectAdapter.addAll(shopData.goods);

        storeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears every flag before setting one, so at most one grid item shows the
                // selected frame.
                for (ShopResult.ShopGoods goods : shopData.goods) {
                    goods.setSelected(false);
                }
                shopData.goods.get(i).setSelected(true);
                selectedIndex = i;
                effectAdapter.notifyDataSetChanged();
                updateButtonState(shopData.goods.get(i));
                // Set after canBuy has been updated, so the price listener sees a matching pair of
                // values.
                hasSelection = true;
                // Swaps the price row to this item's own price options, or to the activity flag.
                updateDetail(shopData.goods.get(i));
            }
        });

        wearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasSelection) {
                    // The preview gets the selected goods object together with the type string
                    // "enter_sp_effect".
                    HomepagePreviewDialog dialog = new HomepagePreviewDialog(getContext(), shopData.goods.get(selectedIndex), "enter_sp_effect");
                    dialog.show();
                } else {
                    ToastUtil.showCenter(getContext(), "请先选择相应的进场特效进行预览");
                }
            }
        });
    }

    /**
     * Reports twice: with hasCoin true when the prompt is shown, and with false when the user
     * confirms and the recharge screen opens.
     */
    private void showRechargeDialog(final String productType) {
        String msg = AppUtils.getCurrencyLackMessage(productType);
        String btnText = AppUtils.getBuyActionText(productType);
        DialogUtils.showCustomConfirmDialog(getContext(), null, msg, btnText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RechargeActivity.start(getContext());
                reportShopRecharge(productType, false);
                dialog.dismiss();
            }
        });
        reportShopRecharge(productType, true);
    }

    /**
     * Maps the currency type and stage to a report code: "10001" gives 2 when shown and 4 when
     * confirmed, "10002" gives 1 and 3, and any other type sends 0.
     */
    private void reportShopRecharge(String productType, boolean hasCoin) {
        int type = 0;
        if ("10001".equals(productType)) {
            type = hasCoin ? 2 : 4;
        } else if ("10002".equals(productType)) {
            type = hasCoin ? 1 : 3;
        }
        // Sent and forgotten: both the response and any error are ignored.
        Disposable disposable = ApiClient.getApi()
                .shopRechargeReport(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(ApiResult<Object> response) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Equips the selected goods. selectedIndex is read again when the response arrives, so the
     * refresh uses whatever item is selected at that moment.
     */
    private void useDecoration(final LootItem lootItem) {
        Disposable disposable = ApiClient.getApi()
                .useGoods(ItemUseBody.create(shopData.goods.get(selectedIndex).metaId, "1"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<RingLootResult>>() {
                    @Override
                    public void accept(ApiResult<RingLootResult> response) throws Exception {
                        if (response.code == 0) {
                            // Code 0 refreshes the list but keeps the selection, then updates the
                            // bag entry only if purchaseItem found matching loot.
                            refreshDecorations(selectedIndex);
                            if (lootItem != null) {
                                AppUtils.updateBagItem(lootItem);
                            }
                        } else if (response.code == 500) {
                            // Code 500 rebuilds the whole list and clears the selection; other
                            // codes are silently ignored.
                            reloadDecorationList();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

        disposables.add(disposable);
    }

    private void confirmPurchase(final int position, final ShopResult.BuyInfo data) {
        DialogUtils.showConfirmDialog(getContext(), null, "是否立即购买？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The confirm dialog is closed before the purchase starts, so only the loading
                // dialog is on screen during the request.
                dialog.dismiss();
                purchaseItem(position, data);
            }
        });
    }

    /**
     * Null input is ignored. Goods with consumeType 1 hide the price row (keeping its space) and
     * show the activity flag; all others parse their price string into options and hide the flag
     * completely (GONE).
     */
    private void updateDetail(ShopResult.ShopGoods data) {
        if (data != null) {
            if (data.consumeType == 1) {
                decorationRecyclerView.setVisibility(View.INVISIBLE);
                activityFlagView.setVisibility(View.VISIBLE);
            } else {
                List<ShopResult.BuyInfo> list = AppUtils.parseItemList(data.price);
                buyAdapter.replaceData(list);
                buyAdapter.notifyDataSetChanged();
                decorationRecyclerView.setVisibility(View.VISIBLE);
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

    @Override
    protected void applyWindowStyle(Dialog dialog, Window dialogWindow) {
        super.applyWindowStyle(dialog, dialogWindow);

        // Guards against a missing window before forcing full width; the dialog can also be closed
        // by a touch outside it or by the back key.
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(lp);
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        }
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        super.onShow(dialogInterface);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // clear disposes every pending request, so no subscriber updates views or shows toasts
        // after the dialog has closed.
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * Any view given this dialog as its click listener simply closes it.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The size check keeps selectedIndex in range after a refetch returns fewer goods. With no
        // selection, selectedIndex is 0, so the first item's flag is cleared, which makes no
        // visible change.
        if (shopData != null && shopData.goods != null && shopData.goods.size() > selectedIndex) {
            ShopResult.ShopGoods goods = shopData.goods.get(selectedIndex);
            goods.setSelected(false);
        }
    }

    /**
     * Grid adapter for the goods; the text view id given to the super constructor lets
     * ArrayAdapter inflate and recycle the row views.
     */
    private static class EffectItemAdapter extends ArrayAdapter<ShopResult.ShopGoods> {

        EffectItemAdapter(@NonNull Context context) {
            super(context, ResourceHelper.getLayoutId("layout_decoration_item_info"), ResourceHelper.getIdId("decoration_name_tv"));
        }

        @SuppressLint("CheckResult")
        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // The base class reuses convertView when it can and fills the name view from the
            // item's toString; that text is replaced below with the goods name.
            View bv = super.getView(position, convertView, parent);
            ShopResult.ShopGoods goods = getItem(position);
            ImageView isWear = (ImageView) bv.findViewById(ResourceHelper.getIdId("decoration_is_wear"));
            if (goods != null) {
                // Shows the in-use badge only for goods currently equipped.
                if (goods.inUse) {
                    isWear.setVisibility(View.VISIBLE);
                } else {
                    isWear.setVisibility(View.GONE);
                }
                ImageView selectedFlag = (ImageView) bv.findViewById(ResourceHelper.getIdId("selected_flag"));
                if (goods.getSelected()) {
                    selectedFlag.setImageResource(ResourceHelper.getDrawableId("ui_frame_daoju_xuanzhong"));
                } else {
                    // Resource 0 clears the frame, so a recycled row that was once selected does
                    // not keep it.
                    selectedFlag.setImageResource(0);
                }
                ImageView icon  = (ImageView) bv.findViewById(ResourceHelper.getIdId("goods_img_iv"));
                // Loads the icon from its URL with a placeholder image.
                ImageLoader2.loadUrlPlaceholder(getContext(), icon, goods.icon);
                TextView label = (TextView) bv.findViewById(ResourceHelper.getIdId("decoration_name_tv"));
                label.setText(goods.name);
            }
            return bv;
        }
    }
}

/*
 * Shows a grid of homepage decorations passed in at construction, lets the user pick one, preview
 * it and buy it with one of the price options in a three-column list below the grid. A grid tap
 * records selectedIndex and hasSelection, updates the status text and rebuilds the price list. A
 * tap on a price option then goes through the ownership check, an availability check and a confirm
 * dialog before purchaseItem posts the order. A successful purchase chains into wearItem, which
 * re-fetches the list, and every request joins one CompositeDisposable that is cleared when the
 * dialog is dismissed.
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

import java.util.List;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ShopHomepageSelectedDialog extends CompatDialog implements View.OnClickListener {

    private ImageView closeButton;
    private GridView storeGridView;
    private TextView titleTextView;
    private TextView wearButton;
    private RecyclerView decorationRecyclerView;
    private ShopHomepageSelectedDialog.ItemInfoAdapter infoAdapter;
    private AlertDialog loadingDialog;
    private BaseQuickAdapter.OnItemClickListener itemClickListener;
    private DecorationBuyAdapter buyAdapter;
    /**
     * Set by updatePriceText; it is false only after selecting goods whose expT is "-1", and then
     * price taps show the already-owned toast instead of buying.
     */
    private boolean canBuy = true;
    private ShopResult.ShopGoodsList decorationList;
    /**
     * Index into decorationList.goods of the last tapped grid cell, read by purchase, wear,
     * preview and dismiss; it only means something while hasSelection is true, and a reload does
     * not reset it.
     */
    private int selectedIndex;
    /**
     * Guards the price list and the preview button; a grid tap sets it and reloadDecorationList
     * clears it.
     */
    private boolean hasSelection;
    private WFTextView activityFlagView;
    /**
     * Holds every subscription made here so onDismiss can drop callbacks that are still pending.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Sent to getDecorationItemListV2 on each refresh or reload.
     */
    private String pageId;

    /**
     * data and its goods list must be non-null, since bindListeners reads decorationList.goods
     * without a check.
     */
    public ShopHomepageSelectedDialog(Context context, String pageId, ShopResult.ShopGoodsList data) {
        super(context);
        this.pageId = pageId;
        this.decorationList = data;
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.layout("dialog_homepage_selected");
    }

    @Override
    protected void bindViews(View view) {
        storeGridView = (GridView) findViewById(ResourceHelper.id("store_gv"));
        closeButton = (ImageView) findViewById(ResourceHelper.id("btn_close"));
        wearButton = (TextView) findViewById(ResourceHelper.id("decoration_wear_btn"));
        titleTextView = (TextView) findViewById(ResourceHelper.id("titleView"));
        decorationRecyclerView = (RecyclerView) findViewById(ResourceHelper.id("decoration_buy_rv"));
        activityFlagView = (WFTextView) findViewById(ResourceHelper.id("activity_flag"));
        // Three columns, with the custom manager's scroll flag turned off.
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getContext(), 3);
        layoutManager.setScrollEnabled(false);
        decorationRecyclerView.setLayoutManager(layoutManager);
        buyAdapter = new DecorationBuyAdapter();
        decorationRecyclerView.setAdapter(buyAdapter);
        // Must run after the views above are found, because it sets adapters and listeners on
        // them.
        bindListeners();
    }

    /**
     * position is the index of the tapped price option and is sent as a string, along with the
     * selected goods' metaId, "1", buyAmount and buyType; buyAmount must parse as an int before
     * the request is built.
     */
    private void purchaseItem(int position, ShopResult.BuyInfo info) {
        loadingDialog = DialogUtils.showProcessingDialog(getContext(), "正在处理", true);
        Disposable disposable = ApiClient.getApi().buyGoods(RewardBody.create(position + "", decorationList.goods.get(selectedIndex).metaId, "1", Integer.parseInt(info.buyAmount), info.buyType)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<LootsResult.LootsData>>() {
            @Override
            public void accept(ApiResult<LootsResult.LootsData> result) throws Exception {
                // Only code 0 with a non-empty loot list goes on to apply updates and wear the
                // item; code 0 with empty loot just closes the loading dialog, and any other code
                // shows the server message.
                if (result.code == 0) {
                    if (result.data.loot != null && result.data.loot.size() > 0) {
                        AppUtils.applyAllUpdates(result.data.loot);
                        GameSoundManager.playSoundDefault(23);
                        LootItem lootItem = null;
                        if (result.data.loot != null) {
                            // keep the last loot entry that matches the selected goods
                            for (LootItem l : result.data.loot) {
                                lootItem = l.id.equals(decorationList.goods.get(selectedIndex).metaId) ? l : lootItem;
                            }
                        }
                        ToastUtil.showCenter(getContext(), "购买成功");
                        // lootItem is null when no loot id matches the metaId; wearItem still
                        // sends useGoods in that case but skips the bag update.
                        wearItem(lootItem);
                    }
                } else {
                    ToastUtil.showCenter(null, result.message);
                }
                // The loading dialog is closed on every result path and also in the error consumer
                // below.
                DialogUtils.dismissDialog(loadingDialog);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                DialogUtils.dismissDialog(loadingDialog);
            }
        });
        compositeDisposable.add(disposable);
    }

    /**
     * The parameter shadows the field and carries the index chosen before the purchase, so the
     * same cell is marked again in the freshly fetched list.
     */
    private void refreshSelected(final int selectedIndex) {
        Disposable disposable = ApiClient.getApi().getDecorationItemListV2(pageId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<ShopResult.ShopGoodsList>>() {
            @Override
            public void accept(ApiResult<ShopResult.ShopGoodsList> listApiResult) throws Exception {
                int code = listApiResult.code;
                // A non-zero code is ignored silently; code 0 with null data shows the server
                // message instead.
                if (code == 0) {
                    if (listApiResult.data != null) {
                        decorationList = listApiResult.data;
                        // The new list replaces the objects that carried the selected flag, so the
                        // flag is set again before the grid is refilled, which also shows the new
                        // inUse marks.
                        decorationList.goods.get(selectedIndex).setSelected(true);
                        infoAdapter.clear();
                        infoAdapter.addAll(decorationList.goods);
                        infoAdapter.notifyDataSetChanged();
                        // Recomputes canBuy from the fresh expT, so after buying permanent
                        // ownership further price taps are refused.
                        updatePriceText(decorationList.goods.get(selectedIndex));
                    } else {
                        ToastUtil.showCenter(null, listApiResult.message);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {}
        });
        compositeDisposable.add(disposable);
    }

    /**
     * expT is a string with three cases: "-1" shows the owned text and blocks buying, "0" allows
     * buying and hides the label for consumeType 1, and any other value is parsed as a long and
     * shown as remaining time, for example "3600" gives formatTimeLeft(3600L).
     */
    private void updatePriceText(ShopResult.ShopGoods item) {
        if (item.expT.equals("-1")) {
            titleTextView.setText("永久拥有");
            titleTextView.setVisibility(View.VISIBLE);
            canBuy = false;
        } else if (item.expT.equals("0")) {
            if (item.consumeType == 1) {
                titleTextView.setVisibility(View.INVISIBLE);
            } else {
                titleTextView.setText("立即购买");
                titleTextView.setVisibility(View.VISIBLE);
            }
            canBuy = true;
        } else {
            // Any expT other than "-1" or "0" must be numeric, or parseLong throws here.
            titleTextView.setText(TimeFormatUtils.formatTimeLeft(Long.parseLong(item.expT)));
            titleTextView.setVisibility(View.VISIBLE);
            canBuy = true;
        }
    }

    /**
     * Empty: the data arrives through the constructor and is bound in bindViews.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void initData() {}

    /**
     * Called when useGoods answers code 500; it replaces the list, clears hasSelection so buying
     * and preview wait for a new tap, and rebuilds both adapters through bindListeners.
     */
    @SuppressLint("CheckResult")
    private void reloadDecorationList() {
        Disposable disposable = ApiClient.getApi().getDecorationItemListV2(pageId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<ShopResult.ShopGoodsList>>() {
            @Override
            public void accept(ApiResult<ShopResult.ShopGoodsList> listApiResult) throws Exception {
                int code = listApiResult.code;
                if (code == 0) {
                    if (listApiResult.data != null) {
                        decorationList = listApiResult.data;
                        hasSelection = false;
                        bindListeners();
                    } else {
                        ToastUtil.showCenter(null, listApiResult.message);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {}
        });
        compositeDisposable.add(disposable);
    }

    /**
     * Runs both from bindViews and after a reload. Each call builds a new grid adapter over the
     * current decorationList, but it does not reset selectedIndex or hasSelection (a reload
     * clears hasSelection itself).
     */
    private void bindListeners() {
        // Before any selection the price options come from the first goods entry, and an empty
        // price hides the list; an empty goods list leaves the price list as it was.
        if (decorationList.goods.size() > 0) {
            String price = decorationList.goods.get(0).price;
            if (TextUtils.isEmpty(price)) {
                decorationRecyclerView.setVisibility(View.INVISIBLE);
            } else {
                List<ShopResult.BuyInfo> items = AppUtils.parseItemList(price);
                buyAdapter.replaceData(items);
                decorationRecyclerView.setVisibility(View.VISIBLE);
            }
        }

        itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A price tap passes three gates in order: a cell must be selected, the goods must
                // not be owned permanently, and AppUtils must report the option as affordable,
                // otherwise the recharge prompt is shown.
                if (hasSelection) {
                    if (canBuy) {
                        // position indexes buyAdapter's current data, which updateBuyList replaces
                        // on each grid tap.
                        ShopResult.BuyInfo itemInfo = (ShopResult.BuyInfo) adapter.getData().get(position);
                        boolean isAvailable = AppUtils.isItemAvailable(itemInfo);
                        if (isAvailable) {
                            confirmPurchase(position, itemInfo);
                        } else {
                            showRechargeDialog(itemInfo.buyType);
                        }
                    } else {
                        ToastUtil.showCenter(getContext(), "您已经永久拥有该主页装扮，请勿重复购买");
                    }
                } else {
                    ToastUtil.showCenter(getContext(), "请先选择相应的主页装扮");
                }
            }
        };
        buyAdapter.setOnItemClickListener(itemClickListener);

        // A new adapter is made on each call, so a reload does not append the new goods after the
        // old ones.
        infoAdapter = new ItemInfoAdapter(getContext());
        storeGridView.setAdapter(infoAdapter);
        infoAdapter.addAll(decorationList.goods);

        storeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All flags are cleared first so that only one cell draws the selection frame.
                for (ShopResult.ShopGoods item : decorationList.goods) {
                    item.setSelected(false);
                }
                decorationList.goods.get(position).setSelected(true);
                selectedIndex = position;
                infoAdapter.notifyDataSetChanged();
                // The status text, the selection state and the price options are all updated from
                // the same tapped goods entry.
                updatePriceText(decorationList.goods.get(position));
                hasSelection = true;
                updateBuyList(decorationList.goods.get(position));
            }
        });
        wearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasSelection) {
                    // Previews the currently selected goods with the "home_decor" key.
                    HomepagePreviewDialog dialog = new HomepagePreviewDialog(getContext(), decorationList.goods.get(selectedIndex), "home_decor");
                    dialog.show();
                } else {
                    ToastUtil.showCenter(getContext(), "请先选择相应的主页装扮进行预览");
                }

            }
        });
    }

    /**
     * Reports the prompt as shown as soon as it is displayed; if the user confirms, it opens
     * RechargeActivity and reports again with isShow false.
     */
    private void showRechargeDialog(final String currencyType) {
        String lackMessage = AppUtils.getCurrencyLackMessage(currencyType);
        String actionText = AppUtils.getBuyActionText(currencyType);
        DialogUtils.showCustomConfirmDialog(getContext(), null, lackMessage, actionText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RechargeActivity.start(getContext());
                reportRecharge(currencyType, false);
                dialog.dismiss();
            }
        });
        reportRecharge(currencyType, true);
    }

    // report type depends on the currency and on whether the prompt was shown or recharge was chosen
    private void reportRecharge(String currencyType, boolean isShow) {
        // "10001" maps to 2 when shown and 4 when confirmed, "10002" maps to 1 and 3, and any
        // other currency sends 0; the result and any error are ignored.
        int type = 0;
        if ("10001".equals(currencyType)) {
            type = isShow ? 2 : 4;
        } else if ("10002".equals(currencyType)) {
            type = isShow ? 1 : 3;
        }
        Disposable disposable = ApiClient.getApi().shopRechargeReport(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<Object>>() {
            @Override
            public void accept(ApiResult<Object> result) throws Exception {}
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {}
        });
        compositeDisposable.add(disposable);
    }

    /**
     * Reads metaId through selectedIndex when called; item is used only to update the bag after
     * the server accepts the use.
     */
    private void wearItem(final LootItem item) {
        Disposable disposable = ApiClient.getApi().useGoods(ItemUseBody.create(decorationList.goods.get(selectedIndex).metaId, "1")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<RingLootResult>>() {
            @Override
            public void accept(ApiResult<RingLootResult> result) throws Exception {
                // Code 0 refreshes the list at the same index, code 500 reloads it and drops the
                // selection, and any other code or error is ignored.
                if (result.code == 0) {
                    refreshSelected(selectedIndex);
                    if (item != null) {
                        AppUtils.updateBagItem(item);
                    }
                } else if (result.code == 500) {
                    reloadDecorationList();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {}
        });
        compositeDisposable.add(disposable);
    }

    /**
     * Dismisses the confirmation first, then starts the purchase with the same option index and
     * price info.
     */
    private void confirmPurchase(final int position, final ShopResult.BuyInfo itemInfo) {
        DialogUtils.showConfirmDialog(getContext(), null, "是否立即购买？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                purchaseItem(position, itemInfo);
            }
        });
    }

    /**
     * For consumeType 1 the price list is hidden and the activity flag shown instead; otherwise
     * the goods' price string is parsed into options. A null item changes nothing.
     */
    private void updateBuyList(ShopResult.ShopGoods item) {
        if (item != null) {
            if (item.consumeType == 1) {
                decorationRecyclerView.setVisibility(View.INVISIBLE);
                activityFlagView.setVisibility(View.VISIBLE);
            } else {
                List<ShopResult.BuyInfo> items = AppUtils.parseItemList(item.price);
                buyAdapter.replaceData(items);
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

    /**
     * Widens the window to full width and lets a back press or a tap outside close it.
     */
    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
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
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // clear() cancels pending requests so their callbacks no longer touch this dialog's views,
        // and it leaves the container usable if the dialog is shown again.
        if (compositeDisposable != null) compositeDisposable.clear();
    }

    @Override
    public void onClick(View v) {
        // Any view given this dialog as its click listener closes it.
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The size check keeps get in range; the flag is reset because the goods objects are the
        // caller's until a refresh replaces them, so a stale selected frame could otherwise
        // remain.
        if (decorationList != null && decorationList.goods != null && decorationList.goods.size() > selectedIndex) {
            decorationList.goods.get(selectedIndex).setSelected(false);
        }
    }

    /**
     * Built with the name text view id, so ArrayAdapter fills that view from toString before
     * getView overwrites it with the goods name.
     */
    private static class ItemInfoAdapter extends ArrayAdapter<ShopResult.ShopGoods> {

        ItemInfoAdapter(@NonNull Context context) {
            super(context, ResourceHelper.layout("layout_decoration_item_info"), ResourceHelper.id("decoration_name_tv"));
        }

        @SuppressLint("CheckResult")
        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Rows are recycled, so every child view is set in both branches rather than only when
            // a state is present.
            View view = super.getView(position, convertView, parent);
            ShopResult.ShopGoods item = getItem(position);
            ImageView wearInfo = (ImageView) view.findViewById(ResourceHelper.id("decoration_is_wear"));
            if (item != null) {
                if (item.inUse) {
                    wearInfo.setVisibility(View.VISIBLE);
                } else {
                    wearInfo.setVisibility(View.GONE);
                }
                ImageView selectedView = (ImageView) view.findViewById(ResourceHelper.id("selected_flag"));
                if (item.getSelected()) {
                    selectedView.setImageResource(ResourceHelper.drawable("ui_frame_daoju_xuanzhong"));
                } else {
                    // A resource id of 0 clears the frame image left over from a recycled row.
                    selectedView.setImageResource(0);
                }
                ImageView imageView = (ImageView) view.findViewById(ResourceHelper.id("goods_img_iv"));
                ImageLoader2.loadImage(getContext(), imageView, item.icon);
                TextView name = (TextView) view.findViewById(ResourceHelper.id("decoration_name_tv"));
                name.setText(item.name);
            }
            return view;
        }
    }
}

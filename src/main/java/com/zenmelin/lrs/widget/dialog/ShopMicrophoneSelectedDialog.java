/*
 * Shows a dialog where the user picks a microphone decoration from a grid, previews its SVGA
 * animation, buys it at one of several price options and wears it. A grid tap sets selectedIndex,
 * marks that item selected, plays its animation, and refreshes the title, wear button and price
 * row. The hasSelection and canWear flags set by that tap decide what a price tap or wear tap
 * does. A purchase that returns loot goes straight into a wear request. A successful wear
 * refetches the list and reselects the same index, while a 500 response refetches and rebuilds
 * every view. Each network subscription goes into one CompositeDisposable, which is cleared on
 * dismiss.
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
import com.zenmelin.lrs.manager.UserSession;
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
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * The View.OnClickListener implementation only dismisses the dialog; the close button and the grid
 * and wear controls register their own listeners.
 */
public class ShopMicrophoneSelectedDialog extends CompatDialog implements View.OnClickListener {
    private ImageView closeButton;
    private ShopResult.ShopGoodsList decorationList;
    private DecorationBuyAdapter decorationAdapter;
    private AlertDialog loadingDialog;
    private GridView storeGridView;
    private DecorationInfoAdapter infoAdapter;
    private RecyclerView decorationRecyclerView;
    /**
     * The first grid tap sets this to true, and only a reload after a 500 wear response sets it
     * back to false. While it is false, price taps and wear taps show a toast and do nothing else.
     */
    private boolean hasSelection;
    private SVGAImageView microphoneSvgView;
    private TextView titleView;
    /**
     * Index into decorationList.goods of the last tapped item, starting at 0. Buy, wear and
     * dismiss all read it, and buy and wear index into the current list with it.
     */
    private int selectedIndex;
    /**
     * updateStatus sets this to false only for a permanently owned item. While it is false, a
     * price tap shows a toast instead of starting a purchase.
     */
    private boolean canWear = true;
    private TextView wearButton;
    /**
     * Holds every request started here so that onDismiss can drop them together.
     */
    private CompositeDisposable disposables;
    private BaseQuickAdapter.OnItemClickListener itemClickListener;
    private CircleImageView avatarView;
    private String userId;
    private WFTextView activityFlagView;

    /**
     * bindViews calls initDecorationViews, which reads decorationList.goods, so list and its goods
     * must be non-null by the time the views are bound.
     */
    public ShopMicrophoneSelectedDialog(Context context, String userId, ShopResult.ShopGoodsList list) {
        super(context);
        this.userId = userId;
        this.decorationList = list;
        disposables = new CompositeDisposable();
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_microphone_selected");
    }

    @Override
    protected void bindViews(View view) {
        storeGridView = (GridView) findViewById(ResourceHelper.getViewId("store_gv"));
        closeButton = (ImageView) findViewById(ResourceHelper.getViewId("btn_close"));
        avatarView = (CircleImageView) findViewById(ResourceHelper.getViewId("avatarView"));
        wearButton = (TextView) findViewById(ResourceHelper.getViewId("decoration_wear_btn"));
        titleView = (TextView) findViewById(ResourceHelper.getViewId("titleView"));
        decorationRecyclerView = (RecyclerView) findViewById(ResourceHelper.getViewId("decoration_buy_rv"));
        microphoneSvgView = (SVGAImageView) findViewById(ResourceHelper.getViewId("microphone_svg_view"));
        activityFlagView = (WFTextView) findViewById(ResourceHelper.getViewId("activity_flag"));
        // Three columns of price options with scrolling turned off.
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getContext(), 3);
        layoutManager.setScrollEnabled(false);
        decorationRecyclerView.setLayoutManager(layoutManager);
        decorationAdapter = new DecorationBuyAdapter();
        decorationRecyclerView.setAdapter(decorationAdapter);
        // Must run after the lookups above, because it writes to the recycler, grid, wear button
        // and SVGA view.
        initDecorationViews();
    }

    /**
     * Buys one unit of the selected goods using price option pos. The position is sent as a
     * string. buyAmount is parsed with Integer.parseInt, so a non-numeric amount throws before the
     * request is made.
     */
    private void buyDecoration(int pos, ShopResult.BuyInfo info) {
        // Kept in a field so that both the success consumer and the error consumer can dismiss it.
        loadingDialog = DialogUtils.showProcessingDialog(getContext(), "正在处理", true);
        RewardBody requestBody = RewardBody.create("" + pos,
                decorationList.goods.get(selectedIndex).metaId,
                "1",
                Integer.parseInt(info.buyAmount),
                info.buyType);
        Disposable buyGoods = ApiClient.getApi().buyGoods(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<LootsResult.LootsData>>() {
                    @Override
                    public void accept(ApiResult<LootsResult.LootsData> dataApiResult) throws Exception {
                        // A zero code with null or empty loot does nothing except dismiss the
                        // loading dialog. A non-zero code shows the server message.
                        if (dataApiResult.code == 0) {
                            if (dataApiResult.data.loot != null && dataApiResult.data.loot.size() > 0) {
                                AppUtils.applyAllUpdates(dataApiResult.data.loot);
                                GameSoundManager.playSoundDefault(23);
                                LootItem item = null;
                                if (dataApiResult.data.loot != null) {
                                    // Finds the loot entry whose id matches the selected metaId.
                                    // If none matches, item stays null and wearDecoration skips
                                    // the bag update.
                                    for (LootItem lootItem : dataApiResult.data.loot) {
                                        if (lootItem.id.equals(decorationList.goods.get(selectedIndex).metaId)) {
                                            item = lootItem;
                                            break;
                                        }
                                    }
                                }
                                ToastUtil.showCenter(getContext(), "购买成功");
                                // showToast is false so that only the purchase toast appears, not
                                // a second toast for wearing.
                                wearDecoration(false, item);
                            }
                        } else {
                            ToastUtil.showCenter(null, dataApiResult.message);
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors close the loading dialog without any message.
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
        disposables.add(buyGoods);
    }

    /**
     * Refetches the user's list, replaces decorationList, marks the item at index as selected,
     * refills the grid and updates the title and wear button. The price row and the animation are
     * left as they were. A non-zero code is ignored. A zero code with null data shows the message.
     */
    private void selectDecoration(int index) {
        Disposable disposable = ApiClient.getApi().getDecorationItemListV2(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<ShopResult.ShopGoodsList>>() {
                    @Override
                    public void accept(ApiResult<ShopResult.ShopGoodsList> result) throws Exception {
                        if (result.code == 0) {
                            if (result.data != null) {
                                decorationList = result.data;
                                // Set before the adapter is refilled so that getView draws the
                                // selection frame on the new object.
                                decorationList.goods.get(index).setSelected(true);
                                infoAdapter.clear();
                                infoAdapter.addAll(decorationList.goods);
                                infoAdapter.notifyDataSetChanged();
                                updateStatus(decorationList.goods.get(index));
                            } else {
                                ToastUtil.showCenter(null, result.message);
                            }
                        }
                    }
                }, ignoreError());
        disposables.add(disposable);
    }

    /**
     * Chooses the title text and button state from expT. For "-1", canWear becomes false and the
     * button follows inUse. For "0", the button is greyed and disabled whatever inUse is, while
     * canWear stays true so the item can still be bought. Any other value is parsed as a long, so
     * a non-numeric expT throws NumberFormatException.
     */
    private void updateStatus(ShopResult.ShopGoods goods) {
        if (goods.expT.equals("-1")) {
            // 永久拥有
            titleView.setText("永久拥有");
            titleView.setVisibility(View.VISIBLE);
            canWear = false;
            updateWearButton(goods);
        } else if (goods.expT.equals("0")) {
            // 未拥有
            if (goods.consumeType == 1) {
                titleView.setVisibility(View.INVISIBLE);
            } else {
                titleView.setText("立即购买");
                titleView.setVisibility(View.VISIBLE);
            }
            canWear = true;
            wearButton.setText("穿戴");
            wearButton.setEnabled(false);
            wearButton.setBackgroundResource(ResourceHelper.getDrawableId("ui_btn_chuandai_hui"));
        } else {
            // The parsed expT value is passed straight to TimeFormatUtils.formatTimeLeft for the
            // remaining-time text.
            titleView.setText(TimeFormatUtils.formatTimeLeft(Long.parseLong(goods.expT)));
            titleView.setVisibility(View.VISIBLE);
            canWear = true;
            updateWearButton(goods);
        }
    }

    /**
     * An item in use gets a greyed, disabled "already worn" button; any other item gets an enabled
     * wear button.
     */
    private void updateWearButton(ShopResult.ShopGoods goods) {
        if (goods.inUse) {
            wearButton.setText("已穿戴");
            wearButton.setEnabled(false);
            wearButton.setBackgroundResource(ResourceHelper.getDrawableId("ui_btn_chuandai_hui"));
        } else {
            // 可使用
            wearButton.setText("穿戴");
            wearButton.setEnabled(true);
            wearButton.setBackgroundResource(ResourceHelper.getDrawableId("ui_btn_chuandai"));
        }
    }

    /**
     * index must be valid in the current decorationList.goods.
     */
    private void playSelectedSvga(int index) {
        playSvga(microphoneSvgView, decorationList.goods.get(index).fileUrl);
    }

    /**
     * Left empty; the views are filled in bindViews through initDecorationViews.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void initData() {
    }

    /**
     * Used when wearing fails with code 500. This rebuilds every view, adapter and listener from
     * the new list and clears hasSelection, so a new grid tap is needed.
     */
    @SuppressLint("CheckResult")
    private void reloadDecorationList() {
        Disposable disposable = ApiClient.getApi().getDecorationItemListV2(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<ShopResult.ShopGoodsList>>() {
                    @Override
                    public void accept(ApiResult<ShopResult.ShopGoodsList> result) throws Exception {
                        if (result.code == 0) {
                            if (result.data != null) {
                                decorationList = result.data;
                                // selectedIndex keeps its old value, so until the user taps again,
                                // dismiss can still clear the selected flag at that index in the
                                // new list.
                                hasSelection = false;
                                // Each call creates a new grid adapter and new listeners,
                                // replacing the old ones.
                                initDecorationViews();
                            } else {
                                ToastUtil.showCenter(null, result.message);
                            }
                        }
                    }
                }, ignoreError());
        disposables.add(disposable);
    }

    /**
     * Fills the price row, grid and listeners from decorationList and plays the animation of the
     * item in use. It runs once from bindViews and again after each full reload.
     */
    private void initDecorationViews() {
        // With an empty list, the price row keeps whatever visibility it already has.
        if (decorationList.goods.size() > 0) {
            // Before any tap, the price options shown are those of the first item.
            String price = decorationList.goods.get(0).price;
            if (TextUtils.isEmpty(price)) {
                decorationRecyclerView.setVisibility(View.INVISIBLE);
            } else {
                List<ShopResult.BuyInfo> deBuyInfoList = AppUtils.parseItemList(price);
                decorationAdapter.replaceData(deBuyInfoList);
                decorationRecyclerView.setVisibility(View.VISIBLE);
            }
        }
        // Checks run in order: a selection must exist, the item must not be permanently owned, and
        // isItemAvailable must accept the price option. If all pass, a confirmation dialog leads
        // to buyDecoration. If the last check fails, the recharge prompt opens for that option's
        // buyType.
        itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (hasSelection) {
                    if (canWear) {
                        ShopResult.BuyInfo info = (ShopResult.BuyInfo) adapter.getData().get(position);
                        if (AppUtils.isItemAvailable(info)) {
                            confirmPurchase(position, info);
                        } else {
                            showRechargeDialog(info.buyType);
                        }
                    } else {
                        ToastUtil.showCenter(getContext(), "您已经永久拥有该麦克风，请勿重复购买");
                    }
                } else {
                    ToastUtil.showCenter(getContext(), "请先选择相应的麦克风");
                }
            }
        };
        decorationAdapter.setOnItemClickListener(itemClickListener);
        infoAdapter = new DecorationInfoAdapter(getContext());
        storeGridView.setAdapter(infoAdapter);
        infoAdapter.addAll(decorationList.goods);
        storeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag first so that only one grid cell shows the selection frame.
                for (ShopResult.ShopGoods good : decorationList.goods) {
                    good.setSelected(false);
                }
                decorationList.goods.get(position).setSelected(true);
                // Set before the updates below because buy and wear later read the goods at this
                // index.
                selectedIndex = position;
                infoAdapter.notifyDataSetChanged();
                playSelectedSvga(position);
                updateStatus(decorationList.goods.get(position));
                hasSelection = true;
                showDecorationInfo(decorationList.goods.get(position));
            }
        });
        wearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasSelection) {
                    // showToast is true and item is null, so results are shown to the user and the
                    // bag is not updated.
                    wearDecoration(true, null);
                } else {
                    ToastUtil.showCenter(getContext(), "请先选择相应的麦克风");
                }
            }
        });
        // Plays the first item marked inUse; if none is in use, the view stays as it is.
        for (ShopResult.ShopGoods goods : decorationList.goods) {
            if (goods.inUse) {
                playSvga(microphoneSvgView, goods.fileUrl);
                break;
            }
        }
    }

    /**
     * The message and button text come from AppUtils for the given currency type. Showing the
     * prompt reports with confirm set to true, and pressing its button reports with confirm set to
     * false, then opens RechargeActivity.
     */
    private void showRechargeDialog(String type) {
        final String abbre = AppUtils.getCurrencyLackMessage(type);
        String title = AppUtils.getBuyActionText(type);
        DialogUtils.showCustomConfirmDialog(getContext(),
                null,
                abbre,
                title,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RechargeActivity.start(getContext());
                        reportShopRecharge(type, false);
                        dialog.dismiss();
                    }
                });
        reportShopRecharge(type, true);
    }

    /**
     * Maps the currency type and step to a report code. For example, "10001" gives 2 when shown
     * and 4 when pressed, and "10002" gives 1 and 3. Any other type sends 0. The response is
     * ignored.
     */
    private void reportShopRecharge(String type, boolean confirm) {
        int rechargeType = 0;
        if ("10001".equals(type)) {
            rechargeType = confirm ? 2 : 4;
        } else if ("10002".equals(type)) {
            rechargeType = confirm ? 1 : 3;
        }
        Disposable shopRechargeReport = ApiClient.getApi().shopRechargeReport(rechargeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(ApiResult<Object> objectApiResult) throws Exception {

                    }
                }, ignoreError());
        disposables.add(shopRechargeReport);
    }

    /**
     * Supplying an error consumer keeps failures away from RxJava's missing-error-handler path;
     * here they are dropped without feedback.
     */
    private static Consumer<Throwable> ignoreError() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        };
    }

    /**
     * Stops the current animation first, then parses the file from the URL with a new parser. The
     * video is set and started only when the parse completes. A parse error is ignored, and a
     * malformed URL is only printed, so in both cases the view stays stopped.
     */
    public void playSvga(final SVGAImageView svgView, String path) {
        svgView.stopAnimation();
        SVGAParser svgaParser = new SVGAParser(getContext());
        try {
            svgaParser.parse(new URL(path), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    svgView.setVideoItem(videoItem);
                    svgView.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Wears the goods at selectedIndex. Code 0 refreshes the list through selectDecoration and
     * updates the bag when item is non-null. Code 500 triggers a full reload. Any other code only
     * shows the message. Every toast depends on showToast.
     */
    private void wearDecoration(final boolean showToast, final LootItem item) {
        Disposable disposable = ApiClient.getApi().useGoods(
                ItemUseBody.create(decorationList.goods.get(selectedIndex).metaId, "1"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<RingLootResult>>() {
                    @Override
                    public void accept(ApiResult<RingLootResult> apiResult) throws Exception {
                        if (apiResult.code == 0) {
                            if (showToast) {
                                ToastUtil.showCenter(null, "穿戴成功");
                            }
                            // The refetch brings back new inUse flags, so the grid badge and wear
                            // button show the item as worn.
                            selectDecoration(selectedIndex);
                            if (item != null) {
                                AppUtils.updateBagItem(item);
                            }
                        } else if (apiResult.code == 500) {
                            if (showToast) {
                                ToastUtil.showCenter(null, "该麦克风已经过期");
                            }
                            reloadDecorationList();
                        } else {
                            if (showToast) {
                                ToastUtil.showCenter(null, apiResult.message);
                            }
                        }
                    }
                }, ignoreError());
        disposables.add(disposable);
    }

    private void confirmPurchase(int pos, ShopResult.BuyInfo info) {
        DialogUtils.showConfirmDialog(getContext(), null, "是否立即购买？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The confirmation closes before buyDecoration opens its own loading dialog.
                dialog.dismiss();
                buyDecoration(pos, info);
            }
        });
    }

    /**
     * A null goods changes nothing. consumeType 1 hides the price row and shows the activity flag.
     * Any other type rebuilds the price options from that item's price string.
     */
    private void showDecorationInfo(ShopResult.ShopGoods goods) {
        if (goods != null) {
            if (goods.consumeType == 1) {
                decorationRecyclerView.setVisibility(View.INVISIBLE);
                activityFlagView.setVisibility(View.VISIBLE);
            } else {
                List<ShopResult.BuyInfo> deBuyInfoList = AppUtils.parseItemList(goods.price);
                decorationAdapter.replaceData(deBuyInfoList);
                decorationAdapter.notifyDataSetChanged();
                decorationRecyclerView.setVisibility(View.VISIBLE);
                activityFlagView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initListeners() {
        // Assumes UserSession holds a logged-in user, since avatar is read without a null check.
        ImageLoader2.loadUrlIntoView(getContext(), avatarView, UserSession.getInstance().getUser().avatar);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Full-width window; touching outside the dialog or pressing back closes it.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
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
        // clear disposes the pending requests so that no callback updates views after the dialog
        // closes, and it leaves the container usable if the dialog is shown again.
        if (disposables != null) {
            disposables.clear();
        }
        if (microphoneSvgView != null) {
            if (microphoneSvgView.isAnimating()) {
                microphoneSvgView.stopAnimation();
            }
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unsets the flag on the list object still held here. The size check keeps a reloaded,
        // shorter list from throwing.
        if (decorationList != null && decorationList.goods != null && decorationList.goods.size() > selectedIndex) {
            decorationList.goods.get(selectedIndex).setSelected(false);
        }
    }

    /**
     * The text view id lets ArrayAdapter inflate or recycle the row and write the item's toString
     * into it. getView then overwrites that text with the goods name.
     */
    private static class DecorationInfoAdapter extends ArrayAdapter<ShopResult.ShopGoods> {
        DecorationInfoAdapter(@NonNull Context context) {
            super(context, ResourceHelper.getLayoutId("layout_decoration_item_info"), ResourceHelper.getViewId("decoration_name_tv"));
        }

        @SuppressLint("CheckResult")
        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            ShopResult.ShopGoods goods = getItem(position);
            ImageView isWearView = (ImageView) view.findViewById(ResourceHelper.getViewId("decoration_is_wear"));
            if (goods != null) {
                if (goods.inUse) {
                    isWearView.setVisibility(View.VISIBLE);
                } else {
                    isWearView.setVisibility(View.GONE);
                }
                ImageView flagView = view.findViewById(ResourceHelper.getViewId("selected_flag"));
                if (goods.getSelected()) {
                    flagView.setImageResource(ResourceHelper.getDrawableId("ui_frame_daoju_xuanzhong"));
                } else {
                    // Resource 0 clears the selection frame from a recycled row.
                    flagView.setImageResource(0);
                }
                ImageView icon = view.findViewById(ResourceHelper.getViewId("goods_img_iv"));
                ImageLoader2.loadUrlPlaceholder(getContext(), icon, goods.icon);
                TextView name = view.findViewById(ResourceHelper.getViewId("decoration_name_tv"));
                name.setText(goods.name);
            }
            return view;
        }
    }
}

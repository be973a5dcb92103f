/*
 * Shows one category of shop goods in a grid. The type string given to newInstance travels in the
 * fragment arguments, and initData passes it to an ItemListPresenter. The presenter's
 * showStoreItems callback then fills both goodsList and the grid's adapter. RingListGoodsAdapter
 * turns each GoodsItem into a cell with name, icon, currency icon and price, plus a discount label
 * and a struck-through original price when the item is discounted. Tapping a cell opens a
 * GoodsDetailDialog for the item at that position in goodsList. storeGrid is set in initViews and
 * the adapter in initListeners, so showStoreItems works only after both have run.
 */
package com.zenmelin.lrs.module.store.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.base.BaseMvpFragment;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.http.result.GoodsResult;
import com.zenmelin.lrs.http.result.ProductResult;
import com.zenmelin.lrs.module.store.contract.ItemListContract;
import com.zenmelin.lrs.module.store.presenter.ItemListPresenter;
import com.zenmelin.lrs.widget.dialog.GoodsDetailDialog;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class RingListFragment extends BaseMvpFragment implements ItemListContract.ItemListView {

    private GridView storeGrid;

    private RingListGoodsAdapter goodsAdapter;
    /**
     * Replaced, not appended to, by showStoreItems. The click handler reads it by grid position,
     * so positions line up only while the adapter holds exactly this list's items.
     */
    private List<GoodsResult.GoodsItem> goodsList = new ArrayList<>();

    /**
     * The type is stored under the "type" key, and initData reads it back to choose what the
     * presenter loads.
     */
    public static RingListFragment newInstance(String type) {
        Bundle arguments = new Bundle();
        RingListFragment fragment = new RingListFragment();
        arguments.putString("type", type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        storeGrid = v.findViewById(ResourceHelper.getIdId("store_gv"));
    }

    @Override
    protected void initListeners() {
        // The adapter is built here rather than in initViews, and it needs storeGrid to be set
        // already.
        goodsAdapter = new RingListGoodsAdapter(context);
        storeGrid.setAdapter(goodsAdapter);
        storeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from goodsList at the tapped grid position, not from the adapter.
                GoodsDetailDialog dialog = new GoodsDetailDialog(getActivity(), 1, goodsList.get(position));
                dialog.show();
                // The listener is attached after show(). Its callbacks are empty, so equip, use
                // and count changes made in the dialog do not touch this grid.
                dialog.setListener(new GoodsDetailDialog.GoodsActionListener() {
                    @Override
                    public void onItemEquipChanged(int isEquipped, String thumbnail, boolean isStatic) {}

                    @Override
                    public void onItemUsed(BagpackResponse.ItemsSimple item) {

                    }

                    @Override
                    public void onItemCountChanged(int newCount, int itemId) {

                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // With no arguments nothing is requested and the grid stays empty.
        if (getArguments() != null) {
            String type = getArguments().getString("type");
            ((ItemListContract.ItemListPresenterBase) presenter).loadStoreItems(type);
        }
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_ring_list");
    }

    @Override
    public String getPageName() {
        return "RingListFragment";
    }

    /**
     * Supplies the ItemListPresenter that initData reaches through the inherited presenter field,
     * cast to ItemListPresenterBase.
     */
    protected ItemListContract.ItemListPresenterBase createPresenter() {
        return new ItemListPresenter(this);
    }

    @Override
    public void showStoreItems(List<GoodsResult.GoodsItem> goodsList) {
        // The list is kept for click lookups while addAll copies its items into the adapter.
        // addAll appends, so a second call adds the new items after the ones already shown.
        this.goodsList = goodsList;
        goodsAdapter.addAll(goodsList);
    }

    @Override
    public void showDiamondItems(List<ProductResult.ProductItem> productList) {

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    private static class RingListGoodsAdapter extends ArrayAdapter<GoodsResult.GoodsItem> {

        RingListGoodsAdapter(@NonNull Context context) {
            // The second id names the text view that ArrayAdapter fills with each item's
            // toString().
            super(context, ResourceHelper.getLayoutId("layout_store_item_info"),
                    ResourceHelper.getIdId("goods_discount_tv"));
        }

        @SuppressLint({"CheckResult", "SetTextI18n"})
        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // super.getView inflates or recycles layout_store_item_info and writes toString() into
            // goods_discount_tv. Every branch below either overwrites that text or hides the view.
            View v = super.getView(position, convertView, parent);
            GoodsResult.GoodsItem item = getItem(position);
            ImageView goodsIV = v.findViewById(ResourceHelper.getIdId("goods_img_iv"));
            TextView nameTV = v.findViewById(ResourceHelper.getIdId("goods_name_tv"));
            TextView discountTV = v.findViewById(ResourceHelper.getIdId("goods_discount_tv"));
            TextView priceTV = v.findViewById(ResourceHelper.getIdId("goods_price_tv"));
            TextView originalPriceTV = v.findViewById(ResourceHelper.getIdId("goods_original_price_tv"));
            // Cells are recycled, so each branch resets the text colour, the compound drawable and
            // the visibilities that an earlier item may have set.
            if (item != null) {
                nameTV.setText(item.name);
                if (item.sourceType == 1) { // only obtainable through events, no price shown
                    priceTV.setText("通过活动获取");
                    priceTV.setTextColor(Color.parseColor("#fff600"));
                    originalPriceTV.setVisibility(View.GONE);
                    discountTV.setVisibility(View.GONE);
                    // Clears a currency icon left on a recycled cell.
                    priceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    // Only buyType "10001" gets ui_icon_zuanshi. Any other value, null included,
                    // gets ui_icon_jinbi, since equals is called on the literal.
                    if ("10001".equals(item.buyType)) {
                        priceTV.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_zuanshi")), null, null, null);
                    } else {
                        priceTV.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_jinbi")), null, null, null);
                    }
                    priceTV.setText(item.price);
                    priceTV.setTextColor(Color.parseColor("#945500"));
                    priceTV.setCompoundDrawablePadding(8);
                    // discount must be an integer string or parseInt throws. Both 0 and 10 count
                    // as no discount, which hides the label and the original price.
                    if (Integer.parseInt(item.discount) != 0 && Integer.parseInt(item.discount) != 10) {
                        discountTV.setText(item.discount + "\u6298");
                        // The original price is rebuilt as price × 10 / discount, rounded up.
                        // Price "80" with discount "8" gives 100; price "50" with discount "7"
                        // gives 500/7 = 71.43, shown as 72. price must parse as a float.
                        originalPriceTV.setText((int) Math.ceil(Float.parseFloat(item.price) * 10 / Float.parseFloat(item.discount)) + "");
                        discountTV.setVisibility(View.VISIBLE);
                        originalPriceTV.setVisibility(View.VISIBLE);
                    } else {
                        discountTV.setVisibility(View.GONE);
                        originalPriceTV.setVisibility(View.GONE);
                    }
                    // setFlags replaces every paint flag with strike-through and so drops
                    // anti-aliasing. The next line has to come after it to turn anti-aliasing back
                    // on.
                    originalPriceTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    originalPriceTV.getPaint().setAntiAlias(true);
                }
                // Runs for every non-null item whatever its source type, so the image is loaded
                // even when no price is shown.
                GlideUtils.with(getContext()).load(item.icon).into(goodsIV);
            }
            return v;
        }
    }
}

/*
 * Shows the player's backpack as a grid, filtered by the category code passed to newInstance.
 * initData reads the code and the Backpack from the arguments, and initListeners relies on both
 * already being set. initListeners merges the matching Backpack lists into the shared items list,
 * hands them to the adapter, adds an empty-state view and wires item taps to a detail dialog. The
 * dialog's callbacks change ItemsSimple objects held both in items and in the adapter, refresh the
 * grid and post EventBus events. The adapter picks, item by item, whether its label shows a count
 * or an equipped badge with time left.
 */
package com.zenmelin.lrs.module.store.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.base.BaseMvpFragment;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.BackpackChangedEvent;
import com.zenmelin.lrs.event.ItemHolder;
import com.zenmelin.lrs.http.result.BagpackResponse.Backpack;
import com.zenmelin.lrs.http.result.BagpackResponse.ItemsSimple;
import com.zenmelin.lrs.module.store.contract.StoreContract;
import com.zenmelin.lrs.module.store.presenter.StorePresenter;
import com.zenmelin.lrs.widget.dialog.GoodsDetailDialog;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.GlideUtils;
import com.zenmelin.wolf.common.util.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 背包列表
 */

public class BackpackFragment extends BaseMvpFragment implements StoreContract.StoreModel {

    private GridView backpackGrid;

    /**
     * Built in initListeners with the category code, so it can choose between count and status
     * binding for each row.
     */
    private BackpackAdapter adapter;
    // 背包类型
    //0：全部，1：消耗品，2：装扮，3：双方婚戒，4：单方婚戒
    private String type;
    private Backpack backpack;

    /**
     * Holds the same ItemsSimple objects the adapter displays, so inUse or amount changes made
     * through either side show after notifyDataSetChanged.
     */
    private List<ItemsSimple> items;


    /**
     * The "type" and "backpack" keys must match the keys initData reads back.
     */
    public static BackpackFragment newInstance(String type, Backpack backpack) {
        Bundle args = new Bundle();

        BackpackFragment fragment = new BackpackFragment();
        args.putString("type", type);
        args.putParcelable("backpack", backpack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_backpack");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       // Inflates the same layout getLayoutId names, without attaching it to the container,
       // because the fragment returns the view itself.
       return inflater.inflate(ResourceHelper.getLayoutId("fragment_backpack"), container, false);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        backpackGrid = view.findViewById(ResourceHelper.getIdId("backpack_gv"));
    }

    @Override
    protected void initListeners() {
        // The adapter must be set on the grid before items are added, so the grid redraws when
        // addAll notifies it.
        adapter = new BackpackAdapter(context, type);
        backpackGrid.setAdapter(adapter);

        items = new ArrayList<>();
        // Code "0" merges every list, "2" merges every dress-up list, and "3" and "4" take one
        // ring list each; any other code leaves items empty, so the empty view shows.
        if (type.equals("0")) {
            //全部
            items.addAll(backpack.items);
            items.addAll(backpack.decors);
            items.addAll(backpack.homeDecors);
            items.addAll(backpack.microphones);
            items.addAll(backpack.chatBubbles);
            items.addAll(backpack.weddingRings);
            items.addAll(backpack.singleRings);
            items.addAll(backpack.enterSpEffects);

        } else if (type.equals("1")) {
            //消耗品
            items.addAll(backpack.items);
        } else if (type.equals("2")) {
            //装扮
            items.addAll(backpack.decors);
            items.addAll(backpack.homeDecors);
            items.addAll(backpack.microphones);
            items.addAll(backpack.chatBubbles);
            items.addAll(backpack.enterSpEffects);
        } else if (type.equals("3")) {
            //双方婚戒
            items.addAll(backpack.weddingRings);
        } else if (type.equals("4")) {
            //单方婚戒
            items.addAll(backpack.singleRings);
        }
        // ArrayAdapter copies the references into its own list, so later removals from the adapter
        // do not shrink items.
        adapter.addAll(items);

        //空状态数据
        TextView emptyView = new TextView(activity);
        // Fills the grid's parent so the message can be centred over the whole area.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setText("你的背包空空如也，快到商城逛逛吧~");
        emptyView.setTextColor(Color.rgb(255, 255, 255));
        emptyView.setTextSize(14);
        emptyView.setGravity(Gravity.CENTER);
        // Starts hidden; setEmptyView toggles it against the grid depending on whether the adapter
        // is empty.
        emptyView.setVisibility(View.GONE);

        ((ViewGroup) backpackGrid.getParent()).addView(emptyView);
        backpackGrid.setEmptyView(emptyView);

        backpackGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                ItemsSimple item = adapter.getItem(position);
                // Mode 2 opens the dialog for a backpack item; the position passed in comes back
                // through the callbacks below.
                GoodsDetailDialog dialog = new GoodsDetailDialog(getActivity(), 2, item, position);
                dialog.show();
                dialog.setListener(new GoodsDetailDialog.GoodsActionListener() {
                    @Override
                    public void onItemEquipChanged(int position, String type, boolean isEquip) {
                        //列表中同类型物品的装备状态都置为false
                        for (ItemsSimple itemSimple : items) {
                            if (itemSimple.getType().equals(type)) {
                                itemSimple.inUse = false;
                            }
                        }
                        // Uses the position reported by the dialog, which shadows the tapped
                        // position, to find the row to update.
                        ItemsSimple itemSimple = adapter.getItem(position);
                        if (itemSimple != null) {
                            itemSimple.inUse = isEquip;
                            adapter.notifyDataSetChanged();
                            // Posted only after the row changed, so listeners elsewhere can reload
                            // backpack state.
                            EventBus.getDefault().post(new BackpackChangedEvent());
                        }
                    }

                    @Override
                    public void onItemUsed(ItemsSimple item) {
                        // Passes the used item on through the bus without changing the list here.
                        EventBus.getDefault().post(new ItemHolder(item));
                    }

                    @Override
                    public void onItemCountChanged(int position, int count) {
                        ItemsSimple itemSimple = adapter.getItem(position);
                        if (itemSimple != null) {
                            // Stores the new count; bindNumber caps its display at 999+.
                            itemSimple.amount = count;
                            adapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new BackpackChangedEvent());
                        }
                    }
                });
            }
        });
    }

    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Matches on metaId, so every entry sharing that id is removed. Iterating items while removing
     * from the adapter works because the adapter holds a separate list.
     */
    public void removeItem(ItemsSimple item) {
        for (ItemsSimple simple: items) {
            if (simple.metaId.equals(item.metaId)) {
                // Clears the flag as well, because the object is still held in items after leaving
                // the adapter.
                simple.inUse = false;
                adapter.remove(simple);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
            // Reads the Backpack back as a Parcelable under the key newInstance wrote.
            backpack = getArguments().getParcelable("backpack");
        }
    }

    @Override
    public String getPageName() {
        return "BackpackFragment";
    }

    protected StoreContract.StoreView newPresenter() {
        // Builds the presenter with this fragment as its model callback; createPresenter hands it
        // to the base class.
        return new StorePresenter(this);
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    private static class BackpackAdapter extends ArrayAdapter<ItemsSimple> {

        private String type;

        BackpackAdapter(@NonNull Context context, String type) {
            // super.getView writes each item's toString into goods_num_tv; bindNumber or
            // bindStatus then replaces that text.
            super(context, ResourceHelper.getLayoutId("layout_backpack_item_info"), ResourceHelper.getIdId("goods_num_tv"));
            this.type = type;
        }

        @SuppressLint("CheckResult")
        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // The base class inflates or recycles the row, so the lookups below run on a row that
            // is already bound.
            View root = super.getView(position, convertView, parent);
            ItemsSimple data = getItem(position);

            ImageView goodsImgIv = root.findViewById(ResourceHelper.getIdId("goods_img_iv"));
            TextView goodsUsedTv = root.findViewById(ResourceHelper.getIdId("goods_used_tv"));
            TextView goodsNumTv = root.findViewById(ResourceHelper.getIdId("goods_num_tv"));
            TextView goodsName = root.findViewById(ResourceHelper.getIdId("goods_name"));

            if (data != null) {
                // Under code "0" the item's own type decides: the five dress-up types get expiry
                // and badge, and anything else, including consumables and rings, gets a count.
                // Codes "1", "3", "4" and unknown codes all use counts.
                if (type.equals("0")) {
                    //全部
                    if ("decoration".equals(data.getType()) ||
                            "home_decor".equals(data.getType()) ||
                            "microphone".equals(data.getType()) ||
                            "chat_bubble".equals(data.getType()) ||
                            "enter_sp_effect".equals(data.getType())) {
                        //装扮
                        bindStatus(data, goodsUsedTv, goodsNumTv);
                    } else if ("item".equals(data.getType())){
                        //消耗品
                        bindNumber(data, goodsUsedTv, goodsNumTv);
                    } else {
                        //戒指
                        bindNumber(data, goodsUsedTv, goodsNumTv);
                    }
                } else if ("1".equals(type)){
                    //消耗品
                    bindNumber(data, goodsUsedTv, goodsNumTv);
                }else if ("2".equals(type)) {
                    //装扮
                    bindStatus(data, goodsUsedTv, goodsNumTv);
                } else {
                    //戒指
                    bindNumber(data, goodsUsedTv, goodsNumTv);
                }
                goodsName.setText(data.name);
                // Loads the icon asynchronously into the recycled row's image view.
                GlideUtils.with(getContext())
                        .load(data.icon)
                        .into(goodsImgIv);
            }

            return root;
        }


    }

    /*绑定背包物品数量数据*/
    @SuppressLint("SetTextI18n")
    private static void bindNumber(ItemsSimple data, TextView goodsUsedTv, TextView goodsNumTv) {
        // Counts never show an equipped badge, which also resets a recycled row that showed one
        // before.
        goodsUsedTv.setVisibility(View.GONE);
        // Amounts above 999 are capped, for example 1500 shows "999+" while 999 shows "999".
        if (data.amount > 999) {
            goodsNumTv.setText("999+");
        } else {
            goodsNumTv.setText("" + data.amount);
        }
    }

    /*绑定背包装扮数据*/
    private static void bindStatus(ItemsSimple data, TextView goodsUsedTv, TextView goodsNumTv) {
        // Sets the badge both ways because rows are recycled and may carry another item's
        // visibility.
        if (data.inUse) {
            goodsUsedTv.setVisibility(View.VISIBLE);
        } else {
            goodsUsedTv.setVisibility(View.GONE);
        }
        // "-1" is shown as permanent. Any other value is parsed as a long and formatted as time
        // left, so a non-numeric value makes parseLong throw.
        if (data.expireTime.equals("-1")) {
            goodsNumTv.setText("永久");
        } else {
            goodsNumTv.setText(TimeFormatUtils.formatTimeLeftLong(Long.parseLong(data.expireTime)));
        }
    }
}

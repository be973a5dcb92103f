/*
 * Screen that lists weddings from a BookingListPresenter and opens an invitation dialog for the
 * entry the user taps. When it starts it requests the list, and the presenter answers through
 * showBookingList. A tap shows a spinner and asks for that wedding's details, which arrive in
 * showWeddingInfo. Two buttons open DivorceActivity, one passing true and the other false. It also
 * listens on the EventBus for WeddingHolder events, reloads the list on each one, and shows the
 * invitation a holder carries.
 */
package com.zenmelin.lrs.module.wedding.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.WeddingHolder;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.wedding.adapter.WeddingBookingListAdapter;
import com.zenmelin.lrs.module.wedding.contract.WeddingInfoContract;
import com.zenmelin.lrs.module.wedding.data.WeddingBookingItem;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;
import com.zenmelin.lrs.module.wedding.presenter.BookingListPresenter;
import com.zenmelin.lrs.widget.LrsRecyclerView;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChurchActivity extends LrsCommonMVPActivity implements WeddingInfoContract.WeddingInfoCallback  {

    private ImageView weddingButton;
    private ImageView divorceButton;
    private LrsRecyclerView weddingList;
    private WeddingBookingListAdapter adapter;

    /**
     * Every cast of presenter to BookingListPresenter in this class expects the type built here.
     */
    @Override
    public Presenter createPresenter() {
        return createBookingListPresenter();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChurchActivity.class);
        context.startActivity(intent);
    }

    public BookingListPresenter createBookingListPresenter() {
        return new BookingListPresenter(this);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setTitle("教堂", Color.WHITE);
        // Binds the views and the adapter that initData, the tap listener and the presenter
        // callbacks use, so this has to run before any of them.
        weddingButton = (ImageView) findViewById(ResourceHelper.getIdId("wedding_btn"));
        divorceButton = (ImageView) findViewById(ResourceHelper.getIdId("divorce_btn"));
        weddingList = (LrsRecyclerView) findViewById(ResourceHelper.getIdId("wedding_list"));

        weddingList.setEmptyText("今日暂无举办的婚礼~");
        adapter = new WeddingBookingListAdapter();
        weddingList.setLayoutManager(new LinearLayoutManager(activity));
        weddingList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WeddingBookingItem item = (WeddingBookingItem) adapter.getItem(position);
                // A null item skips both the spinner and the request, so no loading state is left
                // open.
                if (item != null) {
                    // showWeddingInfo hides this spinner on both success and failure.
                    showLoading("正在获取...");
                    ((BookingListPresenter) presenter).loadBookingInfo(item.weddingId);
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("activity_church");
    }

    @Override
    protected void initData() {
        weddingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DivorceActivity.start(activity, true);
            }
        });
        divorceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DivorceActivity.start(activity, false);
            }
        });
    }

    @Override
    protected void initViews() {
        ((BookingListPresenter) presenter).loadBookingList();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * A null list counts as failure: the current rows stay and msg is shown as a toast. A non-null
     * empty list still replaces the rows and clears them.
     */
    @Override
    public void showBookingList(List<WeddingBookingItem> bookingItems, String msg) {
        if (bookingItems != null) {
            adapter.replaceData(bookingItems);
        } else {
            showToast(msg);
        }
    }

    /**
     * The spinner from the item tap is hidden first on both branches. A null info means failure,
     * so msg is shown instead of the dialog.
     */
    @Override
    public void showWeddingInfo(WeddingInviteInfo info, String msg) {
        hideLoading();
        if (info != null) {
            WeddingInviteInfoDialog dialog = new WeddingInviteInfoDialog(activity, info);
            dialog.show();
        } else {
            showToast(msg);
        }
    }

    /**
     * Runs on the main thread because it touches the adapter and opens a dialog. Every event
     * reloads the list. A holder with null data, which CreateWeddingInviteCardActivity posts when
     * editing is abandoned, causes only the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateWeddingInviteSuccessEvent(WeddingHolder holder) {
        ((BookingListPresenter) presenter).loadBookingList();
        if (holder.getData() != null) {
            WeddingInviteInfoDialog dialog = new WeddingInviteInfoDialog(activity, holder.getData());
            dialog.show();
        }
    }
}

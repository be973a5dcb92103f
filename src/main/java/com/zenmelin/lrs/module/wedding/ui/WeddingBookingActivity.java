/*
 * Lets a couple book a wedding by picking a date from two grids and then a time slot. `initViews`
 * asks `WeddingPresenter` for booking info at the current time, and `showTimeStatus` then builds
 * the weekday header and both date grids, marks today as the selected date and loads its slots.
 * Tapping a bookable date clears the selection in both grids, marks the tapped day and reloads the
 * slots. `showTimeSlots` keeps at most one slot checked, and submit books the checked slot after a
 * confirm. On success the slots reload and the invite card screen opens, and a `WeddingHolder`
 * event later closes this screen.
 */
package com.zenmelin.lrs.module.wedding.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.WeddingHolder;
import com.zenmelin.lrs.http.result.RewardEntry;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.wedding.contract.BookingContract;
import com.zenmelin.lrs.module.wedding.adapter.WeekAdapter;
import com.zenmelin.lrs.module.wedding.adapter.WeddingBookingTimeListAdapter;
import com.zenmelin.lrs.module.wedding.adapter.WeddingDateAdapter;
import com.zenmelin.lrs.module.wedding.data.BookingSlot;
import com.zenmelin.lrs.module.wedding.data.CpStatusResponse;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;
import com.zenmelin.lrs.module.wedding.presenter.WeddingPresenter;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.model.DayItem;
import com.zenmelin.wolf.common.util.DateUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeddingBookingActivity extends LrsCommonMVPActivity implements BookingContract.BookingCallback {

    /**
     * These are the column headers for `weekGrid`, starting from Sunday at position 0.
     */
    private static List<String> WEEK_DAY_NAMES = Arrays.asList("日", "一", "二", "三", "四", "五", "六");

    private TextView dayText;
    private GridView weekGrid;
    private GridView dateGrid1;
    private GridView dateGrid2;
    private RecyclerView bookingTimeRv;
    private WeekAdapter weekAdapter;
    private WeddingDateAdapter dateAdapter1;
    private WeddingDateAdapter dateAdapter2;
    private List<DayItem> dateList1;
    private List<DayItem> dateList2;
    private TextView bookingTips;

    private WeddingBookingTimeListAdapter timeAdapter;

    /**
     * Set to today in `yyyy-MM-dd` form by `showTimeStatus`, then to the date of each tapped day.
     * The confirm text, the booking request and the reload after success all use it.
     */
    private String selectedDate;
    /**
     * Holds the slots last shown. The checkbox handler reads and changes its `selected` flags by
     * adapter position.
     */
    private List<BookingSlot> timeItems = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, WeddingBookingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Presenter createPresenter() {
        return createWeddingPresenter();
    }

    public WeddingPresenter createWeddingPresenter() {
        return new WeddingPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("layout_base_page_clear");
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setTitle("预订婚礼", ResourceHelper.getDrawableId("ui_btn_queding"));
        dayText = (TextView) findViewById(ResourceHelper.getIdId("day_text"));
        weekGrid = (GridView) findViewById(ResourceHelper.getIdId("week_grid"));
        dateGrid1 = (GridView) findViewById(ResourceHelper.getIdId("date_grid1"));
        dateGrid2 = (GridView) findViewById(ResourceHelper.getIdId("date_grid2"));
        bookingTimeRv = (RecyclerView) findViewById(ResourceHelper.getIdId("booking_time_rv"));
        bookingTips = (TextView) findViewById(ResourceHelper.getIdId("booking_tips"));

        // The month title comes from the time `AppController` reports.
        dayText.setText(DateUtils2.formatMonthTitle(AppController.get().getSystemCurrentTime()));
        bookingTimeRv.setLayoutManager(new LinearLayoutManager(activity));
        timeAdapter = new WeddingBookingTimeListAdapter();
        bookingTimeRv.setAdapter(timeAdapter);
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("activity_wedding_booking");
    }

    @Override
    protected void initData() {

    }

    /**
     * Only requests booking info for the current time. The date grids stay empty until
     * `showTimeStatus` receives a non-null week list.
     */
    @Override
    protected void initViews() {
        ((WeddingPresenter) presenter).loadBookingInfoPre(AppController.get().getSystemCurrentTime());
    }

    @Override
    public void onSubmitClicked() {
        // Takes the first checked slot. The checkbox handler keeps at most one checked, so no
        // other checked slot can be missed.
        boolean selected = false;
        BookingSlot selectItem = null;
        for (BookingSlot timeItem : (List<BookingSlot>) timeAdapter.getData()) {
            if (timeItem.selected) {
                selected = true;
                selectItem = timeItem;
                break;
            }
        }
        if (!selected) {
            showToast("请选择相应的婚礼时间~");
            return;
        }
        // Copied to a final local so the dialog listener can reach it.
        final BookingSlot bookingSlot = selectItem;
        // The confirm text joins `selectedDate` and the slot's start time, and the same two values
        // go to `bookWedding` once confirmed.
        DialogUtils.showConfirmDialog(activity, null,
                "您要预约" + selectedDate + " " + selectItem.startTime + "的婚礼，确认后不可更改",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((WeddingPresenter) presenter).bookWedding(selectedDate, bookingSlot.startTime);
                        dialog.dismiss();
                    }
                });

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void showTimeStatus(List<Boolean> weekList, String tip) {
        // A null list means the load failed, so only a toast shows and no grid or click handler is
        // set up.
        if (weekList != null) {
            weekAdapter = new WeekAdapter(this);
            weekAdapter.addAll(WEEK_DAY_NAMES);
            weekGrid.setAdapter(weekAdapter);

            dateAdapter1 = new WeddingDateAdapter(this);
            // Each grid keeps its own list, and its click handler indexes that list by position,
            // so each list must match what its adapter was given.
            dateList1 = DateUtils2.getWeekDays(AppController.get().getSystemCurrentTime(), weekList);
            dateAdapter1.addAll(dateList1);
            dateGrid1.setAdapter(dateAdapter1);

            dateAdapter2 = new WeddingDateAdapter(this);
            dateList2 = DateUtils2.getWeekDaysFromToday(AppController.get().getSystemCurrentTime(), weekList);
            dateAdapter2.addAll(dateList2);
            dateGrid2.setAdapter(dateAdapter2);

            dateGrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A day that is not bookable only shows a toast and leaves both the selection
                    // and `selectedDate` unchanged.
                    DayItem dayItem = dateList1.get(position);
                    if (!dayItem.bookable) {
                        showToast("当前日期不支持预定~");
                        return;
                    }
                    // Clears the marks in both grids so only one day across them stays selected,
                    // and then redraws the tapped grid with the new mark.
                    clearDateSelection();
                    dayItem.selected = true;
                    dateAdapter1.notifyDataSetChanged();
                    // `selectedDate` is updated before the slot request, so the submit text and
                    // later reloads refer to this day.
                    selectedDate = dayItem.date;
                    ((WeddingPresenter) presenter).loadBookingTimeList(dayItem.date);
                }
            });

            dateGrid2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    DayItem dayItem = dateList2.get(position);
                    if (!dayItem.bookable) {
                        showToast("当前日期不支持预定~");
                        return;
                    }
                    clearDateSelection();
                    dayItem.selected = true;
                    dateAdapter2.notifyDataSetChanged();
                    selectedDate = dayItem.date;
                    ((WeddingPresenter) presenter).loadBookingTimeList(dayItem.date);
                }
            });

            // Until a date is tapped, today counts as the selected date and its slots load at
            // once.
            selectedDate = DateUtils2.formatDate(AppController.get().getSystemCurrentTime(), "yyyy-MM-dd");
            ((WeddingPresenter) presenter).loadBookingTimeList(selectedDate);
        } else {
            showToast("获取婚礼日期失败");
        }
    }

    /**
     * Depends on both lists and adapters created in `showTimeStatus`. It clears every day in both
     * grids and redraws both.
     */
    private void clearDateSelection() {
        for (DayItem dayItem : dateList1) {
            dayItem.selected = false;
        }
        for (DayItem dayItem : dateList2) {
            dayItem.selected = false;
        }
        dateAdapter1.notifyDataSetChanged();
        dateAdapter2.notifyDataSetChanged();
    }

    @Override
    public void showTimeSlots(List<BookingSlot> itemList, String tip) {
        if (itemList != null) {
            // A null list leaves the previous slots and their handler in place. Otherwise the new
            // list is stored so the handler below edits flags on the same items.
            timeItems = itemList;
            timeAdapter.replaceData(timeItems);
            timeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Single choice: every slot is cleared first, then the tapped one takes its
                    // checkbox state. For example, with A checked, tapping B leaves B alone
                    // checked; tapping B again leaves nothing checked.
                    if (view.getId() == ResourceHelper.getIdId("selected_checkbox")) {
                        CheckBox selectedCheckBox = (CheckBox) view;
                        boolean selected = selectedCheckBox.isChecked();
                        for (BookingSlot timeItem : timeItems) {
                            timeItem.selected = false;
                        }
                        timeItems.get(position).selected = selected;
                        timeAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Left empty; nothing on this screen reacts to this result.
     */
    @Override
    public void showAdvanceBiz(RewardEntry response, String tip) {
    }

    /**
     * Left empty; nothing on this screen reacts to this result.
     */
    @Override
    public void showDivorceResult(boolean result, String tip) {
    }
    
    /**
     * Left empty; nothing on this screen reacts to this result.
     */
    @Override
    public void showDivorceInfo(CpStatusResponse response, String tip) {
    }

    @Override
    public void showBoolResultMessage(boolean result,String id, String tip) {
        // The tip shows either way. On success the slots for `selectedDate` reload and the invite
        // card screen opens with the returned id.
        showToast(tip);
        if(result){
            ((WeddingPresenter) presenter).loadBookingTimeList(selectedDate);
            CreateWeddingInviteCardActivity.start(activity,id);
        }
    }

    /**
     * Left empty; nothing on this screen reacts to this result.
     */
    @Override
    public void showWeddingInfo(WeddingInviteInfo response, String tip) {

    }

    /**
     * Left empty; nothing on this screen reacts to this result.
     */
    @Override
    public void showCanWeddingResult(boolean result, String tip) {

    }

    /**
     * Left empty; nothing on this screen reacts to this result.
     */
    @Override
    public void showCancelResultMessage(boolean result,String id, String tip) {

    }

    /**
     * Left empty; nothing on this screen reacts to this result.
     */
    @Override
    public void showReplyDivorceResult(boolean result, int statusCode, String tip) {

    }

    /**
     * Finishes the booking screen when a `WeddingHolder` event is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateWeddingInviteSuccessEvent(WeddingHolder holder) {
        finish();
    }
}

/*
 * Binds credit and gift rows outside the app, on a RecyclerView hosted by a plain
 * AppCompatActivity. Each test fills an adapter's data, and row() attaches it and lays the list
 * out, so the view holder at a position is bound and its TextViews and background can be read. The
 * credit rows check the signed number, the day formatted from seconds, the description and the
 * colour of alternate rows. The gift row checks the sender's nickname and the gift name joined to
 * its count.
 */
package com.zenmelin.lrs.module.usercenter.adapter;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.http.result.GiftHistoryResult;
import com.zenmelin.lrs.http.result.RankRecordResult;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

/**
 * The credit record rows (signed change, day, striped rows) and the received gift rows, as the
 * credit and gift screens' adapters bind them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileRowsTest {

    /**
     * Recreated by setUp for each test; row() puts a new adapter on it every call.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        // setup() moves the activity through create, start and resume, so the list has a live
        // window to lay out in.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    /**
     * Without the explicit measure and layout no view holder would exist, and
     * findViewHolderForAdapterPosition would return null. Fixed sizes of 1080 by 4000 leave room
     * for the few rows the tests bind.
     */
    private View row(BaseQuickAdapter<?, ?> adapter, int position) {
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, String id) {
        return ((TextView) row.findViewById(ResourceHelper.getIdId(id))).getText().toString();
    }

    /**
     * Builds a credit record with only the three fields the row reads; timeInSecond is in seconds,
     * not milliseconds.
     */
    private static RankRecordResult.RankRecord record(String name, int score, long seconds) {
        RankRecordResult.RankRecord record = new RankRecordResult.RankRecord();
        record.name = name;
        record.score = score;
        record.timeInSecond = seconds;
        return record;
    }

    @Test
    public void creditRowsSignTheChangeAndStripeEvenRows() {
        Calendar day = Calendar.getInstance();
        // Noon in the default time zone on the set day; the seconds derived from it must come back
        // formatted as "2020.03.04".
        day.set(2020, Calendar.MARCH, 4, 12, 0, 0);
        long seconds = day.getTimeInMillis() / 1000;
        CreditChangedListAdapter adapter = new CreditChangedListAdapter();
        // Three records cover a positive, a negative and a zero change.
        adapter.setNewData(Arrays.asList(record("完成对局", 5, seconds), record("逃跑", -3, seconds), record("无变化", 0, seconds)));

        View gain = row(adapter, 0);
        // A positive change gets a "+" in front: 5 shows as "+5".
        assertEquals("+5", text(gain, "numView"));
        assertEquals("2020.03.04", text(gain, "timeView"));
        assertEquals("完成对局", text(gain, "desc"));
        assertEquals(0x88D0AF82, ((ColorDrawable) gain.getBackground()).getColor());
        View loss = row(adapter, 1);
        assertEquals("-3", text(loss, "numView"));
        assertEquals(0, ((ColorDrawable) loss.getBackground()).getColor());
        // Zero shows as "0", with no sign.
        assertEquals("0", text(row(adapter, 2), "numView"));
    }

    @Test
    public void giftRowsNameTheSenderAndTheCount() {
        GiftHistoryResult.GiftRecord gift = new GiftHistoryResult.GiftRecord();
        gift.nickname = "玩家100002";
        gift.giftName = "玫瑰";
        gift.amount = "3";
        // The timestamp is set so the row has a time to bind, but it is not asserted.
        gift.tsInSecond = 1_600_000_000L;
        ReceiveGiftListAdapter adapter = new ReceiveGiftListAdapter();
        adapter.setNewData(Arrays.asList(gift));

        View row = row(adapter, 0);
        assertEquals("玩家100002", text(row, "nickname"));
        // Gift name and amount are joined with "x": "玫瑰" and "3" give "玫瑰x3".
        assertEquals("玫瑰x3", text(row, "receive_gift"));
    }
}

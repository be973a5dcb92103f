/*
 * Checks how the review's vote record draws one day, using Robolectric with no real screen. A list
 * holding ReviewRecordAdapter is fed one day record with one proposal, and each nested list is
 * measured and laid out by hand. The test then reads three drawables from each of the five seat
 * views, turns each into its resource name, and compares them with the votes and locks it set up.
 */
package com.zenmelin.lrs.module.game.silent.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Avalon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The silent game's vote record as the review shows it: a row per day, a strip of the five seats
 * per proposal, marking the proposer, each seat's vote and the locked seats.
 */
@RunWith(RobolectricTestRunner.class)
public class VoteRecordRowsTest {

    @Test
    public void eachSeatShowsItsVoteTheLockAndTheProposer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView days = new RecyclerView(activity);
        days.setLayoutManager(new LinearLayoutManager(activity));
        ReviewRecordAdapter adapter = new ReviewRecordAdapter();
        days.setAdapter(adapter);
        activity.setContentView(days);
        // Day 2 has one proposal by seat 2: seats 2 and 4 are locked, seats 1, 2 and 4 approve,
        // and seats 3 and 5 disapprove.
        adapter.replaceData(Arrays.asList(Avalon.DayRecord.newBuilder().setDayNum(2).setFinished(true).setIsPeace(false)
                .addProposals(Avalon.ProposalRecord.newBuilder().setProposer(2).addAllLockedList(Arrays.asList(2, 4))
                        .addAllApproval(Arrays.asList(1, 2, 4)).addAllDisapproval(Arrays.asList(3, 5)))
                .build()));
        // A RecyclerView adds no child views until it is measured and laid out, so getChildAt
        // would return null without this pass.
        layout(days);

        View day = days.getChildAt(0);
        assertEquals("第2天", ((TextView) day.findViewById(ResourceHelper.getIdId("day_text"))).getText().toString());
        RecyclerView proposals = day.findViewById(ResourceHelper.getIdId("vote_list_rv"));
        // The proposal list and the seat list inside it are only bound by their parent's layout,
        // so each one needs its own pass before its children exist.
        layout(proposals);
        RecyclerView seats = proposals.getChildAt(0).findViewById(ResourceHelper.getIdId("vote_sub_list_rv"));
        layout(seats);
        assertEquals(5, seats.getChildCount());
        String[] votes = new String[5];
        for (int i = 0; i < 5; i++) {
            View seat = seats.getChildAt(i);
            // Each seat reads as "vote background/proposer frame/lock flag".
            votes[i] = name(seat.getBackground())
                    + "/" + name(((ImageView) seat.findViewById(ResourceHelper.getIdId("proposal_bg"))).getDrawable())
                    + "/" + name(seat.findViewById(ResourceHelper.getIdId("status_flag")).getBackground());
        }
        // Only seat 2 gets the proposer frame, and only seats 2 and 4 get the lock flag.
        assertEquals(Arrays.asList(
                "ui_icon_tongyi02/-/-",
                "ui_icon_tongyi02/ui_frame_tian/ui_icon_shuo",
                "ui_icon_fandui02/-/-",
                "ui_icon_tongyi02/-/ui_icon_shuo",
                "ui_icon_fandui02/-/-"), Arrays.asList(votes));
    }

    /** The drawable's resource name, "-" for none. */
    private static String name(Drawable drawable) {
        // A null drawable, or one not built from a resource, gets id 0.
        int id = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
        return id <= 0 ? "-" : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    }

    private static void layout(ViewGroup view) {
        // The width is fixed at 1080 and the height may grow to at most 1920, so the list is laid
        // out at its real measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }
}

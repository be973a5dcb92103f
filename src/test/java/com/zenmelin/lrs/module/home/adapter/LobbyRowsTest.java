/*
 * Binds hand-built entries through the lobby's two adapters in a bare activity and checks the
 * views of each bound row. setUp puts an empty RecyclerView with a linear layout manager in as the
 * content view. row() attaches an adapter and forces a measure and layout so the rows exist, and
 * find() reaches a view inside a row by its id name. Both tests reuse the one list, setting the
 * adapter again for every row they read.
 */
package com.zenmelin.lrs.module.home.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.http.result.MissionResult;
import com.zenmelin.lrs.module.home.model.MenuEntry;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The lobby's game rows (locks and level limits) and the daily task rows (progress and the
 * receive button), as the lobby's adapters bind them.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyRowsTest {

    private AppCompatActivity activity;

    private RecyclerView list;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the list set as content
        // view sits in a live window.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    /**
     * Setting the adapter and laying out at a fixed 1080 by 4000 pixels binds every row that
     * height holds. Without the layout pass findViewHolderForAdapterPosition finds no holder, and
     * reading itemView from the null fails.
     */
    private View row(BaseQuickAdapter<?, ?> adapter, int position) {
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View find(View row, String id) {
        return row.findViewById(ResourceHelper.getIdId(id));
    }

    @Test
    public void gameRowsShowLevelLimitsAndLocks() {
        // young sets badgeCount 10 and order 5, and its row shows the 10. senior, with order 5
        // alone, shows the 5.
        MenuEntry young = new MenuEntry(0, 1, 9);
        young.badgeCount = 10;
        young.order = 5;
        MenuEntry senior = new MenuEntry(0, 1, 12);
        senior.order = 5;
        // locked is marked selected, and its title carries the hours that the third row's lockView
        // shows, with ll_close_rooms made visible.
        MenuEntry locked = new MenuEntry(0, 2, 6);
        locked.selected = true;
        locked.title = "20:00-22:00";
        // open sets none of these fields, so its row hides the level line, keeps configLayout and
        // hides ll_close_rooms.
        MenuEntry open = new MenuEntry(0, 1, 6);
        HomeGameAdapter adapter = new HomeGameAdapter(0);
        adapter.setNewData(Arrays.asList(young, senior, locked, open));

        View row = row(adapter, 0);
        // The upper limit wins over the lower one, and replaces the role line.
        assertEquals("LV.10级以下玩家可玩", ((TextView) find(row, "levelLimitView")).getText().toString());
        assertEquals(View.GONE, find(row, "configLayout").getVisibility());
        row = row(adapter, 1);
        assertEquals("LV.5级以上玩家可玩", ((TextView) find(row, "levelLimitView")).getText().toString());
        row = row(adapter, 2);
        assertEquals("20:00-22:00", ((TextView) find(row, "lockView")).getText().toString());
        assertEquals(View.VISIBLE, find(row, "ll_close_rooms").getVisibility());
        row = row(adapter, 3);
        assertEquals(View.GONE, find(row, "levelLimitView").getVisibility());
        assertEquals(View.VISIBLE, find(row, "configLayout").getVisibility());
        assertEquals(View.GONE, find(row, "ll_close_rooms").getVisibility());
    }

    /**
     * Builds a task with amount done out of target, where target goes into index. The reward has
     * two parts split by a colon, and the row shows the 20 after it in task_goods_num.
     */
    private static MissionResult.MissionItem task(int amount, int target, boolean accepted) {
        MissionResult.MissionItem item = new MissionResult.MissionItem();
        item.desc = "完成1局游戏";
        item.reward = "10002:20";
        item.amount = amount;
        item.index = target;
        item.accepted = accepted;
        return item;
    }

    @Test
    public void taskRowsOfferTheRewardOnlyWhenDoneAndNotTaken() {
        TaskListAdapter adapter = new TaskListAdapter();
        // Three cases: 1 of 3 not done, 3 of 3 not yet taken, and 3 of 3 taken. Only the middle
        // one enables the button.
        adapter.setNewData(Arrays.asList(task(1, 3, false), task(3, 3, false), task(3, 3, true)));

        View row = row(adapter, 0);
        assertEquals("金币+20", ((TextView) find(row, "task_goods_num")).getText().toString());
        assertEquals("1/3", ((TextView) find(row, "task_progress_text")).getText().toString());
        // Progress is the done share as a whole percent. For 1 of 3, 100 × 1 / 3 gives 33 with the
        // fraction dropped.
        assertEquals(33, ((android.widget.ProgressBar) find(row, "task_progress")).getProgress());
        assertFalse(find(row, "btn_receive").isEnabled());
        row = row(adapter, 1);
        assertTrue(find(row, "btn_receive").isEnabled());
        assertEquals("领取", ((TextView) find(row, "btn_receive")).getText().toString());
        row = row(adapter, 2);
        assertFalse(find(row, "btn_receive").isEnabled());
        assertEquals("已领取", ((TextView) find(row, "btn_receive")).getText().toString());
    }
}

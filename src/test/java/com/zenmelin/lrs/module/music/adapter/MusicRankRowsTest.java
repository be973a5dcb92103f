/*
 * Checks how MusicListAdapter draws four ranked song rows inside a real RecyclerView hosted by a
 * Robolectric activity. The rows are measured and laid out so each adapter position has a child
 * view. Each assertion then reads one row's icon, text or visibility. Drawables are compared by
 * their resource entry names through the Robolectric shadow rather than by drawable identity.
 */
package com.zenmelin.lrs.module.music.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.module.music.song.AlbumMusicItem;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The music home's ranked lists: the first three rows get the medal icons, the rest their place;
 * the likes list shows the like counts and hides the gift counts; the row of the song that plays
 * shows the pause button.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicRankRowsTest {

    @Test
    public void medalsPlacesCountsAndThePlayingRow() {
        // setup() takes the activity through its lifecycle, so the list below gets a context that
        // can inflate the adapter's row layouts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The assertions below expect rows from this adapter to show like counts and hide gift
        // counts.
        MusicListAdapter adapter = new MusicListAdapter(2);
        list.setAdapter(adapter);
        activity.setContentView(list);
        List<AlbumMusicItem> songs = new ArrayList<>();
        // Four songs cover the three medal places plus one numbered place; likeNum = 10 - i gives
        // 10, 9, 8, 7. Every giftNum is 3, so a hidden gift count comes from the adapter and not
        // from a zero value.
        for (int i = 0; i < 4; i++) {
            AlbumMusicItem song = new AlbumMusicItem(String.valueOf(i), "歌" + i, "", "", new AlbumMusicItem.CoverInfo("u" + i, "", "歌手" + i));
            song.likeNum = 10 - i;
            song.giftNum = 3;
            songs.add(song);
        }
        // Only the second song plays, so row 1 should show the pause button and row 0 the play
        // button.
        songs.get(1).playing = true;
        adapter.replaceData(songs);
        // Without an explicit measure and layout the RecyclerView creates no children and
        // getChildAt returns null. The 1920 AT_MOST height must fit all four rows so that child
        // index 3 exists; nothing is scrolled, so child index equals adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());

        // Row 0 gets the first medal and row 2 the third. Row 3, place four, has its icon gone and
        // its place drawn as text, position 3 + 1 = "4".
        assertEquals("ui_icon_renqi_jin", name(image(list.getChildAt(0), "number_icon").getDrawable()));
        assertEquals("ui_icon_renqi_tong", name(image(list.getChildAt(2), "number_icon").getDrawable()));
        assertEquals(View.GONE, image(list.getChildAt(3), "number_icon").getVisibility());
        assertEquals("4", text(list.getChildAt(3), "number_text").getText().toString());
        // Row 1 holds song 1, whose likeNum is 10 - 1 = 9.
        assertEquals("9", text(list.getChildAt(1), "praise_amount").getText().toString());
        assertEquals(View.GONE, text(list.getChildAt(1), "gift_amount").getVisibility());
        assertEquals("ui_btn_zanting", name(image(list.getChildAt(1), "operate_icon").getDrawable()));
        assertEquals("ui_btn_bofang", name(image(list.getChildAt(0), "operate_icon").getDrawable()));
    }

    /**
     * Resolves the id by name through ResourceHelper, and findViewById's generic return gives the
     * ImageView type without a cast.
     */
    private static ImageView image(View row, String id) {
        return row.findViewById(ResourceHelper.getIdId(id));
    }

    /**
     * Same lookup as image, typed for text views.
     */
    private static TextView text(View row, String id) {
        return row.findViewById(ResourceHelper.getIdId(id));
    }

    /**
     * Maps a drawable back to the name of the resource it was loaded from. A null drawable or an
     * id of 0 or below gives "-", so a missing icon fails the string assertion instead of
     * throwing.
     */
    private static String name(Drawable drawable) {
        int id = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
        return id <= 0 ? "-" : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    }
}

package com.zenmelin.lrs.module.game.live;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The emoji button of a voice room opens the room's emoji (the list the app ships). */
@RunWith(RobolectricTestRunner.class)
public class LiveEmojiTest {

    @Test
    public void emojiButtonOpensTheEmojiPanel() throws Exception {
        LiveFlows flows = new LiveFlows();
        flows.openRoom("900002", "表情");
        final Activity room = flows.enterListedRoom(flows.openVoiceRoomList(flows.start("live2")), "900002");
        LiveFlows.view(room, "btnEmoji").performClick();
        flows.waitUntil(() -> panel(room) != null && panel(room).getView() != null
                && !LiveFlows.all(panel(room).getView(), GridView.class).isEmpty());
        GridView firstPage = LiveFlows.all(panel(room).getView(), GridView.class).get(0);
        assertEquals(8, firstPage.getAdapter().getCount());
    }

    private static Fragment panel(Activity room) {
        return ((FragmentActivity) room).getSupportFragmentManager().findFragmentByTag("emoji");
    }
}

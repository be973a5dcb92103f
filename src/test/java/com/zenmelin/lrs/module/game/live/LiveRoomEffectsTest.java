package com.zenmelin.lrs.module.game.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.music.FileUtils;
import com.zenmelin.lrs.module.game.GameSoundManager;
import com.zenmelin.lrs.module.game.live.data.SelectionBottomEmoji;
import com.zenmelin.lrs.module.game.live.data.SelectionSoundEffects;
import com.zenmelin.lrs.module.game.live.widget.LiveAvatarView;
import com.zenmelin.wolf.common.protocol.Live;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The owner seated in the host seat sees the seat's controls; the room's emoji and sound effect panels
 * (their lists are the vr/ assets), used from the host seat.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomEffectsTest {

    @Test
    public void ownerShowsAnEmojiAndPlaysASoundEffectFromTheHostSeat() throws Exception {
        LiveFlows flows = new LiveFlows();
        Activity room = flows.enterOwnRoom("host8", "表情房");
        flows.waitUntil(() -> !LiveFlows.seats(room, Live.PositionType.POSITION_ANCHOR).isEmpty());
        flows.waitUntil(() -> LiveFlows.view(room, "btnEmoji").getVisibility() == View.VISIBLE);
        LiveAvatarView host = LiveFlows.seats(room, Live.PositionType.POSITION_ANCHOR).get(0);
        assertEquals(UserSession.getInstance().getUserId(), host.getPositionWrapper().getUser().getUserId());
        // the seated owner's own controls
        for (String button : new String[]{"btnEmoji", "btnAudioEff", "btnMenu", "btnPic"}) {
            assertEquals(button, View.VISIBLE, LiveFlows.view(room, button).getVisibility());
        }

        LiveFlows.view(room, "btnEmoji").performClick();
        GridView emojis = panel(flows, SelectionBottomEmoji.class);
        assertEquals(2, emojis.getAdapter().getCount());
        emojis.performItemClick(emojis.getAdapter().getView(0, null, emojis), 0, 0);
        // The room sends the emoji back to every seat; the sender's seat plays its animation.
        ImageView animation = (ImageView) LiveFlows.view(host, "svgaImageView");
        flows.waitUntil(() -> animation.getDrawable() != null);
        assertNotNull(animation.getDrawable());

        LiveFlows.view(room, "btnAudioEff").performClick();
        GridView sounds = panel(flows, SelectionSoundEffects.class);
        SelectionSoundEffects effect = (SelectionSoundEffects) sounds.getAdapter().getItem(0);
        sounds.performItemClick(sounds.getAdapter().getView(0, null, sounds), 0, 0);
        // The effect plays from the file the start released from game_music.zip.
        assertTrue(new File(FileUtils.getFilePath(room, GameSoundManager.INSTANCE.effectMusicPath(effect.randomName(), effect.extension))).exists());
    }

    /** The grid of the bottom panel shown last, once it lists items of the type. */
    private static GridView panel(LiveFlows flows, Class<?> type) throws Exception {
        Callable<GridView> grid = () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            List<GridView> grids = dialog == null ? null : StartDriver.all(dialog.getWindow().getDecorView(), GridView.class);
            return grids == null || grids.isEmpty() || !type.isInstance(grids.get(0).getAdapter().getItem(0)) ? null : grids.get(0);
        };
        flows.waitUntil(() -> grid.call() != null);
        return grid.call();
    }
}

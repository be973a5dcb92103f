package com.zenmelin.lrs.module.game.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * A voice room created from the room list by a user not yet certified: the real-name check first,
 * then the create page with its cover, name and theme, then the new room under the user's id.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomCreateTest {

    @Test
    public void createsARoomAfterTheRealNameCheck() throws Exception {
        LiveFlows flows = new LiveFlows();
        Activity list = flows.openVoiceRoomList(flows.start("host1"));

        // The list's create button asks an uncertified user for the real-name check first.
        ((LrsCommonMVPActivity<?>) list).getSubmitButton().performClick();
        LiveFlows.confirm();
        Activity auth = flows.next("com.zenmelin.lrs.module.game.live.ui.voice.AuthenticationActivity");
        LiveFlows.type(auth, "real_name_et", "张三");
        LiveFlows.type(auth, "id_card_num_et", "11010519491231002X");
        LiveFlows.view(auth, "apply_certification_info_tv").performClick();
        Activity create = flows.next("com.zenmelin.lrs.module.game.live.ui.voice.CreateVoiceRoomActivity");
        assertNotNull("a certified user gets the create page", create);
        assertTrue(UserSession.getInstance().getUser().certification);

        // The cover: a picture from the album, cropped, then uploaded.
        LiveFlows.view(create, "add_cover_image_rl").performClick();
        flows.driver.idle(300);
        File picture = new File(create.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        Intent album = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        Intent crop = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("crop_result", picture.getPath()));
        flows.waitUntil(() -> LiveFlows.view(create, "add_photo_plus").getVisibility() != android.view.View.VISIBLE);

        LiveFlows.type(create, "voice_room_name_edit", "新房间");
        LiveFlows.view(create, "begin_start").performClick();
        Activity room = flows.next(LiveMainActivity.class.getName());
        assertNotNull("the new room opens", room);
        assertEquals(UserSession.getInstance().getUserId(), LiveGame.INSTANCE.getGameId());
        assertEquals("新房间", LiveGame.INSTANCE.getRoomInfo().getRoom().getName());
    }
}

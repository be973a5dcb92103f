/*
 * Two tests each start a fresh app through LiveFlows. One reaches the real-name page from the room
 * list's create button and submits twice, first without a name and then with a name and a number
 * that are refused, checking each toast, that the user stays uncertified and that the create page
 * does not open. The other enters another user's room as a guest and taps the anchor seat,
 * expecting a refusal toast and no seat for the user.
 */
package com.zenmelin.lrs.module.game.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.game.live.widget.LiveAvatarView;
import com.zenmelin.wolf.common.protocol.Live;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the live jobs rest on: the real-name check's refusals and the seats one may take. */
@RunWith(RobolectricTestRunner.class)
public class LiveRulesTest {

    @Test
    public void realNameCheckRefusesAMissingNameAndAWrongIdNumber() throws Exception {
        LiveFlows flows = new LiveFlows();
        Activity list = flows.openVoiceRoomList(flows.start("cert1"));
        ((LrsCommonMVPActivity<?>) list).getSubmitButton().performClick();
        // The create button shows an uncertified user a prompt; confirm taps its btn_sure.
        LiveFlows.confirm();
        Activity auth = flows.next("com.zenmelin.lrs.module.game.live.ui.voice.AuthenticationActivity");

        LiveFlows.type(auth, "id_card_num_et", "110105194912310021");
        LiveFlows.view(auth, "apply_certification_info_tv").performClick();
        // With only the ID number typed, the name toast is read straight after the tap, without
        // waiting.
        assertEquals("请先输入姓名", LiveFlows.toast());

        LiveFlows.type(auth, "real_name_et", "张三");
        Thread.sleep(1100); // the button takes one tap a second
        LiveFlows.view(auth, "apply_certification_info_tv").performClick();
        // This refusal comes after the request is answered, so it is waited for.
        flows.waitUntil(() -> "实名认证失败,请检查输入是否正确".equals(LiveFlows.toast()));
        assertEquals("实名认证失败,请检查输入是否正确", LiveFlows.toast());
        assertFalse(UserSession.getInstance().getUser().certification);
        // runUntil with a 1000 ms limit returns null when the page does not appear in that time.
        assertNull("no create page without the check", flows.driver.runUntil(
                "com.zenmelin.lrs.module.game.live.ui.voice.CreateVoiceRoomActivity", 1000, null));
    }

    @Test
    public void aGuestCannotTakeTheHostSeat() throws Exception {
        LiveFlows flows = new LiveFlows();
        flows.openRoom("900002", "主持");
        Activity home = flows.start("guest2");
        Activity room = flows.enterListedRoom(flows.openVoiceRoomList(home), "900002");

        LiveAvatarView host = LiveFlows.seats(room, Live.PositionType.POSITION_ANCHOR).get(0);
        LiveFlows.view(host, "avatarView").performClick();
        assertEquals("该位置不能落座", LiveFlows.toast());
        // Idling lets any late seat answer land before the check below.
        flows.driver.idle(500);
        assertNull(LiveFlows.seatOf(room, UserSession.getInstance().getUserId()));
    }
}

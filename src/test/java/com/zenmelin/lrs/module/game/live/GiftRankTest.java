package com.zenmelin.lrs.module.game.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.home.rank.RankTopAvatarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.LiveEndpoints;

/** The room's gift ranks opened from the room: the week's giver stands first among its givers. */
@RunWith(RobolectricTestRunner.class)
public class GiftRankTest {

    @Test
    public void showsTheRoomsGiverFirst() throws Exception {
        LiveFlows flows = new LiveFlows();
        flows.openRoom("900003", "礼物");
        Activity room = flows.enterListedRoom(flows.openVoiceRoomList(flows.start("rank1")), "900003");
        String me = UserSession.getInstance().getUserId();
        String nickname = UserSession.getInstance().getUser().nickname;
        // A gift the user gave the owner earlier this week, as the game server records it.
        LiveEndpoints.recordGift("900003", me, "900003", 520);

        LiveFlows.view(room, "btn_rank_gift").performClick();
        Activity ranks = flows.next("com.zenmelin.lrs.module.game.live.ui.voice.LiveRoomGiftRankAct");
        // The second tab: the room's givers. The app drops a tap within 350 ms (wall clock) of the
        // one it took before (the rank button's): tapped again until the page turns, as a user does.
        View givers = ((ViewGroup) LiveFlows.view(ranks, "tabLayout")).getChildAt(1);
        ViewPager pages = (ViewPager) LiveFlows.view(ranks, "viewPager");
        flows.waitUntil(() -> {
            givers.performClick();
            return pages.getCurrentItem() == 1;
        });
        assertEquals(1, pages.getCurrentItem());
        flows.waitUntil(() -> firstIs(ranks, nickname));
        assertTrue(firstIs(ranks, nickname));
    }

    private static boolean firstIs(Activity ranks, String nickname) {
        for (RankTopAvatarView top : StartDriver.all(ranks.getWindow().getDecorView(), RankTopAvatarView.class)) {
            TextView name = (TextView) LiveFlows.view(top, "nickname");
            if (top.getId() == com.zenmelin.wolf.common.ResourceHelper.getIdId("rankItemView01")
                    && name != null && nickname.contentEquals(name.getText())) {
                return true;
            }
        }
        return false;
    }
}

package com.zenmelin.lrs.module.game.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.live.ui.voice.VoiceRoomRankBottomFragment;
import com.zenmelin.lrs.module.game.live.widget.LiveRoomTitleView;
import com.zenmelin.lrs.module.home.rank.RankTopAvatarView;
import com.zenmelin.lrs.module.present.EasyPresentDialog;
import com.zenmelin.lrs.module.present.GiftInfo;
import com.zenmelin.lrs.module.store.ShopFlows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.api.Accounts;
import standin.api.LiveEndpoints;
import standin.api.SharedEndpoints;
import standin.game.GameStandIn;

/**
 * The room's gift ranks opened from the room: the week's giver stands first among its givers. A
 * gift given in the room: the room's rank sheet lists the room this hour and the giver first among
 * the room's givers of the day, and the voice rooms' rank screen (from the room list) lists the
 * giver among the week's givers.
 */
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
        // The second tab: the room's givers.
        secondTab(flows, ranks.getWindow().getDecorView());
        flows.waitUntil(() -> firstIs(ranks, nickname));
        assertTrue(firstIs(ranks, nickname));
    }

    @Test
    public void aGiftInTheRoomRanksTheGiver() throws Exception {
        LiveFlows flows = new LiveFlows();
        Activity home = flows.start("rank2");
        String me = UserSession.getInstance().getUserId();
        String nickname = UserSession.getInstance().getUser().nickname;
        GameStandIn.Room open = flows.openRoom(me, "榜单房");
        Activity list = flows.openVoiceRoomList(home);
        Activity room = flows.enterListedRoom(list, me);
        flows.api.part(SharedEndpoints.class).backpack(me).diamond = 10;

        // A fan comes in; the owner has him up on a seat from the room's online list.
        Accounts.Account fan = flows.api.accounts.login("ali:rankfan");
        open.join(fan);
        LiveFlows.view(StartDriver.all(room.getWindow().getDecorView(), LiveRoomTitleView.class).get(0), "onlineView").performClick();
        Activity online = flows.next("com.zenmelin.lrs.module.game.live.ui.LiveOnlineListActivity");
        RecyclerView users = (RecyclerView) LiveFlows.view(online, "recyclerView");
        flows.waitUntil(() -> row(users, fan.nickname) != null);
        LiveFlows.view(row(users, fan.nickname), "btn_mic").performClick();
        flows.waitUntil(() -> LiveFlows.seatOf(room, fan.id) != null);
        online.finish();

        // The fan's card, its gift button, a cake (2 diamonds) to him.
        LiveFlows.view(LiveFlows.seatOf(room, fan.id), "avatarView").performClick();
        LiveFlows.view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "btn_present").performClick();
        FragmentActivity screen = (FragmentActivity) room;
        flows.waitUntil(() -> ShopFlows.fragment(screen, EasyPresentDialog.class) != null
                && ShopFlows.fragment(screen, EasyPresentDialog.class).getContentView() != null
                && StartDriver.find(ShopFlows.view(ShopFlows.fragment(screen, EasyPresentDialog.class).getContentView(), "viewPager"), GridView.class) != null);
        View panel = ShopFlows.fragment(screen, EasyPresentDialog.class).getContentView();
        GridView gifts = StartDriver.find(ShopFlows.view(panel, "viewPager"), GridView.class);
        for (int i = 0; i < gifts.getAdapter().getCount(); i++) {
            if ("蛋糕".equals(((GiftInfo) gifts.getAdapter().getItem(i)).giftName)) {
                gifts.performItemClick(null, i, i);
            }
        }
        ShopFlows.view(panel, "btn_submit").performClick();
        flows.waitUntil(() -> flows.api.part(SharedEndpoints.class).backpack(me).diamond == 8);
        assertEquals(8, flows.api.part(SharedEndpoints.class).backpack(me).diamond);
        ShopFlows.fragment(screen, EasyPresentDialog.class).dismiss();

        // The room's rank sheet: this hour's rooms first, then the room's givers. The app drops a
        // tap within 350 ms (wall clock) of the one before: tapped again until it shows.
        flows.waitUntil(() -> {
            if (ShopFlows.fragment(screen, VoiceRoomRankBottomFragment.class) == null) {
                LiveFlows.view(room, "btn_rank").performClick();
            }
            return ShopFlows.fragment(screen, VoiceRoomRankBottomFragment.class) != null;
        });
        VoiceRoomRankBottomFragment sheet = ShopFlows.fragment(screen, VoiceRoomRankBottomFragment.class);
        View ranks = sheet.getDialog().getWindow().getDecorView();
        flows.waitUntil(() -> topShows(ranks, "榜单房"));
        assertTrue("the room among this hour's first three", topShows(ranks, "榜单房"));
        secondTab(flows, ranks);
        flows.waitUntil(() -> firstIs(ranks, nickname));
        assertTrue("the giver first among the room's givers", firstIs(ranks, nickname));
        sheet.dismiss();

        // Out of the room, the room list's rank button: the voice rooms' ranks, the givers' page.
        View back = LiveFlows.view(StartDriver.all(room.getWindow().getDecorView(), LiveRoomTitleView.class).get(0), "btn_back");
        flows.waitUntil(() -> {
            back.performClick();
            return room.isFinishing();
        });
        LiveFlows.view(list, "btn_rank").performClick();
        Activity board = flows.next("com.zenmelin.lrs.module.home.rank.VoiceRoomRankListActivity");
        secondTab(flows, board.getWindow().getDecorView());
        // Other tests' givers of the week may stand before the giver.
        flows.waitUntil(() -> topShows(board.getWindow().getDecorView(), nickname));
        assertTrue("the giver among the week's first three givers", topShows(board.getWindow().getDecorView(), nickname));
    }

    /**
     * Turns the screen's pager to its second tab. The app drops a tap within 350 ms (wall clock)
     * of the one it took before: tapped again until the page turns, as a user does.
     */
    private static void secondTab(LiveFlows flows, View screen) throws Exception {
        View tab = ((ViewGroup) LiveFlows.view(screen, "tabLayout")).getChildAt(1);
        ViewPager pages = (ViewPager) LiveFlows.view(screen, "viewPager");
        flows.waitUntil(() -> {
            tab.performClick();
            return pages.getCurrentItem() == 1;
        });
        assertEquals(1, pages.getCurrentItem());
    }

    private static View row(RecyclerView users, String nickname) {
        for (int i = 0; i < users.getChildCount(); i++) {
            TextView name = (TextView) LiveFlows.view(users.getChildAt(i), "nameView");
            if (name != null && nickname.contentEquals(name.getText())) {
                return users.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean firstIs(Activity ranks, String nickname) {
        return firstIs(ranks.getWindow().getDecorView(), nickname);
    }

    private static boolean firstIs(View ranks, String nickname) {
        for (RankTopAvatarView top : StartDriver.all(ranks, RankTopAvatarView.class)) {
            TextView name = (TextView) LiveFlows.view(top, "nickname");
            if (top.getId() == com.zenmelin.wolf.common.ResourceHelper.getIdId("rankItemView01")
                    && name != null && nickname.contentEquals(name.getText())) {
                return true;
            }
        }
        return false;
    }

    /** Whether one of the first three the screen shows has the name. */
    private static boolean topShows(View ranks, String name) {
        for (RankTopAvatarView top : StartDriver.all(ranks, RankTopAvatarView.class)) {
            TextView shown = (TextView) LiveFlows.view(top, "nickname");
            if (shown != null && name.contentEquals(shown.getText())) {
                return true;
            }
        }
        return false;
    }
}

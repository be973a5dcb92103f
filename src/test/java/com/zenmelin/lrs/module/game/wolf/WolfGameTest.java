package com.zenmelin.lrs.module.game.wolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.wolf.base.ReviewRecordFragment;
import com.zenmelin.lrs.module.game.wolf.base.bean.ReviewItem;
import com.zenmelin.lrs.module.game.wolf.base.widget.PlayerView;
import com.zenmelin.lrs.module.present.EasyPresentDialog;
import com.zenmelin.lrs.module.present.GiftInfo;
import com.zenmelin.lrs.module.store.ShopFlows;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import standin.game.GameStandIn;
import standin.game.WolfRules;

/**
 * A nine-player werewolf game from the lobby's room list to the review: the user comes in as the
 * room's master, starts, gets a role, and votes (as a wolf also kills) the other side out while
 * the eight other seated players stay away; the review opens with the game's result and records,
 * a vote's row naming who voted. Out of its game the room shows the review again and may be left,
 * and the user leaves the seat, then the room.
 * A gift from the room's gift button reaches a seated player, whom the room's 邀请好友 then lists
 * as online. A 白神 room may be left before its game, and its game runs to the review. A 双身份 game
 * runs to the review, a seat that lost its first card voted or killed again.
 */
@RunWith(RobolectricTestRunner.class)
public class WolfGameTest {

    private final WolfFlows flows = new WolfFlows();

    @Test
    public void nineGameFromTheRoomListToTheReviewThenOutOfTheSeat() throws Exception {
        WolfRules.phaseMillis = 3000;
        Activity home = flows.start("wolfhost", null);
        final GameStandIn.Room room = flows.openRoom("seat1", "seat2", "seat3", "seat4", "seat5", "seat6", "seat7", "seat8");
        final WFKillMainActivity game = flows.enter(home, room);
        assertNotNull(game);
        flows.waitUntil(() -> game.getPlayerView(8).getPlayer() != null, 5000);
        assertEquals(9, game.getMyPlayer().number);
        assertTrue(game.getMyPlayer().master);

        WolfFlows.view(game, "btn_center_left").performClick();
        flows.waitUntil(() -> WolfRules.role(room.roomNo, 9) != null, 5000);
        boolean wolf = WolfRules.role(room.roomNo, 9) == Defined.ActorType.WOLF;

        Activity review = playToTheReview(game, () -> opponent(room, wolf));
        assertNotNull("the review opens at the game's end", review);
        assertEquals(wolf ? 1 : 2, GameState.getInstance().getGameReview().getResult());
        RecyclerView records = (RecyclerView) WolfFlows.view(review, "recyclerView");
        assertFalse(((BaseQuickAdapter<?, ?>) records.getAdapter()).getData().isEmpty());
        // the first vote's row names its voter: the user, the one who voted
        View voted = row(records, Defined.ActionType.VOTE);
        assertEquals("出局", ((TextView) voted.findViewById(ResourceHelper.getIdId("fromActionType"))).getText().toString());
        assertTrue(StartDriver.all(voted.findViewById(ResourceHelper.getIdId("fromActorBoxLayout")), TextView.class)
                .stream().anyMatch(t -> "9".contentEquals(t.getText())));

        // back in the room, out of the game: the review reopens from its button, back asks to leave
        review.finish();
        flows.waitUntil(() -> WolfGameRoom.getInstance().getRoomStatus() == 0, 10000);
        WolfFlows.view(game, "btn_end").performClick();
        assertNotNull(flows.driver.runUntil(ReviewRecordFragment.class.getName(), 5000, null));
        WolfFlows.askedToLeave(game).findViewById(ResourceHelper.getIdId("btn_cancel")).performClick();

        // the user leaves the seat: the room shows it free, the master's part goes to the first seat
        WolfFlows.view(game, "btn_center_right").performClick();
        flows.waitUntil(() -> WolfGameRoom.getInstance().getYourNumber() == 0, 5000);
        assertEquals(0, WolfGameRoom.getInstance().getYourNumber());
        assertTrue(StartDriver.all(game.getPlayerView(9), TextView.class).stream().anyMatch(t -> "空位".contentEquals(t.getText())));
        assertTrue(game.getPlayerView(1).getPlayer().master);
        assertFalse(room.members.containsKey(9));
        // then the room is left (a next start in this JVM meets no room of this one)
        WolfFlows.askedToLeave(game).findViewById(ResourceHelper.getIdId("btn_sure")).performClick();
        flows.waitUntil(game::isFinishing, 5000);
        assertTrue(game.isFinishing());
    }

    /** A 白神 room of twelve, as the create page offers it: before its game back asks to leave; its game runs to the review. */
    @Test
    public void idiocyGodGameFromTheRoomListToTheReview() throws Exception {
        WolfRules.phaseMillis = 3000;
        Activity home = flows.start("godhost", null);
        final GameStandIn.Room room = StandIns.game().createRoom(Defined.GameType.IDIOCY_GOD, Defined.NumType.TWELVE);
        for (int i = 1; i <= 11; i++) {
            room.join(flows.api.accounts.login("godseat" + i));
        }
        room.master = null;
        final WFKillMainActivity game = flows.enter(home, room);
        assertNotNull(game);
        flows.waitUntil(() -> game.getPlayerView(11).getPlayer() != null, 5000);
        WolfFlows.askedToLeave(game).findViewById(ResourceHelper.getIdId("btn_cancel")).performClick();

        WolfFlows.view(game, "btn_center_left").performClick();
        flows.waitUntil(() -> WolfRules.role(room.roomNo, 12) != null, 5000);
        boolean wolf = WolfRules.role(room.roomNo, 12) == Defined.ActorType.WOLF;
        assertNotNull("the review opens at the game's end", playToTheReview(game, () -> opponent(room, wolf)));
        assertEquals(wolf ? 1 : 2, GameState.getInstance().getGameReview().getResult());
    }

    /** A 双身份 room of three: a seat that lost its first card is voted or killed again; the review sorts the three seats by both their cards, a vote's row shows its seats. */
    @Test
    public void doubleGameFromTheRoomListToTheReview() throws Exception {
        WolfRules.phaseMillis = 2000;
        Activity home = flows.start("doublehost", null);
        final GameStandIn.Room room = StandIns.game().createRoom(Defined.GameType.DOUBLE, Defined.NumType.THREE);
        room.join(flows.api.accounts.login("doubleseat1"));
        room.join(flows.api.accounts.login("doubleseat2"));
        room.master = null;
        final WFKillMainActivity game = flows.enter(home, room);
        flows.waitUntil(() -> game.getPlayerView(2).getPlayer() != null, 5000);
        WolfFlows.view(game, "btn_center_left").performClick();
        Activity review = playToTheReview(game, () -> doubleTarget(game, room));
        assertNotNull("the review opens at the game's end", review);
        assertEquals(3, ((GridView) WolfFlows.view(review, "goodManGridView")).getAdapter().getCount()
                + ((GridView) WolfFlows.view(review, "badManGridView")).getAdapter().getCount());
        // a vote's row shows the seats of the voter and of the voted
        View voted = row((RecyclerView) WolfFlows.view(review, "recyclerView"), Defined.ActionType.VOTE);
        for (String card : new String[]{"fromReviewCard", "toReviewCard"}) {
            TextView seat = voted.findViewById(ResourceHelper.getIdId(card)).findViewById(ResourceHelper.getIdId("numberView"));
            assertTrue(card, seat.isShown() && seat.getText().toString().matches("[1-3]"));
        }
    }

    /**
     * A seat of the double game that lost its first card and plays on, else another seat in play,
     * one whose card is no villager's if there is (the first card lost leaves the game running).
     */
    private static int doubleTarget(WFKillMainActivity game, GameStandIn.Room room) {
        int target = 0;
        for (int seat = 2; seat >= 1; seat--) {
            if (WolfRules.role(room.roomNo, seat) != null) {
                if (!game.getPlayerView(seat).getPlayer().roles.get(0).isAlive()) {
                    return seat;
                }
                target = target == 0 || WolfRules.role(room.roomNo, seat) != Defined.ActorType.VILLAGE ? seat : target;
            }
        }
        return target;
    }

    /** Plays until the review opens: as a vote or a kill begins, the target then chosen is tapped. */
    private Activity playToTheReview(WFKillMainActivity game, Callable<Integer> chooser) throws Exception {
        Activity review = null;
        Defined.ActionType phase = null;
        int target = 0;
        for (long end = System.currentTimeMillis() + 150000; review == null && System.currentTimeMillis() < end; ) {
            // the target is chosen as the vote or the kill begins, from the seats alive then
            if (game.actionType != phase) {
                phase = game.actionType;
                target = phase == Defined.ActionType.VOTE || phase == Defined.ActionType.WOLF_KILL ? chooser.call() : 0;
            }
            PlayerView view = target > 0 ? game.getPlayerView(target) : null;
            if (view != null && !view.isSelected()) {
                view.findViewById(ResourceHelper.getIdId("avatar")).performClick();
            }
            review = flows.driver.runUntil(ReviewRecordFragment.class.getName(), 100, null);
        }
        return review;
    }

    /** The review's row of the first record of the action, scrolled to and laid out. */
    private View row(RecyclerView records, Defined.ActionType type) throws Exception {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) records.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            Game.SGameReview.GRecord.Action action = ((ReviewItem) adapter.getData().get(i)).t;
            if (action != null && action.getOperate() == type.getNumber()) {
                records.scrollToPosition(i + adapter.getHeaderLayoutCount());
                flows.driver.idle(500);
                return records.findViewHolderForAdapterPosition(i + adapter.getHeaderLayoutCount()).itemView;
            }
        }
        return null;
    }

    /**
     * A gift from the room's gift button to the player seated there: the game server takes its price
     * from the diamonds. The room's 邀请好友 then lists that player, signed in.
     */
    @Test
    public void giftFromTheRoomsGiftButtonToASeatedPlayer() throws Exception {
        ShopFlows shop = new ShopFlows();
        Activity home = shop.startWith("wolfgiver", 10, 0);
        StartDriver.grantRoomPermissions();
        flows.api = shop.api;
        final GameStandIn.Room room = flows.openRoom("wolfseat");
        final WFKillMainActivity game = flows.enter(home, room);
        assertNotNull(game);
        flows.waitUntil(() -> game.getPlayerView(1).getPlayer() != null, 5000);

        WolfFlows.view(game, "btn_present").performClick();
        flows.waitUntil(() -> ShopFlows.fragment(game, EasyPresentDialog.class) != null
                && ShopFlows.fragment(game, EasyPresentDialog.class).getContentView() != null
                && StartDriver.find(ShopFlows.view(ShopFlows.fragment(game, EasyPresentDialog.class).getContentView(), "viewPager"), GridView.class) != null, 10000);
        View panel = ShopFlows.fragment(game, EasyPresentDialog.class).getContentView();
        assertEquals(room.members.get(1).account.nickname, ShopFlows.text(panel, "nickname"));
        GridView gifts = StartDriver.find(ShopFlows.view(panel, "viewPager"), GridView.class);
        for (int i = 0; i < gifts.getAdapter().getCount(); i++) {
            if ("蛋糕".equals(((GiftInfo) gifts.getAdapter().getItem(i)).giftName)) {
                gifts.performItemClick(null, i, i);
            }
        }
        ShopFlows.view(panel, "btn_submit").performClick();
        flows.waitUntil(() -> shop.backpack().diamond == 8 && UserSession.getInstance().getStorage().getPrimaryCount() == 8, 5000);
        assertEquals(8, shop.backpack().diamond);
        assertEquals("8", ShopFlows.text(panel, "diamond_num_tv"));

        WolfFlows.view(game, "room_invite").performClick();
        View invite = shadowOf(game.getApplication()).getLatestPopupWindow().getContentView();
        String seated = room.members.get(1).account.nickname;
        Callable<Boolean> listed = () -> StartDriver.all(invite, TextView.class).stream().anyMatch(t -> seated.contentEquals(t.getText()));
        flows.waitUntil(listed, 10000);
        assertTrue("the invite popup lists " + seated, listed.call());
    }

    /** A room left at once, before its invite popup is due (1.5 s after it shows): the lobby shows again. */
    @Test
    public void aRoomLeftAtOnceBringsBackTheLobby() throws Exception {
        Activity home = flows.start("wolfquick", null);
        final WFKillMainActivity game = flows.enter(home, flows.openRoom("wolfstay"));
        WolfFlows.askedToLeave(game).findViewById(ResourceHelper.getIdId("btn_sure")).performClick();
        flows.waitUntil(game::isFinishing, 5000);
        flows.driver.idle(2000);
        assertTrue(game.isFinishing());
        assertFalse(home.isFinishing());
    }

    /** A living seat of the other side: a god for a wolf, a wolf for the good side. */
    private static int opponent(GameStandIn.Room room, boolean wolf) {
        for (int seat : room.members.keySet()) {
            Defined.ActorType role = WolfRules.role(room.roomNo, seat);
            if (role != null && (wolf ? role != Defined.ActorType.WOLF && role != Defined.ActorType.VILLAGE
                    : role == Defined.ActorType.WOLF)) {
                return seat;
            }
        }
        return 0;
    }
}

package com.zenmelin.lrs.module.game.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.module.game.crime.CrimeFlows;
import com.zenmelin.lrs.module.game.wolf.WolfFlows;
import com.zenmelin.lrs.module.present.EasyPresentDialog;
import com.zenmelin.lrs.module.store.ShopFlows;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.game.DrawRules;
import standin.game.GameStandIn;

/**
 * Draw and guess from the lobby's room list to the review: three players sit ready (away) and the
 * user takes the first seat and gets ready, which starts the game. The room's gift button opens
 * the gift panel with the room's players. From the last seat the user guesses the word.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawGameTest {

    private final CrimeFlows flows = new CrimeFlows();

    /**
     * The user in the first seat picks a word on the board, draws it (the strokes go to the game
     * server as paint messages) and passes it on; no one there draws after, so the guess fails.
     */
    @Test
    public void chooseAWordDrawItAndPassItOn() throws Exception {
        DrawRules.phaseMillis = 20000;
        Activity home = flows.start("drawpainter");
        final GameStandIn.Room room = flows.openRoom(Defined.GameType.DRAW, Defined.NumType.FOUR, "你画我猜", "paint2", "paint3", "paint4");
        GameStandIn.Member moved = room.members.remove(1);
        moved.number = 4;
        room.members.put(4, moved);
        for (int seat = 2; seat <= 4; seat++) {
            room.members.get(seat).ready = true;
        }
        final DrawMainActivity game = flows.enter(home, room, DrawMainActivity.class);
        assertNotNull(game);
        flows.waitUntil(() -> DrawGameState.getInstance().getYourNumber() == 1, 5000);
        // the lobby knows the game runs: it offers no return to a last room
        assertTrue(GameState.getInstance().isRunning());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            for (TextView text : StartDriver.all(dialog.getWindow().getDecorView(), TextView.class)) {
                assertFalse(text.getText().toString().contains("重连"));
            }
        }

        // the room's gift button opens the gift panel, its recipient the first other seat of the room
        WolfFlows.view(game, "btn_present").performClick();
        flows.waitUntil(() -> ShopFlows.fragment(game, EasyPresentDialog.class) != null
                && ShopFlows.fragment(game, EasyPresentDialog.class).getContentView() != null, 5000);
        EasyPresentDialog gifts = ShopFlows.fragment(game, EasyPresentDialog.class);
        assertEquals(room.members.get(2).account.nickname, ShopFlows.text(gifts.getContentView(), "nickname"));
        gifts.dismiss();

        WolfFlows.view(game, "btn_submit").performClick();
        final View board = WolfFlows.view(game, "choiceLayout");
        final ViewGroup words = board.findViewById(ResourceHelper.getIdId("gridLayout"));
        // the words offered to the first seat fill the board's cells
        flows.waitUntil(() -> words.getChildAt(2).getTag() != null, 10000);
        words.getChildAt(2).performClick();
        String word = ((TextView) words.getChildAt(2)).getText().toString();
        board.findViewById(ResourceHelper.getIdId("btn_submit")).performClick();
        flows.waitUntil(() -> word.equals(DrawRules.word(room.roomNo)), 5000);

        final View operation = WolfFlows.view(game, "operationBar");
        // the board takes the user's touches once the drawing turn is the user's
        flows.waitUntil(() -> !DrawPenState.penActive, 5000);
        View canvas = WolfFlows.view(game, "writeBoardView");
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 80, 90, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 80, 90, 0));
        flows.waitUntil(() -> DrawRules.strokes(room.roomNo) >= 3, 5000);
        assertTrue(DrawRules.strokes(room.roomNo) >= 3);

        operation.findViewById(ResourceHelper.getIdId("btn_end")).performClick();
        flows.waitUntil(() -> game.getSupportFragmentManager().findFragmentByTag("review") != null, 10000);
        GameReviewDialog review = (GameReviewDialog) game.getSupportFragmentManager().findFragmentByTag("review");
        assertNotNull("the review opens at the game's end", review);
        ImageView result = review.getView().findViewById(ResourceHelper.getIdId("iv_result"));
        assertEquals(ResourceHelper.getDrawableId("ui_picture_caicuo"), shadowOf(result.getDrawable()).getCreatedFromResId());
    }

    /** The user in the last seat guesses the word in the room chat; the room congratulates the user by name. */
    @Test
    public void theLastSeatGuessesTheWord() throws Exception {
        DrawRules.phaseMillis = 20000;
        Activity home = flows.start("drawguesser");
        final GameStandIn.Room room = flows.openRoom(Defined.GameType.DRAW, Defined.NumType.FOUR, "你画我猜", "guess1", "guess2", "guess3");
        for (int seat = 1; seat <= 3; seat++) {
            room.members.get(seat).ready = true;
        }
        final DrawMainActivity game = flows.enter(home, room, DrawMainActivity.class);
        final TextView ready = (TextView) WolfFlows.view(game, "btn_submit");
        flows.waitUntil(() -> DrawGameState.getInstance().getYourNumber() == 4 && "准备".contentEquals(ready.getText()), 5000);
        ready.performClick();
        flows.waitUntil(() -> chatShows(game, "请开始猜写答案"), 10000);

        ((TextView) WolfFlows.view(game, "inputView")).setText(DrawRules.word(room.roomNo));
        WolfFlows.view(game, "btn_send").performClick();
        String congratulation = "优秀！恭喜" + room.members.get(4).account.nickname + "猜对了！想看看谁是灵魂画手吗？来复盘看看吧";
        flows.waitUntil(() -> chatShows(game, congratulation), 10000);
        assertTrue(chatShows(game, congratulation));
    }

    /** Before the game the owner, in the first seat, sets a password in the room's settings; the room takes it. */
    @Test
    public void theOwnerSetsTheRoomPassword() throws Exception {
        Activity home = flows.start("drawowner");
        final GameStandIn.Room room = flows.openRoom(Defined.GameType.DRAW, Defined.NumType.FOUR, "你画我猜", "lock2", "lock3", "lock4");
        GameStandIn.Member moved = room.members.remove(1);
        moved.number = 4;
        room.members.put(4, moved);
        final DrawMainActivity game = flows.enter(home, room, DrawMainActivity.class);
        flows.waitUntil(() -> DrawGameState.getInstance().getYourNumber() == 1, 5000);

        WolfFlows.view(game, "ll_room_setting").performClick();
        View settings = ShopFlows.content(ShadowDialog.getLatestDialog());
        ShopFlows.view(settings, "sc_pwd_enable").performClick();
        EditText password = StartDriver.find(ShopFlows.view(settings, "passwordInputPanel"), EditText.class);
        assertTrue(password.isEnabled());
        password.setText("4321");
        ShopFlows.view(settings, "btn_sure").performClick();
        flows.waitUntil(() -> "4321".equals(room.pwd), 5000);
        assertEquals("4321", room.pwd);
    }

    /** Before the game the seats of the players in the room show each player's picture. */
    @Test
    public void theSeatsShowThePlayersPictures() throws Exception {
        Activity home = flows.start("drawlooker");
        final GameStandIn.Room room = flows.openRoom(Defined.GameType.DRAW, Defined.NumType.FOUR, "你画我猜", "face1", "face2");
        room.members.get(2).account.avatar = flows.wolf.api.url() + "files/shop/face2.png";
        final DrawMainActivity game = flows.enter(home, room, DrawMainActivity.class);
        flows.waitUntil(() -> DrawGameState.getInstance().getYourNumber() == 3, 5000);
        ImageView picture = null;
        for (DrawReadyAvatarLayout seat : StartDriver.all(game.getWindow().getDecorView(), DrawReadyAvatarLayout.class)) {
            if (seat.getPlayer() != null && seat.getPlayer().number == 2) {
                picture = seat.findViewById(ResourceHelper.getIdId("avatarView"));
            }
        }
        assertNotNull("the second seat shows its player", picture);
        final ImageView face = picture;
        // until the picture comes the seat shows the default head
        final int defaultHead = ResourceHelper.getDrawableId("ui_picture_morentouxiang3");
        flows.waitUntil(() -> face.getDrawable() != null && shadowOf(face.getDrawable()).getCreatedFromResId() != defaultHead, 10000);
        assertNotEquals("the second seat shows its player's picture", defaultHead, shadowOf(face.getDrawable()).getCreatedFromResId());
    }

    private static boolean chatShows(DrawMainActivity game, String text) {
        for (Object item : game.chatFragment.getAdapter().getData()) {
            if (text.equals(((GameMessageItem) item).text)) {
                return true;
            }
        }
        return false;
    }
}

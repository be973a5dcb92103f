/*
 * Drives the church, lovers, wedding room and love nest screens. Non-live tests use FamilyFlows,
 * and church() opens the CHURCH link, presses the wedding or divorce button and returns the
 * DivorceActivity that follows. Live tests use LiveFlows: wedding() marries a couple and books a
 * day through the API, enterWedding() opens the room from a WEDDING link, and LiveFlows.Phone
 * connections act for the bride, groom or guests, sending Wed protobuf messages and waiting for
 * replies by number. The `weddings` field must be set from the started API before any test uses
 * it. Marriages, bookings and shares are checked on the API's objects, which the server updates in
 * place.
 */
package com.zenmelin.lrs.module.wedding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.live.LiveFlows;
import com.zenmelin.lrs.module.game.live.LiveGame;
import com.zenmelin.lrs.module.game.live.LiveMainActivity;
import com.zenmelin.lrs.module.game.live.LiveWeddingPresenter;
import com.zenmelin.lrs.module.game.live.dialog.LiveInputView;
import com.zenmelin.lrs.module.game.live.dialog.LiveUserDetailDialog;
import com.zenmelin.lrs.module.game.live.dialog.RedPocketResultDialog;
import com.zenmelin.lrs.module.family.FamilyFlows;
import com.zenmelin.lrs.module.lovers.LoversMainActivity;
import com.zenmelin.lrs.module.store.ShopFlows;
import com.zenmelin.lrs.module.wedding.ui.ChurchActivity;
import com.zenmelin.lrs.module.wedding.ui.CreateWeddingInviteCardActivity;
import com.zenmelin.lrs.module.wedding.ui.DivorceActivity;
import com.zenmelin.lrs.module.wedding.ui.UserXiaoWoActivity;
import com.zenmelin.lrs.module.wedding.ui.WeddingBookingActivity;
import com.zenmelin.lrs.module.wedding.ui.WeddingInviteInfoDialog;
import com.zenmelin.lrs.util.LinkData;
import com.zenmelin.lrs.util.LinkRouter;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.model.DayItem;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Live;
import com.zenmelin.wolf.common.protocol.Wed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;

import standin.api.Accounts;
import standin.api.SharedEndpoints;
import standin.api.WeddingEndpoints;

/**
 * The lovers' and weddings' jobs from the lobby's church link (LinkRouter CHURCH): proposing to a
 * friend whose gifts made the guardian value enough, with a ring of the backpack, booking the
 * couple's wedding, and the divorce by agreement; and the couple's love nest from the lovers' page.
 * The wedding room from its link, with its red pocket rain and its end, after which the love nest
 * opens the couple's own room.
 */
@RunWith(RobolectricTestRunner.class)
public class WeddingFlowTest {

    /**
     * Item id of the ring that every marriage in these tests is made with, and that the proposal
     * consumes from the backpack.
     */
    private static final String RING = "20201";

    /**
     * Not started by the live tests; wedding() points its api at the live run's API before calling
     * through it.
     */
    private final FamilyFlows flows = new FamilyFlows();

    /**
     * Null until a test sets it from the API parts after start.
     */
    private WeddingEndpoints weddings;

    /**
     * Signs in, records the wedding endpoints, and only then opens the church.
     */
    private Activity church(String user, boolean wedding) throws Exception {
        Activity home = flows.start(user);
        weddings = flows.api.part(WeddingEndpoints.class);
        return church(home, wedding);
    }

    /**
     * openLink must accept the CHURCH link. Either button, wedding or divorce, is expected to open
     * DivorceActivity.
     */
    private Activity church(Activity home, boolean wedding) throws Exception {
        LinkData link = new LinkData();
        link.setType("CHURCH");
        assertTrue(LinkRouter.INSTANCE.openLink(home, link));
        Activity church = flows.next(ChurchActivity.class);
        FamilyFlows.view(church, wedding ? "wedding_btn" : "divorce_btn").performClick();
        return flows.next(DivorceActivity.class);
    }

    /** The sure button of the app's alert dialog. */
    private void positive(Dialog dialog) {
        FamilyFlows.view(dialog, "btn_sure").performClick();
    }

    @Test
    public void proposeToAFriendWithARing() throws Exception {
        final Activity page = church("groom", true);
        final Accounts.Account me = flows.me();
        final Accounts.Account bride = flows.api.accounts.login("ali:bride");
        // the friend's gifts: three sports cars, 600 guardian points, past the 520 a proposal needs
        flows.api.part(SharedEndpoints.class).backpack(bride.id).diamond = 150;
        // Posts the gift as the bride, with a hand-built JSON body naming this user as the
        // receiver.
        flows.call(bride, "POST", "v1/gift", "{\"giftId\":\"30003\",\"toUid\":\"" + me.id + "\",\"amount\":3}");
        flows.api.part(SharedEndpoints.class).backpack(me.id).items.put(RING, 1);

        // The church's cancel button turns into the proposal button "去求婚" once the guardian value
        // has loaded.
        assertTrue(flows.waitFor(() -> "去求婚".equals(FamilyFlows.text(page, "btn_cancel"))));
        FamilyFlows.view(page, "btn_cancel").performClick();
        AppCompatActivity lovers = (AppCompatActivity) flows.next(LoversMainActivity.class);
        final RecyclerView rows = (RecyclerView) FamilyFlows.view(lovers, "recyclerView");
        // The list's empty view is its one child until the proposals arrive.
        assertTrue(flows.waitFor(() -> rows.getChildCount() == 1
                && rows.getChildAt(0).findViewById(ResourceHelper.getIdId("btn_reply")) != null));
        // The reply button of the friend's row starts the proposal, which opens the ring picker
        // tagged "rings".
        rows.getChildAt(0).findViewById(ResourceHelper.getIdId("btn_reply")).performClick();

        assertTrue(flows.waitFor(() -> lovers.getSupportFragmentManager().findFragmentByTag("rings") != null));
        DialogFragment rings = (DialogFragment) lovers.getSupportFragmentManager().findFragmentByTag("rings");
        // Idles half a second on the driver before the ring dialog's submit is tapped.
        flows.driver.idle(500);
        rings.getView().findViewById(ResourceHelper.getIdId("btn_submit")).performClick();
        // The latest dialog is the input for the proposal's words; the next one is a confirmation.
        Dialog input = FamilyFlows.dialog();
        ((EditText) FamilyFlows.view(input, "inputView")).setText("嫁给我吧");
        FamilyFlows.view(input, "btn_sure").performClick();
        FamilyFlows.view(FamilyFlows.dialog(), "btn_sure").performClick();

        // The ring's entry is removed from the backpack, not set to zero, once the proposal goes
        // out.
        assertTrue(flows.waitFor(() -> flows.api.part(SharedEndpoints.class).backpack(me.id).items.get(RING) == null));
        // waiting returns the open proposal from this user to the bride, carrying the words typed
        // above.
        WeddingEndpoints.Proposal proposal = weddings.waiting(me.id, bride.id);
        assertNotNull(proposal);
        assertEquals("嫁给我吧", proposal.content);
    }

    @Test
    public void bookTheCouplesWedding() throws Exception {
        Activity home = flows.start("newlywed");
        weddings = flows.api.part(WeddingEndpoints.class);
        Accounts.Account me = flows.me();
        Accounts.Account partner = flows.api.accounts.login("ali:partner");
        // Marries the couple through the API before the church opens, so the church offers "预约婚礼".
        final WeddingEndpoints.Couple couple = weddings.marry(me.id, partner.id, RING);
        final Activity page = church(home, true);

        assertTrue(flows.waitFor(() -> "预约婚礼".equals(FamilyFlows.text(page, "btn_sure"))));
        FamilyFlows.view(page, "btn_sure").performClick();
        final Activity booking = flows.next(WeddingBookingActivity.class);
        final GridView days = (GridView) FamilyFlows.view(booking, "date_grid1");
        assertTrue(flows.waitFor(() -> days.getAdapter() != null));
        // Tomorrow is now plus 24 hours, formatted as yyyy-MM-dd to match DayItem.date.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(System.currentTimeMillis() + 24 * 3600 * 1000L);
        GridView grid = days;
        int position = find(days, tomorrow);
        // When tomorrow is not in the first day grid, the second grid is searched.
        if (position < 0) {
            grid = (GridView) FamilyFlows.view(booking, "date_grid2");
            position = find(grid, tomorrow);
        }
        // performItemClick is given a null view and the position as its id; the grid's listener
        // picks the day from the position.
        grid.performItemClick(null, position, position);
        final RecyclerView slots = (RecyclerView) FamilyFlows.view(booking, "booking_time_rv");
        // Waits until one slot is listed for each entry of SLOT_HOURS and at least one row has
        // been laid out, so child 0 exists.
        assertTrue(flows.waitFor(() -> slots.getAdapter().getItemCount() == WeddingEndpoints.SLOT_HOURS.length && slots.getChildCount() > 0));
        slots.getChildAt(0).findViewById(ResourceHelper.getIdId("selected_checkbox")).performClick();
        ((WeddingBookingActivity) booking).onSubmitClicked();
        positive(FamilyFlows.dialog());

        final Activity card = flows.next(CreateWeddingInviteCardActivity.class);
        // couple.wedding is filled in by the server on the same Couple object returned by marry.
        assertNotNull(couple.wedding);
        assertEquals(tomorrow, couple.wedding.day);
        // The first slot starts at "10:00".
        assertEquals("10:00", couple.wedding.startTime);

        // The invitation card with the default words and music; the church then shows it.
        flows.driver.idle(500);
        FamilyFlows.view(card, "create_wedding_card_btn").performClick();
        positive(FamilyFlows.dialog());
        // Creating the card finishes its activity; the church then shows the invitation dialog
        // with the groom on the left.
        assertTrue(flows.waitFor(card::isFinishing));
        assertTrue(flows.waitFor(() -> FamilyFlows.dialog() instanceof WeddingInviteInfoDialog));
        assertEquals(me.nickname, ((TextView) FamilyFlows.view(FamilyFlows.dialog(), "left_name")).getText().toString());

        // The card shared to the square from the share board: the server records it.
        FamilyFlows.view(FamilyFlows.dialog(), "share_btn").performClick();
        // The share board's entries are found by their text, and the clickable cell is the parent
        // of the "广场" label.
        assertTrue(flows.waitFor(() -> ShopFlows.withText(ShopFlows.content(FamilyFlows.dialog()), "广场") != null));
        ((View) ShopFlows.withText(ShopFlows.content(FamilyFlows.dialog()), "广场").getParent()).performClick();
        assertTrue(flows.waitFor(() -> "分享成功".equals(FamilyFlows.toast())));
        // to the square: with no user
        assertTrue(weddings.shared.get(couple.wedding.id).contains(""));
    }

    /**
     * Linear scan of the grid's DayItems by date string; returns -1 when the date is absent.
     */
    private static int find(GridView grid, String date) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (date.equals(((DayItem) grid.getAdapter().getItem(i)).date)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void divorceByAgreement() throws Exception {
        Activity home = flows.start("husband");
        weddings = flows.api.part(WeddingEndpoints.class);
        Accounts.Account me = flows.me();
        Accounts.Account wife = flows.api.accounts.login("ali:wife");
        final WeddingEndpoints.Couple couple = weddings.marry(me.id, wife.id, RING);
        // Opens the church through its divorce button.
        final Activity page = church(home, false);

        // The wife's nickname on the right means the couple has loaded, so the divorce button can
        // be used.
        assertTrue(flows.waitFor(() -> wife.nickname.equals(FamilyFlows.text(page, "right_name"))));
        FamilyFlows.view(page, "btn_sure").performClick();
        positive(FamilyFlows.dialog());
        // The server records the divorce request as coming from this user.
        assertTrue(flows.waitFor(() -> me.id.equals(couple.divorceFrom)));
        assertTrue(flows.waitFor(() -> "离婚申请已经发出，请等待对方答复".equals(FamilyFlows.text(page, "bottom_tips"))));

        // The wife accepts by posting oper=1 with no body; coupleOf then finds no couple for this
        // user.
        flows.call(wife, "POST", "v1/marriage/reply_divorce?oper=1", null);
        assertEquals(null, weddings.coupleOf(me.id));
    }

    @Test
    public void theWeddingRoomItsRedPocketsThenTheCouplesOwnRoom() throws Exception {
        LiveFlows live = new LiveFlows();
        Activity home = live.start("groom3");
        weddings = live.api.part(WeddingEndpoints.class);
        // Same lookup as in the profile tests: the session key is used as the account id.
        Accounts.Account me = live.api.accounts.byId(UserSession.getInstance().getSessionKey());
        Accounts.Account bride = live.api.accounts.login("ali:bride3");
        // Each live test books a different hour (10:00, 12:00, 14:00) on the same day.
        WeddingEndpoints.Couple couple = wedding(live, me, bride, "10:00");
        String weddingId = couple.wedding.id;

        // the groom enters the wedding room from its link; the bride and a guest come in on their phones
        LiveMainActivity room = enterWedding(live, home, weddingId);
        assertNotNull(room);
        // Each Phone joins the wedding room as its own account over its own connection, driven on
        // the same driver.
        LiveFlows.Phone wife = new LiveFlows.Phone(live.driver, bride, Defined.GameType.WEDDING, weddingId);
        LiveFlows.Phone guest = new LiveFlows.Phone(live.driver, live.api.accounts.login("ali:guest3"), Defined.GameType.WEDDING, weddingId);

        // the red pocket rain: the groom caught 3 pockets, the guest 5, each gets their share once
        wife.send(Wed.CRequestRedPocket.newBuilder().setRoomNo(weddingId).build());
        // Blocks until the bride's phone receives message 6608 after she requests the red pockets.
        wife.await(6608);
        ((LiveWeddingPresenter) room.getPresenter()).onCollected(3);
        live.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RedPocketResultDialog);
        assertEquals("恭喜你获得78个金币", ((TextView) LiveFlows.view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "textView")).getText().toString());
        guest.send(Wed.CRedPocketResult.newBuilder().setRoomNo(weddingId).setCount(5).build());
        // await returns the raw message body, parsed here as the red pocket result; 5 pockets give
        // the guest 130 coins.
        assertEquals(130, Wed.SRedPocketResult.parseFrom(guest.await(6610)).getCoin());
        guest.send(Wed.CRedPocketResult.newBuilder().setRoomNo(weddingId).setCount(5).build());
        // A second result for the same guest pays 0 coins.
        assertEquals(0, Wed.SRedPocketResult.parseFrom(guest.await(6610)).getCoin());

        // the bride asks to end the wedding, the groom agrees: the wedding is over
        wife.send(Wed.CWeddingClose.newBuilder().setRoomNo(weddingId).setIsRequest(true).build());
        // Waits for the end request to appear in a dialog on the groom's side; hasText matches a
        // substring.
        live.waitUntil(() -> hasText(ShadowDialog.getLatestDialog(), "申请结束婚礼，是否同意？"));
        LiveFlows.view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "btn_sure").performClick();
        live.waitUntil(() -> hasText(ShadowDialog.getLatestDialog(), "恭喜你们完成了这场难忘的婚礼！"));
        LiveFlows.view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "btn_sure").performClick();
        // The server marks the booked wedding finished on the same wedding object.
        assertTrue(couple.wedding.finished);

        // the love nest now opens the couple's own room
        LoversMainActivity.start(home);
        Activity lovers = live.next(LoversMainActivity.class.getName());
        // The lovers page has loaded once it shows the bride's nickname.
        live.waitUntil(() -> bride.nickname.equals(FamilyFlows.text(lovers, "cp_nickname")));
        FamilyFlows.view(lovers, "cp_content").performClick();
        Activity nest = live.next(UserXiaoWoActivity.class.getName());
        // The room icon is shown only after the nest has loaded, and tapping it opens the couple's
        // room.
        live.waitUntil(() -> FamilyFlows.view(nest, "cp_room_status_icon").getVisibility() == View.VISIBLE);
        Thread.sleep(400); // the tap throttle
        FamilyFlows.view(nest, "cp_room_status_icon").performClick();
        Activity cp = live.next(LiveMainActivity.class.getName());
        assertNotNull(cp);
        // The room opened is the couple's CP_LIVE room, whose id is couple.cpRoom.
        assertEquals(Defined.GameType.CP_LIVE, LiveGame.INSTANCE.getGameType());
        assertEquals(couple.cpRoom, LiveGame.INSTANCE.getGameId());
        wife.close();
        guest.close();
    }

    /**
     * The couple, married, with a wedding booked by the bride for the day after tomorrow at the hour
     * (tomorrow's first slot is another test's).
     */
    private WeddingEndpoints.Couple wedding(LiveFlows live, Accounts.Account groom, Accounts.Account bride, String time) throws Exception {
        // Marries the pair through the API, then books their wedding as the bride.
        WeddingEndpoints.Couple couple = weddings.marry(groom.id, bride.id, RING);
        // Now plus 48 hours, the day after tomorrow, formatted like the booking days.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(System.currentTimeMillis() + 48 * 3600 * 1000L);
        // Points FamilyFlows at the live run's API, so the booking below reaches the server the
        // app is using.
        flows.api = live.api;
        flows.call(bride, "POST", "v1/wedding/reservation", "{\"day\":\"" + day + "\",\"startTime\":\"" + time + "\"}");
        return couple;
    }

    private static LiveMainActivity enterWedding(LiveFlows live, Activity home, String weddingId) throws Exception {
        // Waits until NettyManager reports an authenticated connection before the WEDDING link is
        // opened.
        live.waitUntil(NettyManager::isAuthenticated);
        LinkData link = new LinkData();
        link.setType("WEDDING");
        link.setValue(weddingId);
        assertTrue(LinkRouter.INSTANCE.openLink(home, link));
        return (LiveMainActivity) live.next(LiveMainActivity.class.getName());
    }

    @Test
    public void aGuestsMentionDoesNotOpenTheClosedWeddingChat() throws Exception {
        LiveFlows live = new LiveFlows();
        Activity home = live.start("guest13");
        weddings = live.api.part(WeddingEndpoints.class);
        Accounts.Account groom = live.api.accounts.login("ali:groom13");
        // The wedding belongs to two other accounts; the signed-in user is only a guest.
        String weddingId = wedding(live, groom, live.api.accounts.login("ali:bride13"), "12:00").wedding.id;
        // the groom opens the room on his phone; the guest comes in from the link and takes a seat
        LiveFlows.Phone husband = new LiveFlows.Phone(live.driver, groom, Defined.GameType.WEDDING, weddingId);
        LiveMainActivity room = enterWedding(live, home, weddingId);
        String me = UserSession.getInstance().getUserId();
        // A guest enters as a MEMBER, without a seat.
        assertEquals(Defined.LiveUserStatus.MEMBER, LiveGame.INSTANCE.getUserStatus());
        // Tapping the first seat's avatar takes that seat; the test then waits until the room
        // lists the guest on a seat.
        LiveFlows.view(LiveFlows.seats(room, Live.PositionType.POSITION_SEAT).get(0), "avatarView").performClick();
        live.waitUntil(() -> LiveFlows.seatOf(room, me) != null);

        // the guest's own card, its @ button: the public chat of a wedding stays closed to a guest
        Thread.sleep(400); // the tap throttle
        // Opens the guest's own card from the seat, which shows the user detail dialog with its @
        // button.
        LiveFlows.view(LiveFlows.seatOf(room, me), "avatarView").performClick();
        live.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof LiveUserDetailDialog);
        LiveFlows.view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "btn_at").performClick();
        live.driver.idle(300);
        assertEquals("公屏聊天已关闭", LiveFlows.toast());
        // The @ must not open the chat input; only the toast appears.
        assertFalse(ShadowDialog.getLatestDialog() instanceof LiveInputView);
        husband.close();
    }

    @Test
    public void theGroomStaysInTheRoomOnceReadyWhenTheBrideGetsReady() throws Exception {
        LiveFlows live = new LiveFlows();
        Activity home = live.start("groom14");
        weddings = live.api.part(WeddingEndpoints.class);
        Accounts.Account me = live.api.accounts.byId(UserSession.getInstance().getSessionKey());
        Accounts.Account bride = live.api.accounts.login("ali:bride14");
        String weddingId = wedding(live, me, bride, "14:00").wedding.id;
        LiveMainActivity room = enterWedding(live, home, weddingId);
        LiveFlows.Phone wife = new LiveFlows.Phone(live.driver, bride, Defined.GameType.WEDDING, weddingId);

        // the wedding gets ready; the groom taps his ready button
        wife.send(Wed.CWeddingAction.newBuilder().setRoomNo(weddingId).setActionType(Wed.WeddingActionType.WEDDING_ACTION_GROOM_VOW_Q).build());
        wife.await(6602);
        live.driver.idle(300);
        assertEquals(View.VISIBLE, LiveFlows.view(room, "btn_ready").getVisibility());
        LiveFlows.view(room, "btn_ready").performClick();
        // After the groom taps ready, the bride's phone receives message 6612.
        wife.await(6612);
        live.driver.idle(300);
        // then the bride's ready comes: the groom still may not leave the wedding
        ((LiveWeddingPresenter) room.getPresenter()).onReadyReceived(Wed.SReady.newBuilder().setUid(bride.id).build());
        // Going back is refused with the toast, and the room stays open.
        room.onBackPressed();
        assertEquals("婚礼正在进行中！", LiveFlows.toast());
        assertFalse(room.isFinishing());
        wife.close();
    }

    /**
     * Returns false when no dialog has been shown yet. Otherwise it checks whether any TextView in
     * the dialog's decor view contains the text, not only equals it.
     */
    private static boolean hasText(Dialog dialog, String text) {
        if (dialog == null) {
            return false;
        }
        for (TextView view : StartDriver.all(dialog.getWindow().getDecorView(), TextView.class)) {
            if (view.getText().toString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theCouplesLoveNest() throws Exception {
        Activity home = flows.start("nester");
        weddings = flows.api.part(WeddingEndpoints.class);
        Accounts.Account me = flows.me();
        Accounts.Account partner = flows.api.accounts.login("ali:nestmate");
        // Marries the pair and sets the blessing count to 7 on the returned couple, which the nest
        // shows in bless_num.
        weddings.marry(me.id, partner.id, RING).blessingIdx = 7;

        LoversMainActivity.start(home);
        final Activity lovers = flows.next(LoversMainActivity.class);
        assertTrue(flows.waitFor(() -> partner.nickname.equals(FamilyFlows.text(lovers, "cp_nickname"))));
        FamilyFlows.view(lovers, "cp_content").performClick();
        final Activity nest = flows.next(UserXiaoWoActivity.class);
        // A marriage made during the test shows as together for one day.
        assertTrue(flows.waitFor(() -> "我们在一起已经1天".equals(FamilyFlows.text(nest, "cp_tips"))));
        assertEquals("7", FamilyFlows.text(nest, "bless_num"));
    }
}

/*
 * Drives the lovers and wedding screens under Robolectric through a shared FamilyFlows harness,
 * whose in-process API keeps proposals, couples and divorces, so each test can check the stored
 * state after a tap. Each test signs in a fresh user with flows.start and logs in the other
 * parties through flows.api.accounts. It then seeds the state it needs, such as a pending proposal
 * or an existing couple, opens the screen and acts on it. It waits with flows.waitFor for the
 * resulting toast, dialog or record. The invitation-card test instead builds the card from JSON
 * with Gson and reads its countdown and enter button directly.
 */
package com.zenmelin.lrs.module.wedding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.Gson;
import com.zenmelin.app.chat.model.EaseUser;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.module.family.FamilyFlows;
import com.zenmelin.lrs.module.lovers.LoversMainActivity;
import com.zenmelin.lrs.module.wedding.ui.DivorceActivity;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;
import com.zenmelin.lrs.module.wedding.ui.WeddingBookingActivity;
import com.zenmelin.lrs.module.wedding.ui.WeddingInviteInfoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.Accounts;
import standin.api.SharedEndpoints;
import standin.api.WeddingEndpoints;

/**
 * The branches the lovers' and weddings' jobs rest on: a proposal answered from its chat link
 * (accepted, refused), the partner's answer to a divorce, and the booking's own checks.
 */
@RunWith(RobolectricTestRunner.class)
public class WeddingRulesTest {

    /**
     * Ring item id used twice: it is put in the suitor's backpack before proposing, and it is the
     * ring of couples built with marry. The propose body names the same id, so these uses must
     * stay equal.
     */
    private static final String RING = "20201";

    /**
     * JUnit creates a new test instance for each test method, so each test works through its own
     * FamilyFlows object.
     */
    private final FamilyFlows flows = new FamilyFlows();

    /** Another user proposes to the signed-in one; the proposal's id. */
    private String proposal(Accounts.Account me, Accounts.Account suitor) throws Exception {
        flows.api.part(WeddingEndpoints.class).setGuardian(me.id, suitor.id, WeddingEndpoints.NEED_GUARD);
        // The propose body below names RING, so one ring is placed in the suitor's backpack before
        // the call is made.
        flows.api.part(SharedEndpoints.class).backpack(suitor.id).items.put(RING, 1);
        // Sent as the suitor to the signed-in user. openProposal reads this message text back from
        // the dialog, so the two strings must match.
        flows.call(suitor, "POST", "v1/marriage/propose",
                "{\"msg\":\"做我的CP吧\",\"ringId\":\"" + RING + "\",\"toUid\":\"" + me.id + "\"}");
        // The id is looked up afterwards from the pending proposal between the two users, not
        // taken from the response body.
        return flows.api.part(WeddingEndpoints.class).waiting(suitor.id, me.id).id;
    }

    /**
     * Opens the chat page with the suitor and the proposal id, the way the proposal's chat link
     * would. It returns the proposal dialog once that dialog shows the proposal's message.
     */
    private Dialog openProposal(Activity home, Accounts.Account suitor, String id) throws Exception {
        LoversMainActivity.startWithUser(home, EaseUser.create(suitor.id, suitor.id, suitor.nickname, suitor.avatar), id);
        flows.next(LoversMainActivity.class);
        // The dialog appears asynchronously after the page starts, so the wait polls until one
        // exists and is showing.
        assertTrue(flows.waitFor(() -> FamilyFlows.dialog() != null && FamilyFlows.dialog().isShowing()));
        Dialog content = FamilyFlows.dialog();
        assertEquals("做我的CP吧", ((android.widget.TextView) FamilyFlows.view(content, "text")).getText().toString());
        return content;
    }

    /**
     * Refuses one proposal, then accepts another from a second suitor. On refusal it checks the
     * toast and the stored status; on acceptance it checks the new couple and the follow-up
     * dialog.
     */
    @Test
    public void proposalAcceptedOrRefusedFromItsLink() throws Exception {
        Activity home = flows.start("sweetheart");
        WeddingEndpoints weddings = flows.api.part(WeddingEndpoints.class);
        Accounts.Account me = flows.me();
        Accounts.Account suitor = flows.api.accounts.login("ali:suitor");
        Accounts.Account other = flows.api.accounts.login("ali:other");

        // The refused proposal comes from a different account than the accepted one, so the couple
        // found later can only come from the second proposal.
        String first = proposal(me, other);
        Dialog refused = openProposal(home, other, first);
        FamilyFlows.view(refused, "btn_cancel").performClick();
        assertTrue(flows.waitFor(() -> "已拒绝对方的表白".equals(FamilyFlows.toast())));
        // The refusal must reach the stored proposal, not only the toast.
        assertEquals(WeddingEndpoints.REFUSED, weddings.proposal(first).status);

        String second = proposal(me, suitor);
        Dialog accepted = openProposal(home, suitor, second);
        FamilyFlows.view(accepted, "btn_sure").performClick();
        // Acceptance creates the couple asynchronously. The suitor, who proposed, is stored as
        // user1.
        assertTrue(flows.waitFor(() -> weddings.coupleOf(me.id) != null));
        assertEquals(suitor.id, weddings.coupleOf(me.id).user1);
        // After acceptance a further dialog, distinct from the proposal dialog, must be showing.
        assertTrue(flows.waitFor(() -> FamilyFlows.dialog() != accepted && FamilyFlows.dialog().isShowing()));
    }

    /**
     * The husband applies for a divorce through the API, and the signed-in user then refuses it on
     * the divorce page. The couple must be left intact.
     */
    @Test
    public void partnerRefusesTheDivorce() throws Exception {
        Activity home = flows.start("wifey");
        WeddingEndpoints weddings = flows.api.part(WeddingEndpoints.class);
        Accounts.Account me = flows.me();
        Accounts.Account husband = flows.api.accounts.login("ali:hubby");
        WeddingEndpoints.Couple couple = weddings.marry(husband.id, me.id, RING);
        // Posted as the husband, so the signed-in user is the side asked to answer. The body is
        // null, so this is a POST with only the query.
        flows.call(husband, "POST", "v1/marriage/do_divorce?type=0", null);

        // Opened only after the request exists, so the page shows the request and the refuse
        // button labelled 拒绝.
        DivorceActivity.start(home, false);
        final Activity page = flows.next(DivorceActivity.class);
        assertTrue(flows.waitFor(() -> "申请离婚，是否接受".equals(FamilyFlows.text(page, "bottom_tips"))));
        assertEquals("拒绝", FamilyFlows.text(page, "btn_cancel"));
        FamilyFlows.view(page, "btn_cancel").performClick();
        assertTrue(flows.waitFor(() -> "你已拒绝对方的离婚申请".equals(FamilyFlows.text(page, "bottom_tips"))));
        // After the refusal the couple has no pending divorce and is still the couple of the
        // signed-in user.
        assertNull(couple.divorceFrom);
        assertEquals(couple, weddings.coupleOf(me.id));
    }

    /**
     * Submitting a booking with no time slot chosen must stop at a toast and book nothing.
     */
    @Test
    public void bookingWantsASlot() throws Exception {
        Activity home = flows.start("planner");
        WeddingEndpoints weddings = flows.api.part(WeddingEndpoints.class);
        Accounts.Account me = flows.me();
        WeddingEndpoints.Couple couple = weddings.marry(me.id, flows.api.accounts.login("ali:planned").id, RING);

        WeddingBookingActivity.start(home);
        WeddingBookingActivity booking = (WeddingBookingActivity) flows.next(WeddingBookingActivity.class);
        // Idles the driver for a second so the page's startup work runs before the submit is
        // tried.
        flows.driver.idle(1000);
        booking.onSubmitClicked();
        assertEquals("请选择相应的婚礼时间~", FamilyFlows.toast());
        // No wedding is attached to the couple after the refused submit.
        assertNull(couple.wedding);
    }

    /** The invitation card as the server sends it: a wedding of the two users, in half an hour. */
    private static WeddingInviteInfo inviteOf(Accounts.Account a, Accounts.Account b) {
        // Thirty minutes ahead (30 * 60 * 1000 = 1,800,000 ms), which falls in the last hour
        // before the wedding. The time is taken from AppController's clock rather than the JVM's.
        long ts = AppController.get().getSystemCurrentTime() + 30 * 60 * 1000L;
        // Parsed with Gson into the same type a server answer becomes. The two users' ids in u1
        // and u2 decide whether the signed-in user is one of the couple.
        return new Gson().fromJson("{\"u1\":{\"id\":\"" + a.id + "\",\"nickname\":\"" + a.nickname + "\"},"
                + "\"u2\":{\"id\":\"" + b.id + "\",\"nickname\":\"" + b.nickname + "\"},"
                + "\"ts\":" + ts + ",\"content\":\"来参加我们的婚礼吧\",\"wedId\":\"w1\"}", WeddingInviteInfo.class);
    }

    /**
     * Reads the card's wedding_time text; the tests expect it to start with the countdown prefix
     * once the card has computed it.
     */
    private static String countdown(Dialog card) {
        return ((android.widget.TextView) FamilyFlows.view(card, "wedding_time")).getText().toString();
    }

    /**
     * Half an hour before the wedding, a guest's card keeps its enter button disabled. A card
     * where the signed-in user is one of the two enables it.
     */
    @Test
    public void inTheLastHourOnlyTheCoupleMayEnter() throws Exception {
        Activity home = flows.start("weddingguest");
        Accounts.Account me = flows.me();
        Accounts.Account groom = flows.api.accounts.login("ali:cardgroom");
        Accounts.Account bride = flows.api.accounts.login("ali:cardbride");

        // a guest's card, shown as the chat page shows it: the countdown runs, the room stays shut
        Dialog guest = new WeddingInviteInfoDialog(home, inviteOf(groom, bride));
        guest.show();
        // Waits until the countdown shows its prefixed form before checking the button, so the
        // check sees the card after it has computed its state.
        assertTrue(flows.waitFor(() -> countdown(guest).startsWith("婚礼倒计时：")));
        assertFalse(FamilyFlows.view(guest, "btn_submit").isEnabled());
        guest.dismiss();

        // the couple's own card: they may enter to decorate the room
        Dialog host = new WeddingInviteInfoDialog(home, inviteOf(me, bride));
        host.show();
        assertTrue(flows.waitFor(() -> countdown(host).startsWith("婚礼倒计时：")));
        assertTrue(FamilyFlows.view(host, "btn_submit").isEnabled());
        host.dismiss();
    }
}

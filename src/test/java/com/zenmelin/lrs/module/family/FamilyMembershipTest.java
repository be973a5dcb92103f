/*
 * Drives joining, leaving and running a family through the app's screens. Each test first sets
 * family state directly on the server's FamilyEndpoints and on the session's familyId, then
 * asserts both the UI and the server objects. Dialogs and toasts are read through FamilyFlows. A
 * screen opened for a result gets its answer through the shadow's receiveResult, using the code
 * and intent the finished child set. Invite cards are caught by cards(), which listens on the
 * window's decor view and collects each QRCodeView as it is removed.
 */
package com.zenmelin.lrs.module.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.util.LinkData;
import com.zenmelin.lrs.util.LinkRouter;
import com.zenmelin.lrs.util.share.QRCodeView;
import com.zenmelin.lrs.widget.spinner.NiceSpinnerV2;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.api.Accounts;
import standin.api.FamilyEndpoints;

/**
 * Joining a family found by its id from the family list, leaving it from its settings, and the
 * owner's page: the notice edited, a member removed, the family dissolved.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyMembershipTest {

    private final FamilyFlows flows = new FamilyFlows();

    @Test
    public void appliesToAFamilyFoundByItsId() throws Exception {
        Activity home = flows.start("applicant");
        Accounts.Account me = flows.me();
        Accounts.Account owner = flows.api.accounts.login("ali:nightowner");
        // Another account founds the family and the signed-in player is not in it, so the detail
        // page should offer 申请加入 and hide btn_edit.
        FamilyEndpoints.Clan clan = flows.families.found(owner.id, "夜狼家族", "");
        LinkData link = new LinkData();
        link.setType("FAMILY_LIST");
        LinkRouter.INSTANCE.openLink(home, link);
        Activity list = flows.next(FamilyListActivity.class);

        // The search dialog takes the family id, and its confirm opens the detail page for that
        // id.
        FamilyFlows.view(list, "search_family").performClick();
        Dialog search = FamilyFlows.dialog();
        ((EditText) FamilyFlows.view(search, "et_input_content")).setText(clan.id);
        FamilyFlows.view(search, "btn_sure").performClick();
        final Activity detail = flows.next(FamilyDetailActivity.class);
        // The page fills from the server, so the name is polled before the id and the button are
        // checked.
        assertTrue(flows.waitFor(() -> "夜狼家族".equals(FamilyFlows.text(detail, "family_name"))));
        assertEquals("ID:" + clan.id, FamilyFlows.text(detail, "family_id"));
        assertEquals("申请加入", FamilyFlows.text(detail, "family_operate"));
        assertEquals(View.GONE, FamilyFlows.view(detail, "btn_edit").getVisibility());

        // The apply dialog takes a reason, and its confirm sends the application.
        FamilyFlows.view(detail, "family_operate").performClick();
        Dialog apply = FamilyFlows.dialog();
        ((EditText) FamilyFlows.view(apply, "et_input_content")).setText("想一起玩");
        FamilyFlows.view(apply, "btn_sure").performClick();
        assertTrue(flows.waitFor(() -> "申请加入成功".equals(FamilyFlows.toast())));
        // The server lists exactly one applicant, this player. Applying does not make the player a
        // member.
        assertEquals(Collections.singletonList(me.id), flows.families.applicants(clan.id));
    }

    @Test
    public void memberLeavesFromTheSettings() throws Exception {
        Activity home = flows.start("leaver");
        Accounts.Account me = flows.me();
        FamilyEndpoints.Clan clan = flows.families.found(flows.api.accounts.login("ali:dawnowner").id, "晨曦家族", "");
        flows.families.join(clan.id, me.id);
        // As the home page's family sync sets it at the start.
        UserSession.getInstance().getUser().familyId = clan.id;

        FamilyDetailActivity.start(home, clan.id);
        final Activity detail = flows.next(FamilyDetailActivity.class);
        // For a member the operate button reads 开始聊天 and opens the group chat, the way to reach
        // the settings here.
        assertTrue(flows.waitFor(() -> "开始聊天".equals(FamilyFlows.text(detail, "family_operate"))));
        FamilyFlows.view(detail, "family_operate").performClick();
        Activity chat = flows.next(FamilyGroupChatActivity.class);
        FamilyFlows.view(chat, "btn_settings").performClick();
        Activity settings = flows.next(FamilySettingsActivity.class);
        assertEquals("退出家族", FamilyFlows.text(settings, "family_operate"));
        // A member sees 退出家族 and can report the family; in the dissolve test the owner sees 解散家族
        // and no report.
        assertEquals(View.VISIBLE, FamilyFlows.view(settings, "report_family").getVisibility());

        FamilyFlows.view(settings, "family_operate").performClick();
        // btn_sure in the confirm dialog sends the leave. The page finishes after the server
        // answers, leaving the player in no family and the session's familyId as the empty string.
        FamilyFlows.view(FamilyFlows.dialog(), "btn_sure").performClick();
        assertTrue(flows.waitFor(settings::isFinishing));
        assertNull(flows.families.clanOf(me.id));
        assertEquals("", UserSession.getInstance().getUser().familyId);
    }

    @Test
    public void ownerEditsTheNoticeAndRemovesAMember() throws Exception {
        Activity home = flows.start("morningowner");
        Accounts.Account me = flows.me();
        FamilyEndpoints.Clan clan = flows.families.found(me.id, "晨星家族", "");
        Accounts.Account member = flows.api.accounts.login("ali:morningmember");
        flows.families.join(clan.id, member.id);
        UserSession.getInstance().getUser().familyId = clan.id;

        FamilyDetailActivity.start(home, clan.id);
        final Activity detail = flows.next(FamilyDetailActivity.class);
        // Polls right_arrow1 until the loaded page shows it for the owner, together with btn_edit.
        assertTrue(flows.waitFor(() -> View.VISIBLE == FamilyFlows.view(detail, "right_arrow1").getVisibility()));
        assertEquals(View.VISIBLE, FamilyFlows.view(detail, "btn_edit").getVisibility());
        // The family has no notice yet, so the placeholder text shows.
        assertEquals("暂无家族公告~", FamilyFlows.text(detail, "family_notice"));

        FamilyFlows.view(detail, "right_arrow1").performClick();
        // The intent is peeked rather than taken, so it stays queued for next(), and it is kept to
        // answer the detail page later.
        Intent editing = shadowOf(detail).peekNextStartedActivityForResult().intent;
        Activity edit = flows.next(FamilyTextEditActivity.class);
        ((EditText) FamilyFlows.view(edit, "inputView")).setText("今晚八点集合");
        // The counter shows the typed length: 今晚八点集合 is six characters, so it reads "6".
        assertEquals("6", FamilyFlows.text(edit, "text"));
        ((FamilyTextEditActivity) edit).getSubmitButton().performClick();
        assertTrue(flows.waitFor(edit::isFinishing));
        assertEquals("今晚八点集合", clan.notice);
        // noticeVer reads 1 after this first edit.
        assertEquals(1, clan.noticeVer);
        // Hands the edit screen's own result code and intent back to the detail page, as on a
        // return, so the page's result handling shows the new notice.
        shadowOf(detail).receiveResult(editing, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("今晚八点集合", FamilyFlows.text(detail, "family_notice"));

        FamilyFlows.view(detail, "more_family_member").performClick();
        final Activity members = flows.next(FamilyMemberListActivity.class);
        final RecyclerView rows = (RecyclerView) FamilyFlows.view(members, "family_member_list");
        // Two rows once loaded: the owner and the member who joined above.
        assertTrue(flows.waitFor(() -> rows.getAdapter().getItemCount() == 2));
        NiceSpinnerV2 spinner = (NiceSpinnerV2) FamilyFlows.view(members, "nice_spinner");
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // The spinner's list reports the choice "移除".
        spinner.getOnItemSelectedListener().onItemSelected(new ListView(members), spinner, 1, 1);
        flows.driver.idle(200);
        assertEquals(View.VISIBLE, FamilyFlows.view(members, "operate_ll").getVisibility());
        // Row 1 is the member; ticking its checkbox selects it for remove_btn, and btn_sure in the
        // confirm dialog sends the removal.
        rows.findViewHolderForAdapterPosition(1).itemView
                .findViewById(ResourceHelper.getIdId("selected_checkbox")).performClick();
        FamilyFlows.view(members, "remove_btn").performClick();
        FamilyFlows.view(FamilyFlows.dialog(), "btn_sure").performClick();
        // One row is left after the server answers, and the member is gone from the family's map.
        assertTrue(flows.waitFor(() -> rows.getAdapter().getItemCount() == 1));
        assertFalse(clan.members.containsKey(member.id));
        // Once the removal is done, the remove bar hides again.
        assertEquals(View.GONE, FamilyFlows.view(members, "operate_ll").getVisibility());
    }

    /** The owner's invites, from the settings and from the member list's 添加, carry the family's id on their card. */
    @Test
    public void ownersInviteCardsShowTheFamilyId() throws Exception {
        Activity home = flows.start("inviteowner");
        Accounts.Account me = flows.me();
        FamilyEndpoints.Clan clan = flows.families.found(me.id, "星河家族", "");
        UserSession.getInstance().getUser().familyId = clan.id;

        // Opened with true, as in the dissolve test where the owner's 解散家族 shows, and with the
        // family id.
        FamilySettingsActivity.start(home, true, clan.id);
        Activity settings = flows.next(FamilySettingsActivity.class);
        // Listening starts before the invite tap, because a card is caught only when it is taken
        // off the window.
        List<QRCodeView> cards = cards(settings);
        FamilyFlows.view(settings, "invite_member").performClick();
        assertTrue(flows.waitFor(() -> !cards.isEmpty()));
        // The card's text puts the label and the id on two lines.
        assertEquals("家族ID:\n" + clan.id, cardText(cards.get(0)));

        FamilyFlows.view(settings, "member_manager").performClick();
        Activity members = flows.next(FamilyMemberListActivity.class);
        List<QRCodeView> memberCards = cards(members);
        NiceSpinnerV2 spinner = (NiceSpinnerV2) FamilyFlows.view(members, "nice_spinner");
        // The spinner's list reports the choice "添加".
        spinner.getOnItemSelectedListener().onItemSelected(new ListView(members), spinner, 0, 0);
        assertTrue(flows.waitFor(() -> !memberCards.isEmpty()));
        assertEquals("家族ID:\n" + clan.id, cardText(memberCards.get(0)));
    }

    /** The invite cards the page lays out for their picture. */
    private static List<QRCodeView> cards(Activity page) {
        // Sets the decor view's single hierarchy listener, so any earlier one is replaced.
        // Additions are ignored, so a card enters the list only once the page takes it off again.
        // The list fills later on the main thread, which is why callers poll it.
        final List<QRCodeView> cards = new ArrayList<>();
        ((ViewGroup) page.getWindow().getDecorView()).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (child instanceof QRCodeView) {
                    cards.add((QRCodeView) child);
                }
            }
        });
        return cards;
    }

    private static String cardText(QRCodeView card) {
        // Reads the invite text laid out inside the card.
        return ((TextView) card.findViewById(ResourceHelper.getIdId("invite_content_view"))).getText().toString();
    }

    @Test
    public void ownerDissolvesTheFamilyFromTheSettings() throws Exception {
        Activity home = flows.start("lastowner");
        Accounts.Account me = flows.me();
        FamilyEndpoints.Clan clan = flows.families.found(me.id, "落日家族", "");
        UserSession.getInstance().getUser().familyId = clan.id;

        FamilySettingsActivity.start(home, true, clan.id);
        Activity settings = flows.next(FamilySettingsActivity.class);
        assertEquals("解散家族", FamilyFlows.text(settings, "family_operate"));
        // The owner gets 解散家族 and no report entry.
        assertEquals(View.GONE, FamilyFlows.view(settings, "report_family").getVisibility());
        FamilyFlows.view(settings, "family_operate").performClick();
        FamilyFlows.view(FamilyFlows.dialog(), "btn_sure").performClick();
        assertTrue(flows.waitFor(settings::isFinishing));
        // Dissolving removes the family itself from the server, not only the owner's membership.
        assertNull(flows.families.clan(clan.id));
        assertNull(flows.families.clanOf(me.id));
        assertEquals("", UserSession.getInstance().getUser().familyId);
    }
}

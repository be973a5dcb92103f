/*
 * Drives the family chat screens through FamilyFlows, which launches the app signed in as the
 * named user. Each test first sets family state directly on the server's FamilyEndpoints and
 * copies the family id into UserSession, where the screens read it. The first test posts an
 * application from another account over a signed HTTP request, then approves it from the notices
 * list. The second opens the group chat, closes the notice dialog, and checks that a message from
 * the owner over ImService and one typed locally both reach the chat fragment. Requests answer on
 * their own threads, so checks on the UI go through waitFor.
 */
package com.zenmelin.lrs.module.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenmelin.app.chat.fragment.FamilyEaseChatFragment;
import com.zenmelin.lrs.http.result.SimpleInfo;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.ImService;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import standin.api.Accounts;
import standin.api.ChatEndpoints;
import standin.api.FamilyEndpoints;

/**
 * The family's chat: an application reaching the owner's family notices and approved there, and
 * the family's group conversation with its notice, a member's message and one's own.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyChatTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own FamilyFlows,
     * and start sets its api, families and home afresh.
     */
    private final FamilyFlows flows = new FamilyFlows();

    @Test
    public void applicationApprovedFromTheFamilyNotices() throws Exception {
        Activity home = flows.start("riverowner");
        Accounts.Account me = flows.me();
        final FamilyEndpoints.Clan clan = flows.families.found(me.id, "星河家族", "");
        // Copies the membership just made on the server into the client session, so screens that
        // read familyId see the owner's family.
        UserSession.getInstance().getUser().familyId = clan.id;
        final Accounts.Account applicant = flows.api.accounts.login("ali:stargazer");
        // Sent from outside the app with the applicant's own token and signature, so the server
        // records the request as coming from that account and not from the signed-in owner.
        flows.call(applicant, "POST", "v1/clan/" + clan.id + "/request", "{\"content\":\"带我一个\"}");

        // Opens the notices page directly; the wait below polls until the list has laid out
        // exactly one row, the application.
        FamilySysMessageActivity.start(home, FamilyEndpoints.SYSTEM_USER);
        Activity notices = flows.next(FamilySysMessageActivity.class);
        final RecyclerView rows = (RecyclerView) FamilyFlows.view(notices, "recyclerView");
        assertTrue(flows.waitFor(() -> rows.getChildCount() == 1));
        View name = rows.getChildAt(0).findViewById(ResourceHelper.getIdId("name"));
        assertEquals(applicant.nickname + "申请加入家族", ((TextView) name).getText().toString());

        // Clicking the row's name opens the detail dialog, which quotes the nickname and the
        // family name and shows the reason that was posted.
        name.performClick();
        Dialog detail = FamilyFlows.dialog();
        assertEquals("\"" + applicant.nickname + "\"申请加入\"星河家族\"",
                ((TextView) FamilyFlows.view(detail, "contentView")).getText().toString());
        assertEquals("带我一个", ((TextView) FamilyFlows.view(detail, "apply_reason")).getText().toString());
        FamilyFlows.view(detail, "btn_sure").performClick();
        // Approval is checked on the server: the applicant is now a member and no application is
        // pending. The toast can come later, so it gets its own wait.
        assertTrue(flows.waitFor(() -> clan.members.containsKey(applicant.id)));
        assertTrue(flows.families.applicants(clan.id).isEmpty());
        assertTrue(flows.waitFor(() -> "处理成功".equals(FamilyFlows.toast())));

        // Answered, the application opens read only.
        flows.driver.idle(500);
        // Row 0 is looked up again in the list rather than reusing name, since the adapter may
        // have rebound the row after the answer.
        rows.getChildAt(0).findViewById(ResourceHelper.getIdId("name")).performClick();
        Dialog again = FamilyFlows.dialog();
        // Read only shows as a hidden confirm button, with only btn_middle left visible.
        assertEquals(View.GONE, FamilyFlows.view(again, "btn_sure").getVisibility());
        assertEquals(View.VISIBLE, FamilyFlows.view(again, "btn_middle").getVisibility());
    }

    @Test
    public void groupChatShowsTheNoticeAndTheMembersMessages() throws Exception {
        Activity home = flows.start("chatter");
        Accounts.Account me = flows.me();
        Accounts.Account owner = flows.api.accounts.login("ali:chatowner");
        final FamilyEndpoints.Clan clan = flows.families.found(owner.id, "夜话家族", "");
        flows.families.join(clan.id, me.id);
        // The notice is set on the server object with version 1, and the chat is expected to show
        // it in a dialog when it opens.
        clan.notice = "每晚十点开黑";
        clan.noticeVer = 1;
        UserSession.getInstance().getUser().familyId = clan.id;

        // SimpleInfo carries the chat's arguments: title holds the family id, subtitle the family
        // name, and count the player's role, here MEMBER.
        SimpleInfo info = new SimpleInfo();
        info.title = clan.id;
        info.subtitle = clan.name;
        info.count = FamilyEndpoints.MEMBER;
        FamilyGroupChatActivity.start(home, info);
        Activity chat = flows.next(FamilyGroupChatActivity.class);
        // The notice dialog appears only after the chat has loaded the family. Its btn_middle is
        // clicked to close it before any messages are checked.
        assertTrue(flows.waitFor(() -> FamilyFlows.dialog() != null && FamilyFlows.dialog().isShowing()));
        assertEquals("每晚十点开黑", ((TextView) FamilyFlows.view(FamilyFlows.dialog(), "contentView")).getText().toString());
        FamilyFlows.view(FamilyFlows.dialog(), "btn_middle").performClick();

        // The chat fragment is found by its tag "message", and hasText scans its adapter's data.
        final FamilyEaseChatFragment messages = (FamilyEaseChatFragment) ((FamilyGroupChatActivity) chat)
                .getSupportFragmentManager().findFragmentByTag("message");
        // Sent under the owner's IM id into the family's group conversation, so the message comes
        // in on the receiving path, not through the app's own send.
        ImService.send(ChatEndpoints.imId(owner.id), Conversation.ConversationType.GROUP, FamilyEndpoints.group(clan.id),
                TextMessage.obtain("大家好"));
        assertTrue(flows.waitFor(() -> hasText(messages, "大家好")));

        ((TextView) FamilyFlows.view(chat, "tv_send_message")).setText("收到");
        // Sent through the chat's own input. The wait passes once the sent text is in the
        // adapter's data.
        FamilyFlows.view(chat, "btn_send").performClick();
        assertTrue(flows.waitFor(() -> hasText(messages, "收到")));
    }

    /**
     * Scans the adapter's messages for a TextMessage whose content equals text exactly. Other
     * content types are skipped, and an empty list gives false.
     */
    private static boolean hasText(FamilyEaseChatFragment messages, String text) {
        for (Message message : messages.getAdapter().getData()) {
            if (message.getContent() instanceof TextMessage && text.equals(((TextMessage) message.getContent()).getContent())) {
                return true;
            }
        }
        return false;
    }
}

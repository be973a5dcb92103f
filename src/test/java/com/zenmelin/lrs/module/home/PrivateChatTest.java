/*
 * A Robolectric flow for private chat. A friend's account sends a text through the IM service
 * before the message tab opens, so the conversation list must show one conversation. The test
 * opens that conversation, checks the received text, sends its own text from the input box, and
 * then receives a second message while the chat is open. Both user ids are mapped to IM ids
 * through ChatEndpoints.imId. Each message check is a poll through flows.waitFor over has, which
 * scans the chat's adapter.
 */
package com.zenmelin.lrs.module.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmelin.app.chat.fragment.ConversationListFragment;
import com.zenmelin.app.chat.fragment.MessageListFragment;
import com.zenmelin.lrs.module.chat.provider.MessageFragment;
import com.zenmelin.lrs.module.family.FamilyFlows;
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

/** A private chat from the message tab: the conversation opened, a text sent and the reply received. */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest {

    private final FamilyFlows flows = new FamilyFlows();

    @Test
    public void conversationFromTheMessageTabSendsAndReceives() throws Exception {
        Activity home = flows.start("talker");
        final String me = ChatEndpoints.imId(flows.me().id);
        Accounts.Account friend = flows.api.accounts.login("ali:listener");
        final String other = ChatEndpoints.imId(friend.id);
        // This message must later appear in the user's chat as received.
        ImService.send(other, Conversation.ConversationType.PRIVATE, me, TextMessage.obtain("在吗"));

        ((ViewGroup) FamilyFlows.view(home, "tabLayout")).getChildAt(2).performClick();
        final ConversationListFragment list = (ConversationListFragment) messageTab((FragmentActivity) home)
                .getChildFragmentManager().findFragmentByTag("conversation");
        assertTrue(flows.waitFor(() -> list.getAdapter().getData().size() == 1));
        RecyclerView rows = list.getView().findViewById(ResourceHelper.getIdId("recyclerView"));
        // The first conversation sits after the adapter's header views, so its position equals the
        // header count.
        rows.findViewHolderForAdapterPosition(list.getAdapter().getHeaderLayoutCount()).itemView.performClick();

        Activity chat = flows.next(ChatActivity.class);
        final MessageListFragment messages = (MessageListFragment) ((FragmentActivity) chat)
                .getSupportFragmentManager().findFragmentByTag("message");
        assertTrue(flows.waitFor(() -> has(messages, "在吗", Message.MessageDirection.RECEIVE)));
        ((TextView) FamilyFlows.view(chat, "tv_send_message")).setText("一起玩吧");
        FamilyFlows.view(chat, "btn_send").performClick();
        assertTrue(flows.waitFor(() -> has(messages, "一起玩吧", Message.MessageDirection.SEND)));

        ImService.send(other, Conversation.ConversationType.PRIVATE, me, TextMessage.obtain("好的，马上来"));
        assertTrue(flows.waitFor(() -> has(messages, "好的，马上来", Message.MessageDirection.RECEIVE)));
    }

    /**
     * Returns null when no MessageFragment is attached, which makes the caller's fragment lookup
     * fail.
     */
    private static Fragment messageTab(FragmentActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageFragment) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Only text messages count. A match needs the same direction and exactly equal content, so
     * other message types are skipped.
     */
    private static boolean has(MessageListFragment messages, String text, Message.MessageDirection direction) {
        for (Message message : messages.getAdapter().getData()) {
            if (message.getMessageDirection() == direction && message.getContent() instanceof TextMessage
                    && text.equals(((TextMessage) message.getContent()).getContent())) {
                return true;
            }
        }
        return false;
    }
}

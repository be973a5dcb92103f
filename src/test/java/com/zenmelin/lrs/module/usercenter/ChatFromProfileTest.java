/*
 * Opens another player's profile from the lobby, moves into the private chat from there, and sends
 * a text. It then reads the last message from the chat's message list fragment. The test checks
 * that this message is addressed to that player's id and carries the text sent.
 */
package com.zenmelin.lrs.module.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.zenmelin.app.chat.fragment.MessageListFragment;
import com.zenmelin.lrs.module.home.ChatActivity;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import standin.api.Accounts;

/**
 * A private chat opened from another player's profile: the text sent shows in the chat's list, sent
 * through the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFromProfileTest {

    /**
     * ProfileFlows supplies the start, activity wait and view lookups used below.
     */
    private final ProfileFlows flows = new ProfileFlows();

    @Test
    public void textSentFromTheProfilesChat() throws Exception {
        Activity home = flows.start("chatter1");
        // A second account is signed in on the server only; its id, avatar and nickname feed the
        // profile.
        Accounts.Account other = flows.api.accounts.login("ali:chatter2");
        UserDetailActivityV2.startWithChat(home, ChatOne.create(other.avatar, other.nickname, other.id));
        Activity profile = flows.next(UserDetailActivityV2.class);
        // Waits until the profile shows this player's ID line, so the page has loaded before
        // buttons are used.
        flows.waitForText(profile, "identityView", "ID:" + other.id);

        // In this flow, tapping btn_follow leads to ChatActivity.
        ProfileFlows.view(profile, "btn_follow").performClick();
        Activity chat = flows.next(ChatActivity.class);
        ((TextView) ProfileFlows.view(chat, "tv_send_message")).setText("你好");
        ProfileFlows.view(chat, "btn_send").performClick();
        // Gives the send two seconds to pass through the IM layer and reach the message list.
        flows.driver.idle(2000);

        // Keeps the last MessageListFragment the chat holds; if there is none, messages stays null
        // and the read below throws.
        MessageListFragment messages = null;
        for (Fragment page : ((FragmentActivity) chat).getSupportFragmentManager().getFragments()) {
            if (page instanceof MessageListFragment) {
                messages = (MessageListFragment) page;
            }
        }
        // The newest message is at the end of the adapter's data.
        Message last = messages.getAdapter().getData().get(messages.getAdapter().getData().size() - 1);
        // The conversation is kept under the user id with the environment's prefix.
        assertTrue(last.getTargetId().endsWith("_" + other.id));
        assertEquals("你好", ((TextMessage) last.getContent()).getContent());
    }
}

/*
 * Tests ChatMessenger, taken from the ChatManager singleton, against ImService, the in-process IM
 * service. Each test connects as one user through ChatTestSupport.connect and sets up the other
 * side directly in ImService with block or send. It then calls the messenger and uses idleUntil to
 * wait for the asynchronous callback or emission before asserting.
 */
package com.zenmelin.app.chat;

import static com.zenmelin.app.chat.ChatTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import com.zenmelin.app.chat.model.EaseUser;
import com.zenmelin.app.chat.model.LiveInviteMessage;

import io.rong.imlib.ImService;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatMessengerTest {
    private final ChatMessenger messenger = ChatManager.getInstance().getMessenger();

    @Test
    public void sendToUserWhoBlockedMeReportsIt() throws Exception {
        ChatTestSupport.connect("prod_401");
        // Recorded so that prod_402 has blocked prod_401, the connected user.
        ImService.block("prod_402", "prod_401");
        // sendPrivateMessage goes to the target user set on the IM client, here prod_402.
        ChatManager.getInstance().getImClient().setTargetUser(EaseUser.create("402", "prod_402", "乙", ""));
        final List<Object> result = new ArrayList<>();
        // The callback's ok flag and text are both collected, so one assertEquals checks them
        // together.
        messenger.sendPrivateMessage(TextMessage.obtain("在吗"), (ok, text) -> result.addAll(Arrays.asList(ok, text)));
        idleUntil(() -> !result.isEmpty());
        assertEquals(Arrays.asList(false, "您已经被拉黑，无法发送"), result);
    }

    @Test
    public void unreadCountSumsConversationsUntilRead() throws Exception {
        ChatTestSupport.connect("prod_411");
        // prod_412 sends two messages and prod_413 one, so the total unread is 3; clearing
        // prod_412 leaves 1.
        ImService.send("prod_412", Conversation.ConversationType.PRIVATE, "prod_411", TextMessage.obtain("一"));
        ImService.send("prod_412", Conversation.ConversationType.PRIVATE, "prod_411", TextMessage.obtain("二"));
        ImService.send("prod_413", Conversation.ConversationType.PRIVATE, "prod_411", TextMessage.obtain("三"));
        assertEquals(Integer.valueOf(3), unread());
        messenger.clearPrivateUnread("prod_412");
        assertEquals(Integer.valueOf(1), unread());
    }

    @Test
    public void liveInviteArrivesWithSenderInfo() throws Exception {
        ChatTestSupport.connect("prod_421");
        LiveInviteMessage invite = LiveInviteMessage.obtain("9", "来我房间", 1, "去看看", "");
        invite.setUserInfo(new UserInfo("422", "丙", null));
        ImService.send("prod_422", Conversation.ConversationType.PRIVATE, "prod_421", invite);
        final List<Message> history = new ArrayList<>();
        // Reads up to 20 messages from the prod_422 conversation, with -1 as the starting message
        // id.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "prod_422", -1, 20, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                history.addAll(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        idleUntil(() -> !history.isEmpty());
        assertEquals("丙", history.get(0).getContent().getUserInfo().getName());
    }

    /**
     * Takes only the first value the unread-count Observable emits, waiting for it on the main
     * looper.
     */
    private Integer unread() throws Exception {
        final List<Integer> count = new ArrayList<>();
        messenger.getUnreadCount().subscribe(count::add);
        idleUntil(() -> !count.isEmpty());
        return count.get(0);
    }
}

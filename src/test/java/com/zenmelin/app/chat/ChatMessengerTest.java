package com.zenmelin.app.chat;

import static com.zenmelin.app.chat.ChatTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import com.zenmelin.app.chat.model.EaseUser;

import io.rong.imlib.ImService;
import io.rong.imlib.model.Conversation;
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
        ImService.block("prod_402", "prod_401");
        ChatManager.getInstance().getImClient().setTargetUser(EaseUser.create("402", "prod_402", "乙", ""));
        final List<Object> result = new ArrayList<>();
        messenger.sendPrivateMessage(TextMessage.obtain("在吗"), (ok, text) -> result.addAll(Arrays.asList(ok, text)));
        idleUntil(() -> !result.isEmpty());
        assertEquals(Arrays.asList(false, "您已经被拉黑，无法发送"), result);
    }

    @Test
    public void unreadCountSumsConversationsUntilRead() throws Exception {
        ChatTestSupport.connect("prod_411");
        ImService.send("prod_412", Conversation.ConversationType.PRIVATE, "prod_411", TextMessage.obtain("一"));
        ImService.send("prod_412", Conversation.ConversationType.PRIVATE, "prod_411", TextMessage.obtain("二"));
        ImService.send("prod_413", Conversation.ConversationType.PRIVATE, "prod_411", TextMessage.obtain("三"));
        assertEquals(Integer.valueOf(3), unread());
        messenger.clearPrivateUnread("prod_412");
        assertEquals(Integer.valueOf(1), unread());
    }

    private Integer unread() throws Exception {
        final List<Integer> count = new ArrayList<>();
        messenger.getUnreadCount().subscribe(count::add);
        idleUntil(() -> !count.isEmpty());
        return count.get(0);
    }
}

/*
 * Robolectric tests for ConversationListFragment hosted in a FragmentActivity. The first test
 * queues messages while logged out, shows the fragment's error view, and then connects. It then
 * clears one conversation and checks that the adapter keeps only the other row, with its last
 * message and unread count. The second test posts a kicked-offline connection event through
 * EventBus and checks that the fragment still builds its view after the activity is recreated.
 */
package com.zenmelin.app.chat;

import static com.zenmelin.app.chat.ChatTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.app.chat.event.ConnectionStatusEvent;
import com.zenmelin.app.chat.fragment.ConversationListFragment;
import com.zenmelin.wolf.common.ResourceHelper;

import io.rong.imlib.ImService;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ConversationListFragmentTest {

    @Test
    public void listShowsStoredConversationsOnceConnectedAndDropsEmptiedOnes() throws Exception {
        ChatManager chat = ChatManager.getInstance();
        // Logs out first, so the messages below wait offline and the fragment starts in the
        // disconnected state.
        chat.getImClient().logout();
        idleUntil(() -> !chat.isConnected());
        // prod_502 sends two messages and prod_503 one, all to prod_501, the user connected later.
        ImService.send("prod_502", Conversation.ConversationType.PRIVATE, "prod_501", TextMessage.obtain("早上好"));
        ImService.send("prod_502", Conversation.ConversationType.PRIVATE, "prod_501", TextMessage.obtain("晚上一起玩吗"));
        ImService.send("prod_503", Conversation.ConversationType.PRIVATE, "prod_501", TextMessage.obtain("你好"));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConversationListFragment fragment = ConversationListFragment.newInstance(ResourceHelper.getLayoutId("layout_conversation_item"));
        // commitNow attaches the fragment at once, so getView() below is non-null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View errorView = fragment.getView().findViewById(ResourceHelper.getIdId("errorView"));
        // While disconnected, the fragment shows its error view.
        idleUntil(() -> errorView.getVisibility() == View.VISIBLE);

        ChatTestSupport.connect("prod_501");
        // Clearing prod_503's conversation should leave only prod_502's row.
        chat.getMessenger().clearConversation("prod_503", true);
        BaseQuickAdapter<Conversation, ?> adapter = fragment.getAdapter();
        idleUntil(() -> adapter.getData().size() == 1);
        assertEquals(View.GONE, errorView.getVisibility());
        assertEquals("prod_502", adapter.getItem(0).getTargetId());
        // The row shows prod_502's later message, and its unread badge counts both of its
        // messages.
        View row = fragment.getView().findViewById(ResourceHelper.getIdId("recyclerView")).findViewById(ResourceHelper.getIdId("ease_conversation_txt_content"));
        assertEquals("晚上一起玩吗", ((TextView) row).getText().toString());
        TextView unread = ((View) row.getParent()).findViewById(ResourceHelper.getIdId("ease_conversation_unread"));
        assertEquals("2", unread.getText().toString());
    }

    @Test
    public void listComesBackWhenTheScreenIsRecreatedAfterTheLoginWasTakenElsewhere() throws Exception {
        // The controller is kept, because recreate goes through it.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ConversationListFragment.newInstance(ResourceHelper.getLayoutId("layout_conversation_item"))).commitNow();
        // As ChatManager reports this account being logged in on another device.
        EventBus.getDefault().post(new ConnectionStatusEvent(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT));

        // Recreating destroys and rebuilds the activity; the restored fragment must produce a view
        // again after the kicked-offline event.
        host.recreate();
        assertNotNull(host.get().getSupportFragmentManager().findFragmentById(android.R.id.content).getView());
    }
}

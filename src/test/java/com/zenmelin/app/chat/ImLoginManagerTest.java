/*
 * Tests the IM login flow through ChatManager's IM client. Before each test it initialises
 * ChatManager, installs a fresh recording Listener and logs out until disconnected. The tests then
 * cover three cases: a token the server hands out for the same user, a rejected cached token, and
 * a token issued for another user. Each checks the stored token and the Listener's records.
 */
package com.zenmelin.app.chat;

import static com.zenmelin.app.chat.ChatTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.rong.imlib.ImService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ImLoginManagerTest {
    private final ChatManager chat = ChatManager.getInstance();
    /**
     * JUnit builds a new instance per test, so each test has its own empty records.
     */
    private final ChatTestSupport.Listener listener = new ChatTestSupport.Listener();

    @Before
    public void setUp() throws Exception {
        assertTrue(chat.init(RuntimeEnvironment.getApplication()));
        chat.setChatListener(listener);
        chat.getImClient().logout();
        idleUntil(() -> !chat.isConnected());
    }

    @Test
    public void serverTokenConnectsAndIsKept() throws Exception {
        // The token ImService issues for the same user that logs in; it is stored and reported
        // exactly once.
        listener.serverToken = ImService.getToken("prod_301");
        chat.getImClient().login("prod_301");
        idleUntil(() -> chat.isConnected() && !listener.connectedTokens.isEmpty());
        assertEquals(listener.serverToken, chat.getToken());
        assertEquals(Collections.singletonList(listener.serverToken), listener.connectedTokens);
    }

    @Test
    public void rejectedCachedTokenIsDroppedAndRefreshAsked() throws Exception {
        // A cached token ImService does not accept. The login drops it (getToken() becomes null)
        // and asks for a refresh with true.
        chat.setToken("expired");
        chat.getImClient().login("prod_302");
        idleUntil(() -> !listener.refreshRequests.isEmpty());
        assertNull(chat.getToken());
        assertEquals(Collections.singletonList(true), listener.refreshRequests);
    }

    @Test
    public void tokenOfAnotherUserIsNotKept() throws Exception {
        // The token belongs to prod_304 while prod_303 logs in. It is not kept, one refresh is
        // asked with false, and no token is reported.
        listener.serverToken = ImService.getToken("prod_304");
        chat.getImClient().login("prod_303");
        idleUntil(() -> !listener.refreshRequests.isEmpty());
        assertNull(chat.getToken());
        assertEquals(Collections.singletonList(false), listener.refreshRequests);
        assertTrue(listener.connectedTokens.isEmpty());
    }
}

/*
 * Shared helpers for the chat tests. idleUntil advances Robolectric's main looper in steps while
 * giving background threads real time, until a condition holds or a round limit runs out. connect
 * initialises ChatManager, installs a recording Listener and waits until the connection has stored
 * the token ImService issued. Listener serves one preset value to ChatManager and records two
 * kinds of callback for the login tests.
 */
package com.zenmelin.app.chat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Observable;
import io.rong.imlib.RongIMClient;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Runs the main thread until a condition holds, and records what ChatManager tells its listener. */
final class ChatTestSupport {

    /**
     * Checks the condition before each round, for at most 200 rounds. Each round moves the
     * looper's clock 50 ms and sleeps 5 ms of real time, so 200 × 50 ms = 10 s of looper time and
     * at least 1 s of wall time. It returns silently when the limit is reached, leaving the
     * caller's assertions to fail.
     */
    static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** Starts the IM part as the app does and connects as the given IM user. */
    static void connect(String imId) throws Exception {
        final ChatManager chat = ChatManager.getInstance();
        chat.init(org.robolectric.RuntimeEnvironment.getApplication());
        chat.setChatListener(new Listener());
        // The token comes from ImService for this IM id, and the wait below compares it with what
        // ChatManager stored, which is the sign that the connect succeeded.
        final String token = io.rong.imlib.ImService.getToken(imId);
        chat.getImClient().connectIm(imId, token, false);
        // equals is called on the issued token, so a null stored token just keeps the loop going.
        idleUntil(() -> token.equals(chat.getToken()));
    }

    /** Hands out the given token as the server would, and notes the refresh requests. */
    static class Listener implements ChatEventListener {
        /**
         * Emitted by observeUserIds as a single value; tests set it before logging in.
         */
        String serverToken;
        /**
         * Each onSyncStateChanged adds its flag, and each onConversationRemoved adds its string
         * argument, in call order.
         */
        final List<Boolean> refreshRequests = new ArrayList<>();
        final List<String> connectedTokens = new ArrayList<>();

        @Override
        public Observable<String> observeUserIds() {
            return Observable.just(serverToken);
        }

        @Override
        public void onSyncStateChanged(boolean manual) {
            refreshRequests.add(manual);
        }

        @Override
        public void onConversationRemoved(String token) {
            connectedTokens.add(token);
        }

        /**
         * The remaining callbacks are not needed by these tests and do nothing.
         */
        @Override
        public void onMessageReceived(io.rong.imlib.model.Message message) {
        }

        @Override
        public void onConversationCleared(String conversationId) {
        }

        @Override
        public void onCommandReceived(io.rong.imlib.model.Message message) {
        }

        @Override
        public void onUserListUpdated(List<String> add) {
        }

        @Override
        public void onUserStatusChanged(String userId) {
        }

        @Override
        public void onConnectionStatusChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        }

        @Override
        public void onSendError(String conversationTile, RongIMClient.ErrorCode errorCode) {
        }

        @Override
        public void onBlacklistUpdated(List<String> blacklists) {
        }
    }

    /**
     * Static helpers only; no instances.
     */
    private ChatTestSupport() {
    }
}

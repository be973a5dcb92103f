package com.zenmelin.app.chat;

import io.reactivex.Observable;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

public interface ChatEventListener {
    /**
     * 收到一条普通消息
     * @param message 消息实体
     */
    void onMessageReceived(Message message);

    void onSyncStateChanged(boolean changed);

    void onConversationCleared(String conversationId);

    void onConversationRemoved(String conversationId);

    void onCommandReceived(Message message);

    void onUserListUpdated(List<String> add);

    void onUserStatusChanged(String userId);

    void onConnectionStatusChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status);

    void onSendError(String conversationTile, RongIMClient.ErrorCode errorCode);

    Observable<String> observeUserIds();

    void onBlacklistUpdated(List<String> blacklists);
}

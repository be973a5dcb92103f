package com.zenmelin.app.chat;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.zenmelin.app.chat.event.ConnectionStatusEvent;
import com.zenmelin.app.chat.event.PendingMessage;
import com.zenmelin.app.chat.model.EaseUser;
import com.zenmelin.app.chat.model.FamilyApplyMessage;
import com.zenmelin.app.chat.model.FamilyGameInviteMessage;
import com.zenmelin.app.chat.model.FamilyInviteMessage;
import com.zenmelin.app.chat.model.FamilyReplyMessage;
import com.zenmelin.app.chat.model.LiveInviteMessage;
import com.zenmelin.app.chat.model.MushiReceiveMessage;
import com.zenmelin.app.chat.model.TextMessageExtra;
import com.zenmelin.app.chat.notification.NotificationHelper;
import com.zenmelin.app.chat.provider.MessageItemProvider;
import com.zenmelin.wolf.common.util.AppLogger;

import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import java.util.List;

/**
 * app 通用的IM模块
 * 负责融云的初始化、消息类型注册与消息/连接状态的分发
 */
public class ChatManager {

    private static boolean debugEnabled = false;

    public static void setDebugEnabled(boolean debugEnabled) {
        ChatManager.debugEnabled = debugEnabled;
    }

    private boolean initialized;   // 是否已经初始化
    private ImLoginManager imClient;
    private ChatMessenger messenger;
    private NotificationHelper notificationHelper;
    private SharedPreferences preferences;
    private Context appContext;
    // 用户信息提供
    private UserProvider userProvider;
    // 消息界面提供,返回对应的ViewHolder
    private MessageViewProvider messageViewProvider;
    // 图片加载
    private ImageLoader2 imageLoader;
    // 功能操作监听
    private ChatActionListener actionListener;
    private ConversationListener conversationListener;

    private ChatEventListener chatListener;

    private long serverTimeBase;
    private long lastSyncTime;
    
    private ChatManager() {
        if (imClient == null) {
            imClient = new ImLoginManager();
        }

        if (messenger == null) {
            messenger = new ChatMessenger();
        }

        serverTimeBase = System.currentTimeMillis();
        lastSyncTime = serverTimeBase;
    }

    public ImLoginManager getImClient() {
        return imClient;
    }

    public ChatMessenger getMessenger() {
        return messenger;
    }

    public boolean isConnected() {
        return imClient != null && imClient.isConnected();
    }

    private static class InstanceHolder {
        private static ChatManager instance = new ChatManager();
    }

    public static ChatManager getInstance() {
        return InstanceHolder.instance;
    }

    public synchronized boolean init(Context context) {
        boolean initFlag = true;
        // Once per application: a new application (a new process) is set up anew.
        if (initialized && appContext == context.getApplicationContext()) {
            log("融云已经初始化");
        } else {
            preferences = context.getApplicationContext().getSharedPreferences("rong_im", Context.MODE_PRIVATE);
            Context ctx = context.getApplicationContext();
            appContext = ctx;
            if (isMainProcess(ctx)) {
                log("融云初始化开始");
                RongIMClient.init(ctx, null, false);
                initNotificationHelper(ctx);
                registerMessageListener();
                registerConnectionListener(ctx);
                registerMessageTypes();
                initialized = true;
                log("融云初始化完成");
            } else {
                log("融云初始化不在主线程，已忽略");
                initFlag = false;
            }
        }
        return initFlag;
    }

    private void registerMessageTypes() {
        try {
            RongIMClient.registerMessageType(FamilyInviteMessage.class);
            RongIMClient.registerMessageType(FamilyApplyMessage.class);
            RongIMClient.registerMessageType(FamilyReplyMessage.class);
            RongIMClient.registerMessageType(FamilyGameInviteMessage.class);
            RongIMClient.registerMessageType(MushiReceiveMessage.class);
            RongIMClient.registerMessageType(LiveInviteMessage.class);
        } catch (AnnotationNotFoundException e) {
            e.printStackTrace();
        }
    }

    public String getToken() {
        if (preferences != null) {
            return preferences.getString("im_token", null);
        }
        return null;
    }

    public void setToken(String token) {
        if (preferences != null) {
            preferences.edit().putString("im_token", token).apply();
        }
    }

    public void setServerTime(long timestamp) {
        serverTimeBase = timestamp;
        lastSyncTime = System.currentTimeMillis();
    }

    long getServerTime() {
        long delta = System.currentTimeMillis() - lastSyncTime;
        return serverTimeBase + delta;
    }

    // 连接监听
    private void registerConnectionListener(final Context context) {
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
                // 连接状态回调
                log(connectionStatus.getMessage() + "   status:" + connectionStatus.getValue());
                ChatEventListener listener = ChatManager.getInstance().getChatListener();
                if (listener != null) {
                    listener.onConnectionStatusChanged(connectionStatus);
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new ConnectionStatusEvent(connectionStatus));
            }
        });
    }

    // 消息监听
    private void registerMessageListener() {
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                // 透传消息只交给监听者，不发送事件
                if (message.getContent() instanceof CommandMessage) {
                    log("收到一条透传消息");
                    ChatEventListener listener = getChatListener();
                    if (listener != null) {
                        listener.onCommandReceived(message);
                    }
                } else {
                    log("收到一条普通消息");
                    ChatEventListener listener = getChatListener();
                    if (listener != null) {
                        listener.onMessageReceived(message);
                    }
                    org.greenrobot.eventbus.EventBus.getDefault().post(new PendingMessage(message, left));
                }
                return true;
            }
        });
    }

    private void initNotificationHelper(Context context) {
        notificationHelper = new NotificationHelper(context);
    }

    public static boolean isMainProcess(Context application) {

        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
            if (appProcess.pid == pid) {
                return application.getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }

        return false;
    }

    public static void log(String msg, Object... args) {
        AppLogger.logTagged("EaseKit", String.format(msg, args));
    }

    public interface UserProvider {
        EaseUser resolveUser(Message message, String targetId, Message refMessage);

        EaseUser resolveConversationUser(String targetId, Conversation conversation);
    }

    public interface MessageViewProvider {
        SparseArray<MessageItemProvider> getViewHolders();

        MessageItemProvider getViewHolder(Message message);
    }

    public interface ImageLoader2 {
        void loadImage(ImageView imageView, String url);

        void loadAvatar(ImageView imageView, String url);
    }

    public interface ChatActionListener {
        void onMessageAction(int action, Message message);

        void onUserAction(int action, String targetId, String originName);

        void onConversationClick(String targetId);

        void onItemClick(TextMessageExtra extra);

        void onMessageAvatarClick(Message message, EaseUser user, View avatarView);

        void onMessageUserClick(Message item, EaseUser user);

        void onConfessionLinkClick(EaseUser user, String fromHouseId);

        void onUserMenuAction(EaseUser user, String roomId, int action);
    }

    public interface ConversationListener {
        void onConversationUpdated(int total, Conversation conversation);
        boolean onConversationLongClick(int id, Conversation conversation);
        void onErrorLoginStatusClick(View v);
    }

    public void setImageLoader(ImageLoader2 imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageLoader2 getImageLoader() {
        return imageLoader;
    }

    public void setUserProvider(UserProvider userProvider) {
        this.userProvider = userProvider;
    }

    public UserProvider getUserProvider() {
        return userProvider;
    }

    public void setMessageViewProvider(MessageViewProvider provider) {
        this.messageViewProvider = provider;
    }

    public MessageViewProvider getMessageViewProvider() {
        return messageViewProvider;
    }

    public void setActionListener(ChatActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public ChatActionListener getActionListener() {
        return actionListener;
    }

    public void setConversationListener(ConversationListener conversationListener) {
        this.conversationListener = conversationListener;
    }

    public ConversationListener getConversationListener() {
        return conversationListener;
    }

    public void setChatListener(ChatEventListener chatListener) {
        this.chatListener = chatListener;
    }

    public ChatEventListener getChatListener() {
        return chatListener;
    }
}

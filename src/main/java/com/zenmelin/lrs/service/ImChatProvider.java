/*
 * Connects the app to the ChatManager chat layer and answers all of its callbacks. init registers
 * this one object as image loader, user provider, message-view provider and chat listener. User
 * lookups read UserInfoCache first, then fall back to data carried in the message, then to a
 * placeholder name. getViewHolders builds the table of item providers keyed by view type, and
 * getViewHolder picks from that table, so getViewHolders must run first. The other callbacks
 * refresh caches, retry IM login or token fetches under counters, and post EventBus events.
 */
package com.zenmelin.lrs.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;

import com.zenmelin.app.chat.ChatEventListener;
import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.app.chat.model.EaseUser;
import com.zenmelin.app.chat.model.FamilyApplyMessage;
import com.zenmelin.app.chat.model.FamilyGameInviteMessage;
import com.zenmelin.app.chat.model.FamilyInviteMessage;
import com.zenmelin.app.chat.model.FamilyReplyMessage;
import com.zenmelin.app.chat.model.LiveInviteMessage;
import com.zenmelin.app.chat.model.MushiReceiveMessage;
import com.zenmelin.app.chat.model.TextMessageExtra;
import com.zenmelin.app.chat.model.UserInfoExtra;
import com.zenmelin.app.chat.provider.MessageItemProvider;
import com.zenmelin.lrs.DebugFlags;
import com.zenmelin.lrs.event.GroupMessageEvent;
import com.zenmelin.lrs.event.NewFollowEvent;
import com.zenmelin.lrs.event.NewMessageEvent;
import com.zenmelin.lrs.event.PrivateMessageEvent;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.SessionCounter;
import com.zenmelin.lrs.manager.UserInfoCache;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.db.pojo.RankMember;
import com.zenmelin.lrs.module.basic.RelationApi;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.lrs.module.chat.provider.ChatTxtMessageProvider;
import com.zenmelin.lrs.module.chat.provider.FamilyGameInviteSendProvider;
import com.zenmelin.lrs.module.chat.provider.FamilyInviteReceiveProvider;
import com.zenmelin.lrs.module.chat.provider.FamilyInviteReceiveProvider2;
import com.zenmelin.lrs.module.chat.provider.FamilySysMessageProvider;
import com.zenmelin.lrs.module.chat.provider.FamilySystemMessageProvider;
import com.zenmelin.lrs.module.chat.provider.FamilyTextReceiveProvider;
import com.zenmelin.lrs.module.chat.provider.FamilyTextSendProvider;
import com.zenmelin.lrs.module.chat.provider.LivePushReceiveProvider;
import com.zenmelin.lrs.module.chat.provider.MushiReceiveProvider;
import com.zenmelin.lrs.module.chat.provider.MushiSendProvider;
import com.zenmelin.lrs.module.chat.provider.TextReceiveProvider;
import com.zenmelin.lrs.module.chat.provider.TextSendProvider;
import com.zenmelin.lrs.module.chat.provider.UnsupportedMessageProvider;
import com.zenmelin.lrs.module.chat.provider.WeddingReceiveProvider;
import com.zenmelin.lrs.module.chat.provider.WeddingSendProvider;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.wolf.common.util.HSON;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.TextMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves four ChatManager roles, so state such as the provider table and the two
 * retry counters is shared across rendering, user lookup and connection callbacks.
 */
public class ImChatProvider implements ChatEventListener,
        ChatManager.ImageLoader2,
        ChatManager.MessageViewProvider,
        ChatManager.UserProvider {
    /**
     * Maps an integer view type to the provider that draws that kind of message. It stays null
     * until getViewHolders runs, and getViewHolder reads it without a null check.
     */
    private SparseArray<MessageItemProvider> messageProviders;
    /**
     * Counts IM token attempts in onSyncStateChanged and is reset to 1 on success. Retries stop
     * once it reaches 5: a run of failures goes 1→2, 2→3, 3→4 and 4→5, each step making another
     * request, and the failure seen at 5 is only logged, so at most four retries follow the first
     * failure.
     */
    private int tokenRetryCount = 1;
    /**
     * Counts logins triggered by credential errors in onSendError. Logins stop once it reaches 4.
     * Any other error code resets it, and so does onConversationRemoved.
     */
    int reconnectCount = 0;

    /**
     * Uses the application context in place of the one passed in, so the ChatManager singleton
     * never keeps a shorter-lived context. Returns this so the caller can chain further calls.
     */
    public ImChatProvider init(Context appContext) {
        appContext = appContext.getApplicationContext();
        ChatManager.setDebugEnabled(DebugFlags.DEBUG);
        ChatManager.getInstance().init(appContext);
        ChatManager.getInstance().setImageLoader(this);

        // 设置用户呈现Provider
        ChatManager.getInstance().setUserProvider(this);
        ChatManager.getInstance().setMessageViewProvider(this);
        // 接收IM事件
        ChatManager.getInstance().setChatListener(this);

        return this;
    }


    /**
     * Builds a new table on every call, replacing the old one and creating fresh provider
     * instances. There are 17 entries (-99 and 0 through 15), which matches the initial capacity.
     * Key -99 is the fallback view for anything getViewHolder cannot place.
     */
    private void registerMessageProviders() {
        messageProviders = new SparseArray<>(17);

        // unsupported view
        messageProviders.put(-99, new UnsupportedMessageProvider());

        // text view
        messageProviders.put(0, new TextReceiveProvider());
        messageProviders.put(1, new TextSendProvider());

        // system message view
        messageProviders.put(2, new FamilyInviteReceiveProvider2());  //游戏邀请
        messageProviders.put(3, new FamilySysMessageProvider());
        messageProviders.put(4, new FamilySystemMessageProvider());   //申请入族和回复申请提示信息
        messageProviders.put(5, new FamilyInviteReceiveProvider());   //入族邀请
        // chat window message
        messageProviders.put(6, new FamilyTextReceiveProvider());

        // send message
        messageProviders.put(7, new FamilyTextSendProvider());
        messageProviders.put(8, new FamilyGameInviteSendProvider());

        // wedding message
        messageProviders.put(9, new WeddingReceiveProvider());
        // Key 13 pairs with 9: getViewHolder uses 9 and 13 for received and sent
        // MushiReceiveMessage content in private chats.
        messageProviders.put(13, new WeddingSendProvider());

        //ChatTxtMessageProvider.java 列表左边cell(显示邀请)
        messageProviders.put(11, new ChatTxtMessageProvider(false));
        //ChatTxtMessageProvider.java 列表右边cell(显示邀请文案)
        messageProviders.put(10, new ChatTxtMessageProvider(true));

        //好友直播邀请 列表左边cell(显示邀请)
        messageProviders.put(12, new LivePushReceiveProvider());

        //好友约玩
        //发送消息
        messageProviders.put(14, new MushiSendProvider());
        // 14 and 15 are the send and receive views for MushiReceiveMessage content outside private
        // chats.
        messageProviders.put(15, new MushiReceiveProvider());

    }

    @Override
    public void loadAvatar(ImageView imageView, String url) {
        ImageLoader2.loadUrlIntoView(imageView.getContext(), imageView, url);
    }

    @Override
    public void loadImage(ImageView imageView, String url) {
        ImageLoader2.loadUrlPlaceholder(imageView.getContext(), imageView, url);
    }

    /**
     * The userId argument is not used. The cache key is the conversation target id after
     * AppConfig.stripEnvPrefix. On a cache miss the name becomes "昵称" plus that id (a stripped id
     * of "123" gives "昵称123"), with an empty avatar, headwear and bubble, and rank 0.
     */
    @Override
    public EaseUser resolveConversationUser(String userId, Conversation conversation) {
        String mapId = AppConfig.stripEnvPrefix(conversation.getTargetId());
        RankMember rankMight = UserInfoCache.getInstance().getUser(mapId);

        return EaseUser.create(mapId,
                conversation.getTargetId(),
                rankMight == null ? "昵称" + mapId : rankMight.nickname,
                rankMight == null ? "" : rankMight.getAvatar())
                .withHeadWear(rankMight != null ? rankMight.getHead() : "")
                .withChatBubbleId(rankMight != null ? rankMight.getChatBubbleId() : "")
                .withRank(rankMight != null ? rankMight.getRank() : 0);
    }

    /**
     * Resolves the sender in three tiers. A cache hit fills every field, including rank. Otherwise
     * the UserInfo embedded in the message content is used, and rank is left unset. If that is
     * absent too, a placeholder built from the stripped sender id is returned. userId and lastMsg
     * are not read.
     */
    @Override
    public EaseUser resolveUser(Message msg, String userId, Message lastMsg) {
        String sender = msg.getSenderUserId();
        RankMember user = UserInfoCache.getInstance().getUser(AppConfig.stripEnvPrefix(sender));
        EaseUser easeUser;
        if (user != null) {
            easeUser = EaseUser.create(user.getId(), sender,
                    user.getNickname(),
                    user.getAvatar())
                    .withHeadWear(user.getHead())
                    .withChatBubbleId(user.getChatBubbleId())
                    .withRank(user.getRank());
        } else {
            UserInfo ui = msg.getContent().getUserInfo();
            if (ui != null) {
                // The extra JSON is parsed only when it is non-empty. Without it, headwear and
                // chat bubble fall back to empty strings.
                UserInfoExtra extra =
                        TextUtils.isEmpty(ui.getExtra())
                                ? null
                                : HSON.parse(ui.getExtra(), UserInfoExtra.class);

                // In this branch the id comes from the embedded UserInfo, not from the stripped
                // sender id used in the other two branches.
                easeUser = EaseUser.create(ui.getUserId(), sender,
                        ui.getName(),
                        ui.getPortraitUri() == null ? "" : ui.getPortraitUri().toString())
                        .withHeadWear(extra != null ? extra.getHeadWear() : "")
                        .withChatBubbleId(extra != null ? extra.getChatBubbleId() : "");
            } else {
                easeUser = EaseUser.create(AppConfig.stripEnvPrefix(sender), sender,
                        "昵称" + AppConfig.stripEnvPrefix(sender),
                        "");
            }
        }
        return easeUser;
    }

    /**
     * Rebuilding here is what creates the table that getViewHolder later reads.
     */
    @Override
    public SparseArray<MessageItemProvider> getViewHolders() {
        registerMessageProviders();
        return messageProviders;
    }

    /**
     * Picks the view by testing the content class in a fixed order, then sub type, conversation
     * type and direction. Every path that finds no match ends at the -99 view.
     */
    @Override
    public MessageItemProvider getViewHolder(Message message) {
        MessageContent content = message.getContent();
        if (content instanceof TextMessage) {
            TextMessageExtra textMessageExtra = new TextMessageExtra(content);
            // A missing "message_sub_type" reads as 0, so a plain text message takes the first
            // branch.
            int type = textMessageExtra.getInt("message_sub_type", 0);
            switch (type) {
                case 0:
                case 1:
                case 5:
                    if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                        return message.getMessageDirection() == Message.MessageDirection.RECEIVE
                                ? messageProviders.get(0)
                                : messageProviders.get(1);
                    } else if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                        return message.getMessageDirection() == Message.MessageDirection.RECEIVE
                                ? messageProviders.get(6)
                                : messageProviders.get(7);
                    }
                    // Conversation types other than private and group break out here and end at
                    // the -99 view.
                    break;
                case 2:
                case 3:
                case 4:
                    // Sub types 2 to 4 render only while the voice channel flag is on. For
                    // example, a received sub type 3 message gets view 12 when the flag is on and
                    // view -99 when it is off. A sent one gets the ordinary text send view 1.
                    if (ProfileStorageUtil.isChannelOpenVoice()) {
                        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                            // 接收消息
                            return messageProviders.get(12);
                        } else {
                            // 发送消息
                            return messageProviders.get(1);
                        }
                    } else {
                        return messageProviders.get(-99);
                    }
                default:
                    break;
            }
        } else if (content instanceof FamilyApplyMessage || content instanceof FamilyReplyMessage) {
            // Apply and reply messages share view 4 whatever their direction.
            return messageProviders.get(4);
        } else if (content instanceof GroupNotificationMessage) {
            return messageProviders.get(3);
        } else if (content instanceof FamilyGameInviteMessage) {
            // Game invites use view 2 when received and view 8 for every other direction.
            return message.getMessageDirection() == Message.MessageDirection.RECEIVE
                    ? messageProviders.get(2)
                    : messageProviders.get(8);
        } else if (content instanceof FamilyInviteMessage) {
            return messageProviders.get(5);
        } else if (content instanceof MushiReceiveMessage) {
            // Private conversations use views 9 and 13. Other types use 15 on receive and 14 on
            // send.
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                return message.getMessageDirection() == Message.MessageDirection.RECEIVE
                        ? messageProviders.get(9)
                        : messageProviders.get(13);
            } else {
                return message.getMessageDirection() == Message.MessageDirection.RECEIVE
                        ? messageProviders.get(15)
                        : messageProviders.get(14);
            }
        } else if (content instanceof LiveInviteMessage) {
            //右侧cell对应的provider
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                return messageProviders.get(10);
                //左侧cell对应的provider
            } else {
                // Every direction other than SEND lands here, so view 11 also covers RECEIVE.
                return messageProviders.get(11);
            }
        }
        // Reached for unlisted content classes, text sub types outside 0–5, and 0/1/5 text in
        // conversations that are neither private nor group.
        return messageProviders.get(-99);
    }

    /**
     * Only forwards the timestamp to ChatManager.setServerTime; nothing is stored on this object.
     */
    public void setSessionUserId(long timestamp) {
        ChatManager.getInstance().setServerTime(timestamp);
    }

    /**
     * Clearing reconnectCount gives a later credential error a fresh budget of four logins. The
     * nickname push is skipped when no user is logged in, but the blacklist sync runs either way.
     */
    @Override
    public void onConversationRemoved(String crid) {
        // 重置重连次数，并同步当前用户昵称
        reconnectCount = 0;
        User currentUser = UserSession.getInstance().getUser();
        if (currentUser != null) {
            ChatManager.getInstance().getImClient().updateUser(currentUser.nickname);
        }
        RelationApi.syncBlacklist();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSendError(String cid, RongIMClient.ErrorCode code) {
        if (RongIMClient.ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR == code) {
            if (reconnectCount < 4) {
                ChatManager.getInstance().getImClient().login(AppConfig.prefixWithEnv(UserSession.getInstance().getSessionKey()));
                reconnectCount++;
            }
        } else {
            reconnectCount = 0;
        }
    }

    @Override
    public void onUserListUpdated(List<String> uids) {
        UserInfoCache.getInstance().loadUsers(uids);
    }

    @Override
    public void onBlacklistUpdated(List<String> blacklist) {
        UserInfoCache.getInstance().loadFamilyDetails(blacklist);
    }

    /**
     * Emits a single string: the token from getIMToken when the call succeeds with non-empty data,
     * otherwise an empty string. The request runs on the io scheduler. No observeOn is applied, so
     * subscribers get the value on that background thread. An error from the request reaches
     * subscribers as onError.
     */
    @Override
    public Observable<String> observeUserIds() {
        return ApiClient.getApi().getIMToken().toObservable().subscribeOn(Schedulers.io())
                .flatMap(new Function<ApiResult<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(ApiResult<String> result) throws Exception {
                        if (result.isSuccess() && result.data != null && !TextUtils.isEmpty(result.data)) {
                            // 可用的Token
                            return Observable.just(result.data);
                        } else {
                            return Observable.just("");
                        }
                    }
                });
    }

    @Override
    public void onConversationCleared(String targetId) {
        UserInfoCache.getInstance().refreshUser(targetId);
    }

    @Override
    public void onUserStatusChanged(String targetId) {
        UserInfoCache.getInstance().refreshFamily(targetId);
    }

    /**
     * A manual call uses refreshIMToken and any other call uses getIMToken. The result is handled
     * on the main thread. Success connects the IM client with the env-prefixed session key and the
     * token. A failed result and a thrown error share tokenRetryCount, and both retry by calling
     * this method again with manual set to true.
     */
    @Override
    @SuppressLint("CheckResult")
    public void onSyncStateChanged(boolean manual) {
        Observable<ApiResult<String>> fetch;
        if (manual) {
            fetch = ApiClient.getApi().refreshIMToken();
        } else {
            fetch = ApiClient.getApi().getIMToken().toObservable();
        }
        fetch.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<String>>() {
                    @Override
                    public void accept(ApiResult<String> result) throws Exception {
                        if (result != null && result.isSuccess() && !TextUtils.isEmpty(result.data)) {
                            // Resetting here gives the next sync cycle a full set of retries.
                            tokenRetryCount = 1;
                            ChatManager.getInstance().getImClient().connectIm(AppConfig.prefixWithEnv(UserSession.getInstance().getSessionKey()), result.data, false);
                        } else {
                            if (tokenRetryCount < 5) {
                                tokenRetryCount++;
                                // The retry always takes the refresh path, even when the first
                                // call used getIMToken.
                                onSyncStateChanged(true);
                            } else {
                                ChatManager.log("超过重试次数，不再刷新IM的token");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors and failed results count against the same limit, so a mix of the
                        // two still stops at 5.
                        if (tokenRetryCount < 5) {
                            tokenRetryCount++;
                            onSyncStateChanged(true);
                        } else {
                            ChatManager.log("超过重试次数，不再刷新IM的token");
                        }
                    }
                });
    }


    @Override
    public void onConnectionStatusChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        // Only the CONNECTED status posts an event; every other status is ignored.
        if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            EventBus.getDefault().post(new NewMessageEvent());
        }
    }

    /**
     * Every message posts NewMessageEvent. Group and private messages also post one event for
     * their conversation type, and any other type gets only the first event.
     */
    @Override
    public void onMessageReceived(Message message) {
        EventBus.getDefault().post(new NewMessageEvent());
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            // 收到族聊消息
            EventBus.getDefault().post(new GroupMessageEvent());
        } else if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            EventBus.getDefault().post(new PrivateMessageEvent());
        }
    }

    /**
     * Only a CommandMessage named "followed" is handled. Missing JSON keys read as empty strings
     * through optString. Data that is not valid JSON throws in the constructor before the counter
     * is touched, so no count and no event follow.
     */
    @Override
    public void onCommandReceived(Message message) {
        if (message.getContent() instanceof CommandMessage) {
            CommandMessage commandMessage = (CommandMessage) message.getContent();
            if ("followed".equals(commandMessage.getName())) {
                try {
                    JSONObject jsonObject = new JSONObject(commandMessage.getData());
                    // Because it sits after the parse, only well-formed follow commands are
                    // counted, and each one is counted before its event is posted.
                    SessionCounter.increment();
                    String channel = jsonObject.optString("roomNo");
                    String followerUid = jsonObject.optString("followerUid");
                    String followerAvatar = jsonObject.optString("followerAvatar");
                    String followerName = jsonObject.optString("followerNickname");
                    EventBus.getDefault().post(new NewFollowEvent(channel, followerUid, followerAvatar, followerName));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

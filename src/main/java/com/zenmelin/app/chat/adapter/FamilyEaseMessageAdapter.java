/*
 * Shows a group conversation's message history in a multi-type list, pulling pages of 20 messages
 * from RongIMClient and copying each sender's profile fields onto all of that sender's messages.
 * The public calls requestRefresh, loadMore and refreshAndScrollToBottom post numbered messages to
 * a Handler, which runs fetchHistory or scrolls the RecyclerView. fetchHistory keeps the paging
 * cursor lastOldMessageId and the hasMore flag. A refresh resets the cursor and replaces the list,
 * while a load-more puts older messages in front. Each successful non-empty page queues code 4,
 * which runs attachSenderInfo over the whole list and redraws it.
 */
package com.zenmelin.app.chat.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.app.chat.model.FamilyGameInviteExtra;
import com.zenmelin.app.chat.model.FamilyGameInviteMessage;
import com.zenmelin.app.chat.model.LiveInviteExtra;
import com.zenmelin.app.chat.model.LiveInviteMessage;
import com.zenmelin.app.chat.model.MushiReceiveMessage;
import com.zenmelin.app.chat.model.MushiReceiveMessageExtra;
import com.zenmelin.app.chat.model.TextMessageExtra;
import com.zenmelin.app.chat.provider.MessageItemProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FamilyEaseMessageAdapter extends EaseMultipleItemAdapter<Message, BaseViewHolder> {

    /**
     * Captured once in the constructor and read by registerProviders, while resolveItemType asks
     * ChatManager again on every call.
     */
    private final ChatManager.MessageViewProvider providerFactory;

    /**
     * Filled from providerFactory in registerProviders; it stays null when there is no factory,
     * and then no providers are registered.
     */
    private SparseArray<MessageItemProvider> viewProviders;

    private final String conversationId;
    /**
     * Only a successful non-empty page recomputes this, or an empty load-more clears it. A refresh
     * that returns nothing leaves it as it was.
     */
    private boolean hasMore = true;
    /**
     * Id of the oldest message shown, passed to getHistoryMessages so the next page comes from
     * before it. A refresh puts it back to -1.
     */
    private int lastOldMessageId = -1;

    /**
     * Message codes: 0 refreshes, 3 loads an older page, 1 scrolls to the last item, 2 scrolls to
     * msg.arg1, and 4 attaches sender info. Routing work through here lets callers merge repeated
     * requests with hasMessages and removeMessages.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        private void refreshHistory() {
            fetchHistory(true);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                {
                    refreshHistory();
                    break;
                }
                case 3: {

                    fetchHistory(false);

                    break;
                }
                case 1:
                    // Skipped on an empty list, where the last position would be -1.
                    if (getData().size() > 0) {
                        RecyclerView recyclerView = getRecyclerView();
                        if (recyclerView != null && recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(getData().size() - 1);
                        }
                    }
                    break;
                case 2:
                {
                    // The target comes from arg1, so a sender must set it; a bare empty message
                    // scrolls to position 0.
                    int position = msg.arg1;
                    RecyclerView recyclerView = getRecyclerView();
                    if (recyclerView != null && recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(position);
                    }
                }
                    break;
                case 4:
                {
                    // Runs over the full adapter list, not just the page that was loaded, so rows
                    // from older pages are also rewritten.
                    attachSenderInfo(getData());
                }
                break;
            }
        }

    };

    public FamilyEaseMessageAdapter(String conversationId) {
        super(new ArrayList<Message>());

        this.conversationId = conversationId;
        // Assigned before init() runs; registerProviders registers nothing while this is null.
        providerFactory = ChatManager.getInstance().getMessageViewProvider();

        init();
    }

    /**
     * Example: a refresh that returns 20 messages with oldest id 101 sets the cursor to 101 and
     * hasMore to true. The next load-more asks for 20 messages before 101. If 7 come back, they
     * are prepended and hasMore becomes false.
     */
    private void fetchHistory(final boolean refresh) {

        // 刷新时拉取一次最新的消息
        if (refresh) {
            lastOldMessageId = -1;
        }

        RongIMClient.getInstance().getHistoryMessages(
                Conversation.ConversationType.GROUP,
                conversationId,
                lastOldMessageId,
                20,
                new RongIMClient.ResultCallback() {
                    @Override
                    @SuppressLint("CheckResult")
                    public void onSuccess(Object o) {
                        handleHistory((List<Message>) o);
                    }

                    @SuppressLint("CheckResult")
                    void handleHistory(List<Message> list) {
                        // The unread count is cleared on every successful fetch, including an
                        // empty one.
                        ChatManager.getInstance().getMessenger().clearGroupUnread(conversationId);
                        if (list == null || list.size() == 0) {
                            // An empty refresh keeps the current list and hasMore. Only an empty
                            // load-more ends paging and turns off the loading state.
                            if (!refresh) {
                                hasMore = false;
                                setUpFetching(false);
                            }
                            return;
                        }

                        // Sorted oldest first by sent time, so the list reads in time order and
                        // index 0 holds the oldest message, which becomes the next cursor.
                        Observable.fromIterable(list)
                                .sorted(new Comparator<Message>() {
                                    @Override
                                    public int compare(Message o1, Message o2) {
                                        return Long.compare(o1.getSentTime(), o2.getSentTime());
                                    }
                                })
                                .toList()
                                .subscribe(new Consumer<List<Message>>() {
                            @Override
                            public void accept(List<Message> list) throws Exception {
                                lastOldMessageId = (list != null && list.size() > 0) ? list.get(0).getMessageId() : lastOldMessageId;
                                ChatManager.log("融云获取历史消息成功 size = %d lastOldMessageId=%d", (list == null) ? 0 : list.size(), lastOldMessageId);
                                if (refresh) {
                                    // A refresh replaces the data and leaves the fetching state
                                    // alone; a load-more inserts the older page above what is
                                    // already shown.
                                    setNewData(list);
                                } else if (list != null) {
                                    addData(0, list);
                                    setUpFetching(false);
                                }

                                // A page shorter than 20 means the start of the history has been
                                // reached.
                                hasMore = list != null && list.size() >= 20;

                                // Removing any pending code 4 first means pages that finish close
                                // together lead to a single attachSenderInfo pass.
                                handler.removeMessages(4);
                                handler.sendEmptyMessageDelayed(4, 0);
                            }
                        });
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode code) {
                        ChatManager.log("融云获取历史消息失败 %d %s", code.getValue(), code.getMessage());
                        // On failure the data, cursor and hasMore stay unchanged; a load-more only
                        // clears its loading state, so it can be called again.
                        if (!refresh) {
                            setUpFetching(false);
                        }
                    }
                }
        );
    }

    /**
     * The map keeps, per sender, the last text, game-invite or MushiReceiveMessage entry in list
     * order, because later puts overwrite earlier ones. With the list oldest first, that entry is
     * the sender's newest such message. Its nickname, avatar, bubble, head frame and title are
     * then written into each of that sender's messages.
     */
    public void attachSenderInfo(List<Message> list) {

        Map<String, Message> map = new HashMap<>();
        for (Message msg : list) {
            if (msg.getContent() instanceof TextMessage || msg.getContent() instanceof FamilyGameInviteMessage || msg.getContent() instanceof MushiReceiveMessage) {
                map.put(msg.getSenderUserId(), msg);
            }
        }

        for (String userId : map.keySet()) {
            Message anyM = map.get(userId);
            if (anyM == null) {
                continue;
            }

            // Defaults of empty strings and title 0 are written back when the source message lacks
            // a field.
            String nickname = "", avatar = "", bubbleId = "", headFrame = "";
            int title = 0;

            if (anyM.getContent() instanceof TextMessage) {
                TextMessageExtra extra = new TextMessageExtra(anyM.getContent());
                nickname = extra.getString("ease_user_nickname", "");
                avatar = extra.getString("ease_user_avatar", "");
                bubbleId = extra.getString("bubbleId", "");
                headFrame = extra.getString("headFrame", "");
                title = extra.getInt("title", 0);
            } else if (anyM.getContent() instanceof FamilyGameInviteMessage) {
                FamilyGameInviteExtra extra = new FamilyGameInviteExtra(anyM.getContent());
                nickname = extra.getString("ease_user_nickname", "");
                avatar = extra.getString("ease_user_avatar", "");
                bubbleId = extra.getString("bubbleId", "");
                headFrame = extra.getString("headFrame", "");
                title = extra.getInt("title", 0);
            } else if (anyM.getContent() instanceof MushiReceiveMessage) {
                MushiReceiveMessageExtra extra = new MushiReceiveMessageExtra(anyM.getContent());
                nickname = extra.getString("ease_user_nickname", "");
                avatar = extra.getString("ease_user_avatar", "");
                bubbleId = extra.getString("bubbleId", "");
                headFrame = extra.getString("headFrame", "");
                title = extra.getInt("title", 0);
            } else if (anyM.getContent() instanceof LiveInviteMessage) {
                LiveInviteExtra extra = new LiveInviteExtra(anyM.getContent());
                nickname = extra.optString("ease_user_nickname", "");
                avatar = extra.optString("ease_user_avatar", "");
                bubbleId = extra.optString("bubbleId", "");
                headFrame = extra.optString("headFrame", "");
                title = extra.optInt("title", 0);
            }

            // 所有该用户的消息, 都进行设置
            for (Message m : list) {
                // Targets are the sender's text, game-invite, MushiReceiveMessage and
                // LiveInviteMessage entries. A null sender id is skipped, so equals is never
                // called on null.
                if (anyM.getSenderUserId() == null
                        || !(m.getContent() instanceof TextMessage
                        || m.getContent() instanceof FamilyGameInviteMessage
                        || m.getContent() instanceof MushiReceiveMessage
                        || m.getContent() instanceof LiveInviteMessage) // 直播邀请消息
                        || !anyM.getSenderUserId().equals(m.getSenderUserId())) {
                    continue;
                }

                if (m.getContent() instanceof TextMessage){
                    TextMessageExtra extra = new TextMessageExtra(m.getContent());
                    extra.putString("ease_user_nickname", nickname);
                    extra.putString("ease_user_avatar", avatar);
                    extra.putString("bubbleId", bubbleId);
                    extra.putString("headFrame", headFrame);
                    extra.putInt("title", title);
                    // The rebuilt content is set back on the message so the list reads the new
                    // fields.
                    m.setContent(extra.build());
                } else if (m.getContent() instanceof FamilyGameInviteMessage) {
                    FamilyGameInviteExtra extra = new FamilyGameInviteExtra(m.getContent());
                    extra.putString("ease_user_nickname", nickname);
                    extra.putString("ease_user_avatar", avatar);
                    extra.putString("bubbleId", bubbleId);
                    extra.putString("headFrame", headFrame);
                    extra.putInt("title", title);
                    m.setContent(extra.build());
                } else if (m.getContent() instanceof MushiReceiveMessage) {
                    MushiReceiveMessageExtra extra = new MushiReceiveMessageExtra(m.getContent());
                    extra.putString("ease_user_nickname", nickname);
                    extra.putString("ease_user_avatar", avatar);
                    extra.putString("bubbleId", bubbleId);
                    extra.putString("headFrame", headFrame);
                    extra.putInt("title", title);
                    m.setContent(extra.build());
                } else if (m.getContent() instanceof LiveInviteMessage) {
                    LiveInviteExtra extra = new LiveInviteExtra(m.getContent());
                    extra.putString("ease_user_nickname", nickname);
                    extra.putString("ease_user_avatar", avatar);
                    extra.putString("bubbleId", bubbleId);
                    extra.putString("headFrame", headFrame);
                    extra.putInt("title", title);
                    m.setContent(extra.toMessage());
                }
            }
        }

        // Redraws every row, since any sender's messages may have changed.
        notifyDataSetChanged();
    }


    /**
     * Returns the provider's view type for this message, or -1 when there is no provider or no
     * matching holder.
     */
    @Override
    protected int resolveItemType(Message model) {
        ChatManager.MessageViewProvider provider = ChatManager.getInstance().getMessageViewProvider();
        if (provider != null) {
            MessageItemProvider itemProvider = provider.getViewHolder(model);
            if (itemProvider != null) {
                return itemProvider.viewType();
            }
        }

        return -1;
    }

    /**
     * Registers each provider in the factory's SparseArray with providerDelegate.
     */
    @Override
    public void registerProviders() {
        if (providerFactory != null) {
            viewProviders = providerFactory.getViewHolders();
        }

        if (viewProviders != null) {
            for (int i = 0; i < viewProviders.size(); i++) {
                MessageItemProvider itemProvider = viewProviders.valueAt(i);
                providerDelegate.registerProvider(itemProvider);
            }
        }
    }

    /**
     * Queues a refresh only if none is already waiting, so repeated calls before the handler runs
     * cause one fetch.
     */
    public void requestRefresh() {
        if (!handler.hasMessages(0)) {
            handler.sendMessage(handler.obtainMessage(0));
        }
    }

    /**
     * Once paging has ended, this only turns the loading state off.
     */
    public void loadMore() {
        if (!hasMore) {

            // 设置为false
            setUpFetching(false);

            return;
        }

        // A load that is already queued is not queued again.
        if (!handler.hasMessages(3)) {

            // Marked as fetching before posting, so the loading state shows while the request is
            // queued. fetchHistory clears it once the request ends.
            setUpFetching(true);

            handler.sendMessage(handler.obtainMessage(3));
        }
    }

    /**
     * 刷新并且滚到底部
     */
    public void refreshAndScrollToBottom() {
        // Pending refresh and scroll messages are dropped so repeated calls collapse into one of
        // each. The scroll fires after a fixed 300 ms rather than after the fetch callback, so it
        // uses whatever list is present at that moment.
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(0, 0);
        handler.sendEmptyMessageDelayed(1, 300); // 延迟
    }
}

/*
 * Shows one private conversation and pages its history from RongIMClient backwards, 20 messages at
 * a time. View types and item providers come from ChatManager's MessageViewProvider and are
 * registered once when the adapter is built. Reloads, older-page loads and scrolls all pass
 * through a Handler keyed by what: 0 reload, 1 scroll to the last item, 2 scroll to arg1, 3 load
 * an older page. hasMessages checks merge repeated requests. The lastMessageId cursor and the
 * hasMore flag are shared by refresh and load-more.
 */
package com.zenmelin.app.chat.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.app.chat.provider.MessageItemProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EaseMessageAdapter extends EaseMultipleItemAdapter<Message, BaseViewHolder> {

    /**
     * Cleared when a page returns fewer than 20 messages, or when a load-more returns nothing.
     */
    private boolean hasMore = true;

    /**
     * -1 asks for the newest messages. After each non-empty page it holds the ID of the oldest
     * loaded message.
     */
    private int lastMessageId = -1;

    private SparseArray<MessageItemProvider> providers;

    private final String targetId;

    /**
     * Read once here. resolveItemType asks ChatManager again on every call.
     */
    private final ChatManager.MessageViewProvider providerSource;

    public EaseMessageAdapter(String targetId) {
        super(new ArrayList<Message>());
        this.targetId = targetId;
        this.providerSource = ChatManager.getInstance().getMessageViewProvider();
        // Must run after targetId and providerSource are set, because init calls
        // registerProviders, which reads providerSource.
        init();
    }

    @Override
    protected int resolveItemType(Message item) {
        ChatManager.MessageViewProvider viewProvider = ChatManager.getInstance().getMessageViewProvider();
        if (viewProvider != null) {
            MessageItemProvider itemProvider = viewProvider.getViewHolder(item);
            if (itemProvider != null) {
                return itemProvider.viewType();
            }
        }
        // -1 when no provider claims the message.
        return -1;
    }

    @Override
    public void registerProviders() {
        if (providerSource != null) {
            providers = providerSource.getViewHolders();
        }
        if (providers != null) {
            for (int i = 0; i < providers.size(); i++) {
                MessageItemProvider messageItemProvider = providers.valueAt(i);
                providerDelegate.registerProvider(messageItemProvider);
            }
        }
    }

    private void loadHistory(final boolean refresh) {

        if (refresh) {
            lastMessageId = -1;
        }
        // The page size of 20 must match the hasMore threshold below.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, lastMessageId, 20, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                handleHistory(messages);
            }

            @SuppressLint("CheckResult")
            public void handleHistory(List<Message> messages) {
                // Unread counts are cleared on every successful load, even an empty one.
                ChatManager.getInstance().getMessenger().clearPrivateUnread(targetId);
                // A null or empty page leaves the list and cursor unchanged; on load-more it ends
                // paging.
                if (messages != null && messages.size() != 0) {
                    // Sorted by sentTime ascending, so the list reads oldest first, top to bottom.
                    Observable.fromIterable(messages).sorted(new Comparator() {
                        @Override
                        public int compare(Object o, Object o2) {
                            return compareBySentTime((Message) o,(Message) o2);
                        }

                        public int compareBySentTime(Message m1,Message m2) {
                            return Long.compare(m1.getSentTime(), m2.getSentTime());
                        }
                    }).toList().subscribe(new Consumer<List<Message>>() {
                        @Override
                        public void accept(List<Message> messages) throws Exception {
                            // Index 0 is the oldest after sorting. Example: IDs 9, 7 and 8 sent at
                            // 300, 100 and 200 sort to 7, 8, 9, so the cursor becomes 7.
                            lastMessageId = (messages != null && messages.size() > 0) ? messages.get(0).getMessageId() : lastMessageId;

                            ChatManager.log("融云获取历史消息成功 size = %d lastOldMessageId=%d", messages == null ? 0 : messages.size(), lastMessageId);
                            if (refresh) {
                                setNewData(messages);
                            } else {
                                if (messages != null) {
                                    // Older messages are inserted at position 0, above the ones
                                    // already shown.
                                    addData(0, messages);
                                    setUpFetching(false);

                                }
                            }
                            // A page of exactly 20 keeps hasMore true, even if it was the last
                            // page. The next request then returns nothing, and the branch below
                            // turns paging off.
                            hasMore = messages != null && messages.size() >= 20;
                        }
                    });
                } else if (!refresh) {
                    // An empty refresh leaves hasMore unchanged.
                    hasMore = false;
                    setUpFetching(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ChatManager.log("融云获取历史消息失败 %d %s", errorCode.getValue(), errorCode.getMessage());
                // Only load-more turns the fetching state on, so only it needs turning off here.
                if (!refresh) {
                    setUpFetching(false);
                }
            }
        });
    }

    /** 刷新消息列表 */
    public void refreshMessages() {
        // Skips the request if a reload is already queued.
        if (!handler.hasMessages(0)) {
            handler.sendMessage(handler.obtainMessage(0));
        }
    }

    /** 加载更早的历史消息 */
    public void loadMore() {
        // With no more history, only the fetching state is reset and no request is made.
        if (!hasMore) {
            setUpFetching(false);
        } else {
            if (!handler.hasMessages(3)) {
                // Fetching is marked before the load is queued. A second call while it is queued
                // does nothing.
                setUpFetching(true);
                handler.sendMessage(handler.obtainMessage(3));
            }
        }
    }

    /** 滚动到底部 */
    public void scrollToBottom() {
        // Any pending reload and scroll are dropped so repeated calls collapse into one pair. The
        // scroll runs 300 ms after the reload is posted, on whatever data the list holds then.
        handler.removeMessages(0);
        handler.removeMessages(1);

        handler.sendEmptyMessageDelayed(0,0);
        handler.sendEmptyMessageDelayed(1,300);
    }


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the adapter.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    reloadHistory();
                    break;
                case 1:
                    // With no data, size() - 1 would be -1, so the scroll is skipped.
                    if (getData().size() > 0) {
                        RecyclerView recyclerView = getRecyclerView();
                        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(getData().size() - 1);
                            }
                        }
                    }
                    break;
                case 2:
                    // arg1 carries the adapter position to scroll to.
                    final int pos = msg.arg1;
                    RecyclerView recyclerView = getRecyclerView();
                    if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(pos);
                        }
                    }
                    break;
                case 3:
                    loadHistory(false);
                    break;
            }
        }

        private void reloadHistory() {
            loadHistory(true);
        }
    };

}

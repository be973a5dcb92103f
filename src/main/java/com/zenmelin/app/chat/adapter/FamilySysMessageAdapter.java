/*
 * Shows a private conversation's messages newest first, fetching pages of 20 from RongIMClient and
 * driving the base adapter's load-more footer. loadMore and refreshAndScrollToBottom post numbered
 * messages to a Handler, which runs fetchHistory or scrolls the list. fetchHistory keeps the
 * cursor lastOldMessageId and the hasMore flag. A refresh replaces the list, and a load-more
 * appends older messages at the end.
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

public class FamilySysMessageAdapter extends EaseMultipleItemAdapter<Message, BaseViewHolder> {

    /**
     * Captured once in the constructor and read by registerProviders; resolveItemType asks
     * ChatManager again on every call.
     */
    private final ChatManager.MessageViewProvider providerFactory;

    private SparseArray<MessageItemProvider> viewProviders;

    private final String conversationId;
    private boolean hasMore = true;
    /**
     * Id of the oldest message shown, which sits last in this newest-first list; -1 starts from
     * the newest.
     */
    private int lastOldMessageId = -1;

    /**
     * Codes: 0 refreshes, 3 loads an older page, 2 scrolls to msg.arg1.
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
                case 2:
                {
                    int position = msg.arg1;
                    RecyclerView recyclerView = getRecyclerView();
                    if (recyclerView != null && recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(position);
                    }
                }
                    break;
            }
        }

    };

    public FamilySysMessageAdapter(String conversationId) {
        super(new ArrayList<Message>());

        this.conversationId = conversationId;
        providerFactory = ChatManager.getInstance().getMessageViewProvider();

        init();
    }

    /**
     * Example: a refresh returning 20 messages sorts them newest first and takes the last, oldest
     * id, say 55, as the cursor, with hasMore true. A later load-more returning 12 appends them
     * and calls loadMoreEnd.
     */
    private void fetchHistory(final boolean refresh) {

        // 刷新时拉取一次最新的消息
        if (refresh) {
            lastOldMessageId = -1;
        }

        RongIMClient.getInstance().getHistoryMessages(
                Conversation.ConversationType.PRIVATE,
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
                        ChatManager.log("融云获取历史消息成功 size = %d", (list == null) ? 0 : list.size());
                        // An empty result ends the load-more footer even on a refresh, and the
                        // current list is kept.
                        if (list == null || list.size() == 0) {
                            loadMoreComplete();
                            loadMoreEnd(true);
                            return;
                        }

                        // Descending sent time puts the newest message at index 0, so older pages
                        // belong at the end and are appended.
                        Observable.fromIterable(list)
                                .sorted(new Comparator<Message>() {
                                    @Override
                                    public int compare(Message o1, Message o2) {
                                        return Long.compare(o2.getSentTime(), o1.getSentTime());
                                    }
                                })
                                .toList()
                                .subscribe(new Consumer<List<Message>>() {
                                    @Override
                                    public void accept(List<Message> list) {
                                        lastOldMessageId = (list != null && list.size() > 0) ? list.get(list.size() - 1).getMessageId() : lastOldMessageId;
                                        ChatManager.log("融云获取历史消息成功 size = %d lastOldMessageId=%d", (list == null) ? 0 : list.size(), lastOldMessageId);
                                        if (refresh) {
                                            setNewData(list);
                                        } else if (list != null) {
                                            addData(list);
                                        }
                                        // Called for refresh and load-more alike; loadMoreEnd
                                        // follows when the page was shorter than 20.
                                        loadMoreComplete();

                                        hasMore = list != null && list.size() >= 20;

                                        if (!hasMore) {
                                            loadMoreEnd(true);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode code) {
                        // Shows the footer's failure state; the list, cursor and hasMore stay as
                        // they were.
                        loadMoreFail();
                        ChatManager.log("融云获取历史消息失败 %d %s", code.getValue(), code.getMessage());
                    }
                }
        );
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
     * Registers each provider in the factory's SparseArray; with no factory or array, none are
     * registered.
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
     * Does nothing once paging has ended, because loadMoreEnd has already closed the footer. A
     * load that is already queued is not queued twice.
     */
    public void loadMore() {
        if (!hasMore) {
            return;
        }

        if (!handler.hasMessages(3)) {
            handler.sendMessage(handler.obtainMessage(3));
        }
    }

    /**
     * 刷新并且滚到底部
     */
    public void refreshAndScrollToBottom() {
        // Drops pending refresh and scroll messages, fetches at once, and after 300 ms scrolls to
        // arg1. An empty message has arg1 0, which is the first row and holds the newest message
        // in this order.
        handler.removeMessages(0);
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(0, 0);
        handler.sendEmptyMessageDelayed(2, 300); // 延迟
    }
}

/*
 * Shows the user's private and group conversations in a RecyclerView and keeps the list current.
 * Reloads are never run directly: onResume, PendingMessage events and reconnection all go through
 * scheduleLoad, which posts handler code 33 with a 200 ms delay unless one is already pending, so
 * bursts of triggers collapse into one fetch. loadConversations asks the RongIM client for the
 * list and drops conversations without a latest message. It then splits target ids into private
 * and group lists, replaces the adapter data and hands both id lists to ChatManager's chat
 * listener. ConnectionStatusEvent shows or hides the error banner through the same handler.
 */
package com.zenmelin.app.chat.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.app.chat.event.ConnectionStatusEvent;
import com.zenmelin.app.chat.event.PendingMessage;
import com.zenmelin.app.chat.adapter.EaseConversationAdapter;
import com.zenmelin.wolf.common.ResourceHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationListFragment extends Fragment {
    /**
     * Runs on the main thread and dispatches by code: 0 shows the error view, 1 hides it (which
     * also schedules a load), 33 reloads conversations and 34 refreshes the adapter. scheduleLoad
     * and scheduleNotify check with hasMessages for pending 33 and 34 messages so duplicates are
     * not queued.
     */
    @SuppressLint("HandlerLeak") private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: // offline
                    showErrorView();
                    break;
                case 1: // online
                    hideErrorView();
                    break;
                case 33:
                    loadConversations();
                    break;
                case 34:
                    notifyAdapter();
                    break;
                default:
                    break;
            }
        }
    };

    private Context context;
    private RecyclerView recyclerView;
    private EaseConversationAdapter adapter;

    private View errorView;
    private int itemType;
    private OnLoadListener listener;
    /**
     * Set when the connection was kicked by another client or the user was blocked; it is only
     * read when saving instance state.
     */
    private boolean loginConflict;

    /**
     * Both lists are replaced at the start of each load and filled as conversations pass the
     * filter, holding ids already run through extractTargetId.
     */
    private List<String> conversationIds;
    private List<String> groupIds;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy; both event handlers at the bottom depend
        // on this registration.
        EventBus.getDefault().register(this);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ResourceHelper.getLayoutId("fragment_ease_conversation"), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(ResourceHelper.getIdId("recyclerView"));
        errorView = view.findViewById(ResourceHelper.getIdId("errorView"));

        // Arguments are expected from newInstance; a fragment built without them fails here. The
        // item type is passed straight to EaseConversationAdapter.
        Bundle arguments = getArguments();
        itemType = arguments.getInt("ease_conversation_item");

        // The layout manager and adapter exist before listener.onLoad runs, so a listener can call
        // getAdapter and get a non-null adapter. setListener must be called before the view is
        // created for onLoad to fire.
        setupLayoutManager();
        setupAdapter();

        if (listener != null) {
            listener.onLoad();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setupLayoutManager() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Needs errorView already looked up in onViewCreated, since a click handler is attached to it
     * below.
     */
    public void setupAdapter() {
        adapter = new EaseConversationAdapter(itemType);
        recyclerView.setAdapter(adapter);
        // Taps are forwarded to ChatManager's conversation listener with the row position and its
        // Conversation; with no listener set, a tap does nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Conversation conversation = (Conversation) adapter.getItem(position);
                ChatManager.ConversationListener listener = ChatManager.getInstance().getConversationListener();
                if (listener != null) {
                    listener.onConversationUpdated(position, conversation);
                }
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                boolean isConsume = false;
                Conversation conversation = (Conversation) adapter.getItem(position);
                ChatManager.ConversationListener listener = ChatManager.getInstance().getConversationListener();
                if (listener != null) {
                    // The long press counts as consumed only when a listener took it; otherwise
                    // false is returned.
                    isConsume = true;
                    listener.onConversationLongClick(position, conversation);
                }

                return isConsume;
            }
        });

        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatManager.ConversationListener listener = ChatManager.getInstance().getConversationListener();
                if (listener != null) {
                    listener.onErrorLoginStatusClick(v);
                }
            }
        });

        // The banner is shown by posting code 0, so it takes effect on a later main-loop pass;
        // connection events change it afterwards.
        if (!ChatManager.getInstance().isConnected()) {
            handler.sendEmptyMessage(0);
        }
    }

    public EaseConversationAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground requests a reload, merged with any load already pending.
        scheduleLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Clearing all pending handler messages keeps a queued delayed load or notify from
        // reaching the adapter after destruction.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is written only after a conflict; a reader using getBoolean without a default
        // sees false when it is absent.
        if (loginConflict) {
            outState.putBoolean("isConflict", true);
        }
    }

    /**
     * Debounce: while code 33 is queued, further calls are dropped, so three PendingMessage events
     * within 200 ms produce one getConversationList request.
     */
    public void scheduleLoad() {
        if (handler != null && !handler.hasMessages(33)) {
            handler.sendEmptyMessageDelayed(33, 200L);
        }
    }

    /**
     * Same debounce as scheduleLoad, for plain adapter refreshes under code 34.
     */
    public void scheduleNotify() {
        if (handler != null && !handler.hasMessages(34)) {
            handler.sendEmptyMessageDelayed(34, 200L);
        }
    }

    /**
     * The id lists are replaced before the request, so they describe only the latest result. The
     * trailing arguments limit the request to private and group conversations.
     */
    public void loadConversations() {
        conversationIds = new ArrayList<>();
        groupIds = new ArrayList<>();
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback() {
            @SuppressLint("CheckResult")
            @Override
            public void onSuccess(Object o) {
                handleConversations((List<Conversation>) o);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ChatManager.log("会话列表获取失败 %d %s", errorCode.getValue(), errorCode.getMessage());
            }

            @SuppressLint("CheckResult")
            public void handleConversations(List<Conversation> conversations) {
                ChatManager.log("会话列表获取成功");
                // A null or empty result returns early, leaving the adapter's previous data and
                // the chat listener untouched.
                if (conversations == null || conversations.size() == 0) return;
                Observable.fromIterable(conversations).filter(new Predicate<Conversation>() {
                    @Override
                    public boolean test(Conversation conversation) throws Exception {
                        // A conversation whose latest message id is zero or negative is cleared
                        // through the messenger, with a flag saying whether it is private, and
                        // left out of the list.
                        long lastMessageId = conversation.getLatestMessageId();
                        boolean isLegal = true;
                        if (lastMessageId <= 0) {
                            ChatManager.getInstance().getMessenger().clearConversation(conversation.getTargetId(), conversation.getConversationType() == Conversation.ConversationType.PRIVATE);
                            isLegal = false;
                        }
                        return isLegal;
                    }
                }).doOnNext(new Consumer<Conversation>() {
                    @Override
                    public void accept(Conversation conversation) throws Exception {
                            // Runs for each conversation kept by the filter; a type other than
                            // private or group adds no id.
                            if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
                                conversationIds.add(extractTargetId(conversation.getTargetId()));
                            } else if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
                                groupIds.add(extractTargetId(conversation.getTargetId()));
                            }
                        }
                }).toList().subscribe(new Consumer<List<Conversation>>() {
                    // toList gathers the kept conversations into one list that replaces the
                    // adapter data. With no subscribeOn, the chain runs synchronously on the
                    // thread that delivered onSuccess. The listener gets private ids via
                    // onUserListUpdated and group ids via onBlacklistUpdated.
                    @Override
                    public void accept(List<Conversation> conversations) throws Exception {
                        adapter.setNewData(conversations);
                        if (ChatManager.getInstance().getChatListener() != null) {
                            ChatManager.getInstance().getChatListener().onUserListUpdated(conversationIds);
                            ChatManager.getInstance().getChatListener().onBlacklistUpdated(groupIds);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }

    /**
     * Returns the part after the underscore only when the id splits into exactly two pieces:
     * "u_42" gives "42". "42", "a_b_c" and "u_" (split drops the trailing empty piece) come back
     * unchanged.
     */
    public String extractTargetId(String targetId) {
        String result = targetId;
        String[] parts = targetId.split("_");
        if (parts.length == 2) {
            result = parts[1];
        }

        return result;
    }

    private void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    private void hideErrorView() {
        // Hiding the banner also schedules a load, so coming back online refreshes the list.
        errorView.setVisibility(View.GONE);
        scheduleLoad();
    }

    private void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * The item type goes into the arguments so it survives recreation and is read back in
     * onViewCreated.
     */
    public static ConversationListFragment newInstance(int itemType) {
        Bundle bundle = new Bundle();
        bundle.putInt("ease_conversation_item", itemType);
        ConversationListFragment fragment = new ConversationListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadAccept(PendingMessage pendingMessage) {
        scheduleLoad();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadAccept(ConnectionStatusEvent statusEvent) {
        RongIMClient.ConnectionStatusListener.ConnectionStatus status = statusEvent.getStatus();
        // Kick and block only set loginConflict and leave the banner as it is; CONNECTED hides it
        // and reloads; any other status shows it. Trace for CONNECTED: code 1 is posted and code
        // 33 is queued for 200 ms; when code 1 is handled, hideErrorView's own scheduleLoad finds
        // 33 pending and adds nothing.
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT ||
                status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED) {
            loginConflict = true;
        } else {
            if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                handler.sendEmptyMessage(1);
                scheduleLoad();
            } else {
                handler.sendEmptyMessage(0);
            }
        }
    }

    public void setListener(OnLoadListener listener) {
        this.listener = listener;
    }

    public interface OnLoadListener {
        void onLoad();
    }
}

/*
 * Runs the chat screen for one private conversation between the signed-in user and a peer, both
 * passed as parcelables by newInstance. On view creation it writes both users into ChatManager's
 * IM client, where message rows read them to pick avatars. It then builds an EaseMessageAdapter
 * keyed by the peer's easeId. The list is scrolled to the bottom on sends, send results,
 * forced-update broadcasts and matching incoming messages. The ready flag, set once the adapter is
 * built, gates every scroll and load-more call.
 */
package com.zenmelin.app.chat.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.app.chat.event.PendingMessage;
import com.zenmelin.app.chat.adapter.EaseMessageAdapter;
import com.zenmelin.app.chat.model.EaseUser;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.callback.ResultCallback;
import com.zenmelin.wolf.common.util.KeyboardUtils;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListFragment extends Fragment {
    private Context context;
    private Activity activity;

    private EaseUser selfUser;
    private EaseUser peerUser;

    private boolean ready;

    private RecyclerView recyclerView;
    private EaseMessageAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getContext();
        this.activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ResourceHelper.getLayoutId("fragment_ease_message"), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(ResourceHelper.getIdId("recyclerView"));

        Bundle arguments = getArguments();
        selfUser = arguments.getParcelable("ease_chat_self");
        peerUser = arguments.getParcelable("ease_chat_user");

        // Row providers resolve private-message avatars from these two users, so they are set
        // before the adapter is created and binds rows.
        ChatManager.getInstance().getImClient().setTargetUser(peerUser);
        ChatManager.getInstance().getImClient().setLoginUser(selfUser);

        setupLayoutManager();
        setupContent();

        // Registered here and unregistered in onDestroy; a broadcast with this action scrolls the
        // list to the bottom.
        LocalBroadcastManager.getInstance(context).registerReceiver(messageReceiver, new IntentFilter("ACTION_FORCE_UPDATE_LIST"));

        // The chat listener gets the peer's userId, while the adapter and the incoming-message
        // check use easeId.
        if (ChatManager.getInstance().getChatListener() != null) {
            ChatManager.getInstance().getChatListener().onConversationCleared(peerUser.userId);
        }
    }

    private void setupLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void setupContent() {
        initEmpty();
        setupAdapter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is dismissed whenever the screen leaves the foreground.
        KeyboardUtils.hideKeyboard(activity);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(messageReceiver);
        super.onDestroy();
    }

    private void initEmpty() {

    }

    private void setupAdapter() {
        adapter = new EaseMessageAdapter(peerUser.easeId);
        // A bind failure is only printed; ready is still set afterwards, so later scroll calls go
        // ahead either way.
        try {
            adapter.bindToRecyclerView(recyclerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ready = true;
        adapter.scrollToBottom();
        setupLoadMore();
    }

    private void setupLoadMore() {
        // The up-fetch callback calls adapter.loadMore, skipped until ready is true.
        adapter.setUpFetchEnable(true);
        adapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                if (isReady()) {
                    adapter.loadMore();
                }
            }
        });

        // Touches reaching the root view hide the keyboard; returning false leaves the event
        // unconsumed.
        if (getView() != null) {
            getView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard();
                    return false;
                }
            });
        }
    }

    public boolean isReady() {
        return ready;
    }

    protected void hideKeyboard() {
        if (activity == null) {
            return;
        }
        // Skips hiding when the window's soft input mode equals SOFT_INPUT_STATE_HIDDEN or nothing
        // has focus, since the focused view's window token is needed for the call.
        if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && activity.getCurrentFocus() != null){
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public EaseMessageAdapter getAdapter() {
        return adapter;
    }

    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts arriving before the adapter exists are ignored.
            if (adapter != null) {
                String action = intent.getAction();
                if ("ACTION_FORCE_UPDATE_LIST".equals(action)) {
                    adapter.scrollToBottom();
                }
            }
        }
    };

    public void sendText(String text) {
        sendMessage(TextMessage.obtain(text));
    }

    /**
     * Null content is ignored. The list scrolls right after the messenger takes the message and
     * again when sendCallback reports.
     */
    public void sendMessage(MessageContent message) {
        if (message != null) {
            ChatManager.getInstance().getMessenger().sendPrivateMessage(message, sendCallback);
            if (isReady()) {
                adapter.scrollToBottom();
            }
        }
    }

    private ResultCallback<Boolean, String> sendCallback = new ResultCallback<Boolean, String>() {
        @Override
        public void onResult(Boolean success, String msg) {
            // Either outcome scrolls to the bottom; the failure text is toasted only while ready.
            if (isReady()) {
                adapter.scrollToBottom();
                if (!success) {
                    ToastUtil.toast(msg);
                }
            }
        }
    };

    public static MessageListFragment newInstance(EaseUser selfUser, EaseUser peerUser) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ease_chat_self", selfUser);
        bundle.putParcelable("ease_chat_user", peerUser);
        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadAccept(PendingMessage message) {
        Message rcMessage = message.getMessage();
        // Only stored messages (positive id) from a private conversation whose target id equals
        // the peer's easeId scroll this list.
        if (rcMessage.getMessageId() > 0 && rcMessage.getConversationType() == Conversation.ConversationType.PRIVATE) {
            if (rcMessage.getTargetId().equals(peerUser.easeId) && isReady()) {
                adapter.scrollToBottom();
            }
        }
    }
}

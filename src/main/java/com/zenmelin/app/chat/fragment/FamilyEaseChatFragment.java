/*
 * Shows the messages of one group conversation, whose id is easeId, in a RecyclerView through
 * FamilyEaseMessageAdapter, and sends text messages into that group. newInstance stores the user's
 * own EaseUser and the group id as arguments. onViewCreated reads them back, sets up the list,
 * builds the adapter and then marks the fragment ready. From then on three paths refresh the list
 * and scroll it to the bottom: the local broadcast "ACTION_FORCE_UPDATE_LIST", a PendingMessage
 * event for this group, and the callback of a send. The EventBus registration from onCreate and
 * the receiver registered in onViewCreated are both undone in onDestroy.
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
import com.zenmelin.app.chat.adapter.FamilyEaseMessageAdapter;
import com.zenmelin.app.chat.event.PendingMessage;
import com.zenmelin.app.chat.model.EaseUser;
import com.zenmelin.app.chat.model.TextMessageExtra;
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

public class FamilyEaseChatFragment extends Fragment {
    private Context context;
    private Activity activity;
    private RecyclerView recyclerView;
    private FamilyEaseMessageAdapter adapter;
    /**
     * Becomes true only once initAdapter has built the adapter. Callbacks that may fire before the
     * view exists check it first, such as EventBus events, which can arrive as soon as onCreate
     * registers.
     */
    private boolean ready;

    private EaseUser selfUser;

    private String easeId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read after super.onAttach, so the fragment is already attached and both host references
        // are available.
        this.context = getContext();
        this.activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before any view or adapter exists, which is why the event handler checks
        // isReady before touching the adapter.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ResourceHelper.getLayoutId("fragment_ease_message"), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(ResourceHelper.getIdId("recyclerView"));

        // The arguments are expected to come from newInstance. A fragment built any other way has
        // a null bundle and fails on the next line.
        Bundle bundle = getArguments();
        selfUser = bundle.getParcelable("ease_chat_self");
        this.easeId = bundle.getString("family_ease_id");

        // The layout manager is set before the adapter binds, so the first refresh in initAdapter
        // can lay out its rows.
        initLayoutManager();
        setupContent();

        // Unregistered in onDestroy with the same context.
        LocalBroadcastManager.getInstance(context).registerReceiver(updateReceiver, new IntentFilter("ACTION_FORCE_UPDATE_LIST"));

        // Reports the user's own id to the chat listener once the view is set up. Nothing happens
        // when no listener is set.
        if (ChatManager.getInstance().getChatListener() != null) {
            ChatManager.getInstance().getChatListener().onUserStatusChanged(selfUser.userId);
        }
    }

    private void initLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
    }

    @SuppressWarnings("ConstantConditions")
    private void setupContent() {
        setupEmptyState();
        initAdapter();
    }

    @Override
    public void onPause() {
        super.onPause();

        KeyboardUtils.hideKeyboard(activity);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        LocalBroadcastManager.getInstance(context).unregisterReceiver(updateReceiver);

        super.onDestroy();
    }

    private void setupEmptyState() {

    }

    @SuppressWarnings("ConstantConditions")
    private void initAdapter() {
        adapter = new FamilyEaseMessageAdapter(this.easeId);
        // A failure to bind is only printed. Setup carries on, and ready still becomes true
        // afterwards.
        try {
            adapter.bindToRecyclerView(recyclerView);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Set before the first refresh and before the fetch listener exists, so every callback
        // that reaches the adapter after this point sees a built adapter.
        ready = true;
        adapter.refreshAndScrollToBottom();
        setupLoadMore();
    }

    private void setupLoadMore() {
        // Up-fetch asks for more data when the list is scrolled near its top. Older messages
        // therefore load above the newest ones, which stay at the bottom.
        adapter.setUpFetchEnable(true);
        adapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {

                if (isReady()) {
                    adapter.loadMore();
                }

            }
        });

        // The view already exists at this point, because this runs from onViewCreated. Touches on
        // the root view hide the soft keyboard, and returning false leaves the event to other
        // handlers.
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

    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The adapter check covers broadcasts that arrive while no adapter has been built.
            if (adapter != null && "ACTION_FORCE_UPDATE_LIST".equals(intent.getAction())) {
                adapter.refreshAndScrollToBottom();
            }
        }
    };

    public boolean isReady() {
        return ready;
    }

    /**
     * Returns early when there is no activity, when the window's input state is already set to
     * hidden, or when no view has focus. hideSoftInputFromWindow needs the focused view's window
     * token.
     */
    protected void hideKeyboard() {
        if (activity == null
                || activity.getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                || activity.getCurrentFocus() == null) {
            return;
        }

        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (manager == null) return;
        manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public FamilyEaseMessageAdapter getAdapter() {
        return adapter;
    }

    /**
     * Wraps plain text in a TextMessage and passes every other field through to sendMessage
     * unchanged.
     */
    public void sendTextMessage(String targetId, String nick, String avatar, String bubble, String headFrame, String msg, int title) {
        TextMessage imMsg = TextMessage.obtain(msg);
        sendMessage(targetId, nick, avatar, bubble, headFrame, imMsg,title);
    }

    /**
     * Wraps the content in TextMessageExtra and attaches the sender's display data as extras.
     * Sub-type 0 makes MessageSummaryHelper.getSummary fall into its default branch, so the
     * preview shows the plain text. The message is sent as a group message to targetId, and the
     * list is refreshed both right away and when sendCallback reports back. Null content is
     * ignored.
     */
    public void sendMessage(final String targetId, final String nick
            , final String avatar, final String bubbleId,final String headFrame, MessageContent imMsg,int title) {

        if (imMsg == null) return;

        TextMessageExtra msg = new TextMessageExtra(imMsg);
        // IM用户昵称头像
        msg.putInt("message_sub_type", 0);
        msg.putString("ease_user_nickname", nick);
        msg.putString("ease_user_avatar", avatar);
        msg.putString("bubbleId", bubbleId);
        msg.putString("headFrame", headFrame);
        msg.putInt("title", title);
        TextMessage message = msg.build();

        // Sending is asynchronous. Its outcome arrives later through sendCallback.
        ChatManager.getInstance().getMessenger().sendGroupMessage(message, targetId, sendCallback);

        // This refresh shows the outgoing message at once, without waiting for the send to finish.
        if (isReady()) {
            adapter.refreshAndScrollToBottom();
        }

    }

    /**
     * Refreshes the list whether the send succeeded or failed, so the shown state matches the
     * stored one. On failure it also toasts the returned text. It does nothing until the fragment
     * is ready.
     */
    private ResultCallback<Boolean, String> sendCallback = new ResultCallback<Boolean, String>() {
        @Override
        public void onResult(Boolean success, String msg) {
            if (!isReady()) return;

            adapter.refreshAndScrollToBottom();

            if (!success) {
                ToastUtil.toast(msg);
            }

        }
    };

    /**
     * Packs the arguments under the keys that onViewCreated reads back.
     */
    public static FamilyEaseChatFragment newInstance(EaseUser selfUser,  String easeId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ease_chat_self", selfUser);
        bundle.putString("family_ease_id", easeId);
        FamilyEaseChatFragment fragment = new FamilyEaseChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadAccept(PendingMessage msg) {
        Message imMsg = msg.getMessage();
        // Refreshes only for a message with a positive id, in a group conversation, whose target
        // is this fragment's group, and only once the adapter exists. For example, a private
        // message or a message for another group id leaves the list unchanged.
        if (imMsg.getMessageId() > 0
                && imMsg.getConversationType() == Conversation.ConversationType.GROUP
                && imMsg.getTargetId().equals(easeId)
                && isReady()) {
            adapter.refreshAndScrollToBottom();
        }
        if (imMsg.getContent() instanceof TextMessage) {
            TextMessage content = (TextMessage) imMsg.getContent();
            TextMessageExtra extra = new TextMessageExtra(content);

            extra.getInt("message_sub_type", 0);
        }
    }
}

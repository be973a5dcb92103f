/*
 * Shows the family's system notices, taken from the private conversation with easeId, in a
 * RecyclerView through FamilySysMessageAdapter. The fragment has no send path. newInstance stores
 * easeId and sysId as arguments. onViewCreated reads them, sets up the list, builds the adapter,
 * marks the fragment ready and tells the chat listener that the sysId conversation was cleared.
 * After that, the list refreshes and scrolls to the bottom on the "ACTION_FORCE_UPDATE_LIST" local
 * broadcast and on PendingMessage events for easeId. Both registrations are undone in onDestroy.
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
import com.zenmelin.app.chat.adapter.FamilySysMessageAdapter;
import com.zenmelin.app.chat.event.PendingMessage;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.callback.ResultCallback;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 家族 系统通知 fragment
 */

public class FamilySysChatFragment extends Fragment {
    private Context context;
    private Activity activity;
    private RecyclerView recyclerView;
    private FamilySysMessageAdapter adapter;
    /**
     * Becomes true once initAdapter has built the adapter. The event handler and the load-more
     * listener check it before using the adapter.
     */
    private boolean ready;

    /**
     * Only handed to the chat listener. easeId feeds the adapter and filters incoming events.
     */
    private String sysId;
    private String easeId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getContext();
        this.activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Events can arrive before the view exists, so the handler checks isReady.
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

        // Expected from newInstance. Without arguments the bundle is null and this fails.
        Bundle bundle = getArguments();
        easeId = bundle.getString("ease_id");
        sysId = bundle.getString("sys_id");

        initLayoutManager();
        setupContent();

        LocalBroadcastManager.getInstance(context).registerReceiver(updateReceiver, new IntentFilter("ACTION_FORCE_UPDATE_LIST"));

        if (ChatManager.getInstance().getChatListener() != null) {
            // Signals through the listener that the sysId conversation has been read, as soon as
            // the screen shows. Nothing happens when no listener is set.
            ChatManager.getInstance().getChatListener().onConversationCleared(sysId);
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
        adapter = new FamilySysMessageAdapter(easeId);
        try {
            // A failure to bind is only printed. Setup continues, and ready still becomes true.
            adapter.bindToRecyclerView(recyclerView);
        }catch (Exception e){
            e.printStackTrace();
        }
        ready = true;
        adapter.refreshAndScrollToBottom();
        setupLoadMore();
    }

    private void setupLoadMore() {
        // Load-more fires when the list reaches its end. The group fragment instead uses up-fetch
        // at the top.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (isReady()) {
                    adapter.loadMore();
                }
            }
        }, recyclerView);

        if (getView() != null) {
            // The view already exists, because this runs from onViewCreated. Touches hide the
            // keyboard, and returning false passes the event on.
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

    protected void hideKeyboard() {
        // Returns early when there is no activity, when the window's input state is already set to
        // hidden, or when no view has focus, whose window token the hide call needs.
        if (activity == null
                || activity.getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                || activity.getCurrentFocus() == null) {
            return;
        }

        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (manager == null) return;
        manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public FamilySysMessageAdapter getAdapter() {
        return adapter;
    }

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
     * Takes easeId first and sysId second, under the keys that onViewCreated reads.
     */
    public static FamilySysChatFragment newInstance(String easeId, String sysId) {
        FamilySysChatFragment fragment = new FamilySysChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ease_id", easeId);
        bundle.putString("sys_id", sysId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadAccept(PendingMessage msg) {
        Message imMsg = msg.getMessage();
        // Refreshes only for a stored message, one with a positive id, in a private conversation
        // with easeId, once the adapter exists. For example, a group message with the same target
        // id leaves the list unchanged.
        if (imMsg.getMessageId() > 0
                && imMsg.getConversationType() == Conversation.ConversationType.PRIVATE
                && imMsg.getTargetId().equals(easeId)
                && isReady()) {
            adapter.refreshAndScrollToBottom();
        }
    }

}

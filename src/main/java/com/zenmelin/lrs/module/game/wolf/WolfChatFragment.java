/*
 * Shows the in-game text chat as a scrolling list and sends typed chat to the current room.
 * Callers push server events through the add methods, and each one turns its input into a
 * ChatMessage and passes it to addMessage. addMessage appends the message to the adapter and then
 * either scrolls to the end or shows the new-message tip. The tip hides again when the user
 * scrolls to the bottom or taps it. sendMessage checks the text and the network, then hands a room
 * message to NettyManager.
 */
package com.zenmelin.lrs.module.game.wolf;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.base.BaseMvpFragment;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.module.game.silent.RoomInfoStore;
import com.zenmelin.lrs.module.game.wolf.base.bean.ChatMessage;
import com.zenmelin.lrs.module.game.wolf.base.bean.VoteResult;
import com.zenmelin.lrs.module.game.wolf.contract.WolfChatContract;
import com.zenmelin.lrs.module.game.wolf.presenter.WolfPresenter;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.NetworkUtils;

import java.util.List;

/**
 * 文字聊天指令界面
 */

public class WolfChatFragment extends BaseMvpFragment<WolfChatContract.ChatPresenter> implements WolfChatContract.ChatPresenterView {
    private RecyclerView messageList;
    private WFMessageAdapter messageAdapter;
    /**
     * This tip appears when a message arrives while the user has scrolled up. Scrolling to the
     * bottom or tapping it hides it.
     */
    private TextView newMessageTip;

    @Override
    protected WolfChatContract.ChatPresenter createPresenter() {
        return newChatPresenter();
    }

    /**
     * createPresenter calls this factory hook, so a subclass can override it to supply a different
     * ChatPresenter.
     */
    protected WolfChatContract.ChatPresenter newChatPresenter(){
        return new WolfPresenter(this);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        newMessageTip = (TextView) rootView.findViewById(ResourceHelper.getIdId("new_message"));
        messageList = (RecyclerView) rootView.findViewById(ResourceHelper.getIdId("recyclerView"));
        messageList.setLayoutManager(new LinearLayoutManager(context));
        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll that reaches the bottom clears the tip, because the newest message is
                // then on screen.
                if (AppUtils.isAtBottom(recyclerView)) {
                    newMessageTip.setVisibility(View.GONE);
                }
            }
        });
        newMessageTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap jumps to the newest message and hides the tip at once, without waiting for
                // the delayed scroll to fire onScrolled.
                scrollToBottom();
                newMessageTip.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initListeners() {
        // The adapter is created here rather than in initViews, so it stays null until this method
        // runs.
        messageAdapter = new WFMessageAdapter();
        messageList.setAdapter(messageAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_wolf_chat");
    }

    @Override
    public String getPageName() {
        return "WFMessageFragment";
    }

    /**
     * Own messages and messages arriving while the list is at the bottom scroll into view;
     * otherwise the new-message tip is shown.
     */
    public void addMessage(ChatMessage message){
        // If the adapter is still null, the message is thrown away, not queued for later.
        if (messageAdapter != null) {

            if(message.isSelf()){
                messageAdapter.addData(message);
                scrollToBottom();
            }
            else if(!AppUtils.isAtBottom(messageList)){
                // The bottom check ran before this item was added, so it reflects the list as the
                // user last saw it.
                messageAdapter.addData(message);
                newMessageTip.setVisibility(View.VISIBLE);
            }
            else {
                messageAdapter.addData(message);
                scrollToBottom();
            }
        }
    }

    /**
     * Turns a gift-receive event for seat userNum into a chat line.
     */
    public void addGiftMessage(int userNum, Item.SGiftReceive giftReceive) {
        addMessage(ChatMessage.fromGift(userNum, giftReceive));
    }

    /**
     * The scroll runs 100 ms later on the list's message queue and reads getItemCount only at that
     * moment, so it targets whatever item is last when it runs. With 5 items it scrolls to
     * position 4, and offset 0 lines that item's top up with the list's top.
     */
    private void scrollToBottom(){
        messageList.postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager layoutManager = messageList.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(messageAdapter.getItemCount() - 1,0);
                }
            }
        }, 100);
    }

    @Override
    public void onDestroyView() {
        if (messageList != null){
            // The list's child views are removed before the base class tears the view down.
            messageList.removeAllViews();
        }
        super.onDestroyView();
    }

    /**
     * Returns true as soon as the message is handed to NettyManager, not when the server accepts
     * it. The send has no observer, so delivery errors never reach the caller.
     */
    public boolean sendMessage(Defined.GameType gameType, String text) {
        boolean sendSuccess = false;
        // Whitespace-only text such as "   " trims to empty and takes the else branch, which shows
        // a prompt toast and returns false.
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim())) {
            if (!NetworkUtils.isNetworkAvailable(AppController.getContext())) {
                String noNetworkText = AppConfig.getNoNetworkText();
                this.showToast(noNetworkText);
            } else {
                Room.CRoomMessage message;
                // Avalon rooms keep their number in RoomInfoStore. Every other game type reads it
                // from the WolfGameRoom singleton, which gives "" when no room info is stored.
                if (gameType == Defined.GameType.AVALON) {
                    message = Room.CRoomMessage.newBuilder().setText(text).setRoomNo(RoomInfoStore.INSTANCE.getRoomNo()).build();
                } else {
                    message = Room.CRoomMessage.newBuilder().setText(text).setRoomNo(WolfGameRoom.getInstance().getRoomNo()).build();
                }
                NettyManager.send(message).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
                sendSuccess = true;
            }
        } else {
            this.showToast("请输入发送内容");
        }
        return sendSuccess;
    }

    public void addTextMessages(List<String> messages) {
        // Each string becomes a separate judge message with arguments 0 and true.
        // addWarningMessage passes 3 instead of 0.
        for (String message : messages) {
            addMessage(ChatMessage.fromJudgeMessage(message, 0, true));
        }
    }

    public void addTipMessage(String text) {
        addMessage(ChatMessage.fromSystemNotice(text));
    }

    public void addWarningMessage(String message) {
        addMessage(ChatMessage.fromJudgeMessage(message, 3, true));
    }

    public void addVoteResults(List<VoteResult> results) {
        addMessage(ChatMessage.fromVoteResults(results));
    }

    public void addRoomMessage(Room.SRoomMessage roomMessage, int yourNumber) {
        ChatMessage message = ChatMessage.fromRoomMessage(roomMessage, yourNumber);
        // A room message whose converted text is null or empty is skipped, so blank lines never
        // show.
        if (message.getText() != null && !"".equals(message.getText())) {
            addMessage(message);
        }
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static WolfChatFragment newInstance(){
        Bundle args = new Bundle();
        WolfChatFragment fragment = new WolfChatFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

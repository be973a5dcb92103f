/*
 * Shows the live room's chat as a vertical list backed by LiveRoomMessageAdapter, and turns room,
 * system, user-entry and locally created messages into ChatMessage items. Every add path ends in
 * insertMessage. It either follows the newest item with a delayed scroll, or, when the user has
 * scrolled away from the bottom and the message is not the current session's, shows the
 * new-message view instead. Scrolling back to the bottom or tapping that view hides it again.
 * Picture, link and text-row taps are forwarded to the attached context, but only when that
 * context implements MessageActionListener.
 */
package com.zenmelin.lrs.module.game.live.chatview;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.base.BaseFragment;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.live.data.ChatMessage;
import com.zenmelin.lrs.module.game.live.widget.LiveChatRow;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Live;
import com.zenmelin.wolf.common.protocol.Room;

import java.util.ArrayList;
import java.util.List;

public class VoiceLiveMessageFragment extends BaseFragment implements BaseQuickAdapter.UpFetchListener {

    private RecyclerView recyclerView;
    private LiveRoomMessageAdapter adapter;

    /**
     * Stays null when the hosting context does not implement the interface, so every callback
     * checks it before use.
     */
    private MessageActionListener listener;

    /**
     * The list handed to the adapter; the adapter adds to it directly through addData.
     */
    private List<ChatMessage> messages;
    private TextView newMessageView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MessageActionListener) {
            listener = (MessageActionListener) context;
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        recyclerView = view.findViewById(ResourceHelper.getIdId("recyclerView"));
        newMessageView = view.findViewById(ResourceHelper.getIdId("new_message"));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Starts hidden; only insertMessage makes it visible.
        newMessageView.setVisibility(View.GONE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires for user drags and for scrollToBottom alike, so reaching the end by any
                // means clears the hint.
                if (AppUtils.isAtBottom(recyclerView)) {
                    newMessageView.setVisibility(View.GONE);
                }
            }
        });
        newMessageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToBottom();
                newMessageView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initListeners() {
        // Uses adapter, which is created in initData(), which the base runs first.
        adapter.setUpFetchListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChatMessage chatMessage = (ChatMessage) adapter.getItem(position);
                // The picture row's image is the only child the adapter registers for clicks; this
                // check keeps other ids out.
                if (view.getId() == ResourceHelper.getIdId("image")) {
                    if (VoiceLiveMessageFragment.this.listener != null) {
                        VoiceLiveMessageFragment.this.listener.onImageClick(position, chatMessage);
                    }
                }
            }
        });

        adapter.setOnMessageClickListener(new LiveChatRow.MessageClickListener() {
            @Override
            public void onMessageClick(ChatMessage message, String msg) {
                if (message != null && VoiceLiveMessageFragment.this.listener != null) {
                    // Order matters: a positive value wins and is sent as the link target with
                    // extra. Otherwise a type 1 message needs a user id, a type 0 message is
                    // always forwarded, and any other type is ignored.
                    if (message.value > 0) {
                        VoiceLiveMessageFragment.this.listener.onLinkClick(message.value, message.extra);
                    } else if (message.getItemType() == 1 && message.userId != null) {
                        VoiceLiveMessageFragment.this.listener.onMessageClick(0, message);
                    } else if (message.getItemType() == 0) {
                        VoiceLiveMessageFragment.this.listener.onMessageClick(0, message);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        messages = new ArrayList<>();
        adapter = new LiveRoomMessageAdapter(messages);
        // recyclerView is found in initViews(view), which runs before this.
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_voice_live_message");
    }

    @Override
    public String getPageName() {
        return "VoiceLiveMessageFragment";
    }

    @Override
    public void onUpFetch() {

    }

    /**
     * An index of -1 tells insertMessage to append.
     */
    public void addMessage(ChatMessage message) {
        insertMessage(message, -1);
    }

    // Scrolls to the new message when it is the current user's or the list is at the bottom;
    // otherwise shows the new-message hint.
    public void insertMessage(ChatMessage message, int index) {
        if (adapter != null) {
            // A type equal to the session key marks the message as the current user's, which
            // always scrolls to the end. A null or different type is placed by scroll position
            // instead.
            if (message.type != null) {
                if (message.type.equals(UserSession.getInstance().getSessionKey())) {
                    // Any index other than -1 is used only when it is at most the item count. With
                    // 3 items, index 3 inserts at the end, while index 5 appends instead.
                    if (index != -1 && adapter.getItemCount() >= index) {
                        adapter.addData(index, message);
                    } else {
                        adapter.addData(message);
                    }
                    scrollToBottom();
                } else {
                    // Checked before the add, so the decision reflects where the user was before
                    // the list grew.
                    if (!AppUtils.isAtBottom(recyclerView)) {
                        if (index != -1 && adapter.getItemCount() >= index) {
                            adapter.addData(index, message);
                        } else {
                            adapter.addData(message);
                        }
                        // The user is reading older messages, so the list stays where it is and
                        // the hint offers a jump instead.
                        newMessageView.setVisibility(View.VISIBLE);
                    } else {
                        if (index != -1 && adapter.getItemCount() >= index) {
                            adapter.addData(index, message);
                        } else {
                            adapter.addData(message);
                        }
                        scrollToBottom();
                    }
                }
            } else {
                // Messages without a type follow the same rule as other users' messages: scroll if
                // already at the bottom, otherwise show the hint.
                if (!AppUtils.isAtBottom(recyclerView)) {
                    if (index != -1 && adapter.getItemCount() >= index) {
                        adapter.addData(index, message);
                    } else {
                        adapter.addData(message);
                    }
                    newMessageView.setVisibility(View.VISIBLE);
                } else {
                    if (index != -1 && adapter.getItemCount() >= index) {
                        adapter.addData(index, message);
                    } else {
                        adapter.addData(message);
                    }
                    scrollToBottom();
                }
            }
        }
    }

    public void addRoomMessage(Room.SRoomMessage roomMessage) {
        // Only plain and picture room messages become chat items; every other room message type is
        // dropped here.
        if (roomMessage.getType() == Room.RoomMessageType.PLAIN) {
            // The status enum's number and the sender's level travel with the item, so the row can
            // draw the badge and level.
            ChatMessage message = ChatMessage
                    .createItem(
                            roomMessage.getStatus().getNumber(),
                            roomMessage.getUserid(),
                            roomMessage.getNickname(),
                            roomMessage.getAvatar(),
                            roomMessage.getText()
                    )
                    .setCount(roomMessage.getLevel());
            addMessage(message);
        } else if (roomMessage.getType() == Room.RoomMessageType.PICTURE) {
            ChatMessage message = ChatMessage.createTypedItem(
                    roomMessage.getStatus().getNumber(),
                    roomMessage.getUserid(),
                    roomMessage.getNickname(),
                    roomMessage.getAvatar(),
                    roomMessage.getText()).setCount(roomMessage.getLevel());
            addMessage(message);
        }
    }

    public void onGiftReceived(Item.SGiftReceive gift) {

    }

    private void scrollToBottom() {
        // Posting with a 100 ms delay lets the adapter's insert reach layout before the scroll is
        // requested.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Reads the item count when the runnable runs, not when it was posted, so
                    // several quick adds all end on the latest item.
                    linearLayoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
                }
            }
        }, 100);
    }

    public void addSystemMessages(Room.SSystemMessageCommon systemMessageCommon) {
        // Adds one chat row per text entry, each with the same fixed user id and an empty nickname
        // and avatar.
        for (String msg : systemMessageCommon.getTextList()) {
            ChatMessage chatMessage = ChatMessage.createItem(0, "100323", "", "", msg);
            addMessage(chatMessage);
        }
    }

    public void addCodedMessage(String result, boolean owner, int color, String content) {
        addMessage(ChatMessage.createCounted(result, color, content));
    }

    public void addPlainMessage(String msg, boolean me) {
        // me is passed to the factory so the item can be marked as the current user's.
        addPlainMessageAt(msg, me, -1);
    }

    public void addPlainMessageAt(String msg, boolean me, int index) {
        insertMessage(ChatMessage.createHighlighted(me, msg), index);
    }

    public void addPictureMessage(String msg, boolean me) {
        addPictureMessageAt(msg, me, -1);
    }

    public void addPictureMessageAt(String msg, boolean me, int index) {
        insertMessage(ChatMessage.createSpecial(me, msg), index);
    }

    public void addUserMessage(Live.User user) {
        // Builds a room-entry item from the user's id, nickname and avatar; it goes through the
        // same bottom-or-hint rule as chat.
        ChatMessage msg = ChatMessage.createEnterRoom(
                user.getUserId(),
                user.getNickName(),
                user.getAvatar());
        addMessage(msg);
    }

    public void clearMessages() {
        if (adapter != null) {
            // After this the adapter holds a new empty list, not the messages list of initData().
            adapter.setNewData(null);
            scrollToBottom();
        }
    }

    /**
     * onMessageClick always receives 0 as gameId from this fragment, and onImageClick receives
     * the adapter position of the tapped picture.
     */
    public interface MessageActionListener {
        void onLinkClick(int gameId, String roomOwner);
        void onMessageClick(int gameId, ChatMessage message);
        void onImageClick(int position, ChatMessage message);
    }

    /**
     * The arguments bundle is empty; the fragment needs no parameters at creation.
     */
    public static VoiceLiveMessageFragment newInstance() {
        Bundle args = new Bundle();
        VoiceLiveMessageFragment fragment = new VoiceLiveMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

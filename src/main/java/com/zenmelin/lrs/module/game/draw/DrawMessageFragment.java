/*
 * Shows the draw game's chat list in a RecyclerView and turns room, gift, text, notice and guess
 * events into GameMessageItem rows through addMessage, which either scrolls to the newest row or
 * shows a new-message indicator. showVote adds a vote row and starts a VoteCountdownTimer. The
 * timer, updateVoteResult and removeVoteMessage find that row by scanning backwards for type 6
 * items whose roomId equals DrawGameState's userId; a userId of zero or below means no vote is
 * active. Vote button taps go to the DrawPresenter, and avatar taps go to the hosting context when
 * it implements AvatarClickListener.
 */
package com.zenmelin.lrs.module.game.draw;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.base.BaseMvpFragment;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Draw;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Room;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述 聊天框内容展示
 */
public class DrawMessageFragment extends BaseMvpFragment<DrawContract.DrawPresenter> implements View.OnClickListener, BaseQuickAdapter.UpFetchListener,
        DrawContract.DrawView {

    /**
     * Drives the vote row's countdown: each tick decrements the row's playerCount, and the finish
     * removes the row and clears DrawGameState's userId.
     */
    private static class VoteCountdownTimer extends CountDownTimer {

        // 使用WeakReference防止内存泄漏
        private WeakReference<DrawMessageFragment> activityRef;

        public VoteCountdownTimer(int seconds, DrawMessageFragment fragment) {
            // The run lasts seconds*1000 ms and ticks every 1000 ms; for example, 3 seconds gives
            // a 3000 ms run that ticks about once a second.
            super(seconds * 1000, 1000);
            activityRef = new WeakReference<>(fragment);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            DrawMessageFragment messageFragment = activityRef.get();
            if (messageFragment != null) {
                DrawMessageAdapter adapter = messageFragment.getAdapter();
                if (adapter != null) {
                    // A userId of zero or below means no vote is active, so there is no row to
                    // update.
                    if (DrawGameState.getInstance().getUserId() <= 0) {
                        return;
                    }

                    List<GameMessageItem> data = adapter.getData();
                    // Scans from the newest row backwards and changes only the first match before
                    // returning.
                    for (int position = data.size() - 1; position >= 0; position--) {
                        GameMessageItem item = data.get(position);
                        // 6: vote message type
                        if (item.getItemType() == 6 && item.roomId == DrawGameState.getInstance().getUserId()) {
                            item.playerCount--;
                            // playerCount is clamped at zero, so extra ticks never show a negative
                            // value.
                            if (item.playerCount <= 0) {
                                item.playerCount = 0;
                            }
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }

        @Override
        public void onFinish() {
            DrawMessageFragment messageFragment = activityRef.get();
            if (messageFragment != null) {
                DrawMessageAdapter adapter = messageFragment.getAdapter();
                if (adapter != null && DrawGameState.getInstance().getUserId() > 0) {
                    List<GameMessageItem> data = adapter.getData();
                    // -1 means no matching row, so nothing is removed when the vote row is already
                    // gone.
                    int itemIndex = -1;
                    for (int position = data.size() - 1; position >= 0; position--) {
                        GameMessageItem item = data.get(position);
                        if (item.getItemType() == 6 && item.roomId == DrawGameState.getInstance().getUserId()) {
                            itemIndex = position;
                            break;
                        }

                    }
                    if (itemIndex != -1) {
                        data.remove(itemIndex);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            // This runs even if the fragment was collected, so the vote state is always cleared
            // when the countdown ends; updateVoteResult and removeVoteMessage then return early.
            DrawGameState.getInstance().setUserId(0L);
        }
    }

    /**
     * The hosting context implements this to receive avatar taps on chat rows; onAttach picks it
     * up.
     */
    public interface AvatarClickListener {
        void onAvatarClick(String userId, String avatar, String nickName);
    }

    private RecyclerView messageList;
    private DrawMessageAdapter adapter;
    private List<GameMessageItem> messages;
    private VoteCountdownTimer countDownTimer;
    private TextView newMessageView;

    private AvatarClickListener avatarListener;

    @Override
    protected DrawContract.DrawPresenter createPresenter() {
        return createDrawPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements AvatarClickListener receives avatar taps; otherwise
        // avatarListener stays null and the taps are ignored.
        if (context instanceof AvatarClickListener) {
            this.avatarListener = (AvatarClickListener) context;
        }
    }

    protected DrawContract.DrawPresenter createDrawPresenter() {
        return new DrawPresenterImpl(this);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Views and the layout are resolved by resource name through ResourceHelper.
        this.messageList = view.findViewById(ResourceHelper.getIdId("recyclerView"));
        this.newMessageView = view.findViewById(ResourceHelper.getIdId("new_message"));
        this.messageList.setLayoutManager(new LinearLayoutManager(context));
        // The indicator starts hidden; addMessage shows it when a row arrives while the list is
        // scrolled away from the bottom.
        this.newMessageView.setVisibility(View.GONE);
        this.messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once the user scrolls back to the end, nothing is left unseen, so the indicator
                // is hidden.
                if (AppUtils.isAtBottom(recyclerView)) {
                    newMessageView.setVisibility(View.GONE);
                }
            }
        });
        this.newMessageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToBottom();
                newMessageView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        // messages is the adapter's backing list; initListeners dereferences adapter, so this must
        // run before it.
        this.messages = new ArrayList<>();
        this.adapter = new DrawMessageAdapter(messages);
        this.messageList.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        this.adapter.setUpFetchListener(this);
        this.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item at the tapped position is ignored.
                GameMessageItem messageItem = (GameMessageItem) adapter.getItem(position);
                if (messageItem != null) {
                    // Continue sends vote type 0 and finish sends 1; either way the row's visible
                    // flag is cleared and the list is redrawn to reflect the choice.
                    if (view.getId() == ResourceHelper.getIdId("btn_continue")) {
                        messageItem.visible = false;
                        presenter.sendVoteChoice(0);
                        adapter.notifyDataSetChanged();
                    } else if (view.getId() == ResourceHelper.getIdId("btn_finish")) {
                        messageItem.visible = false;
                        presenter.sendVoteChoice(1);
                        adapter.notifyDataSetChanged();
                    } else if (view.getId() == ResourceHelper.getIdId("avatar")) {
                        // Only rows of type 0 or 1 forward avatar taps, and only when a listener
                        // is attached.
                        if ((messageItem.getItemType() == 1 ||
                                messageItem.getItemType() == 0) && avatarListener != null) {
                            avatarListener.onAvatarClick(messageItem.userId, messageItem.avatar, messageItem.nickname);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_draw_chat");
    }

    @Override
    public String getPageName() {
        return "DrawMessageFragment";
    }

    public static DrawMessageFragment newInstance() {
        // The arguments are an empty Bundle; the fragment reads no parameters.
        Bundle args = new Bundle();
        DrawMessageFragment fragment = new DrawMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onUpFetch() {

    }

    @Override
    public void onDestroyView() {
        // Stops the countdown along with the view; cancel does not run onFinish, so
        // DrawGameState's userId is left unchanged here.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    public void addRoomMessage(Room.SRoomMessage roomMessage) {
        GameMessageItem item = GameMessageItem.fromRoomMessage(roomMessage);
        addMessage(item);
    }

    public void addGiftMessage(int quantity, Item.SGiftReceive sGiftReceive) {
        GameMessageItem item = GameMessageItem.fromGift(quantity, sGiftReceive);
        addMessage(item);
    }

    /**
     * addMessages, addPlainMessages and addNoticeMessages differ only in their factory (fromText,
     * fromNotice, fromHighlight); a null or empty array adds nothing.
     */
    public void addMessages(String... messages) {
        if (messages == null || messages.length == 0) {
            return;
        }
        for (String s: messages) {
            addMessage(GameMessageItem.fromText(s));
        }
    }

    public void addPlainMessages(String... messages) {
        if (messages == null || messages.length == 0) {
            return;
        }
        for (String s: messages) {
            addMessage(GameMessageItem.fromNotice(s));
        }
    }

    /**
     * List form of addPlainMessages: each string becomes a notice row.
     */
    public void addPlainMessageList(List<String> messages) {
        for (String string: messages) {
            addMessage(GameMessageItem.fromNotice(string));
        }
    }

    public void addNoticeMessages(String... messages) {
        if (messages == null || messages.length == 0) {
            return;
        }
        for (String s: messages) {
            addMessage(GameMessageItem.fromHighlight(s));
        }
    }

    public void addPlayerMessage(RoomPlayer roomPlayer, int contentType, String content, long contentDuration) {
        // Builds the row from the player, the content type, the content and its duration.
        GameMessageItem fromGuessResult = GameMessageItem.fromGuessResult(roomPlayer, contentType, content, contentDuration);
        addMessage(fromGuessResult);
    }

    public void addMessage(GameMessageItem item) {
        // Messages that arrive before initData has created the adapter are dropped.
        if (this.adapter == null) {
            return;
        }
        // type 0 always scrolls to the newest message
        if (item.getItemType() == 0) {
            this.adapter.addData(item);
            scrollToBottom();
        } else {
            // For other types, a reader who has scrolled up keeps their place and sees the
            // indicator; if the list is already at the bottom, it follows the new row.
            if (!AppUtils.isAtBottom(messageList)) {
                this.adapter.addData(item);
                this.newMessageView.setVisibility(View.VISIBLE);
            } else {
                this.adapter.addData(item);
                scrollToBottom();
            }

        }

    }

    private void scrollToBottom() {
        // The scroll waits 100 ms so the list has laid out the row just added; the target index is
        // read when the runnable runs, so it lands on the last row at that moment.
        messageList.postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager layoutManager = messageList.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
                }
            }
        }, 100);
    }

    public void addBlankMessage() {
        // Adds a system row with null content.
        addMessage(GameMessageItem.fromSystem(null));
    }

    public void showVote(Draw.SVoteAllow voteAllow) {
        long allowEndTime = voteAllow.getEndTime();
        long systemCurrentTime = AppController.get().getSystemCurrentTime();

        // interval is the vote's remaining time by the app's clock; if the end time has already
        // passed, no row is added and no timer starts.
        long interval = allowEndTime - systemCurrentTime;
        if (interval > 0) {
            // Whole seconds plus one: 2500 ms gives 2+1=3, and 3000 ms gives 3+1=4.
            int duration = (int) (interval / 1000 + 1);
            GameMessageItem item = GameMessageItem.fromPlayerLeave(voteAllow.getEndTime(), voteAllow.getLeaveNumber(), voteAllow.getVoteNum(), duration);
            addMessage(item);
            // Cancelling the old timer before replacing it keeps a single countdown; cancel skips
            // onFinish, so the earlier vote row is not removed here.
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
            }
            this.countDownTimer  = new VoteCountdownTimer(duration, this);
            this.countDownTimer.start();
        }

    }

    public void updateVoteResult(Draw.SVoteEnd voteEnd) {
        if (DrawGameState.getInstance().getUserId() <= 0) {
            return;
        }
        List<GameMessageItem> data = adapter.getData();
        for (int position = data.size() -1; position >= 0; position--) {
            GameMessageItem item = data.get(position);
            if (item.getItemType() == 6 && item.roomId == DrawGameState.getInstance().getUserId() ) {
                // Copies each vote count into the row's slots by index, in voteEnd's order.
                for (int slotsPosition = 0; slotsPosition < voteEnd.getVotesCount(); slotsPosition++) {
                    int votes = voteEnd.getVotes(slotsPosition);
                    item.slots[slotsPosition] = votes;
                }
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    public void removeVoteMessage() {
        // The timer is cancelled first, even when no vote is active.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }

        if (DrawGameState.getInstance().getUserId() <= 0) {
            return;
        }
        if (this.adapter != null && DrawGameState.getInstance().getUserId() > 0) {
            List<GameMessageItem> data = adapter.getData();
            int itemIndex = -1;
            for (int position = data.size() - 1; position >= 0; position--) {
                GameMessageItem item = data.get(position);
                if (item.getItemType() == 6 && item.roomId == DrawGameState.getInstance().getUserId()) {
                    itemIndex = position;
                    break;
                }
            }
            if (itemIndex != -1) {
                data.remove(itemIndex);
                adapter.notifyDataSetChanged();
            }
        }
        // Clearing userId ends the vote, so later updateVoteResult or removeVoteMessage calls
        // return early.
        DrawGameState.getInstance().setUserId(0L);
    }

    /**
     * VoteCountdownTimer reads the list through this getter; it returns null until initData runs.
     */
    public DrawMessageAdapter getAdapter() {
        return adapter;
    }

    public void scrollToLatest() {
        scrollToBottom();
    }
}

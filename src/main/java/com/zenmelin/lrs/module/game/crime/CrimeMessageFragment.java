/*
 * Shows the crime room's message list in a RecyclerView and sends chat through a MessagePresenter.
 * Each add method wraps its input in a CrimeMessage through that class's factories. Most then go
 * through addMessage, which either scrolls to the newest row or, when the reader has scrolled up,
 * shows a new-message label instead. The scroll listener and a tap on the label both hide it
 * again. initViews must run before any add method, since the adapter and views are created there.
 */
package com.zenmelin.lrs.module.game.crime;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenmelin.lrs.base.BaseMvpFragment;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Room;

import java.util.List;

public class CrimeMessageFragment extends BaseMvpFragment<CrimeContract2.MessageSender> implements CrimeContract2.MessageView {

    private RecyclerView recyclerView;
    private CrimeMessageAdapter adapter;
    private TextView newMessageView;

    @Override
    protected CrimeContract2.MessageSender createPresenter() {
        return createMessagePresenter();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        // Both view ids are looked up by name at runtime through ResourceHelper.
        recyclerView = (RecyclerView) view.findViewById(ResourceHelper.getIdId("recyclerView"));
        newMessageView = (TextView) view.findViewById(ResourceHelper.getIdId("new_message"));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CrimeMessageAdapter();
        // Binding the adapter to the list means addData calls show up in it directly.
        adapter.bindToRecyclerView(recyclerView);

        // The new-message label starts hidden and is shown only by addMessage when a row arrives
        // while the list is not at its bottom.
        newMessageView.setVisibility(View.GONE);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reaching the bottom by scrolling counts as seeing the new rows, so the label is
                // hidden.
                if (AppUtils.isAtBottom(recyclerView)) {
                    newMessageView.setVisibility(View.GONE);
                }
            }
        });

        newMessageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label jumps to the newest row and then hides the label.
                scrollToBottom();
                newMessageView.setVisibility(View.GONE);
            }
        });
    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_crime_message");
    }

    public static CrimeMessageFragment newInstance() {
        Bundle args = new Bundle();
        CrimeMessageFragment fragment = new CrimeMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageName() {
        return "CrimeMessageFragment";
    }

    /**
     * createPresenter returns this overridable factory's result, so a subclass can supply another
     * MessageSender.
     */
    protected CrimeContract2.MessageSender  createMessagePresenter() {
        return new MessagePresenter(this);
    }

    public void addTextMessages(String... texts) {
        // Null or empty input adds nothing.
        if (texts == null) {
            return;
        }

        if (texts.length == 0) {
            return;
        }

        for (String text : texts) {
            CrimeMessage crimeMessage = CrimeMessage.ofNotice(text);
            addMessage(crimeMessage);
        }
    }

    public void addRoomMessages(Room.SRoomMessage... messages) {
        if (messages == null) {
            return;
        }

        if (messages.length == 0) {
            return;
        }

        for (Room.SRoomMessage meme : messages) {
            CrimeMessage crimeMessage = CrimeMessage.ofRoomMessage(meme);
            addMessage(crimeMessage);
        }
    }

    public void sendMessages(String... contents) {
        // This only sends; the local list is not changed here.
        presenter.sendRoomMessages(contents);
    }

    public void addTipMessages(String... messages) {
        if (messages == null) {
            return;
        }

        if (messages.length == 0) {
            return;
        }

        for (String text : messages) {
            CrimeMessage crimeMessage = CrimeMessage.ofTip(text);
            addMessage(crimeMessage);
        }
    }

    public void addNoticeMessages(List<String> list) {
        // The list must be non-null, since it is iterated without the null check the other add
        // methods make.
        for (String str : list) {
            // QQ group notices always scroll the list to the bottom
            if (str.contains("QQ群")) {
                // These rows bypass addMessage, so the new-message label is never shown for them.
                adapter.addData(CrimeMessage.ofTip(str));
                scrollToBottom();
            } else {
                addMessage(CrimeMessage.ofTip(str));
            }
        }
    }

    public void addHintMessages(String... messages) {
        if (messages == null) {
            return;
        }

        if (messages.length == 0) {
            return;
        }

        for (String text : messages) {
            CrimeMessage crimeMessage = CrimeMessage.ofHint(text);
            // Hints are added directly without the at-bottom check, and the list scrolls once
            // after all of them are added.
            adapter.addData(crimeMessage);
        }

        scrollToBottom();
    }

    public void addGiftMessage(int number, Item.SGiftReceive message) {
        CrimeMessage crimeMessage = CrimeMessage.ofGift(number, message);
        addMessage(crimeMessage);
    }

    /**
     * A row from the local player always scrolls to the bottom. Another row scrolls only if the
     * list was already at its bottom; otherwise the new-message label appears. If the adapter does
     * not exist yet, the message is dropped.
     */
    public void addMessage(CrimeMessage message) {
        if (adapter != null) {
            if (message.isSelf) {
                adapter.addData(message);
                scrollToBottom();
            } else {
                // The bottom test runs before addData, so it reflects the reader's position before
                // the new row was added.
                if (!AppUtils.isAtBottom(recyclerView)) {
                    adapter.addData(message);
                    newMessageView.setVisibility(View.VISIBLE);
                } else {
                    adapter.addData(message);
                    scrollToBottom();
                }
            }
        }
    }

    public void clearMessages() {
        // Unlike addMessage, this has no adapter null check, so initViews must have run first.
        adapter.setNewData(null);
    }

    private void scrollToBottom() {
        // The scroll is posted with a 100 ms delay, so it runs after the current call returns,
        // when the newly added rows are counted by the adapter.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // An empty list has no last position, so the scroll is skipped.
                    if (adapter.getItemCount() > 0) {
                        ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
                    }
                }
            }
        }, 100);
    }

}

/*
 * A bottom-anchored dialog that reviews the votes of a game. A horizontal row shows the player
 * avatars, and a vertical list shows the day records that contain proposals, scrolled so the
 * latest one is in view. newInstance puts the review into the arguments as protobuf bytes and the
 * player list as a Serializable. initViews parses the arguments, wires both lists to their
 * adapters and then calls refresh to fill them. The window is made transparent, full width and
 * bottom-gravity with a slide animation style, and it closes on the close button, on the back key
 * or on a touch outside.
 */
package com.zenmelin.lrs.widget.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zenmelin.lrs.module.game.silent.SilentPlayerInfo;
import com.zenmelin.lrs.module.game.silent.adapter.ReviewRecordAdapter;
import com.zenmelin.lrs.module.game.silent.adapter.SilenceReviewHeaderAdapter;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Avalon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoteRecordDialog extends BaseDialogFragment {

    private RecyclerView headAvatarList;
    private RecyclerView voteContentList;
    private SilenceReviewHeaderAdapter headerAdapter;
    private ReviewRecordAdapter recordAdapter;
    /**
     * Parsed in initViews from the "gameReview" bytes written by newInstance.
     */
    private Avalon.SGameReview gameReview;
    private List<SilentPlayerInfo> playerList;
    private ImageView closeRecordButton;

    @Override
    protected String getPageName() {
        return VoteRecordDialog.class.getSimpleName();
    }

    @Override
    protected void initViews(View contentView) {
        super.initViews(contentView);
        Bundle args = getArguments();
        byte[] data = args.getByteArray("gameReview");
        try {
            // On a parse failure the dialog shows a message and calls dismiss.
            gameReview = Avalon.SGameReview.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            showMessage("数据解析异常，即将关闭");
            dismiss();
        }
        // Unchecked cast back to the list type that newInstance stored.
        playerList = (List<SilentPlayerInfo>) args.getSerializable("playerList");
        headAvatarList = (RecyclerView) contentView.findViewById(ResourceHelper.getIdId("head_avatar_list"));
        voteContentList = (RecyclerView) contentView.findViewById(ResourceHelper.getIdId("vote_content_list"));
        closeRecordButton = (ImageView) contentView.findViewById(ResourceHelper.getIdId("close_record"));

        LinearLayoutManager headManager = new LinearLayoutManager(getContext());
        // The avatar row scrolls sideways, while the vote list keeps the default vertical
        // orientation.
        headManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headAvatarList.setLayoutManager(headManager);
        headerAdapter = new SilenceReviewHeaderAdapter(false);
        headAvatarList.setAdapter(headerAdapter);

        LinearLayoutManager recordManager = new LinearLayoutManager(getContext());
        voteContentList.setLayoutManager(recordManager);
        recordAdapter = new ReviewRecordAdapter();
        voteContentList.setAdapter(recordAdapter);

        // Comes last because loadRecords needs both adapters and the parsed review already in
        // place.
        refresh();
    }

    @Override
    protected void initData() {
        // closeRecordButton is assigned in initViews, so this depends on initViews having run
        // before initData.
        closeRecordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_bottom_vote_record");
    }

    public static VoteRecordDialog newInstance(Avalon.SGameReview gameReview, List<SilentPlayerInfo> playerList) {
        Bundle bundle = new Bundle();
        VoteRecordDialog dialog = new VoteRecordDialog();
        bundle.putByteArray("gameReview", gameReview.toByteArray());
        // The list must be Serializable at runtime, or this cast throws a ClassCastException.
        bundle.putSerializable("playerList", (Serializable) playerList);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Reloads both lists from the stored review and player list.
     */
    public void refresh() {
        loadRecords();
    }

    private void loadRecords() {
        // The avatar row receives the full player list without any filtering.
        headerAdapter.replaceData(playerList);
        List<Avalon.DayRecord> records = new ArrayList<>();
        for (Avalon.DayRecord record : gameReview.getDayRecordList()) {
            // Keeps only days with at least one proposal; if day 2 of three days has none, the
            // list shows two rows, for days 1 and 3.
            if (record.getProposalsList() != null && record.getProposalsList().size() > 0) {
                records.add(record);
            }
        }
        recordAdapter.replaceData(records);
        // The 100 ms delay gives the list time to receive its new items, after which the last
        // record is scrolled so it sits at the top of the list with offset 0.
        voteContentList.postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager layoutManager = voteContentList.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(recordAdapter.getItemCount() - 1, 0);
                }
            }
        }, 100L);
    }

    @Override
    protected void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        // The dialog can be closed with the back key as well as by a touch outside it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected boolean shouldDimBackground() {
        return false;
    }

    @Override
    protected AnimatorSet createEnterAnimator(View view) {
        // Returns null instead of an animator set; the window animation style is set in
        // applyWindowLayout.
        return null;
    }

    @Override
    protected void applyWindowLayout() {
        // A transparent background with a dim amount of 0.3 on the window behind it.
        dialog.getWindow().setBackgroundDrawableResource(ResourceHelper.getColorId("colorTransparent"));
        dialog.getWindow().setDimAmount(0.3f);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Full width and content height, anchored to the bottom, with the BottomPushAnimation
        // style.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = ResourceHelper.getStyleId("BottomPushAnimation");
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}

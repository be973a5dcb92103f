/*
 * Shows a list of vote results in a non-cancelable dialog with a countdown. The constructor or
 * newInstance stores the votes list and dayIndex. initData then fills the RecyclerView found by
 * bindViews through a VoteResultAdapter over that list, with a vertical layout and custom
 * dividers, and starts the countdown with dayIndex.
 */
package com.zenmelin.lrs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenmelin.lrs.module.game.wolf.base.adapter.VoteResultAdapter;
import com.zenmelin.lrs.module.game.wolf.base.bean.VoteResult;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.ArrayList;

// 投票结果弹框
public class VoteResultDialog extends CompatDialog{
    /**
     * Evaluates to "VoteResultDialog".
     */
    public static final String TAG = VoteResultDialog.class.getSimpleName();
    private RecyclerView recyclerView;
    private VoteResultAdapter adapter;
    private ArrayList<VoteResult> votes;
    private int dayIndex;

    public VoteResultDialog(Context context, ArrayList<VoteResult> votes, int dayIndex) {
        super(context);
        this.votes = votes;
        this.dayIndex = dayIndex;
    }

    /**
     * Same as calling the constructor directly.
     */
    public static VoteResultDialog newInstance(Context context, ArrayList<VoteResult> votes, int dayIndex) {
        return new VoteResultDialog(context, votes, dayIndex);
    }

    @Override
    protected void bindViews(View rootView) {
        recyclerView = rootView.findViewById(ResourceHelper.getIdId("recyclerView"));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        // The drawable replaces the window background; width is 76.4% of the screen, so 1080 px
        // gives 825 px.
        window.setBackgroundDrawableResource(ResourceHelper.getDrawableId("ui_scale_commonbg_04"));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (DensityUtil.getScreenWidth(getContext())*0.764f);
        window.setAttributes(attributes);
    }

    @Override
    protected void initData() {
        // The adapter gets the list passed to the constructor, not a copy made here.
        adapter = new VoteResultAdapter(getContext(), votes);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), ResourceHelper.getDrawableId("divider_vote_recycler")));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        // dayIndex is the value passed to startCountdown.
        startCountdown(dayIndex);
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_vote_result");
    }
}

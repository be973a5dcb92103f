/*
 * Renders task rows from MissionItem records with description, coin reward, a progress bar, an
 * "amount/index" counter and a claim button. The button's enabled state and text come from
 * progress and whether the reward has been accepted, and taps on it reach the host through the
 * adapter's child-click callback.
 */
package com.zenmelin.lrs.module.home.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.http.result.MissionResult;
import com.zenmelin.lrs.widget.WFTextView;
import com.zenmelin.wolf.common.ResourceHelper;

public class TaskListAdapter extends BaseQuickAdapter<MissionResult.MissionItem, BaseViewHolder> {

    public TaskListAdapter() {
        super(ResourceHelper.getLayoutId("item_task"));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MissionResult.MissionItem item) {
        bindTaskItem(helper, item);
    }

    @SuppressLint("SetTextI18n")
    protected void bindTaskItem(BaseViewHolder helper, final MissionResult.MissionItem item) {
        TextView taskDescription = helper.getView(ResourceHelper.getIdId("task_description"));
        ImageView taskGoods = helper.getView(ResourceHelper.getIdId("task_goods"));
        TextView taskGoodsNum = helper.getView(ResourceHelper.getIdId("task_goods_num"));
        ProgressBar taskProgress = helper.getView(ResourceHelper.getIdId("task_progress"));
        TextView taskProgressText = helper.getView(ResourceHelper.getIdId("task_progress_text"));
        WFTextView taskReceive = helper.getView(ResourceHelper.getIdId("btn_receive"));
        taskGoods.setImageResource(ResourceHelper.getDrawableId("ui_icon_jinbi_02"));
        taskDescription.setText(item.desc);

        // Reward is read as a colon-separated string and its second field is shown as the coin
        // amount, e.g. "x:50" shows "金币+50".
        taskGoodsNum.setText("金币+" + item.reward.split(":")[1]);
        // Progress is the completed fraction times 100, cut to an int: amount 3 of index 4 gives
        // 75, and amount above index goes over 100.
        taskProgress.setProgress((int) (((float) item.amount / item.index) * 100));

        taskProgressText.setText(item.amount + "/" + item.index);

        // Three states: done and accepted shows a disabled "已领取"; done and not accepted enables
        // "领取"; not done shows a disabled "领取".
        if (item.amount >= item.index) {
            if (item.accepted) {
                taskReceive.setEnabled(false);
                taskReceive.setText("已领取");
            } else {
                taskReceive.setText("领取");
                taskReceive.setEnabled(true);
            }
        } else {
            taskReceive.setEnabled(false);
            taskReceive.setText("领取");
        }

        // The listener is registered even while the button is disabled, so the host receives
        // clicks only when the view itself allows them.
        helper.addOnClickListener(ResourceHelper.getIdId("btn_receive"));
    }
}

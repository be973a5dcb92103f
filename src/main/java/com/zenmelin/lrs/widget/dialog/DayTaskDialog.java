/*
 * Shows today's weekly check-in reward from WeeklyCheckInManager above a list of missions passed
 * in as arguments. newInstance stores the mission data, initViews reads it back and wires the
 * views, bindViews fills the task list, and initData starts an asynchronous reward load that
 * showRewards renders for the current day. The claim button either posts a TaskRefreshEvent or
 * calls receiveReward, and tapping a task's child view calls receiveTask. Every request is added
 * to one CompositeDisposable that onDismiss disposes before posting DayTaskClosedEvent.
 */
package com.zenmelin.lrs.widget.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.event.DayTaskClosedEvent;
import com.zenmelin.lrs.event.LoginRewardDrawEvent;
import com.zenmelin.lrs.event.TaskRefreshEvent;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.LootListResult;
import com.zenmelin.lrs.http.result.LootItem;
import com.zenmelin.lrs.http.result.LoginActivityResult;
import com.zenmelin.lrs.http.result.MissionResult;
import com.zenmelin.lrs.module.game.GameSoundManager;
import com.zenmelin.lrs.module.home.adapter.TaskListAdapter;
import com.zenmelin.lrs.module.home.model.RewardItem;
import com.zenmelin.lrs.util.AnalyticsEvents;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ChannelUtil;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.util.DisplayTextUtil;
import com.zenmelin.lrs.widget.WFTextView;
import com.zenmelin.lrs.widget.dialog.checkin.WeeklyCheckInManager;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DayTaskDialog extends BaseDialogFragment {

    private TaskListAdapter adapter;
    private RecyclerView taskRecycler;
    private ImageView closeImage;
    private ImageView ruleButton;
    private RelativeLayout rewardContent;
    private CompositeDisposable disposables;
    private ImageView taskGoodsImage;
    private ImageView rewardCheckImage;
    private TextView dayText;
    private TextView rewardText;
    private WFTextView receiveButton;

    /**
     * bindViews dereferences dayTask.repo.missions, so newInstance must be given non-null data with a
     * non-null repo.
     */
    private MissionResult.MissionData dayTask;

    /**
     * The data travels as a Serializable under the "day_task" key, the same key initViews reads
     * back.
     */
    public static DayTaskDialog newInstance(MissionResult.MissionData dayTask) {
        Bundle arguments = new Bundle();
        DayTaskDialog dialog = new DayTaskDialog();
        arguments.putSerializable("day_task", dayTask);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_day_task");
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        if (getArguments() != null) {
            // When there are no arguments dayTask stays null, and bindViews then fails on
            // dayTask.repo.
            dayTask = (MissionResult.MissionData) getArguments().getSerializable("day_task");
        }
        closeImage = rootView.findViewById(ResourceHelper.getIdId("btn_close"));
        ruleButton = rootView.findViewById(ResourceHelper.getIdId("rule_icon"));
        receiveButton = rootView.findViewById(ResourceHelper.getIdId("btn_receive"));
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ruleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRuleDialog();
            }
        });
        taskRecycler = rootView.findViewById(ResourceHelper.getIdId("task_list_rv"));
        taskGoodsImage = rootView.findViewById(ResourceHelper.getIdId("task_goods"));
        rewardCheckImage = rootView.findViewById(ResourceHelper.getIdId("animView"));
        dayText = rootView.findViewById(ResourceHelper.getIdId("day_text"));
        rewardText = rootView.findViewById(ResourceHelper.getIdId("reward_text"));
        rewardContent = rootView.findViewById(ResourceHelper.getIdId("login_reward_content"));
        // Tapping the reward area does not claim anything itself; it only broadcasts a
        // TaskRefreshEvent for other subscribers.
        rewardContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TaskRefreshEvent());
            }
        });

        taskRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TaskListAdapter();
        taskRecycler.setAdapter(adapter);
    }

    //显示活动规则
    private void showRuleDialog() {
        // The rule text and button label are fixed strings, and the button only closes the rule
        // dialog.
        DialogUtils.showSingleButtonDialog(getContext(),"规则介绍",
                "1.7天为一个签到周期，最多连续签到7天。\n" +
                        "2.签到中断，则从第一天开始计算。\n" +
                        "3.连续签到天数越多，签到获得金币奖励越多。\n",
                "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    protected String getPageName() {
        return "DayTaskDialog";
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindViews() {
        // loadRewards, receiveReward and receiveTask all add their subscriptions here, so this
        // container must exist before any of them run.
        disposables = new CompositeDisposable();
        setCancelable(true);
        setTaskList(dayTask.repo.missions);
        trackTasks(dayTask.repo.missions);

    }

    @Override
    protected void initData() {
        loadRewards();
    }

    /**
     * Errors are ignored, so a failed load leaves the reward area as the layout left it. refresh
     * calls this again to re-render the same views.
     */
    private void loadRewards() {
        Disposable disposable = WeeklyCheckInManager
                .getInstance()
                .loadRewardItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RewardItem>>() {
                    @Override
                    public void accept(List<RewardItem> rewardItems) throws Exception {
                        showRewards(rewardItems);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        disposables.add(disposable);
    }

    private void showRewards(List<RewardItem> rewardItems) {
        int currentDay = WeeklyCheckInManager.getInstance().getCurrentDay();
        // getCurrentDay is 1-based, so day 1 reads index 0 and day 7 reads index 6. The list must
        // hold at least currentDay items.
        RewardItem current = rewardItems.get(currentDay - 1);
        //显示当日奖励图片和打勾状态
        if (current.special && !current.claimed && current.selected) {
            rewardCheckImage.setImageResource(0);
        } else {
            rewardCheckImage.setImageResource(ResourceHelper.getDrawableId("ui_picture_tigou"));
        }
        // For an enabled day the view shows when claimed or when selected and special; for a
        // disabled day it shows only when selected and special. For example, enabled, unclaimed,
        // selected and special leaves the view visible but with its image cleared.
        if (current.enabled) {
            if (current.claimed || (current.selected && current.special)) {
                rewardCheckImage.setVisibility(View.VISIBLE);
            } else {
                rewardCheckImage.setVisibility(View.GONE);
            }
        } else {
            if (current.selected && current.special) {
                rewardCheckImage.setVisibility(View.VISIBLE);
            } else {
                rewardCheckImage.setVisibility(View.GONE);
            }
        }
        rewardText.setText(String.format(Locale.getDefault(), "金币+%d", current.amount));
        // current.count is passed as a drawable resource id, not used as a quantity.
        Drawable drawable = ContextCompat.getDrawable(context, current.count);
        taskGoodsImage.setImageDrawable(drawable);
        //显示当日奖励天数
        dayText.setText(current.title);

        //处理领取按钮
        if (current.special) {
            receiveButton.setEnabled(true);
            receiveButton.setText("领取");
            receiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On the vivo channel the claim is delegated through a TaskRefreshEvent
                    // instead of calling receiveReward here.
                    if (ChannelUtil.isVivo()) {
                        EventBus.getDefault().post(new TaskRefreshEvent());
                    } else {
                        // The day is read again at tap time rather than reusing the value captured
                        // when the rewards were shown.
                        receiveReward(WeeklyCheckInManager.getInstance().getCurrentDay(), false);
                    }

                }
            });
        } else {
            receiveButton.setEnabled(false);
            receiveButton.setText("已领取");
        }
    }

    /**
     * The chain has no subscribeOn, so the thread the request runs on is whatever requestReward
     * sets. Results are observed on the main thread.
     */
    private void receiveReward(int day, boolean isAd) {
        Disposable disposable = WeeklyCheckInManager
                .getInstance()
                .requestReward(day, isAd)  //领取完以后就更新数据
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ApiResult<LoginActivityResult.ActivityReward>>() {
                    @Override
                    public void accept(ApiResult<LoginActivityResult.ActivityReward> apiResult) throws Exception {
                        if (apiResult.isSuccess() && apiResult.data != null && apiResult.data.reward != null) {
                            WeeklyCheckInManager.getInstance().saveReceivedDay();
                        }
                    }
                })
                .subscribe(new Consumer<ApiResult<LoginActivityResult.ActivityReward>>() {
                    @Override
                    public void accept(ApiResult<LoginActivityResult.ActivityReward> apiResult) throws Exception {
                        // The tick appears at 0.7 alpha and 1.2 scale, then animates linearly to
                        // full alpha and normal size over 800 ms.
                        if (WeeklyCheckInManager.getInstance().isCurrentReceived()) {
                            rewardCheckImage.setImageResource(ResourceHelper.getDrawableId("ui_picture_tigou"));
                            rewardCheckImage.setVisibility(View.VISIBLE);
                            rewardCheckImage.setAlpha(0.7F);
                            rewardCheckImage.setScaleX(1.2F);
                            rewardCheckImage.setScaleY(1.2F);
                            rewardCheckImage.animate()
                                    .alpha(1.0F)
                                    .scaleX(1.0F)
                                    .scaleY(1.0F)
                                    .setDuration(800L)
                                    .setInterpolator(new LinearInterpolator())
                                    .start();
                        }

                        // The button state is taken from the manager, not from the response, so a
                        // day already saved as received stays disabled.
                        receiveButton.setEnabled(!WeeklyCheckInManager.getInstance().isCurrentReceived());
                        receiveButton.setText(WeeklyCheckInManager.getInstance().isCurrentReceived() ? "已领取" : "领取");

                        //显示领取奖励面板
                        int amount = 0;
                        // Only positive values are summed. For example, {1: 50, 2: 30, 3: -10}
                        // gives an amount of 80.
                        Map<Integer, Integer> reward = apiResult.data.reward;
                        for (Map.Entry<Integer, Integer> entry : reward.entrySet()) {
                            Integer value = entry.getValue();
                            if (value > 0) {
                                amount += value;
                            }
                        }
                        if (amount > 0) {
                            // diff is the part of the amount beyond clientOnlyCount. With amount
                            // 80 and clientOnlyCount 50, diff is 30 and the dialog says 30 extra
                            // coins went to the bag. A diff of 0 shows the plain coin dialog
                            // instead, and each branch logs a different analytics event.
                            int diff = amount - apiResult.data.clientOnlyCount;
                            RewardItem2 rewardDialogData;
                            if (diff == 0) {
                                rewardDialogData = new RewardItem2("", "金币",
                                        ResourceHelper.getDrawableId("ui_icon_jinbi_02"),
                                        amount);
                                AnalyticsEvents.trackEventObject("login_reward_direct_coin", Collections.singletonMap("coin", amount));
                            } else {
                                rewardDialogData = new RewardItem2("",
                                        String.format(Locale.getDefault(), "额外的%d金币已经放入背包了哦~", diff),
                                        ResourceHelper.getDrawableId("ui_icon_jinbi_02"),
                                        amount);
                                AnalyticsEvents.trackEventObject("login_reward_ad_coin", Collections.singletonMap("coin", amount));
                            }
                            new RewardShowingDialog(getContext(), rewardDialogData).show();
                        }


                    }
                }, new Consumer<Throwable>() {
                    // On failure the button is only re-synced from the manager; no message is
                    // shown.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        receiveButton.setEnabled(!WeeklyCheckInManager.getInstance().isCurrentReceived());
                        receiveButton.setText(WeeklyCheckInManager.getInstance().isCurrentReceived() ? "已领取" : "领取");
                    }
                });
        disposables.add(disposable);
    }

    private void trackTasks(List<MissionResult.MissionItem> tasks) {
        AnalyticsEvents.trackTaskExposure(tasks);
    }

    /**
     * The adapter's data and the click lookup both use the same tasks list, and a new listener
     * replaces the old one on each call.
     */
    private void setTaskList(List<MissionResult.MissionItem> tasks) {
        adapter.replaceData(tasks);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes the same list that was passed to replaceData, so the two
                // must stay in step.
                MissionResult.MissionItem item = tasks.get(position);
                receiveTask(item);
            }
        });
    }

    //领取任务；
    private void receiveTask(MissionResult.MissionItem item) {
        // The mission id is sent as a string by concatenating it with an empty string.
        Disposable disposable = ApiClient.getApi().receiveTask(item.mid + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<LootListResult.LootList>>() {
                    @Override
                    public void accept(ApiResult<LootListResult.LootList> rsp) throws Exception {
                        // A code of 0 with at least one loot marks the item accepted, redraws the
                        // list, applies all loots, plays the sound and logs the reward. Code 0
                        // with no loots shows a data-error toast. Any other code shows the
                        // server's message.
                        if (rsp.code == 0) {
                            if (rsp.data.loots != null && rsp.data.loots.size() > 0) {
                                //设置布局显示并刷新adapter
                                item.accepted = true;
                                adapter.notifyDataSetChanged();
                                //领取任务奖励
                                if (rsp.data.loots != null && rsp.data.loots.size() > 0) {
                                    AppUtils.applyAllUpdates(rsp.data.loots);
                                    //显示奖励物品
                                    LootItem lootItem = rsp.data.loots.get(0);
                                    RewardItem2 rewardDialogData = new RewardItem2("",
                                            DisplayTextUtil.getCurrencyName(lootItem.id),
                                            DisplayTextUtil.getCurrencyIconRes(lootItem.id),
                                            lootItem.amount);
                                    new RewardShowingDialog(getContext(), rewardDialogData).show();
                                } else {
                                    ToastUtil.show3("奖励已领取，可到背包进行查看");
                                }
                                //播放领取音效
                                GameSoundManager.playSoundDefault(23);
                                //统计
                                trackDay(item.mid);
                            } else {
                                ToastUtil.showCenter(null, "数据错误");
                            }
                        } else {
                            //领取失败弹出服务器返回信息
                            ToastUtil.showCenter(null, rsp.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures show a generic failure toast, and the item
                        // is left unaccepted.
                        ToastUtil.showCenter(null, "领取失败");
                    }
                });
        disposables.add(disposable);
    }

    private void trackDay(int mid) {
        AnalyticsEvents.trackTaskReward(String.valueOf(mid));
    }

    @Override
    protected void applyWindowLayout() {
        // The window is full width, wraps its content height, sits at the top of the screen and
        // has a transparent background, so only the layout's own drawables show.
        dialog.getWindow().setBackgroundDrawableResource(ResourceHelper.getColorId("colorTransparent"));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Disposing cancels pending reward and task requests, so their callbacks do not touch this
        // dialog's views after it closes. The null check covers a dismissal before bindViews has
        // created the container.
        super.onDismiss(dialog);
        if (disposables != null) {
            disposables.dispose();
        }
        // The event is posted on every dismissal, whether from the close button, back or an
        // outside touch.
        EventBus.getDefault().post(new DayTaskClosedEvent());
    }

    /**
     * Re-runs only the reward load; the task list keeps the data given to newInstance.
     */
    public void refresh() {
        loadRewards();
    }

    /**
     * Delivered on the main thread. It re-derives the button state from the manager without
     * reloading the reward list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRewardDrawEvent(LoginRewardDrawEvent event) {
        receiveButton.setEnabled(!WeeklyCheckInManager.getInstance().isCurrentReceived());
        receiveButton.setText(WeeklyCheckInManager.getInstance().isCurrentReceived() ? "已领取" : "领取");
    }

}

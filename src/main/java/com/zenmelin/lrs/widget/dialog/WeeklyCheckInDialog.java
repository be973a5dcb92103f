/*
 * Shows a three-column grid of weekly check-in rewards and lets the user claim the current day,
 * either directly or, where isVivoDevice holds, after a rewarded ad. The reward list comes from
 * the arguments set by newInstance. Every claim goes through WeeklyCheckInManager.requestReward.
 * Its result marks the claimed cell, re-enables or disables both buttons from the persisted
 * received day, and, when coins were granted, replaces this dialog with a RewardShowingDialog.
 * Claims add to the disposables created in bindViews, and onDestroyView clears them so pending
 * requests stop reaching the views.
 */
package com.zenmelin.lrs.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.event.LoginRewardDrawEvent;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.LoginActivityResult;
import com.zenmelin.lrs.ktx.ViewExtKt;
import com.zenmelin.lrs.listener.ThrottledItemClickListener;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.module.home.model.RewardItem;
import com.zenmelin.lrs.util.AnalyticsEvents;
import com.zenmelin.lrs.util.ChannelUtil;
import com.zenmelin.lrs.widget.GridSpacingDecoration;
import com.zenmelin.lrs.widget.WFTextView;
import com.zenmelin.lrs.widget.dialog.adapter.WeeklyCheckAdapter;
import com.zenmelin.lrs.widget.dialog.checkin.WeeklyCheckInManager;
import com.zenmelin.third.adv.AdType;
import com.zenmelin.third.adv.AdvAgentSingleton;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public class WeeklyCheckInDialog extends BaseDialogFragment {
    /**
     * Holds the argument list; the reward handler looks up the claimed cell at index currentDay -
     * 1, so the list is expected to start at day 1 with one item per day.
     */
    private WeeklyCheckAdapter adapter;
    private RecyclerView recyclerView;
    private WFTextView submitButton;
    private WFTextView rewardButton;
    /**
     * Owns every reward request subscription from creation in bindViews until onDestroyView clears
     * it.
     */
    private CompositeDisposable disposables;

    @Override
    protected String getPageName() {
        return "WeeklyCheckInDialog";
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        recyclerView = view.findViewById(ResourceHelper.getIdId("recyclerView"));
        submitButton = view.findViewById(ResourceHelper.getIdId("btn_submit"));
        rewardButton = view.findViewById(ResourceHelper.getIdId("btn_reward"));
        // Instances built through newInstance always carry this list; a fragment created any other
        // way would have no arguments here.
        ArrayList<RewardItem> list = getArguments().getParcelableArrayList("items");
        adapter = new WeeklyCheckAdapter(list);
        // Three columns; each item can widen itself through the span size lookup below.
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The 11dp horizontal and vertical gaps are converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, 1, DensityUtil.dp2px(context, 11.0F), DensityUtil.dp2px(context, 11.0F)));
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridManager, int position) {
                // A missing item takes all 3 columns; otherwise the item decides, so a span size
                // of 3 gives a full-row cell and 1 gives a single column.
                RewardItem item = adapter.getItem(position);
                return item == null ? 3 : item.getSpanSize();
            }
        });
        // Both buttons are disabled once the manager's stored received day equals its current day,
        // so reopening the dialog after a claim offers nothing to submit.
        submitButton.setEnabled(!WeeklyCheckInManager.getInstance().isCurrentReceived());
        rewardButton.setEnabled(!WeeklyCheckInManager.getInstance().isCurrentReceived());
        // The ad button exists only where isVivoDevice holds, and the direct-claim label changes
        // to match.
        rewardButton.setVisibility(isVivoDevice() ? View.VISIBLE : View.GONE);
        submitButton.setText(isVivoDevice() ? "直接领取" : "领取");
    }

    private boolean isVivoDevice() {
        // Both the build channel check and the device manufacturer string, compared ignoring case,
        // must agree.
        return ChannelUtil.isVivo() && "vivo".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }



    @Override
    protected void bindViews() {
        disposables = new CompositeDisposable();
    }

    @Override
    protected void initData() {
        // A tapped cell triggers a claim only when it is special (finished but not received); null
        // or claimed items are ignored. The claim is always for the manager's current day, not the
        // tapped cell's day.
        adapter.setOnItemClickListener(new ThrottledItemClickListener() {
            @Override
            protected void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
                RewardItem item = WeeklyCheckInDialog.this.adapter.getItem(position);
                if (item == null || item.claimed) {
                    return;
                }
                if (item.special) {
                    receiveReward(WeeklyCheckInManager.getInstance().getCurrentDay(), false);
                }
            }
        });
        // Clicks closer than 1000 ms apart are dropped, limiting duplicate claims; a direct claim
        // also stops any rewarded ad that is playing.
        ViewExtKt.setOnClickThrottled(submitButton, 1000L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                receiveReward(WeeklyCheckInManager.getInstance().getCurrentDay(), false);
                AdvAgentSingleton.INSTANCE.stop(AdType.REWARD);
                return null;
            }
        });

        ViewExtKt.setOnClickThrottled(rewardButton, 1000L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onWatchAdClick(view);
                return null;
            }
        });
    }

    /**
     * The exposure event fires on every showing, not once per instance.
     */
    @Override
    protected void onDialogShown(DialogInterface di, View view) {
        super.onDialogShown(di, view);
        AnalyticsEvents.trackEvent("login_reward_page_exposure");
    }

    /**
     * Plays a rewarded ad on the topmost BaseActivity; without one, only the click is tracked. The
     * loading alert closes when the ad starts or on error, where the error text is shown. Only the
     * finish callback claims, passing isAd as true; the third callback does nothing.
     */
    private void onWatchAdClick(View view) {
        AnalyticsEvents.trackEvent("login_reward_ad_click");
        BaseActivity base = ActivityStack.getInstance().getTopBaseActivity();
        if (base == null) {
            return;
        }
        showAlert("正在加载...");
        AdvAgentSingleton.INSTANCE.play(AdType.REWARD, base, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                dismissAlert();
                AnalyticsEvents.trackEvent("login_reward_ad_start");
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AnalyticsEvents.trackEvent("login_reward_ad_finish");
                receiveReward(WeeklyCheckInManager.getInstance().getCurrentDay(), true);
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return null;
            }
        }, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String msg) {
                dismissAlert();
                showMessage(msg);
                return null;
            }
        });
    }

    private void receiveReward(int currentDay, boolean isAd) {
        requestReward(currentDay, isAd);
    }

    private void requestReward(int currentDay, boolean isAd) {
        // The manager subscribes the request on the io scheduler; results are moved to the main
        // thread here so doOnNext and subscribe can change the adapter and buttons.
        disposables.add(WeeklyCheckInManager.getInstance().requestReward(currentDay, isAd)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ApiResult<LoginActivityResult.ActivityReward>>() {
                    @Override
                    public void accept(ApiResult<LoginActivityResult.ActivityReward> ActivityReward) throws Exception {
                        // Failed or empty responses leave the grid as is but still reach the
                        // subscriber below.
                        if (!ActivityReward.isSuccess()) {
                            return;
                        }
                        if (ActivityReward.data == null || ActivityReward.data.reward == null) {
                            return;
                        }
                        // Each positive entry marks the current day's cell claimed and posts
                        // LoginRewardDrawEvent, so two positive entries update the same cell and
                        // post the event twice.
                        for (Map.Entry<Integer, Integer> entry : ActivityReward.data.reward.entrySet()) {
                            if (entry.getValue() > 0) {
                                int index = WeeklyCheckInManager.getInstance().getCurrentDay() - 1;
                                RewardItem item = WeeklyCheckInDialog.this.adapter.getItem(index);
                                if (item != null) {
                                    item.enabled = false;
                                    item.special = false;
                                    item.claimed = true;
                                    WeeklyCheckInDialog.this.adapter.notifyItemChanged(index);
                                    EventBus.getDefault().post(new LoginRewardDrawEvent());
                                }
                            }
                        }
                    }
                })
                .subscribe(new Consumer<ApiResult<LoginActivityResult.ActivityReward>>() {
                    @Override
                    public void accept(ApiResult<LoginActivityResult.ActivityReward> result) throws Exception {
                        // The manager's doOnNext has already saved the received day when the
                        // claimed day was the current one, so both buttons normally end up
                        // disabled.
                        submitButton.setEnabled(!WeeklyCheckInManager.getInstance().isCurrentReceived());
                        rewardButton.setEnabled(!WeeklyCheckInManager.getInstance().isCurrentReceived());
                        // Only positive amounts count; entries {1: 50, 2: -10} give a count of 50.
                        int count = 0;
                        for (Map.Entry<Integer, Integer> entry : result.data.reward.entrySet()) {
                            int amount = entry.getValue();
                            if (amount > 0) {
                                count += amount;
                            }
                        }
                        if (count > 0) {
                            // clientOnlyCount is the sum of grid item amounts the manager matched.
                            // Count 150 with clientOnlyCount 100 gives 50 and the extra-coins
                            // message; count 100 with clientOnlyCount 100 gives 0 and the plain
                            // coin display.
                            final int countFinal = count - result.data.clientOnlyCount;
                            // This dialog closes first; the follow-up dialog shows the full count
                            // in either branch.
                            dismiss();
                            RewardItem2 rewardItem;
                            if (countFinal == 0) {
                                rewardItem = new RewardItem2("", "金币", ResourceHelper.getDrawableId("ui_icon_jinbi_02"), count);
                                AnalyticsEvents.trackEventObject("login_reward_direct_coin", Collections.singletonMap("coin", count));
                            } else {
                                rewardItem = new RewardItem2("", String.format(Locale.getDefault(), "额外的%d金币已经放入背包了哦~", countFinal), ResourceHelper.getDrawableId("ui_icon_jinbi_02"), count);
                                AnalyticsEvents.trackEventObject("login_reward_ad_coin", Collections.singletonMap("coin", count));
                            }
                            RewardShowingDialog dialog = new RewardShowingDialog(getContext(), rewardItem);
                            dialog.show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the buttons are refreshed from the stored received day, so a
                        // claim that was not saved can be retried.
                        submitButton.setEnabled(!WeeklyCheckInManager.getInstance().isCurrentReceived());
                        rewardButton.setEnabled(!WeeklyCheckInManager.getInstance().isCurrentReceived());
                        showMessage("领取异常，请稍候重试");
                    }
                }));
    }

    @Override
    protected void applyWindowLayout() {
        // A transparent window wrapped to content and centered, dismissible by back press or an
        // outside touch.
        dialog.getWindow().setBackgroundDrawableResource(ResourceHelper.getColorId("colorTransparent"));
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_weekly_check_in");
    }

    /**
     * The list is stored as parcelables under "items", the key initViews reads back.
     */
    public static WeeklyCheckInDialog newInstance(ArrayList<RewardItem> items) {
        Bundle args = new Bundle();
        WeeklyCheckInDialog fragment = new WeeklyCheckInDialog();
        args.putParcelableArrayList("items", items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes pending reward requests so their callbacks never touch destroyed
        // views, while the container stays usable.
        super.onDestroyView();
        if (disposables != null) {
            disposables.clear();
        }
    }
}

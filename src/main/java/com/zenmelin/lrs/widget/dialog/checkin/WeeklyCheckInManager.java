/*
 * Keeps weekly check-in state in a lazily created singleton. loadRewardItems fetches the schedule,
 * records the server's day index and builds the RewardItem list shown in the grid. requestReward
 * claims a day, marks the matching item claimed, credits coins and records the received day.
 * Day-of-month markers in the "weekly_check_in" preferences decide whether the dialog was shown
 * today. The stored current_received_day compared with currentDay decides isCurrentReceived.
 * requestReward reads rewardItems and currentDay, so a load must have produced its list first;
 * both flows post WeeklyCheckInEvent after changing state.
 */
package com.zenmelin.lrs.widget.dialog.checkin;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.event.CoinUpdateEvent;
import com.zenmelin.lrs.event.WeeklyCheckInEvent;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.LoginActivityResult;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.GameSoundManager;
import com.zenmelin.lrs.module.home.model.RewardItem;
import com.zenmelin.wolf.common.ResourceHelper;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WeeklyCheckInManager {
    /**
     * Stores day-of-month markers and the last received day index.
     */
    private final SharedPreferences preferences = AppController.getContext().getSharedPreferences("weekly_check_in", Context.MODE_PRIVATE);
    /**
     * Created on the first getInstance call and kept for the process.
     */
    private static WeeklyCheckInManager instance;

    /**
     * Index 0 is a placeholder so day numbers 1 to 7 index directly; getDayLabel throws for any
     * other index.
     */
    private static String[] dayNames = new String[] {
            "零", "一","二", "三","四", "五","六", "七"
    };
    /**
     * The server's dayIndex from the last successful load. It stays 0 until then, which equals the
     * stored default, so isCurrentReceived returns true before any schedule arrives.
     */
    private int currentDay;
    private int weekDay;
    /**
     * Built by the last load; requestReward changes items in this list in place.
     */
    private ArrayList<RewardItem> rewardItems;


    private WeeklyCheckInManager() {

    }

    public static WeeklyCheckInManager getInstance() {
        if (instance == null) {
            instance = new WeeklyCheckInManager();
        }
        return instance;
    }


    /**
     * Only the day of month is compared, so a dialog shown on the 5th counts as shown on the 5th
     * of the next month too.
     */
    public boolean needsShowToday() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(AppController.get().getSystemCurrentTime());
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int lastDay = preferences.getInt("last_show_day", 0);
        return day != lastDay;
    }

    public void markShownToday() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(AppController.get().getSystemCurrentTime());
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        preferences.edit().putInt("last_show_day", day).apply();
    }

    /**
     * Uses the same day-of-month comparison against last_received_day instead of the index that
     * isCurrentReceived uses.
     */
    public boolean hasReceivedToday() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(AppController.get().getSystemCurrentTime());
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int lastReceivedDay = preferences.getInt("last_received_day", 0);
        return day == lastReceivedDay;
    }

    public boolean isCurrentReceived() {
        final int lastReceivedDay = preferences.getInt("current_received_day", 0);
        return currentDay == lastReceivedDay;
    }

    public void saveReceivedDay() {
        preferences.edit().putInt("current_received_day", currentDay).apply();
    }

    /**
     * Writing 0 makes isCurrentReceived false for any positive day index.
     */
    public void clearReceivedDay() {
        preferences.edit().putInt("current_received_day", 0).apply();
    }

    public Observable<ArrayList<RewardItem>> loadRewardItems() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(AppController.get().getSystemCurrentTime());
        // Calendar counts Sunday as 1; shift so Monday is 1 and Sunday is 7
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Sunday gives DAY_OF_WEEK 1, which becomes 0 and then 7; Monday gives 2, which becomes 1.
        if (day == 0) {
            day = 7;
        }
        weekDay = day;
        // Cleared so the choice below, made at subscription, takes the network path.
        rewardItems = null;

        // The flatMap defers the cache check and request until something subscribes.
        return Observable.just(1).flatMap(new Function<Integer, ObservableSource<ArrayList<RewardItem>>>() {
            @Override
            public ObservableSource<ArrayList<RewardItem>> apply(Integer integer) throws Exception {
                if (rewardItems == null || rewardItems.size() == 0) {
                    return ApiClient.getApi()
                            .checkFormSchedule()
                            .map(new Function<ApiResult<LoginActivityResult.LoginActivity>, List<LoginActivityResult.LoginDay>>() {
                                @Override
                                public List<LoginActivityResult.LoginDay> apply(ApiResult<LoginActivityResult.LoginActivity> result) throws Exception {
                                    if (result.isSuccess()) {
                                        // currentDay changes only on success; a failure yields an
                                        // empty list, leaving currentDay as it was.
                                        currentDay = result.data.dayIndex;
                                    }

                                    return result.isSuccess() ? result.data.loginActivity : Collections.<LoginActivityResult.LoginDay>emptyList();
                                }
                            })
                            .map(new Function<List<LoginActivityResult.LoginDay>, ArrayList<RewardItem>>() {
                                @Override
                                public ArrayList<RewardItem> apply(List<LoginActivityResult.LoginDay> loginDays) throws Exception {
                                    rewardItems = new ArrayList<>();
                                    for (LoginActivityResult.LoginDay loginDay : loginDays) {
                                        RewardItem item = new RewardItem();
                                        item.day = loginDay.day;
                                        // Finished but unreceived days are special, finished and
                                        // received days are claimed, and days before currentDay
                                        // are selected.
                                        item.special = loginDay.finished && !loginDay.received;
                                        item.claimed = loginDay.finished && loginDay.received;
                                        item.amount = loginDay.amount;
                                        // The count field receives the icon drawable id, or 0 for
                                        // unknown item ids.
                                        item.count = getRewardIcon(loginDay.metaId, getDayLabel(loginDay.day));
                                        item.title = String.format("第%s天", getDayLabel(loginDay.day));
                                        item.selected = loginDay.day < currentDay;
                                        rewardItems.add(item);
                                        // The current day's item syncs the stored received day
                                        // with the server: a received day 3 stores 3, an
                                        // unreceived one stores 0.
                                        if (loginDay.day == currentDay) {
                                            if (item.claimed) {
                                                saveReceivedDay();
                                            } else {
                                                clearReceivedDay();
                                            }
                                            EventBus.getDefault().post(new WeeklyCheckInEvent());
                                        }
                                    }
                                    return rewardItems;
                                }
                            });
                } else {
                    // The cached path reuses the same items and re-enables each one.
                    return Observable.just(rewardItems)
                            .map(new Function<ArrayList<RewardItem>, ArrayList<RewardItem>>() {
                                @Override
                                public ArrayList<RewardItem> apply(ArrayList<RewardItem> rewardItems) throws Exception {
                                    for (RewardItem item : rewardItems) {
                                        item.enabled = true;
                                    }
                                    return rewardItems;
                                }
                            });
                }
            }
        });
    }


    /**
     * The request runs on the io scheduler. The side effects in doOnNext run before downstream
     * operators see the result, so callers observe the saved day and the updated items.
     */
    public Observable<ApiResult<LoginActivityResult.ActivityReward>> requestReward(final int day, boolean showAd) {
        return ApiClient.getApi().checkFormReward(day, showAd)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<ApiResult<LoginActivityResult.ActivityReward>>() {
                    @Override
                    public void accept(ApiResult<LoginActivityResult.ActivityReward> ActivityReward) throws Exception {
                        if (!ActivityReward.isSuccess()) {
                            return;
                        }
                        if (ActivityReward.data == null || ActivityReward.data.reward == null) {
                            return;
                        }
                        LoginActivityResult.ActivityReward data = ActivityReward.data;
                        // When the claimed day is currentDay it is persisted before crediting,
                        // so isCurrentReceived is already true when subscribers run.
                        if (day == currentDay) {
                            saveReceivedDay();
                        }
                        int coin = 0;
                        // coin sums every value, including non-positive ones; each positive entry
                        // adds the claimed item's amount to clientOnlyCount.
                        for (Map.Entry<Integer, Integer> entry : data.reward.entrySet()) {
                            coin += entry.getValue();
                            if (entry.getValue() > 0) {
                                // rewardItems must hold the claimed day's item at day - 1, taken
                                // from the list built by the last loadRewardItems.
                                int index = day - 1;
                                RewardItem item =  rewardItems.get(index);
                                if (item != null) {
                                    item.special = false;
                                    item.claimed = true;
                                    ActivityReward.data.clientOnlyCount += item.amount;
                                }
                            }
                        }
                        // The sound plays only for a positive total, but addSecondary receives the
                        // total even when it is zero or negative.
                        if (coin > 0) {
                            GameSoundManager.playSoundDefault(23);
                        }
                        UserSession.getInstance().getStorage().addSecondary(coin);
                        EventBus.getDefault().post(new CoinUpdateEvent());
                        EventBus.getDefault().post(new WeeklyCheckInEvent());
                    }
                });
    }

    /**
     * Two item ids map to day-specific drawables. Labels other than those of days 1 to 6 fall to
     * the seventh drawable, and any other id returns 0.
     */
    public static int getRewardIcon(String itemId, String dayLabel) {
        int icon = 0;
        if ("10002".equals(itemId)) {
            switch (dayLabel) {
                case "一":
                    icon = ResourceHelper.getDrawableId("ui_qiandao_01");
                    break;
                case "二":
                    icon = ResourceHelper.getDrawableId("ui_qiandao_02");
                    break;
                case "三":
                    icon = ResourceHelper.getDrawableId("ui_qiandao_03");
                    break;
                case "四":
                    icon = ResourceHelper.getDrawableId("ui_qiandao_04");
                    break;
                case "五":
                    icon = ResourceHelper.getDrawableId("ui_qiandao_05");
                    break;
                case "六":
                    icon = ResourceHelper.getDrawableId("ui_qiandao_06");
                    break;
                default:
                    icon = ResourceHelper.getDrawableId("ui_qiandao_07");
                    break;
            }
        } else if ("10001".equals(itemId)) { //钻石
            switch (dayLabel) {
                case "一":
                    icon = ResourceHelper.getDrawableId("ui_icon_zuanshi");
                    break;
                case "二":
                    icon = ResourceHelper.getDrawableId("ui_picture_store_diamund2");
                    break;
                case "三":
                    icon = ResourceHelper.getDrawableId("ui_picture_store_diamund3");
                    break;
                case "四":
                    icon = ResourceHelper.getDrawableId("ui_picture_store_diamund4");
                    break;
                case "五":
                    icon = ResourceHelper.getDrawableId("ui_picture_store_diamund5");
                    break;
                case "六":
                    icon = ResourceHelper.getDrawableId("ui_picture_store_diamund6");
                    break;
                default:
                    icon = ResourceHelper.getDrawableId("ui_picture_store_diamund7");
                    break;
            }
        }
        return icon;
    }

    public static String getDayLabel(int position) {
        return dayNames[position];
    }

    public int getCurrentDay() {
        return currentDay;
    }

}

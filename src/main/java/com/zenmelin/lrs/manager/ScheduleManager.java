/*
 * Applies per-game schedule rows from the local database to the home menu and saves edited
 * schedules back to it. refreshHomeItems reads every ActivityConfig row and matches each to a menu
 * entry by game type and player count. It drops entries whose row has status -1 and copies order,
 * badge and title from the row onto the others. It flags each kept entry as selected when its row
 * is not active now, then emits the kept entries with unselected ones first. saveSchedules gives
 * each row an id built from its game type and player count before inserting the batch, and
 * getSchedules streams the stored rows.
 */
package com.zenmelin.lrs.manager;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.manager.db.DBCenter;
import com.zenmelin.lrs.manager.db.pojo.ActivityConfig;
import com.zenmelin.lrs.module.home.model.MenuEntry;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 功能介绍：游戏时间段管理
 */

public class ScheduleManager {
    /**
     * Formats the current time as zero-padded 24-hour text, so string comparison against schedule
     * bounds orders times correctly.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    static class ScheduleHolder {
        /**
         * Holder class: the singleton is created when getInstance first touches this class.
         */
        static volatile ScheduleManager instance = new ScheduleManager();
    }

    public static ScheduleManager getInstance() {
        return ScheduleHolder.instance;
    }

    private ScheduleManager() {

    }

    /**
     * Mutates adapterData in place: entries whose matching row has status -1 are removed from it.
     * Entries matched by no row stay in adapterData but are left out of the emitted list.
     */
    public Observable<List<MenuEntry>> refreshHomeItems(final List<MenuEntry> adapterData) {
        return Observable.create(new ObservableOnSubscribe<List<MenuEntry>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MenuEntry>> emitter) throws Exception {
                // blockingGet waits on the database query, so this blocks whichever thread
                // subscribes.
                List<ActivityConfig> menuConfigs = DBCenter.getInstance().getRoomLockDao().observeItems().blockingGet();
                // 根据数据库数据对menuItem 进行异常描述或修改,被更改的item 有两种去处,一种保留display,另一种删除显示
                List<MenuEntry> retain = new ArrayList();
                for (ActivityConfig menuConfig : menuConfigs) {
                    MenuEntry menuEntry = findItem(adapterData, menuConfig
                            .gameType, menuConfig.numType);
                    if (menuEntry != null) {
                        if (menuConfig.status == -1) {
                            // Removing from adapterData is safe here because the loop walks
                            // menuConfigs, not adapterData.
                            adapterData.remove(menuEntry);
                            continue;
                        }

                        menuEntry.order = menuConfig.lowLevel;
                        menuEntry.badgeCount = menuConfig.highLevel;
                        menuEntry.title = menuConfig.openMsg;
                        // Selected is true when the row's status is anything but 1, or when the
                        // current time falls outside its window. For example, status 1 inside its
                        // window gives false.
                        menuEntry.selected = menuConfig
                                .status != 1
                                || !isInTimeRange(menuConfig
                                .startTime, menuConfig.endTime, menuConfig.repeatDate);

                        retain.add(menuEntry);
                    }
                }

                // Collections.sort is stable, so entries with equal selected flags keep the
                // database row order.
                Collections.sort(retain, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareEntries((MenuEntry) o1, (MenuEntry) o2);
                    }

                    public int compareEntries(MenuEntry object1, MenuEntry object2) {
                        return compareBoolean(object1.selected, object2.selected);
                    }

                    private int compareBoolean(boolean a, boolean b) {
                        // Orders false before true, so entries that are active now come first.
                        return a == b ? 0 : a ? 1 : -1;
                    }
                });

                emitter.onNext(retain);
                emitter.onComplete();
            }
        });

    }

    public Observable<List<ActivityConfig>> getSchedules() {
        // The mapping function returns its input unchanged; the call only turns the DAO result
        // into an Observable.
        return DBCenter.getInstance().getRoomLockDao().observeItemsCopy().map(new Function<List<ActivityConfig>, List<ActivityConfig>>() {
            @Override
            public List<ActivityConfig> apply(List<ActivityConfig> activityConfigs) throws Exception {
                return activityConfigs;
            }
        }).toObservable();
    }

    /**
     * Returns the first entry in list order whose gameType and playerCount equal gameType and
     * numType. A negative playerCount matches any numType for that gameType. Returns null when
     * nothing matches.
     */
    private MenuEntry findItem(List<MenuEntry> adapterData, int gameType, int numType) {
        for (MenuEntry item : adapterData) {
            if ((item.gameType == gameType && item.playerCount == numType) || (item.gameType == gameType && item.playerCount < 0)) {
                return item;
            }
        }
        return null;
    }

    /**
     * True only when validWeeks lists today's weekday digit and the current time is between
     * startTime and endTime inclusive. Null validWeeks gives false. The bounds must use the same
     * zero-padded HH:mm:ss form for the string comparison to hold.
     */
    private boolean isInTimeRange(String startTime, String endTime, String validWeeks) {
        if (validWeeks != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(AppController.get().getSystemCurrentTime());
            int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            // Calendar counts Sunday as 1, so after subtracting one, Monday to Saturday become 1
            // to 6 and Sunday's 0 becomes 7. A Sunday therefore needs "7" in validWeeks.
            day = day == 0 ? 7 : day;
            String nowHourTime = timeFormat.format(AppController.get().getSystemCurrentTime());
            return validWeeks.contains(String.valueOf(day)) && (nowHourTime.compareTo(startTime) >= 0) && (nowHourTime.compareTo(endTime) <= 0);
        }
        return false;
    }

    public Flowable<List<Long>> saveSchedules(final List<ActivityConfig> allSchedule) {
        return Flowable.create(new FlowableOnSubscribe<List<Long>>() {
            @Override
            public void subscribe(FlowableEmitter<List<Long>> emitter) throws Exception {
                for (ActivityConfig config : allSchedule) {
                    // The id joins the two numbers with no separator: gameType 3 and numType 9
                    // give "39". The rows in allSchedule are changed in place before insertion.
                    config.id = String.format(Locale.getDefault(), "%d%d", config.gameType, config.numType);
                }

                // Emits one list, the value returned by insertItems for the whole batch, and then
                // completes.
                emitter.onNext(DBCenter.getInstance().getRoomLockDao().insertItems(allSchedule));
                emitter.onComplete();
            }
        }, io.reactivex.BackpressureStrategy.BUFFER);
    }
}

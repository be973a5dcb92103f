/*
 * Downloads the banner-and-notice configuration, keeps the banner version, popup flag and shown
 * state in the "app_notice_pref" preferences, and holds the currently valid banners and popup
 * notices in memory. fetchNotices reads the JSON body and records whether the banner version
 * changed. It then splits the config into two lists: banners for this platform that are inside
 * their time window, sorted by index, and notices that are inside their time window. On the main
 * thread it refreshes the shown record, stores both lists and posts a sticky BannerEvent.
 * isBannerShown depends on the stored banner list, so it reports false until a fetch that returns
 * banners has completed.
 */
package com.zenmelin.lrs.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.event.BannerEvent;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.result.NoticeBundle;
import com.zenmelin.wolf.common.util.HSON;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class BannerNoticeManager {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static BannerNoticeManager instance;

    /**
     * Time the last fetch attempt ended, whether it succeeded or not; fetchNotices skips requests
     * made within 3000 ms of it, and the starting 0 lets the first call through.
     */
    private long lastFetchTime = 0L;

    private SharedPreferences prefs = AppController.getContext().getSharedPreferences("app_notice_pref", Context.MODE_PRIVATE);

    /**
     * Filled only by a completed fetch; null before that, and replaced rather than merged on each
     * later fetch.
     */
    private List<NoticeBundle.Banner2> banners;
    private List<NoticeBundle.Notice> popups;

    private BannerNoticeManager() {

    }

    public static BannerNoticeManager getInstance() {
        if (instance == null) {
            instance = new BannerNoticeManager();
        }

        return instance;
    }

    public void setBannerVersion(int version) {
        prefs.edit().putInt("banner_ver", version).apply();
    }

    public int getBannerVersion() {
        return prefs.getInt("banner_ver", 0);
    }

    public void setBannerPopup(boolean popup) {
        prefs.edit().putBoolean("banner_popup", popup).apply();
    }

    /**
     * The stored key has the form banner_<version>_<flag>, so split gives the version at index 1
     * and the flag at index 2. For example, banner_5_1 with a current banner version of 5 and a
     * non-empty banner list yields true; a flag of -1, another version or no stored key yields
     * false.
     */
    public boolean isBannerShown() {
        String bannerKey = prefs.getString("banner_version_shown", null);

        boolean bannerShown = false;
        if (bannerKey != null) {
            String[] pair = bannerKey.split("_");
            int version = Integer.parseInt(pair[1]);
            int shown = Integer.parseInt(pair[2]);
            bannerShown = version == getBannerVersion() && shown == 1 && getBanners() != null && getBanners().size() > 0;
        }


        return bannerShown;
    }

    /**
     * Returns true when nothing is stored yet or the stored version differs from the current
     * banner version, which tells fetchNotices to rewrite the shown record; a matching version
     * keeps the earlier record, including its flag.
     */
    private boolean isBannerShownForVersion() {
        String bannerKey = prefs.getString("banner_version_shown", null);
        if (bannerKey == null) return true;

        String[] pair = bannerKey.split("_");
        int version = Integer.parseInt(pair[1]);
        return version != getBannerVersion();
    }

    /**
     * Writes the flag as 1 for shown and -1 for not shown, in the format isBannerShown parses.
     */
    public void setBannerShown(int version, boolean shown) {
        prefs.edit().putString("banner_version_shown", "banner_" + version + "_" + (shown ? 1 : -1) + "").apply();
    }

    public boolean isBannerPopup() {
        return prefs.getBoolean("banner_popup", false);
    }

    public boolean isBannerVersionChanged() {
        return prefs.getBoolean("banner_version_changed", false);
    }

    public void setBannerVersionChanged(boolean changed) {
        prefs.edit().putBoolean("banner_version_changed", changed).apply();
    }

    /**
     * Stores only the day of month (1 to 31) from the app's clock, not the full date.
     */
    public void saveLastShowDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(AppController.get().getSystemCurrentTime());
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        prefs.edit().putInt("banner_last_show_day", day).apply();
    }

    /**
     * Compares the day of month with the stored value; the default 0 never matches a real day, so
     * the first check returns true. After saveLastShowDay on the 12th, a check on the 12th returns
     * false and one on the 13th returns true.
     */
    public boolean shouldShowToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(AppController.get().getSystemCurrentTime());
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        return day != prefs.getInt("banner_last_show_day", 0);
    }


    /**
     * Runs only when the static banner address is not empty and more than 3000 ms have passed
     * since the last attempt ended. The request and parsing run on the io scheduler, and the
     * result or error is handled on the main thread, where both paths update lastFetchTime.
     */
    @SuppressLint("CheckResult")
    public void fetchNotices() {
        String bannerUrl = ServerAddressManager.getInstance().buildStaticUrl("banner_notice");

        if (System.currentTimeMillis() - lastFetchTime > 3000 && !TextUtils.isEmpty(bannerUrl)) {
            ApiClient.getApi().noticeAndBanner(bannerUrl)
                    .flatMap(new Function<ResponseBody, ObservableSource<NoticeBundle.NoticeConfig>>() {
                        @Override
                        public ObservableSource<NoticeBundle.NoticeConfig> apply(@NonNull ResponseBody body) throws Exception {
                            // A null body ends the chain on the error path, which only records the
                            // attempt time.
                            if (body == null) return Observable.error(new Exception("未发现停服公告"));

                            String json = body.string();
                            // The body is read fully before it is closed, so the JSON string stays
                            // usable afterwards.
                            body.close();
                            NoticeBundle.NoticeConfig config = HSON.parse(json, NoticeBundle.NoticeConfig.class);
                            // The changed flag must be computed before setBannerVersion overwrites
                            // the old version; computed afterwards, it would compare the new
                            // version with itself.
                            setBannerVersionChanged(getBannerVersion() != config.bannerVersion);
                            setBannerVersion(config.bannerVersion);
                            setBannerPopup(config.popupEnabled);
                            return Observable.just(config);
                        }
                    })
                    .flatMap(new Function<NoticeBundle.NoticeConfig, ObservableSource<NoticeBundle.NoticeBannerData>>() {
                        @Override
                        public ObservableSource<NoticeBundle.NoticeBannerData> apply(NoticeBundle.NoticeConfig config) throws Exception {
                            // zip pairs one sorted banner list with one notice list. Each side
                            // emits exactly one list, so exactly one NoticeBannerData is produced,
                            // with empty lists when nothing passes the filters.
                            return Observable.zip(Observable.fromIterable(config.banners).filter(new Predicate<NoticeBundle.Banner2>() {
                                        @Override
                                        public boolean test(NoticeBundle.Banner2 banner2) throws Exception {
                                            long time = AppController.get().getSystemCurrentTime();

                                            // Keeps banners whose platform is android or all, in
                                            // any letter case, and whose window contains the
                                            // current app time, both ends inclusive; a null
                                            // platform is dropped.
                                            return banner2.platform != null
                                                    && (banner2.platform.equalsIgnoreCase("android")
                                                    || banner2.platform.equalsIgnoreCase("all"))
                                                    && banner2.startTime <= time
                                                    && banner2.endTime >= time;
                                        }
                                    }).toSortedList(new Comparator<NoticeBundle.Banner2>() {
                                        @Override
                                        public int compare(NoticeBundle.Banner2 o1, NoticeBundle.Banner2 o2) {
                                            // Orders by ascending index; for indexes 3 and 1 the
                                            // result is positive, so the banner with index 1 comes
                                            // first.
                                            if (o1.index == o2.index) return 0;
                                            return (o1.index - o2.index);
                                        }
                                    }).toObservable(),

                                    Observable.fromIterable(config.notices)
                                            .filter(new Predicate<NoticeBundle.Notice>() {
                                                @Override
                                                public boolean test(NoticeBundle.Notice notice) throws Exception {
                                                    long time = AppController.get().getSystemCurrentTime();
                                                    // Notices get no platform check, only the inclusive
                                                    // time window.
                                                    return time >= notice.startTime && time <= notice.endTime;
                                                }
                                            })
                                            .toList()
                                            .toObservable(),

                                    new BiFunction<List<NoticeBundle.Banner2>, List<NoticeBundle.Notice>, NoticeBundle.NoticeBannerData>() {
                                        @Override
                                        public NoticeBundle.NoticeBannerData apply(List<NoticeBundle.Banner2> banner2s, List<NoticeBundle.Notice> notices) throws Exception {
                                            return new NoticeBundle.NoticeBannerData(notices, banner2s);
                                        }
                                    });
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoticeBundle.NoticeBannerData>() {
                        @Override
                        public void accept(NoticeBundle.NoticeBannerData data) throws Exception {

                            // The shown record is rewritten only for a new banner version. It is
                            // marked shown when popups are enabled or at least one banner passed
                            // the filter, and gets -1 otherwise.
                            if (isBannerShownForVersion()) {
                                setBannerShown(getBannerVersion(), (isBannerPopup() || (data.banners != null && data.banners.size() > 0)));
                            }
                            banners = data.banners;
                            popups = data.notices;
                            // Sticky posting keeps the latest data for subscribers that register
                            // after the fetch.
                            EventBus.getDefault().postSticky(new BannerEvent(data));
                            lastFetchTime = System.currentTimeMillis();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Failures also update the time, so later calls still wait 3000 ms
                            // after a failed attempt.
                            lastFetchTime = System.currentTimeMillis();
                        }
                    });
        }
    }

    public List<NoticeBundle.Banner2> getBanners() {
        return banners;
    }
}

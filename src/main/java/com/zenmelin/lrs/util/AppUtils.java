/*
 * Static helpers for an Android client. The heaviest methods tear the app down: logout and
 * clearSession end the signed-in session and return to the launcher, and exitApp releases
 * everything and kills the process. The rest are self-contained: RxJava countdown timers,
 * version-string comparison built on parseDigitsToLong, countDigits and shiftByDigits,
 * display-text formatters, currency and backpack updates that write to the session or backpack
 * singletons and post EventBus events, and reflection helpers for screen orientation on Android
 * 8.0. Only the loggingOut flag is shared state; the teardown methods set it, and nothing in this
 * class sets it back to false.
 */
package com.zenmelin.lrs.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.drawable.NinePatchDrawable;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.app.push.PushController;
import com.zenmelin.app.push.PushVendorHelper;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.DebugFlags;
import com.zenmelin.lrs.event.CoinUpdateEvent;
import com.zenmelin.lrs.event.DiamondUpdateEvent;
import com.zenmelin.lrs.event.OppoPushEvent;
import com.zenmelin.lrs.event.ToggleState;
import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.http.result.LootItem;
import com.zenmelin.lrs.http.result.OnlineResponse;
import com.zenmelin.lrs.http.result.ShopResult;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.manager.AgoraManager;
import com.zenmelin.lrs.manager.BackpackManager;
import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.manager.OnlineConfigManager;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.ServerAddressManager;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.c.UnionSdkManager;
import com.zenmelin.lrs.module.game.live.LiveMusicController;
import com.zenmelin.lrs.module.game.wolf.base.bean.ThreeValues;
import com.zenmelin.lrs.module.game.wolf.video.agora.CallResultNotifier;
import com.zenmelin.lrs.module.splash.LauncherActivity;
import com.zenmelin.lrs.service.killSelfService;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.communication.netty.ScreenStatus;
import com.zenmelin.wolf.common.protocol.Auth;
import com.zenmelin.wolf.common.util.AppLogger;
import com.zenmelin.wolf.common.util.HSON;
import com.zenmelin.wolf.common.util.PathUtil;
import com.zenmelin.wolf.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class AppUtils {

    /**
     * Set to true by logout, clearSession and exitApp just before they leave the current screens.
     */
    public static boolean loggingOut = false;

    /**
     * Full sign-out, which also tells the server. It is clearSession plus three extra steps: the
     * Oppo push event, the reliable logout message, and removal of the push tag.
     */
    public static void logout(Context context) {
        if (PushVendorHelper.isOppo()) {
            EventBus.getDefault().post(new OppoPushEvent());
        }
        // The logout message needs the access token, so it is sent while UserSession still holds
        // it; it is skipped when the token is empty.
        if (!TextUtils.isEmpty(UserSession.getInstance().getToken())) {
            NettyManager.sendReliably(Auth.CLogout.newBuilder().setAccessToken(UserSession.getInstance().getToken()).build(), true);
        }
        EventBus.getDefault().post(new ToggleState());
        // The push tag is built from the session key before UserSession.clear() wipes it, using
        // the same env-prefixed form as buildPushTag, e.g. "prod_42".
        PushController.getInstance().removeTag(context, AppUtils.withEnvPrefix(UserSession.getInstance().getSessionKey()));
        ProfileStorageUtil.restoreUserIdLater();
        Analytics.onProfileSignOff();
        SocketManager.getInstance().cancelAllRequests();
        // The cache path is keyed by the session key, so it must be cleared before the session is
        // cleared a line later.
        PathUtil.getInstance().clearCache(AppController.getContext(), UserSession.getInstance().getSessionKey());
        UserSession.getInstance().clear();
        NettyManager.release();
        LiveMusicController.release();
        AgoraManager.obtain().release();
        AppController.get().setFloatingSongData(null);
        ChatManager.getInstance().getImClient().logout();
        ActivityStack.getInstance().finishAllExceptLauncher();
        // The flag is raised before the launcher starts, so code that runs as the launcher comes
        // up can already see it.
        AppUtils.loggingOut = true;
        LauncherActivity.startLauncher(context, false);
    }

    /**
     * Local-only teardown: the same cleanup as logout, but it sends no logout message and leaves
     * the push tag in place.
     */
    public static void clearSession(Context context) {
        ProfileStorageUtil.restoreUserIdLater();
        EventBus.getDefault().post(new ToggleState());
        SocketManager.getInstance().cancelAllRequests();
        PathUtil.getInstance().clearCache(AppController.getContext(), UserSession.getInstance().getSessionKey());
        UserSession.getInstance().clear();
        NettyManager.release();
        ChatManager.getInstance().getImClient().logout();
        ActivityStack.getInstance().finishAllExceptLauncher();
        AppUtils.loggingOut = true;
        LiveMusicController.release();
        AgoraManager.obtain().release();
        AppController.get().setFloatingSongData(null);
        Analytics.onProfileSignOff();
        LauncherActivity.startLauncher(context, false);
    }

    /**
     * Tears down the whole app and ends the process. Every release step runs first, because
     * nothing after killProcess executes.
     */
    public static void exitApp() {
        AppLogger.logDefault("应用被彻底干掉了");
        RxErrorHandler.prepare();
        ToastUtil.dismiss(AppController.getContext());
        SocketManager.getInstance().cancelAllRequests();
        ChatManager.getInstance().getImClient().logout();
        NettyManager.release();
        ScreenStatus.unregister(AppController.getContext());
        GameState.getInstance().clearRunning();
        UnionSdkManager.getInstance().setInitialized(false);
        LiveMusicController.release();
        AgoraManager.obtain().release();
        AppController.get().setFloatingSongData(null);
        ActivityStack.getInstance().finishAll();
        ServerAddressManager.getInstance().reset();
        AppUtils.loggingOut = true;
        PushController.getInstance().clearActivities();
        Analytics.onKillProcess(AppController.getContext());
        try {
            // Brings the home screen to the front before the process dies. FLAG_ACTIVITY_NEW_TASK
            // is required because the start comes from the application context, not an Activity.
            Intent intentHome = new Intent(Intent.ACTION_MAIN);
            intentHome.addCategory(Intent.CATEGORY_HOME);
            intentHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppController.getContext().startActivity(intentHome);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always creates the app's directories. The call-result notification only fires in debug
     * builds when a session key exists.
     */
    public static void applyVideoSettings(@NonNull Context context) {
        final Context appContext = context.getApplicationContext();
        if (DebugFlags.DEBUG && !TextUtils.isEmpty(UserSession.getInstance().getSessionKey())) {
            CallResultNotifier.notifyCallResult(DebugFlags.DEBUG);
        }
        PathUtil.getInstance().createDirs(false, appContext, null);
    }

    /**
     * Returns the main text as a SpannableStringBuilder, with the last occurrence of sub made
     * clickable, coloured and underlined. When sub does not occur, the text comes back with no
     * span.
     */
    public static SpannableStringBuilder buildClickableText(@NonNull String main, @NonNull String sub,
                                                            @ColorRes final int colorRes, final View.OnClickListener listener) {
        final SpannableStringBuilder builder = new SpannableStringBuilder(main);
        // lastIndexOf matches the final occurrence, so for main "read the terms, accept the terms"
        // and sub "terms" the span covers only the second "terms".
        final int start = main.lastIndexOf(sub);
        if (start != -1) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The colour is resolved on every redraw through the application context, so
                    // the caller's Context is not needed here.
                    ds.setColor(ContextCompat.getColor(AppController.getContext(), colorRes));
                    ds.clearShadowLayer();
                    ds.setUnderlineText(true);
                }
            };
            // With SPAN_INCLUSIVE_INCLUSIVE, text inserted at either edge of the span also becomes
            // part of the link.
            builder.setSpan(clickableSpan, start, start + sub.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return builder;
    }

    /**
     * Counts down once per second on the main thread, emitting start, start-1, … 0. With seconds =
     * 3 it emits 3, 2, 1, 0: the first value immediately, the last after three seconds.
     */
    public static Observable<Integer> countdownSeconds(int seconds) {
        // Negative input is clamped to 0, so the stream emits a single 0 and completes.
        final int start = Math.max(seconds, 0);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .take(start + 1)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(@NonNull Long aLong) throws Exception {
                        return start - aLong.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits 0L once, after duration seconds, on the main thread, then completes. The repeat period
     * passed to interval never comes into play because of take(1).
     */
    public static Observable<Long> timerOnce(int duration) {
        return Observable.interval(duration, duration, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .take(1)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Long variant of the countdown with the same clamping and emission rules; the tick index is
     * still read through intValue() before the subtraction.
     */
    public static Observable<Long> countdownSeconds(long seconds) {
        final long start = Math.max(seconds, 0);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .take(start + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return start - aLong.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Parses a JSON array of ThreeValues and sorts it ascending by first. content must be
     * non-null, because replace runs before the emptiness check.
     */
    public static List<ThreeValues> parseSortedBeans(String content) {
        List<ThreeValues> beans;
        // Removes every pair of backslash characters before parsing.
        content = content.replace("\\\\", "");
        if (TextUtils.isEmpty(content) || !content.contains("[")) {
            // Text with no '[' cannot be an array, so an immutable empty list is returned instead
            // of calling the parser.
            beans = Collections.emptyList();
        } else {
            beans = HSON.parseType(content, new TypeToken<List<ThreeValues>>() {
            });
            // Collections.sort is stable, so beans with equal first values keep their parsed
            // order.
            Collections.sort(beans, new Comparator<ThreeValues>() {
                @Override
                public int compare(ThreeValues o1, ThreeValues o2) {
                    if (o1.first > o2.first) {
                        return 1;
                    } else if (o1.first < o2.first) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
        }
        return beans;
    }

    /**
     * Keeps only the ASCII digits and parses them, e.g. "v2.3.1" becomes 231. Null, empty or
     * digit-free input gives 0. More digits than a long can hold make Long.parseLong throw
     * NumberFormatException.
     */
    public static long parseDigitsToLong(String string) {
        long value = 0;
        if (string != null && !string.isEmpty()) {
            Pattern pattern = Pattern.compile("[^0-9]");
            Matcher matcher = pattern.matcher(string);
            String digits = matcher.replaceAll("").trim();
            if (!digits.isEmpty()) {
                value = Long.parseLong(digits);
            }
        }
        return value;
    }

    /**
     * The branch tests compare string constants, and only "release".equals("release") holds, so
     * the result is always "prod_" + target, e.g. "prod_42".
     */
    public static String withEnvPrefix(String target) {
        String prefix;
        if ("release".equals("debug")) {
            prefix = "dev";
        } else if ("release".equals("beta")) {
            prefix = "beta";
        } else if ("release".equals("release")) {
            prefix = "prod";
        } else {
            prefix = "";
        }
        return prefix + "_" + target;
    }

    /**
     * Counts decimal digits by comparing against growing powers of ten. For 123, limit 10 and 100
     * fail and 1000 passes, giving 3. Values below 10, including every negative value, give 1, and
     * the result is capped at 19.
     */
    public static int countDigits(long number) {
        int step = 1;
        long limit = 10;
        while (step < 19) {
            if (number < limit) {
                return step;
            }
            limit *= 10;
            ++step;
        }
        return 19;
    }

    /**
     * Multiplies value by 10^digits, e.g. (1, 12) gives 120. A digits value of 0 or less still
     * multiplies by 10, because scale starts at 10; the version helpers only pass positive
     * differences.
     */
    public static long shiftByDigits(int digits, long value) {
        long scale = 10;
        for (int i = 1; i < digits; ++i) {
            scale *= 10;
        }
        return value * scale;
    }

    /**
     * Returns the first clip item's text only when it is all digits; any other content, a missing
     * clip or a null context gives null.
     */
    @Nullable
    public static String readClipboardDigits(Context context) {
        if (context == null) {
            return null;
        }
        ClipboardManager manager = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return null;
        }
        if (manager.hasPrimaryClip()) {
            ClipData clipData = manager.getPrimaryClip();
            // getItemCount() is checked first, so getItemAt(0) is never called on an empty clip.
            if (clipData.getItemCount() > 0) {
                CharSequence first = clipData.getItemAt(0).getText();
                if (first != null && TextUtils.isDigitsOnly(first)) {
                    return first.toString();
                }
            }
        }
        return null;
    }

    public static boolean isVersionInRange(String minVer, String maxVer) {
        // Each version string is reduced to its digits, so "2.3.1" becomes 231 and "2.4" becomes
        // 24, before the lengths are aligned.
        long currentVer = AppUtils.parseDigitsToLong(AppUtils.getVersionName());
        long minVerLong = AppUtils.parseDigitsToLong(minVer);
        long maxVerLong = AppUtils.parseDigitsToLong(maxVer);
        int currentDigits = AppUtils.countDigits(currentVer);
        int minDigits = AppUtils.countDigits(minVerLong);
        int maxDigits = AppUtils.countDigits(maxVerLong);
        int alignDigits = Math.max(Math.max(currentDigits, minDigits), maxDigits);
        if (currentDigits < alignDigits) {
            currentVer = AppUtils.shiftByDigits(alignDigits - currentDigits, currentVer);
        }
        if (minDigits < alignDigits) {
            minVerLong = AppUtils.shiftByDigits(alignDigits - minDigits, minVerLong);
        }
        if (maxDigits < alignDigits) {
            maxVerLong = AppUtils.shiftByDigits(alignDigits - maxDigits, maxVerLong);
        }
        // The three aligned values are written to standard output.
        System.out.println(currentVer);
        System.out.println(minVerLong);
        System.out.println(maxVerLong);
        // The digit strings are right-padded with zeros to the same length before they are
        // compared, so "1.2" (12) lines up with "1.2.3" (123) as 120 against 123. Callers pass the
        // latest version as minVer and the force-update version as maxVer: true when maxVer is not
        // above minVer and the installed version is below maxVer.
        return minVerLong >= maxVerLong && maxVerLong > currentVer;
    }

    /**
     * True when the installed version is older than ver. For installed "2.3.1" against "2.4", 24
     * is padded to 240, and 231 < 240 gives true.
     */
    public static boolean isCurrentVersionBelow(String ver) {
        final long current = AppUtils.parseDigitsToLong(AppUtils.getVersionName());
        final long highVer = AppUtils.parseDigitsToLong(ver);
        int currentDigits = AppUtils.countDigits(current);
        int highDigits = AppUtils.countDigits(highVer);
        int both = Math.max(currentDigits, highDigits);
        final long comparisonCurrent = currentDigits < both ? AppUtils.shiftByDigits(both - currentDigits, current) : current;
        final long comparisonHigh = highDigits < both ? AppUtils.shiftByDigits(both - highDigits, highVer) : highVer;
        return comparisonCurrent < comparisonHigh;
    }

    /**
     * Builds verInfoUrl/channel/currVer from the online config, e.g. "<verInfoUrl>/xiaomi/2.3.1".
     * Returns null when there is no version or currVer is empty; verInfoUrl itself is not checked.
     */
    public static String buildUpdateUrl() {
        final String channelName = ChannelUtil.getChannel();
        OnlineResponse.Version version = OnlineConfigManager.getInstance().getVersion();
        if (version != null && !TextUtils.isEmpty(version.currVer)) {
            return String.format(Locale.getDefault(), "%s/%s/%s", version.verInfoUrl, channelName, version.currVer);
        } else {
            return null;
        }
    }

    /**
     * Prefixes key with the package name, e.g. "com.zenmelin.lrs.vip" for key "vip".
     */
    public static String buildFullKey(Context context, String key) {
        return String.format("%s.%s", context.getPackageName(), key);
    }

    /**
     * The new count is stored before DiamondUpdateEvent is posted, so subscribers that read
     * storage on the event see the updated value.
     */
    public static void updateCharm(int count) {
        UserSession.getInstance().getStorage().setPrimaryCount(count);
        EventBus.getDefault().post(new DiamondUpdateEvent());
    }

    /**
     * Same order as updateCharm: secondaryCount is written first, then CoinUpdateEvent is posted.
     */
    public static void updateWealth(int count) {
        UserSession.getInstance().getStorage().setSecondaryCount(count);
        EventBus.getDefault().post(new CoinUpdateEvent());
    }

    /**
     * 更新本地数据
     *
     * @return true - 有更新过本地数据
     */
    public static boolean dispatchUpdate(String type, int value) {
        // The type is compared from the literal side, so a null type falls through to false
        // instead of throwing. Each matched type writes the absolute value, not a delta.
        if ("10001".equals(type)) {
            // 钻石
            updateCharm(value);
        } else if ("10002".equals(type)) {
            // 金币
            updateWealth(value);
        } else {
            return false;
        }

        return true;
    }

    /**
     * Every item is dispatched, even after a match has been found; the result is true if at least
     * one item had a recognised id. Null or empty lists return false without touching storage.
     */
    public static boolean applyAllUpdates(List<LootItem> updates) {
        if (updates == null || updates.size() == 0) {
            return false;
        }
        boolean hasUpdate = false;
        for (LootItem updateInfo : updates) {
            boolean needNotify = AppUtils.dispatchUpdate(updateInfo.id, updateInfo.afterAmount);
            if (needNotify) {
                hasUpdate = true;
            }
        }
        return hasUpdate;
    }

    /**
     * Abbreviates with truncation, not rounding: 1,234 gives floor(12.34)/10 = 1.2, so "1.2k", and
     * 1,999,999 gives "1.9m". Counts below 1000, including negatives, are printed as they are.
     */
    public static String formatCount(int count) {
        if (count >= 1000000000) {
            // String.format is called without a Locale here, so the default locale's decimal
            // separator is used.
            return String.format("%.1f", Math.floor(count / (100000000d)) / 10d) + "b";
        } else if (1000000 <= count) {
            return String.format("%.1f", Math.floor(count / (100000d)) / 10d) + "m";
        } else if (1000 <= count) {
            return String.format("%.1f", Math.floor(count / (100d)) / 10d) + "k";
        } else {
            return String.valueOf(count);
        }
    }

    /**
     * 将数量处理为万
     */
    public static String formatLargeCount(long count) {
        // Below 10,000 this divides by 1000 ("K"); from 10,000 up it counts in units of 10,000
        // ("W"), so 12,345 gives floor(12.345)/10 = 1.2, i.e. "1.2W". Like formatCount, it
        // truncates rather than rounds.
        if (count < 1000) {
            return String.valueOf(count);
        } else if (count < 10000) {
            return String.format(Locale.getDefault(), "%.1f", Math.floor(count / (100d)) / 10d) + "K";
        } else {
            return String.format(Locale.getDefault(), "%.1f", Math.floor(count / (1000d)) / 10d) + "W";
        }
    }

    /**
     * Reads the "zenmelin_channel" manifest meta-data entry. If the application has no meta-data
     * bundle, the resulting NullPointerException lands in the generic catch, and the method
     * returns null.
     */
    public static String getChannelName() {
        Context context = AppController.getContext();
        String channelName = null;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channelName = appInfo.metaData.getString("zenmelin_channel");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelName;
    }

    /**
     * Starts killSelfService, passing the package name and the delay in milliseconds as extras,
     * then exits immediately through exitApp. The service is started before the process is killed.
     */
    public static void scheduleKillSelf(Context context, long delayed) {
        Intent intent = new Intent(context, killSelfService.class);
        intent.putExtra("PackageName", context.getPackageName());
        intent.putExtra("Delayed", delayed);
        context.startService(intent);
        AppUtils.exitApp();
    }

    /**
     * Uses a default delay of 2000 ms.
     */
    public static void scheduleKillSelf(Context context) {
        scheduleKillSelf(context, 2000L);
    }

    /**
     * Falls back to "1.0.0" only when the package lookup throws; otherwise the manifest
     * versionName is returned as it is.
     */
    public static String getVersionName() {
        Context context = AppController.getContext();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = "1.0.0";
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Arrays.hashCode is order-sensitive and accepts null elements (each counts as 0), so (a, b)
     * and (b, a) usually hash differently.
     */
    public static int hashOf(Object... args) {
        return Arrays.hashCode(args);
    }

    /**
     * The conditions short-circuit, so the orientation of the activity's ActivityInfo is only
     * changed on API 26 for a translucent or floating activity. The result is true only when that
     * change succeeded.
     */
    public static boolean needsOrientationFix(final Activity activity) {
        return android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O && isTranslucentActivity(activity) && unlockOrientation(activity);
    }

    /**
     * Uses reflection to set the activity's private mActivityInfo.screenOrientation to
     * UNSPECIFIED. Returns false if the field is missing or not accessible.
     */
    private static boolean unlockOrientation(final Activity activity) {
        boolean result = false;
        try {
            Field f = Activity.class.getDeclaredField("mActivityInfo");
            f.setAccessible(true);
            ((ActivityInfo) f.get(activity)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            f.setAccessible(false);
            result = true;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns false only on API 26 for a translucent or floating activity; on every other version
     * it returns true.
     */
    public static boolean isOrientationAllowed(final Activity activity) {
        return !(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O && isTranslucentActivity(activity));
    }

    /**
     * Reads the internal Window styleable through reflection and passes the styled attributes to
     * the non-public static ActivityInfo.isTranslucentOrFloating. Any failure on the way is
     * printed and the result is false.
     */
    private static boolean isTranslucentActivity(final Activity activity) {
        boolean result = false;
        try {
            TypedArray styledAttributes = activity.obtainStyledAttributes(
                    (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null));

            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, styledAttributes);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Replaces the primary clip with plain text labelled "simple text copy"; the clipboard service
     * is assumed to be present.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text copy", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Parses "type:buy:goods" entries separated by '|'. For example, "10001:100:1|10002:50:2"
     * yields two BuyInfo objects. Entries with fewer than three fields are skipped, extra fields
     * are ignored, and itemList must be non-null.
     */
    public static List<ShopResult.BuyInfo> parseItemList(String itemList) {
        List<ShopResult.BuyInfo> parseList = new ArrayList<>();
        String[] timeArrays = itemList.split("\\|");
        for (String timeAtom : timeArrays) {
            String[] data = timeAtom.split(":");
            if (data.length >= 3) {
                ShopResult.BuyInfo info = new ShopResult.BuyInfo();
                info.buyType = data[0];
                info.buyAmount = data[1];
                info.goodsAmount = data[2];
                parseList.add(info);
            }
        }
        return parseList;
    }

    /**
     * Marks every backpack item of the same type as not in use, then stores a new in-use item
     * built from the update. afterAmount becomes the expire time and id becomes the metaId. Each
     * stored item's type must be non-null, since equals is called on it.
     */
    public static void updateBagItem(LootItem updateInfo) {
        if (updateInfo != null) {
            for (BagpackResponse.ItemsSimple simple : BackpackManager.getInstance().getItems()) {
                if (simple.type.equals(updateInfo.type)) {
                    simple.inUse = false;
                }
            }
            final BagpackResponse.ItemsSimple newSimple = new BagpackResponse.ItemsSimple();
            newSimple.expireTime = String.valueOf(updateInfo.afterAmount);
            newSimple.type = updateInfo.type;
            newSimple.metaId = updateInfo.id;
            newSimple.inUse = true;
            BackpackManager.getInstance().updateItem(newSimple);
        }
    }

    /**
     * Clears inUse for the whole type first, so at most the found item can end up in use. Passing
     * selected = false leaves none of that type in use.
     */
    public static void setBagItemSelected(String metaId, String type, boolean selected) {
        for (BagpackResponse.ItemsSimple simple : BackpackManager.getInstance().getItems()) {
            if (simple.type.equals(type)) {
                simple.inUse = false;
            }
        }
        final BagpackResponse.ItemsSimple selectedUpdate = BackpackManager.getInstance().findItem(metaId);
        // When metaId is not found, the in-memory flags have already been cleared, but updateItem
        // is never called.
        if (selectedUpdate != null) {
            selectedUpdate.inUse = selected;
            BackpackManager.getInstance().updateItem(selectedUpdate);
        }
    }

    /**
     * Builds a Chinese phrase from a day code and a time code. Day 3 together with time 3 gives a
     * fixed phrase. Otherwise the day word, time word and "出没" are concatenated, e.g. day 1, time
     * 0 gives "周末白天出没". Unknown codes add nothing, so day 3, time 0 gives "白天出没".
     */
    public static String describeAppearance(int day, int time) {
        String appearance = "";
        if (day == 3 && time == 3) {
            appearance += "神出鬼没";
        } else {
            if (day == 0) {
                appearance += "工作日";
            } else if (day == 1) {
                appearance += "周末";
            } else if (day == 2) {
                appearance += "每天";
            }
            if (time == 0) {
                appearance += "白天";
            } else if (time == 1) {
                appearance += "晚上";
            } else if (time == 2) {
                appearance += "全天";
            }
            appearance += "出没";
        }
        return appearance;
    }

    /**
     * Maps a store product id to its suffix, returning "undefined" for unknown ids. A null id
     * throws, since a switch on a String dereferences it.
     */
    public static String getProductSuffix(String id) {
        String suffix;
        switch (id) {
            case "com.longtugame.lrs.d6":
                suffix = "_6yuan";
                break;
            case "com.longtugame.lrs.d30":
                suffix = "_30yuan";
                break;
            case "com.longtugame.lrs.d50":
                suffix = "_50yuan";
                break;
            case "com.longtugame.lrs.d1":
                suffix = "_0_1yuan";
                break;
            case "com.longtugame.lrs.d128":
                suffix = "_128yuan";
                break;
            case "com.longtugame.lrs.d328":
                suffix = "_328yuan";
                break;
            default:
                suffix = "undefined";
                break;
        }
        return suffix;
    }

    /**
     * Levels 1–13 each have a title, icon name and threshold. The icon name is zero-padded below
     * 10, so level 2 gives "ui_icon_meili_02" and level 10 gives "ui_icon_meili_10". Any other
     * level gets level 1's data but keeps the number that was passed in.
     */
    public static AppUtils.LevelInfo getCharmLevel(int level) {
        LevelInfo info;
        switch (level) {
            case 1://萌新小可
                info = new LevelInfo(level, "萌新小可", "ui_icon_meili_0" + level, 10);
                break;
            case 2:
                info = new LevelInfo(level, "初见颜色", "ui_icon_meili_0" + level, 10000);
                break;
            case 3:
                info = new LevelInfo(level, "可爱迷人", "ui_icon_meili_0" + level, 20000);
                break;
            case 4:
                info = new LevelInfo(level, "大方得体", "ui_icon_meili_0" + level, 40000);
                break;
            case 5:
                info = new LevelInfo(level, "相貌堂堂", "ui_icon_meili_0" + level, 80000);
                break;
            case 6:
                info = new LevelInfo(level, "清雅俊逸", "ui_icon_meili_0" + level, 160000);
                break;
            case 7:
                info = new LevelInfo(level, "十里春风", "ui_icon_meili_0" + level, 480000);
                break;
            case 8:
                info = new LevelInfo(level, "翩若惊鸿", "ui_icon_meili_0" + level, 1400000);
                break;
            case 9:
                info = new LevelInfo(level, "风华万千", "ui_icon_meili_0" + level, 4200000);
                break;
            case 10:
                info = new LevelInfo(level, "仪态万方", "ui_icon_meili_" + level, 12000000);
                break;
            case 11:
                info = new LevelInfo(level, "翩然若仙", "ui_icon_meili_" + level, 36000000);
                break;
            case 12:
                info = new LevelInfo(level, "天神之姿", "ui_icon_meili_" + level, 100000000);
                break;
            case 13:
                info = new LevelInfo(level, "倾城绝世", "ui_icon_meili_" + level, 300000000);
                break;
            default:
                info = new LevelInfo(level, "萌新小可", "ui_icon_meili_01", 10);
                break;
        }
        return info;
    }

    /**
     * Same scheme as getCharmLevel, with the same thresholds, but with "ui_icon_caili_" icons and
     * different titles. Out-of-range numbers fall back to level 1's title and icon.
     */
    public static AppUtils.LevelInfo getWealthLevel(int num) {
        LevelInfo info;
        switch (num) {
            case 1://小康之家
                info = new LevelInfo(num, "小康之家", "ui_icon_caili_0" + num, 10);
                break;
            case 2:
                info = new LevelInfo(num, "丰衣足食", "ui_icon_caili_0" + num, 10000);
                break;
            case 3:
                info = new LevelInfo(num, "土豪乡绅", "ui_icon_caili_0" + num, 20000);
                break;
            case 4:
                info = new LevelInfo(num, "锦衣玉食", "ui_icon_caili_0" + num, 40000);
                break;
            case 5:
                info = new LevelInfo(num, "富丽堂皇", "ui_icon_caili_0" + num, 80000);
                break;
            case 6:
                info = new LevelInfo(num, "铜山金穴", "ui_icon_caili_0" + num, 160000);
                break;
            case 7:
                info = new LevelInfo(num, "雍容华贵", "ui_icon_caili_0" + num, 480000);
                break;
            case 8:
                info = new LevelInfo(num, "日进斗金", "ui_icon_caili_0" + num, 1400000);
                break;
            case 9:
                info = new LevelInfo(num, "金玉满堂", "ui_icon_caili_0" + num, 4200000);
                break;
            case 10:
                info = new LevelInfo(num, "挥金如土", "ui_icon_caili_" + num, 12000000);
                break;
            case 11:
                info = new LevelInfo(num, "财大气粗", "ui_icon_caili_" + num, 36000000);
                break;
            case 12:
                info = new LevelInfo(num, "腰缠万贯", "ui_icon_caili_" + num, 100000000);
                break;
            case 13:
                info = new LevelInfo(num, "富可敌国", "ui_icon_caili_" + num, 300000000);
                break;
            default:
                info = new LevelInfo(num, "小康之家", "ui_icon_caili_01", 10);
                break;
        }
        return info;
    }

    /**
     * 判断RecyclerView是否到达底部
     */
    public static boolean isAtBottom(final RecyclerView recyclerView) {
        // Returns false for null. Content shorter than the view also counts as the bottom, because
        // extent + 0 >= range.
        return recyclerView != null &&
                recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                        >= recyclerView.computeVerticalScrollRange();
    }

    /**
     * 截取字符长度为6，如果不满6位则原样显示
     */
    public static String truncateText(String text) {
        // Text of exactly six characters also gets the ellipsis, e.g. "abcdef" becomes
        // "abcdef...". Null text throws.
        return text.length() >= 6 ? text.substring(0, 6) + "..." : text;
    }

    /**
     * Holds one level's number, title, icon resource name and the threshold given by the level
     * tables. Progress is not set by the constructor; it stays 0 until setProgress is called.
     */
    public static class LevelInfo implements Serializable {
        private int level;
        private String title;
        private String iconName;
        private long threshold;
        private long progress;

        public LevelInfo(int level, String title, String iconName, long threshold) {
            this.level = level;
            this.title = title;
            this.iconName = iconName;
            this.threshold = threshold;
        }

        public String getIconName() {
            return iconName;
        }

        public long getProgress() {
            return progress;
        }

        public void setProgress(long progress) {
            this.progress = progress;
        }
    }

    /**
     * 包装未读数显示效果
     */
    public static String formatBadgeCount(int unreadCount) {
        // Zero and negative counts produce an empty string; anything above 99 is capped at "99+".
        if (unreadCount > 0 && unreadCount <= 99) {
            return String.format(Locale.getDefault(), "%d", unreadCount);
        } else if (unreadCount > 99) {
            return "99+";
        } else {
            return "";
        }
    }

    /**
     * Only types 1, 2 and 4 have wording; 3 and every other value give an empty string.
     */
    public static String getLikeActionText(int type) {
        String action;
        switch (type) {
            case 1:
                action = "赞";
                break;
            case 2:
                action = "回复";
                break;
            case 4:
                action = "打赏";
                break;
            default:
                action = "";
                break;
        }
        return action;
    }

    /**
     * Types 1 and 2 both return "评论"; unknown types return an empty string.
     */
    public static String getCommentTypeText(int type) {
        String typeText;
        switch (type) {
            case 1:
                typeText = "评论";
                break;
            case 2:
                typeText = "评论";
                break;
            case 3:
                typeText = "动态";
                break;
            case 4:
                typeText = "歌曲";
                break;
            default:
                typeText = "";
                break;
        }
        return typeText;
    }

    /**
     * 道具的有效性，金币和钻石需要检查数量，其他不用
     */
    public static boolean isItemAvailable(ShopResult.BuyInfo itemInfo) {
        if ("10001".equals(itemInfo.buyType)) {//钻石
            // An empty buyAmount is treated as affordable. Otherwise the amount is compared with
            // BackpackManager's count, e.g. a cost of 100 against 80 held gives false. A
            // non-numeric amount throws NumberFormatException.
            if (TextUtils.isEmpty(itemInfo.buyAmount) || Integer.parseInt(itemInfo.buyAmount) <= BackpackManager.getInstance().getPrimaryCount()) {
                return true;
            }
        } else if ("10002".equals(itemInfo.buyType)) {//金币
            if (TextUtils.isEmpty(itemInfo.buyAmount) || Integer.parseInt(itemInfo.buyAmount) <= BackpackManager.getInstance().getSecondaryCount()) {
                return true;
            }
        } else {
            // Purchases paid in any other type are not checked against a balance.
            return true;
        }
        return false;
    }

    /**
     * 货币不足提示
     */
    public static String getCurrencyLackMessage(String type) {
        // Builds the message from the currency name, e.g. "10002" gives "你的金币不足，先买点金币吧"; unknown
        // types use the generic "货币".
        String itemName;
        if ("10001".equals(type)) {//钻石
            itemName = "钻石";
        } else if ("10002".equals(type)) {//金币
            itemName = "金币";
        } else {
            itemName = "货币";
        }
        return String.format(Locale.getDefault(), "你的%s不足，先买点%s吧", itemName, itemName);
    }

    /**
     * 货币充值按钮
     */
    public static String getBuyActionText(String type) {
        // Uses the same type-to-name mapping as getCurrencyLackMessage, e.g. "10001" gives "买钻石".
        String itemName;
        if ("10001".equals(type)) {//钻石
            itemName = "钻石";
        } else if ("10002".equals(type)) {//金币
            itemName = "金币";
        } else {
            itemName = "货币";
        }
        return String.format(Locale.getDefault(), "买%s", itemName);
    }

    public static String getOnlineStatusText(int recentOnlineStatus) {
        String displayText;
        // Status 1 and 2 have their own labels; 0 and every other value show "在线".
        switch (recentOnlineStatus) {
            case 1:
                displayText = "新人";
                break;
            case 2:
                displayText = "附近";
                break;
            default:
                displayText = "在线";
                break;
        }
        return displayText;
    }

    /**
     * 适用于9宫格图片
     */
    public static void setNinePatchBackground(View targetView, String path) {
        // Leaves the background unchanged when the path is empty, the file is missing, decoding
        // fails or the bitmap carries no nine-patch chunk.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                byte[] chunk = bitmap != null ? bitmap.getNinePatchChunk() : null;
                if (NinePatch.isNinePatchChunk(chunk)) {
                    // The drawable's padding is taken from the chunk itself, so content inside the
                    // view respects the image's padding area.
                    targetView.setBackground(new NinePatchDrawable(targetView.getResources(), bitmap, chunk, NinePatchChunk.getPadding(chunk), null));
                }
            }
        }
    }

    /**
     * Returns null for an empty path or a missing file. Otherwise it returns whatever decodeFile
     * gives, which is also null when the file cannot be decoded.
     */
    public static Bitmap decodeBitmapIfExists(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                return BitmapFactory.decodeFile(path);
            }
        }
        return null;
    }

    /**
     * bitmap must be non-null. As with the path variant, a bitmap with no valid nine-patch chunk
     * leaves the background untouched.
     */
    public static void setNinePatchBackground(View targetView, Bitmap bitmap) {
        byte[] chunk = bitmap.getNinePatchChunk();
        if (NinePatch.isNinePatchChunk(chunk)) {
            targetView.setBackground(new NinePatchDrawable(targetView.getResources(), bitmap, chunk, NinePatchChunk.getPadding(chunk), null));
        }
    }

    public static boolean isLocalEnvironment() {
        return AppController.get().isLocalEnv();
    }

    // The names other screens call the helpers above by.
    public static String getStatusText(int recentOnlineStatus) {
        // Each of these delegates directly, passing its argument unchanged.
        return getOnlineStatusText(recentOnlineStatus);
    }

    public static String getUpdateUrl() {
        return buildUpdateUrl();
    }

    /**
     * Produces the same env-prefixed tag that logout removes from the push controller, e.g.
     * "prod_42".
     */
    public static String buildPushTag(String userId) {
        return withEnvPrefix(userId);
    }

    public static String getRechargeButtonText(String type) {
        return getBuyActionText(type);
    }

    public static String getRechargeHint(String type) {
        return getCurrencyLackMessage(type);
    }
}

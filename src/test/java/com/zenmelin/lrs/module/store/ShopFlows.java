package com.zenmelin.lrs.module.store;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.communication.netty.NettyManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import standin.api.ApiStandIn;
import standin.api.SharedEndpoints;

/**
 * The app from its launcher to HomeActivity against the stand-ins, and the lookups the shop,
 * recharge and gift tests share.
 */
public final class ShopFlows {

    public final StartDriver driver = new StartDriver(null);

    public ApiStandIn api;

    public Activity start(final String user) throws Exception {
        api = StandIns.api();
        StandIns.pointApp();
        driver.launch();
        Activity home = driver.runUntil("com.zenmelin.lrs.module.index.HomeActivity", 60000, StartDriver.signIn(user, null));
        // As a user waits for the lobby: a room tapped before its socket login only starts that
        // login, and a next start must not meet this one's login late.
        waitUntil(NettyManager::isAuthenticated);
        return home;
    }

    /**
     * Signs the user in, gives the account the diamonds and coins on the server, and starts the
     * app again, as its next start would: the lobby then loads the backpack with them.
     */
    public Activity startWith(String user, int diamonds, int coins) throws Exception {
        start(user).finish();
        SharedEndpoints.Backpack backpack = backpack();
        backpack.diamond = diamonds;
        backpack.coin = coins;
        Activity home = start(user);
        waitUntil(() -> UserSession.getInstance().getStorage().getPrimaryCount() == diamonds);
        return home;
    }

    /** The signed-in user's backpack on the server. */
    public SharedEndpoints.Backpack backpack() {
        return api.part(SharedEndpoints.class).backpack(UserSession.getInstance().getUserId());
    }

    /** Runs until the app opens the activity, which is then returned. */
    public Activity next(Class<? extends Activity> type) throws Exception {
        return driver.await(type.getName(), null);
    }

    /** Lets the requests answer and the main thread take the results, until the check holds. */
    public void waitUntil(Callable<Boolean> check) throws Exception {
        driver.waitUntil(check, 10000);
    }

    /** The fragment of the given type the activity shows, or the one nested in a shown one. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            T found = nested(f, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T nested(Fragment f, Class<T> type) {
        if (type.isInstance(f)) {
            return (T) f;
        }
        if (f.isAdded()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                T found = nested(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View view(View root, String id) {
        return root.findViewById(ResourceHelper.getIdId(id));
    }

    public static String text(View root, String id) {
        return ((TextView) view(root, id)).getText().toString();
    }

    /** The dialog shown last, with its content. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static View content(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** The text of the toast shown last (the app's toast, with the message in its own layout). */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView(), "message");
    }

    /** The first view under root showing the text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sets the build's channel (the manifest's zenmelin_channel), as another channel's build has it. */
    public static void channel(String channel) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg)
                .applicationInfo.metaData.putString("zenmelin_channel", channel);
    }
}

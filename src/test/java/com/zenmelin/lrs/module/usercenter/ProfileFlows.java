package com.zenmelin.lrs.module.usercenter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.wolf.common.ResourceHelper;

import standin.api.ApiStandIn;

/**
 * The app from its launcher to HomeActivity against the stand-ins, signed in as the given channel
 * user, and the lookups the profile tests share.
 */
final class ProfileFlows {

    final StartDriver driver = new StartDriver(null);

    ApiStandIn api;

    Activity home;

    Activity start(final String user) throws Exception {
        api = StandIns.api();
        StandIns.pointApp();
        driver.launch();
        home = driver.runUntil("com.zenmelin.lrs.module.index.HomeActivity", 60000, StartDriver.signIn(user, null));
        return home;
    }

    /** Runs until the app opens the activity, which is then returned. */
    Activity next(Class<? extends Activity> type) throws Exception {
        return driver.runUntil(type.getName(), 10000, null);
    }

    static View view(Activity page, String id) {
        return page.findViewById(ResourceHelper.getIdId(id));
    }

    static String text(Activity page, String id) {
        return ((TextView) view(page, id)).getText().toString();
    }

    /** Lets the requests answer and the main thread take the results, until the text shows. */
    void waitForText(Activity page, String id, String text) {
        for (int i = 0; i < 100 && !text.equals(text(page, id)); i++) {
            driver.idle(100);
        }
    }
}

package com.zenmelin.lrs;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (mvn -q test-compile exec:exec): the stand-in servers on localhost, then the app from
 * its launcher activity as on a device, printing and drawing (target/screens) each screen. On the
 * channel's sign-in it signs in as "player1".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() {
        StartDriver start = new StartDriver(new File("target/screens"));
        try {
            System.out.println("=== API stand-in: " + StandIns.api().url() + ", game server: localhost:" + StandIns.game().port());
            try {
                StandIns.pointApp();
            } catch (ClassNotFoundException e) {
                System.out.println("=== not in the build yet: " + e.getMessage());
            }
            start.launch();
            Activity home = start.runUntil("com.zenmelin.lrs.module.index.HomeActivity", 60000, StartDriver.signIn("player1", null));
            if (home == null) {
                System.out.println("=== the start stops at " + start.top().getClass().getSimpleName());
            } else {
                start.idle(3000);
                start.show(home);
                System.out.println("=== reached HomeActivity");
            }
        } catch (Throwable e) {
            System.out.println("=== the start stops here: " + e);
            e.printStackTrace(System.out);
        }
    }
}

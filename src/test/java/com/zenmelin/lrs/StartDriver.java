package com.zenmelin.lrs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.manager.AgoraManager;
import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.manager.music.MusicManager;
import com.zenmelin.lrs.util.SocketManager;
import com.zenmelin.wolf.common.communication.netty.NettyManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the app under Robolectric as a device would: starts the launcher activity of the manifest,
 * lets the main thread and the background work run, opens each activity the app starts, and finds
 * the dialogs it shows. With a screen folder it prints and draws each new screen. The device's
 * media decoder (Robolectric's media player, which decodes nothing) is given what it needs to play
 * the sources it can read.
 */
public class StartDriver {

    /** How long each medium the device plays lasts. */
    private static final int MEDIA_MILLIS = 60000;

    private final Application app = RuntimeEnvironment.getApplication();

    private final File screens;

    private final List<Dialog> seen = new ArrayList<>();

    private Activity top;

    /** The activities opened, in order, for the launch modes that reuse one. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private int shots;

    /** screens: where to print and draw each new screen, or null for a quiet run. */
    public StartDriver(File screens) {
        this.screens = screens;
    }

    /**
     * Starts the activity the manifest names as the launcher, with the launcher intent. As in a new
     * process, no screen and no lobby socket of an earlier start in this JVM is left.
     */
    public Activity launch() throws ClassNotFoundException {
        // A room screen of an earlier start hands the socket back to the lobby as it closes (on an
        // io thread, then the main one), with that start's login: done here, before the release,
        // not late over this start's socket.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            ActivityStack.getInstance().finishAll();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        NettyManager.release();
        newProcess();
        ShadowMediaPlayer.setMediaInfoProvider(StartDriver::decode);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    /**
     * A new process has a new event bus and a new socket handler: the screens of an earlier start,
     * never destroyed here, no longer listen (they would answer a room's redirect a second time).
     * Nor is it in a voice channel or a game (an earlier start may have left a room open), nor has
     * it the voice engine of an earlier start, with its music player and the time of its last play,
     * nor the music manager of an earlier start, which releases the game sounds into that start's
     * files folder.
     */
    public static void newProcess() {
        AgoraManager.getInstance().release();
        GameState.getInstance().markStopped();
        try {
            fresh(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
            fresh(Class.forName(SocketManager.class.getName() + "$Holder"), "instance", SocketManager.class);
            fresh(Class.forName(MusicManager.class.getName() + "$MusicHolder"), "instance", MusicManager.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A static singleton as a new process has it: a new instance of the type, or none. */
    private static void fresh(Class<?> owner, String field, Class<?> type) throws ReflectiveOperationException {
        java.lang.reflect.Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        Object value = null;
        if (type != null) {
            java.lang.reflect.Constructor<?> make = type.getDeclaredConstructor();
            make.setAccessible(true);
            value = make.newInstance();
        }
        f.set(null, value);
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws ClassNotFoundException {
        Activity reused = reuse(intent);
        if (reused != null) {
            top = reused;
            idle(300);
            return top;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        top = controller.get();
        idle(300);
        show(type.getSimpleName(), top.getWindow().getDecorView());
        return top;
    }

    /**
     * As the system does for a singleTask activity still open (or a singleTop one on top): it takes
     * the intent through onNewIntent, and a singleTask one's screens above it close. Else null.
     */
    private Activity reuse(Intent intent) {
        int mode;
        try {
            mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        for (int i = opened.size() - 1; i >= 0 && mode != ActivityInfo.LAUNCH_MULTIPLE; i--) {
            Activity activity = opened.get(i).get();
            if (activity.isFinishing()) {
                continue;
            }
            if (activity.getClass().getName().equals(intent.getComponent().getClassName())) {
                for (ActivityController<? extends Activity> above : opened.subList(i + 1, opened.size())) {
                    above.get().finish();
                }
                opened.get(i).newIntent(intent);
                return activity;
            }
            if (mode == ActivityInfo.LAUNCH_SINGLE_TOP) {
                return null;
            }
        }
        return null;
    }

    /**
     * The decoder's media info for a source it can read (a file there, a URL its server answers, the
     * fixed *.example hosts' from the stand-ins; others such as assets): it is prepared in 0.1 s and
     * lasts MEDIA_MILLIS. None for a source it cannot read, so setting that one fails.
     */
    private static ShadowMediaPlayer.MediaInfo decode(DataSource source) {
        String uri = ReflectionHelpers.getField(source, "dataSource");
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
                int status = connection.getResponseCode();
                connection.disconnect();
                if (status != HttpURLConnection.HTTP_OK) {
                    return null;
                }
            } catch (IOException e) {
                return null;
            }
        } else if (uri.startsWith("/") && !new File(uri).isFile()) {
            return null;
        }
        return new ShadowMediaPlayer.MediaInfo(MEDIA_MILLIS, 100);
    }

    public Activity top() {
        return top;
    }

    /** Prints and draws the activity's screen as it is now. */
    public void show(Activity activity) {
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    /** Lets the main thread run for the given time of its clock, and the other threads meanwhile. */
    public void idle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Lets the servers answer and the main thread take the results, until the check holds or the
     * given real time is over: the servers answer on the clock, not on the main thread's.
     */
    public void waitUntil(Callable<Boolean> check, long millis) throws Exception {
        for (long end = System.currentTimeMillis() + millis; !check.call() && System.currentTimeMillis() < end; ) {
            idle(100);
        }
    }

    /**
     * Runs until the app starts the given activity (which is then opened) or the time is up;
     * every new dialog on the way goes to the dialog handler. Returns the activity or null.
     */
    public Activity runUntil(String wanted, long millis, DialogHandler dialogs) throws ClassNotFoundException {
        for (long t = 0; t < millis; t += 100) {
            idle(100);
            Dialog dialog = newDialog();
            if (dialog != null && dialogs != null) {
                dialogs.onDialog(dialog);
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Activity opened = open(next);
                if (opened.getClass().getName().equals(wanted)) {
                    return opened;
                }
            }
        }
        return null;
    }

    /**
     * Runs until the app opens the activity, for up to 20 s of real time: what opens it is a
     * server's answer, which comes in real time however slow the machine.
     */
    public Activity await(String wanted, DialogHandler dialogs) throws ClassNotFoundException {
        Activity opened = null;
        for (long end = System.currentTimeMillis() + 20000; opened == null && System.currentTimeMillis() < end; ) {
            opened = runUntil(wanted, 1000, dialogs);
        }
        return opened;
    }

    public interface DialogHandler {
        void onDialog(Dialog dialog);
    }

    /** The latest shown dialog not seen before, printed, or null. */
    public Dialog newDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!seen.contains(dialog) && dialog.isShowing()) {
                seen.add(dialog);
                show("Dialog", dialog.getWindow().getDecorView());
                return dialog;
            }
        }
        return null;
    }

    /**
     * The answers on the way to the lobby: the channel's sign-in gets the account name, the privacy
     * notice at the first start is agreed; any other dialog goes to the others, when given.
     */
    public static DialogHandler signIn(final String user, final DialogHandler others) {
        return dialog -> {
            if (dialog instanceof AlertDialog && find(dialog.getWindow().getDecorView(), EditText.class) != null) {
                type(dialog, user);
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            } else if (button(dialog, "btn_sure") != null) {
                button(dialog, "btn_sure").performClick();
            } else if (others != null) {
                others.onDialog(dialog);
            }
        };
    }

    /** A room opens only with the microphone, storage, phone and camera permissions: granted. */
    public static void grantRoomPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE", "android.permission.CAMERA");
    }

    /** Types the text into the dialog's first text field. */
    public static void type(Dialog dialog, String text) {
        EditText field = find(dialog.getWindow().getDecorView(), EditText.class);
        field.setText(text);
    }

    /** The dialog's view with the given id name, or null. */
    public static View button(Dialog dialog, String idName) {
        int id = dialog.getContext().getResources().getIdentifier(idName, "id", dialog.getContext().getPackageName());
        return id == 0 ? null : dialog.getWindow().getDecorView().findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every view of the type under the root, in drawing order. */
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> void collect(View view, Class<T> type, List<T> into) {
        if (type.isInstance(view)) {
            into.add((T) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    /** Prints the view tree (class, id name, text) and draws it into screens/NN-name.png. */
    private void show(String name, View root) {
        if (screens == null) {
            return;
        }
        StringBuilder out = new StringBuilder("=== screen: " + name + "\n");
        print(root, "", out);
        System.out.print(out);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            try {
                screens.mkdirs();
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File file = new File(screens, String.format("%02d-%s.png", ++shots, name));
                try (FileOutputStream png = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                }
                System.out.println("    (drawn: " + file + ")");
            } catch (Exception e) {
                System.out.println("    (not drawn: " + e + ")");
            }
        }
    }

    private void print(View view, String indent, StringBuilder out) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text).append('"');
            } else if (hint != null && hint.length() > 0) {
                out.append(" (hint \"").append(hint).append("\")");
            }
        } else if (view.getContentDescription() != null) {
            out.append(" [").append(view.getContentDescription()).append(']');
        }
        if (view.getVisibility() == View.INVISIBLE) {
            out.append(" (invisible)");
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}

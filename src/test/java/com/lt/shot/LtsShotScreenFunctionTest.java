/*
 * Robolectric tests for the screenshot kit reached through the LtsSdkInterface singleton. Each
 * test starts from a live Activity and a freshly initialised kit. The shot tests call shotScreen,
 * then hand the storage answer back through onRequestPermissionsResult as a host activity would,
 * and read what the shared listener recorded. The listen test puts the in-test Media provider
 * behind the media store, so each Media.add fires the change notice that the kit's observer
 * queries back. It checks that only the screenshot path is passed on, and only until onStop.
 */
package com.lt.shot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.lt.outinterface.LtsSdkInterface;
import com.lt.outinterface.ShotListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LtsShotScreenFunctionTest {
    /**
     * Passed back in this order with the grant codes, so each grant code lines up with one entry:
     * 0 is PackageManager.PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
     */
    private static final String[] STORAGE = { Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
            Manifest.permission.MOUNT_FORMAT_FILESYSTEMS };
    private Activity activity;
    /**
     * Holds "complete <code>" and "fail <code>" in call order, so a test can compare the whole
     * sequence at once, e.g. "[complete 0]".
     */
    private final List<String> results = new ArrayList<>();
    private Bitmap shot;
    /**
     * The bitmap overload only stores its bitmap in shot and adds nothing to results, so results
     * reflects just the code-only callbacks.
     */
    private final ShotListener listener = new ShotListener() {
        public void complete(int code, String msg) { results.add("complete " + code); }
        public void complete(Bitmap bitmap, int code, String msg) { shot = bitmap; }
        public void fail(int code, String msg) { results.add("fail " + code); }
    };

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it can request
        // permissions and has a window to capture.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Re-run before every test so the singleton is bound to that test's new activity; the init
        // callback is ignored.
        LtsSdkInterface.getInstance().init(activity, (code, msg) -> { });
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shotAfterStoragePermissionIsSavedToGalleryFolder() {
        LtsSdkInterface.getInstance().shotScreen(activity, listener);
        // The shadow keeps the last permission request; nothing has been reported yet, so the shot
        // waits on the answer.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(results.isEmpty());

        // the host activity hands the permission answer on, as the kit asks
        LtsSdkInterface.getInstance().onRequestPermissionsResult(0, STORAGE, new int[] { 0, 0, 0, 0 });
        // With all four permissions granted there is exactly one code-only callback with code 0,
        // and the bitmap overload has supplied the shot.
        assertEquals("[complete 0]", results.toString());
        assertNotNull(shot);
        // The folder must exist after the shot and hold exactly one non-empty file.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "LTsSharePictures").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void deniedPermissionAsksAgainInsteadOfShooting() {
        LtsSdkInterface.getInstance().shotScreen(activity, listener);
        // Only READ_EXTERNAL_STORAGE is granted; the other three are denied.
        LtsSdkInterface.getInstance().onRequestPermissionsResult(0, STORAGE, new int[] { 0, -1, -1, -1 });
        // Runs the main looper so the dialog the kit posts is actually shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // A partial denial produces neither complete nor fail; the kit asks again through an alert
        // dialog instead.
        assertTrue(results.isEmpty());
        assertEquals(" 截屏需要访问“外部存储器”，请授予！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void systemScreenshotIsReportedUntilStop() {
        // Registers Media under the media store's authority, so the kit's queries on the images
        // URI reach it.
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        List<String> shots = new ArrayList<>();
        LtsSdkInterface.getInstance().startShotListen(activity, shots::add);

        // A camera image before the screenshot, and a second screenshot after onStop, are both
        // expected to be ignored.
        Media.add("/sdcard/DCIM/Camera/IMG_1.jpg");
        Media.add("/sdcard/Pictures/Screenshots/Screenshot_1.png");
        LtsSdkInterface.getInstance().onStop();
        Media.add("/sdcard/Pictures/Screenshots/Screenshot_2.png");

        assertEquals("[/sdcard/Pictures/Screenshots/Screenshot_1.png]", shots.toString());
    }

    /** The media store: its newest image, and the change notice the system sends for it. */
    public static class Media extends ContentProvider {
        /**
         * Static because add is called without an instance, while Robolectric builds the provider
         * object; null until the first add.
         */
        private static String newest;

        /**
         * The order matters: newest is set before the notice, so the observer's query sees the new
         * path, and idling the main looper delivers the notice before add returns.
         */
        static void add(String path) {
            newest = path;
            org.robolectric.RuntimeEnvironment.getApplication().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
            shadowOf(Looper.getMainLooper()).idle();
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns follow the caller's projection, and the row has two values, path then
            // current time in seconds, so the query must ask for exactly two columns in that order
            // or addRow throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Any other URI, or a query before the first add, gets an empty cursor.
            if (newest != null && uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                cursor.addRow(new Object[] { newest, System.currentTimeMillis() / 1000 });
            }
            return cursor;
        }

        /**
         * Only query matters here; creation succeeds and the write methods do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}

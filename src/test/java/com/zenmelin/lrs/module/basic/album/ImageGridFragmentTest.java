package com.zenmelin.lrs.module.basic.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The album grid of the picker: the device's images newest first behind the camera cell, one
 * image picked at once in single mode, checks up to the limit in multi mode, and the camera's
 * empty file dropped when no photo was taken.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageGridFragmentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File older;

    private File newer;

    public static class Host extends FragmentActivity implements ImageGridFragment.SelectionListener {
        final List<String> events = new ArrayList<>();
        File captured;

        @Override
        public void onSingleImageSelected(String path) {
            events.add("single " + path);
        }

        @Override
        public void onImageChecked(String path) {
            events.add("checked " + path);
        }

        @Override
        public void onImageUnchecked(String path) {
            events.add("unchecked " + path);
        }

        @Override
        public void onCameraImageCaptured(File cameraImageFile) {
            captured = cameraImageFile;
        }
    }

    /** The media store: the two images, newest first as the picker asks. */
    public static class Media extends ContentProvider {
        static String[][] rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        older = folder.newFile("older.jpg");
        newer = folder.newFile("newer.jpg");
        File gone = new File(folder.getRoot(), "deleted.jpg");
        Media.rows = new String[][]{{newer.getPath(), "200"}, {gone.getPath(), "150"}, {older.getPath(), "100"}};
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY));
    }

    private ImageGridFragment open(Host host, int mode, int max, boolean camera) throws InterruptedException {
        Bundle args = new Bundle();
        args.putInt("select_count_mode", mode);
        args.putInt("max_select_count", max);
        args.putBoolean("show_camera", camera);
        args.putString("file_provider_name", host.getPackageName() + ".provider");
        ImageGridFragment fragment = new ImageGridFragment();
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        GridView grid = grid(host);
        // The images are read on a worker thread and handed to the main thread.
        for (int i = 0; i < 100 && grid.getAdapter().getCount() < (camera ? 3 : 2); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment;
    }

    private static GridView grid(Activity host) {
        return host.findViewById(ResourceHelper.getIdId("grid"));
    }

    private static void tap(Activity host, int position) {
        grid(host).performItemClick(null, position, position);
    }

    @Test
    public void singleModePicksTheTappedImage() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        open(host, 0, 1, true);
        GridView grid = grid(host);
        // The camera first, then the images that exist, newest first.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(newer.getPath(), grid.getAdapter().getItem(1));
        assertEquals(older.getPath(), grid.getAdapter().getItem(2));
        tap(host, 2);
        assertEquals("single " + older.getPath(), host.events.get(0));
    }

    @Test
    public void multiModeChecksUpToTheLimit() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        open(host, 1, 1, false);
        tap(host, 0);
        // The limit is reached: the second image stays unchecked.
        tap(host, 1);
        tap(host, 0);
        tap(host, 1);
        assertEquals(3, host.events.size());
        assertEquals("checked " + newer.getPath(), host.events.get(0));
        assertEquals("unchecked " + newer.getPath(), host.events.get(1));
        assertEquals("checked " + older.getPath(), host.events.get(2));
        assertTrue(grid(host).getAdapter().getView(1, null, grid(host)).findViewById(ResourceHelper.getIdId("checkmark")).isSelected());
    }

    @Test
    public void cameraWithoutAPhotoLeavesNoFile() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ImageGridFragment fragment = open(host, 0, 1, true);
        // A camera app that takes the capture intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        camera.activityInfo.applicationInfo.packageName = "camera.app";
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        tap(host, 0);
        Intent capture = shadowOf(host).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File[] before = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, before.length);
        fragment.onActivityResult(100, Activity.RESULT_CANCELED, null);
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).listFiles().length);
        assertEquals(null, host.captured);
    }
}

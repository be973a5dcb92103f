package com.zenmelin.lrs.module.basic.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.util.Arrays;

/**
 * The album picker as the screens open it (AlbumBuilder, then MultiImageSelectorActivity): the
 * device's images newest first behind the camera cell; a tap picks one image and returns it (the
 * camera's empty file is dropped when no photo was taken); in multi mode taps check up to the
 * limit and the submit button returns the checked images.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageGridFragmentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File older;

    private File newer;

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

    /** A screen opens the album with the builder; the picker the system then starts, its images shown. */
    private static Activity open(AlbumBuilder album) throws InterruptedException {
        return shown(launch(album).get());
    }

    private static ActivityController<MultiImageSelectorActivity> launch(AlbumBuilder album) {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        album.authority(AppUtils.buildFullKey(screen, "provider")).build().start(screen, 12);
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(MultiImageSelectorActivity.class, intent).setup();
    }

    private static Activity shown(Activity picker) throws InterruptedException {
        // The images are read on a worker thread and handed to the main thread.
        for (int i = 0; i < 100 && grid(picker).getAdapter().getCount() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return picker;
    }

    private static GridView grid(Activity picker) {
        return picker.findViewById(ResourceHelper.getIdId("grid"));
    }

    private static void tap(Activity picker, int position) {
        grid(picker).performItemClick(null, position, position);
    }

    private static File[] pictures() {
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).listFiles();
    }

    @Test
    public void aTapReturnsTheImageAndTheCameraWithoutAPhotoLeavesNoFile() throws Exception {
        // As the profile editor opens it: one image, the camera first.
        Activity picker = open(AlbumBuilder.create().maxCount(1).showCamera(true));
        GridView grid = grid(picker);
        // The camera, then the images that exist, newest first.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(newer.getPath(), grid.getAdapter().getItem(1));
        assertEquals(older.getPath(), grid.getAdapter().getItem(2));

        // A camera app that takes the capture intent; it comes back with no photo.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        camera.activityInfo.applicationInfo.packageName = "camera.app";
        shadowOf(picker.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        tap(picker, 0);
        Intent capture = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals(1, pictures().length);
        shadowOf(picker).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertEquals(0, pictures().length);
        assertFalse(picker.isFinishing());

        tap(picker, 2);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(older.getPath()), shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result"));
    }

    @Test
    public void multiModeChecksUpToTheLimitAndSubmitsThem() throws Exception {
        // As the post page opens it (its limit here one).
        Activity picker = open(AlbumBuilder.create().maxCount(1).multiSelect(true));
        tap(picker, 1);
        // The limit is reached: the second image stays unchecked.
        tap(picker, 2);
        tap(picker, 1);
        tap(picker, 2);
        assertTrue(grid(picker).getAdapter().getView(2, null, grid(picker)).findViewById(ResourceHelper.getIdId("checkmark")).isSelected());
        assertFalse(grid(picker).getAdapter().getView(1, null, grid(picker)).findViewById(ResourceHelper.getIdId("checkmark")).isSelected());

        picker.findViewById(ResourceHelper.getIdId("btn_submit")).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(older.getPath()), shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result"));
    }

    @Test
    public void checkedImagesAreSubmittedAfterTheScreenIsRecreated() throws Exception {
        ActivityController<MultiImageSelectorActivity> controller = launch(AlbumBuilder.create().maxCount(9).multiSelect(true));
        tap(shown(controller.get()), 1);

        // Turning the device recreates the picker.
        Activity picker = shown(controller.recreate().get());
        picker.findViewById(ResourceHelper.getIdId("btn_submit")).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(newer.getPath()), shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result"));
    }
}

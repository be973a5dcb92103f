/*
 * Hosts an image picker screen: handleIntent reads the limit, mode, camera flag, provider name and
 * preselected paths, and onCreate passes them in a bundle to a new ImageGridFragment, which
 * reports picks back through the SelectionListener callbacks. Those callbacks share one list,
 * selectedPaths, which is saved across recreation and returned under "select_result" when the
 * screen finishes. In mode 1 picks build up until submit is pressed, while the single-pick and
 * camera callbacks add one path and finish at once with RESULT_OK.
 */
package com.zenmelin.lrs.module.basic.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;

import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity;
import com.zenmelin.wolf.common.ResourceHelper;

import java.io.File;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends LrsCommonMVCActivity implements ImageGridFragment.SelectionListener{

    /**
     * Current picks in order; this list is what every result intent carries, and onImageChecked
     * adds a path only if it is not already present.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private int maxSelectCount = 9;
    private int selectCountMode;
    private boolean showCamera;
    private String fileProviderName;

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        maxSelectCount = intent.getIntExtra("max_select_count", 9);
        // mode 1 is multi-select
        selectCountMode = intent.getIntExtra("select_count_mode", 1);
        showCamera = intent.getBooleanExtra("show_camera", true);

        // Preselected paths are taken only in multi-select mode; in any other mode the list starts
        // empty.
        if (selectCountMode == 1) {
            if (intent.hasExtra("default_list")) {
                selectedPaths = intent.getStringArrayListExtra("default_list");
            }
        }

        // Saved state is read after the intent, so after recreation the picks made earlier replace
        // default_list.
        if (savedInstanceState != null && savedInstanceState.containsKey("selected_paths")) {
            selectedPaths = savedInstanceState.getStringArrayList("selected_paths");
        }

        if (intent.hasExtra("file_provider_name")) {
            fileProviderName = intent.getStringExtra("file_provider_name");
        }

    }

    @Override
    protected boolean initWindow(Bundle savedInstanceState) {
        boolean result = super.initWindow(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("layout_pohoto_selecotr_page");
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("layout_multi_image_selecotr");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding it again would stack a second grid. The bundle values
        // come from the fields filled in handleIntent, so those must be set before this runs.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("max_select_count", maxSelectCount);
            bundle.putInt("select_count_mode", selectCountMode);
            bundle.putBoolean("show_camera", showCamera);
            bundle.putString("file_provider_name", fileProviderName);
            bundle.putStringArrayList("default_list", selectedPaths);

            getSupportFragmentManager().beginTransaction()
                    .add( ResourceHelper.getIdId("image_grid"),
                          Fragment.instantiate(this,
                            ImageGridFragment.class.getName(), bundle ))
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("selected_paths", selectedPaths);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Only multi-select mode gets the submit drawable; other modes pass -1 in its place, since
        // there a pick finishes the screen directly.
        if (selectCountMode == 1) {
            setTitle("相册", ResourceHelper.getDrawableId("ui_btn_common_baocun"));
        } else {
            setTitle("相册", -1);
        }
    }

    @Override
    public void onBtnSubmitClicked(View v) {
        super.onBtnSubmitClicked(v);
        // A null or empty list is reported as RESULT_CANCELED rather than as an OK result with no
        // paths.
        if (selectedPaths != null && selectedPaths.size() > 0) {
            Intent data = new Intent();
            data.putStringArrayListExtra("select_result", selectedPaths);
            setResult(Activity.RESULT_OK, data);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar's up button, cancels the pick and closes the
        // screen.
        setResult(RESULT_CANCELED);
        finish();
        return true;
    }

    private void refreshSubmitButton(ArrayList<String> selectedPaths) {
        setSubmitEnabled(selectedPaths.size() > 0);
    }

    @Override
    public void onSingleImageSelected(String path) {

        Intent data = new Intent();
        selectedPaths.add(path);
        data.putStringArrayListExtra("select_result", selectedPaths);
        setResult(Activity.RESULT_OK, data);
        finish();

    }

    @Override
    public void onImageChecked(String path) {
        // The contains check keeps a path from being listed twice if the grid reports the same
        // check again.
        if (!selectedPaths.contains(path)) {
            selectedPaths.add(path);
        }
        refreshSubmitButton(selectedPaths);
    }

    @Override
    public void onImageUnchecked(String path) {
        // An unknown path leaves the list unchanged, and the submit button state is refreshed
        // either way.
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        }
        refreshSubmitButton(selectedPaths);
    }

    @Override
    public void onCameraImageCaptured(File cameraImageFile) {
        if (cameraImageFile != null) {
            // The media scanner broadcast makes the new photo visible to gallery queries; a null
            // file means nothing was captured, so the screen stays open.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cameraImageFile)));

            Intent data = new Intent();
            selectedPaths.add(cameraImageFile.getAbsolutePath());
            data.putStringArrayListExtra("select_result", selectedPaths);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}

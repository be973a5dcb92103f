package com.zenmelin.lrs.module.basic.album;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the album picker (MultiImageSelectorActivity) for a result; the picked paths come back
 * under "select_result". Mode 0 returns the first image tapped, mode 1 collects up to maxCount;
 * without a mode, a limit of one picks a single image.
 */
public class AlbumBuilder {

    private int maxCount = 9;
    private int selectMode = -1;
    private boolean showCamera = true;
    private String authority;

    public static AlbumBuilder create() {
        return new AlbumBuilder();
    }

    public AlbumBuilder maxCount(int count) {
        maxCount = count;
        return this;
    }

    public AlbumBuilder selectMode(int mode) {
        selectMode = mode;
        return this;
    }

    public AlbumBuilder multiSelect(boolean multi) {
        return selectMode(multi ? 1 : 0);
    }

    public AlbumBuilder showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    /** The FileProvider authority the camera's photo is shared through. */
    public AlbumBuilder authority(String authority) {
        this.authority = authority;
        return this;
    }

    public AlbumBuilder build() {
        return this;
    }

    private Intent createIntent(Activity activity) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("max_select_count", maxCount);
        intent.putExtra("select_count_mode", selectMode >= 0 ? selectMode : (maxCount > 1 ? 1 : 0));
        intent.putExtra("show_camera", showCamera);
        if (authority != null) {
            intent.putExtra("file_provider_name", authority);
        }
        return intent;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(createIntent(activity), requestCode);
    }
}

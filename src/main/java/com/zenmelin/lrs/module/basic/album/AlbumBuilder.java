package com.zenmelin.lrs.module.basic.album;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the album picker (MultiImageSelectorActivity) for a result; the picked paths come back
 * under "select_result". Mode 0 returns the first image tapped, mode 1 collects up to maxCount;
 * without a mode, a limit of one picks a single image.
 * The callers of several versions name the same settings differently: each name they call is kept.
 */
public class AlbumBuilder {

    private int maxCount = 9;
    private int selectMode = -1;
    private boolean showCamera = true;
    private String authority;

    public static AlbumBuilder create() {
        return new AlbumBuilder();
    }

    public static AlbumBuilder getInstance() {
        return create();
    }

    public AlbumBuilder maxCount(int count) {
        maxCount = count;
        return this;
    }

    public AlbumBuilder count(int count) {
        return maxCount(count);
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

    public AlbumBuilder camera(boolean show) {
        return showCamera(show);
    }

    /** The FileProvider authority the camera's photo is shared through. */
    public AlbumBuilder authority(String authority) {
        this.authority = authority;
        return this;
    }

    public AlbumBuilder provider(String authority) {
        return authority(authority);
    }

    public AlbumBuilder providerAuthority(String authority) {
        return authority(authority);
    }

    public AlbumBuilder build() {
        return this;
    }

    public Intent createIntent(Activity activity) {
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

    public void startForResult(Activity activity, int requestCode) {
        start(activity, requestCode);
    }
}

package com.zenmelin.lrs.module.basic.album;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the album (MultiImageSelectorActivity) for a result: the picked paths come back under
 * "select_result".
 */
public class AlbumBuilder {

    private int maxCount = 9;

    private int selectMode = -1;

    private boolean showCamera = true;

    private String authority;

    public static AlbumBuilder create() {
        return new AlbumBuilder();
    }

    public AlbumBuilder maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * 1 picks several images; 0 one. Without it, a limit of one picks a single image.
     */
    public AlbumBuilder selectMode(int selectMode) {
        this.selectMode = selectMode;
        return this;
    }

    public AlbumBuilder showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    /**
     * The file provider the camera's photo goes through.
     */
    public AlbumBuilder authority(String authority) {
        this.authority = authority;
        return this;
    }

    public AlbumBuilder build() {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("max_select_count", maxCount);
        intent.putExtra("select_count_mode", selectMode >= 0 ? selectMode : (maxCount > 1 ? 1 : 0));
        intent.putExtra("show_camera", showCamera);
        if (authority != null) {
            intent.putExtra("file_provider_name", authority);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}

package com.zenmelin.lrs.module.basic.album;

import android.app.Activity;
import android.content.Intent;

/**
 * Picks images from the album through MultiImageSelectorActivity: obtain(), the options, select(),
 * then forResult(activity, requestCode). The paths come back under "select_result".
 */
public class Dun {

    private int count = 9;
    private String authority;
    private boolean privacy;

    public static Dun obtain() {
        return new Dun();
    }

    /** At most this many images; 1 picks a single image. */
    public Dun previewImage(int count) {
        this.count = count;
        return this;
    }

    public Dun fileProviderAuthority(String authority) {
        this.authority = authority;
        return this;
    }

    /** In privacy mode the picker offers no camera, only the album. */
    public Dun applyPrivacy(boolean privacy) {
        this.privacy = privacy;
        return this;
    }

    public Dun select() {
        return this;
    }

    public void forResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("max_select_count", count);
        intent.putExtra("select_count_mode", count > 1 ? 1 : 0);
        intent.putExtra("show_camera", !privacy);
        intent.putExtra("file_provider_name", authority);
        activity.startActivityForResult(intent, requestCode);
    }
}

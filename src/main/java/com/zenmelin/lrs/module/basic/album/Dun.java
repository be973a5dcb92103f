package com.zenmelin.lrs.module.basic.album;

import android.app.Activity;

/**
 * The room's image picker chain: the album picker for a given number of images; with privacy
 * applied it offers the album alone, without the camera. The paths come back under
 * "select_result".
 */
public class Dun {

    private final AlbumBuilder builder = AlbumBuilder.create();

    public static Dun obtain() {
        return new Dun();
    }

    /** How many images may be picked; one returns the first image tapped. */
    public Dun previewImage(int count) {
        builder.maxCount(count).multiSelect(count > 1);
        return this;
    }

    public Dun fileProviderAuthority(String authority) {
        builder.authority(authority);
        return this;
    }

    public Dun applyPrivacy(boolean apply) {
        builder.showCamera(!apply);
        return this;
    }

    public Dun select() {
        return this;
    }

    public void forResult(Activity activity, int requestCode) {
        builder.start(activity, requestCode);
    }
}

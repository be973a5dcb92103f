/*
 * Callbacks raised by the photo grid for the add tile, moves, photo taps and child-view taps.
 */
package com.zenmelin.lrs.widget.photolayout;

import android.view.View;

public interface PhotoLayoutListener {
    void onAddClick();
    void onItemMoved(int from, int to);
    void onPhotoClick(int position, PhotoItem item);
    /**
     * Returning false makes the layout remove the photo at that position.
     */
    boolean onPhotoChildClick(View view, int position);
}

/*
 * Callbacks for a floating view's close button and its taps.
 */
package com.zenmelin.lrs.widget.floatingview;

import android.view.View;

public interface MagnetViewListener {
    void onCloseClick(View view);
    void onMagnetClick(FloatingMagnetView magnetView);
}

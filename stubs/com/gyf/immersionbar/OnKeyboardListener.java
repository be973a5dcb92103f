// Stand-in for ImmersionBar 3.x (com.gyf.immersionbar.OnKeyboardListener): told when the soft keyboard shows or hides.
package com.gyf.immersionbar;

public interface OnKeyboardListener {
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}

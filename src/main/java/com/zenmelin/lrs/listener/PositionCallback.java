/*
 * Callback that takes one int position when a selection is made.
 */
package com.zenmelin.lrs.listener;

public interface PositionCallback {
    void onPositionSelected(int position);
}

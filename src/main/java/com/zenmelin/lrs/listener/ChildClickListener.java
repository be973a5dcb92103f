/*
 * Callback that receives a position and the child view that was clicked.
 */
package com.zenmelin.lrs.listener;

import android.view.View;

public interface ChildClickListener {
    public void onChildClick(int position, View childView);
}

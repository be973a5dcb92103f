/*
 * Callback receiving the clicked row view and its selection item.
 */
package com.zenmelin.lrs.widget.bottomselection;

import android.view.View;

public interface SelectionListener {

    void onItemSelected(View itemView, BottomCommonSelection selection);
}

/*
 * Callback receiving the position and item tapped in the person list.
 */
package com.zenmelin.lrs.module.present;

public interface PersonSelectListener {
    void onPersonSelected(int position, PersonPopItem item);
}

// Stand-in for ImmersionBar 3.x (com.gyf.immersionbar.BarHide): which system bars to hide.
package com.gyf.immersionbar;

public enum BarHide {
    FLAG_SHOW_BAR,
    FLAG_HIDE_NAVIGATION_BAR
}

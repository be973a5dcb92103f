// Stand-in for the UC/Aligames game SDK (cn.gundam.sdk.shell): screen orientation of the SDK's views.
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
    LANDSCAPE, PORTRAIT
}

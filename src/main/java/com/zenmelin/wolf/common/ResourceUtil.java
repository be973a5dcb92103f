/*
 * Exposes ResourceHelper lookups for view ids, layouts and drawables under two names each, so
 * either spelling gives the same id.
 */
package com.zenmelin.wolf.common;

/**
 * Resource ids by name through ResourceHelper; a missing name gives 0.
 */
public class ResourceUtil {

    /**
     * A view id, as used with findViewById.
     */
    public static int getViewId(String name) {
        return ResourceHelper.getIdId(name);
    }

    public static int getId(String name) {
        return ResourceHelper.getIdId(name);
    }

    public static int getLayout(String name) {
        return ResourceHelper.getLayoutId(name);
    }

    public static int getLayoutId(String name) {
        return ResourceHelper.getLayoutId(name);
    }

    public static int getDrawableId(String name) {
        return ResourceHelper.getDrawableId(name);
    }

    public static int getDrawable(String name) {
        return ResourceHelper.getDrawableId(name);
    }

    /**
     * An index into the array from getStyleableArray, for reading one attribute from a TypedArray.
     */
    public static int getStyleableIndex(String name) {
        return ResourceHelper.getStyleableId(name);
    }

    public static int[] getStyleableArray(String name) {
        return ResourceHelper.getStyleableArray(name);
    }
}

package com.zenmelin.wolf.common;

/**
 * Resource ids by name, for the Kotlin screens; the lookups are ResourceHelper's, so init must
 * have run. A missing name gives 0.
 */
public class AppContext {

    /** The id of a view. */
    public static int getResourceId(String name) {
        return ResourceHelper.getIdId(name);
    }

    public static int getIdId(String name) {
        return ResourceHelper.getIdId(name);
    }

    public static int getLayoutId(String name) {
        return ResourceHelper.getLayoutId(name);
    }

    public static int getLayoutResId(String name) {
        return ResourceHelper.getLayoutId(name);
    }

    public static int getDrawableId(String name) {
        return ResourceHelper.getDrawableId(name);
    }

    public static int getDrawableResId(String name) {
        return ResourceHelper.getDrawableId(name);
    }

    public static int getAnimId(String name) {
        return ResourceHelper.getAnimId(name);
    }

    public static int getStyleId(String name) {
        return ResourceHelper.getStyleId(name);
    }

    public static int getColorId(String name) {
        return ResourceHelper.getColorId(name);
    }

    /** The index of an attribute in its styleable array, e.g. "LiveAvatarView_avatar_num". */
    public static int getStyleableId(String name) {
        return ResourceHelper.getStyleableId(name);
    }

    public static int getStyleableResId(String name) {
        return ResourceHelper.getStyleableId(name);
    }

    /** The attribute array of a styleable, e.g. "LiveAvatarView". */
    public static int[] getStyleableArray(String name) {
        return ResourceHelper.getStyleableArray(name);
    }

    public static int[] getStyleableResIds(String name) {
        return ResourceHelper.getStyleableArray(name);
    }
}

/*
 * Maps a store product id to the drawable shown for that diamond pack. Each drawable id is looked
 * up by resource name every time the method is called.
 */
package com.zenmelin.lrs.util;

import com.zenmelin.wolf.common.ResourceHelper;

public class DiamondIconMapper {

    public static int getDiamondIconRes(String productId) {
        int iconRes;
        // Switching on a String calls hashCode on it, so a null product id throws
        // NullPointerException instead of reaching the default.
        switch (productId) {
            case "com.longtugame.lrs.d6":
                iconRes = ResourceHelper.getDrawableId("ui_picture_store_diamund2");
                break;
            case "com.longtugame.lrs.d30":
                iconRes = ResourceHelper.getDrawableId("ui_picture_store_diamund3");
                break;
            case "com.longtugame.lrs.d50":
                iconRes = ResourceHelper.getDrawableId("ui_picture_store_diamund4");
                break;
            case "com.longtugame.lrs.d128":
                iconRes = ResourceHelper.getDrawableId("ui_picture_store_diamund5");
                break;
            case "com.longtugame.lrs.d328":
                iconRes = ResourceHelper.getDrawableId("ui_picture_store_diamund6");
                break;
            case "com.longtukorea.wolf.iap07":
                iconRes = ResourceHelper.getDrawableId("ui_picture_store_diamund7");
                break;
            // Any id not listed here falls back to the same icon as the first case.
            default:
                iconRes = ResourceHelper.getDrawableId("ui_picture_store_diamund2");
                break;
        }
        return iconRes;
    }
}

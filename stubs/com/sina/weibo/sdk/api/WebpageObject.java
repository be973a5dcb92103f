// Stand-in for the old Sina Weibo share SDK 3.x (com.sina.weibo.sdk), which no registry serves.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class WebpageObject {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public String defaultText;
    public ImageObject thumb;

    public void setThumbImage(Bitmap bitmap) {
        thumb = new ImageObject();
        thumb.setImageObject(bitmap);
    }
}

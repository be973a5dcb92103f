// Stand-in for the old Sina Weibo share SDK 3.x (com.sina.weibo.sdk), which no registry serves.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String title;
    public String text;
}

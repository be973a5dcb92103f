/*
 * Plain serializable holder of a title, subtitle, content and count, with getters for the first
 * two only.
 */
package com.zenmelin.lrs.http.result;

import java.io.Serializable;

public class SimpleInfo implements Serializable {
    public String title;
    public String subtitle;
    public String content;
    public int count;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}

/*
 * Plain holder for a help entry's title, icon resource and description, visible within its
 * package.
 */
package com.zenmelin.lrs.module.main.help;

public class HelpItem {

    int iconRes;
    String title;
    String description;

    public HelpItem(String title, int icon, String description) {
        this.title = title;
        this.iconRes = icon;
        this.description = description;
    }
}

package com.zenmelin.lrs.module.basic.bean;

/**
 * The resources of one role card: title, subtitle and content strings, icon and background
 * drawables. Built with create() and the chained setters.
 */
public class ResBundle {

    private int titleRes;
    private int subtitleRes;
    private int contentRes;
    private int iconRes;
    private int bgRes;

    public static ResBundle create() {
        return new ResBundle();
    }

    public int getTitleRes() {
        return titleRes;
    }

    public ResBundle setTitleRes(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    public int getSubtitleRes() {
        return subtitleRes;
    }

    public ResBundle setSubtitleRes(int subtitleRes) {
        this.subtitleRes = subtitleRes;
        return this;
    }

    public int getContentRes() {
        return contentRes;
    }

    public ResBundle setContentRes(int contentRes) {
        this.contentRes = contentRes;
        return this;
    }

    public int getIconRes() {
        return iconRes;
    }

    public ResBundle setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public int getBgRes() {
        return bgRes;
    }

    public ResBundle setBgRes(int bgRes) {
        this.bgRes = bgRes;
        return this;
    }
}

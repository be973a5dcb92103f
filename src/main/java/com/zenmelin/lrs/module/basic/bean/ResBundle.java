/*
 * Gathers the resource ids of one card through chained setters: create() gives an empty bundle,
 * and each setter stores its id and returns the same object. Ids never set stay 0.
 */
package com.zenmelin.lrs.module.basic.bean;

/**
 * The resources that show one role card: title, icon, background, skill and goal strings.
 */
public class ResBundle {

    private int titleRes;
    private int iconRes;
    private int bgRes;
    private int subtitleRes;
    private int contentRes;

    public static ResBundle create() {
        return new ResBundle();
    }

    /**
     * Returning this lets a card be built in one expression, e.g.
     * create().setTitleRes(a).setIconRes(b); calling a setter again overwrites the earlier id.
     */
    public ResBundle setTitleRes(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    public ResBundle setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public ResBundle setBgRes(int bgRes) {
        this.bgRes = bgRes;
        return this;
    }

    public ResBundle setSubtitleRes(int subtitleRes) {
        this.subtitleRes = subtitleRes;
        return this;
    }

    public ResBundle setContentRes(int contentRes) {
        this.contentRes = contentRes;
        return this;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getBgRes() {
        return bgRes;
    }

    public int getSubtitleRes() {
        return subtitleRes;
    }

    public int getContentRes() {
        return contentRes;
    }
}

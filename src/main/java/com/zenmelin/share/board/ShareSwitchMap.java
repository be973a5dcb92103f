/*
 * Holds three int tables, filled once by the static initializer when the class first loads, that
 * turn an enum constant's ordinal into a fixed case label from 1 to 5. A switch reads
 * table[constant.ordinal()], and because each label is set by constant name, the labels stay the
 * same even if the enum constants are reordered.
 */
package com.zenmelin.share.board;

import com.umeng.socialize.bean.SHARE_MEDIA;

// Ordinal lookup tables used by switch statements over share platforms.
public final class ShareSwitchMap {
    /**
     * Indexed by ShareChannel ordinal. Constants not listed keep 0, which is never one of the
     * labels 1 to 5, so they fall to the default branch.
     */
    public static final int[] $SwitchMap$com$zenmelin$share$board$SharePlatform = new int[ShareChannel.values().length];
    /**
     * Created in the static block with one slot per SHARE_MEDIA constant; constants other than the
     * five listed read 0.
     */
    public static final int[] $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA;
    public static final int[] $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA$;

    static {
        // For example, ShareChannel.QQ gets label 3, so a switch on QQ reads 3 from this table and
        // takes the third case.
        $SwitchMap$com$zenmelin$share$board$SharePlatform[ShareChannel.WX.ordinal()] = 1;
        $SwitchMap$com$zenmelin$share$board$SharePlatform[ShareChannel.Circle.ordinal()] = 2;
        $SwitchMap$com$zenmelin$share$board$SharePlatform[ShareChannel.QQ.ordinal()] = 3;
        $SwitchMap$com$zenmelin$share$board$SharePlatform[ShareChannel.QZone.ordinal()] = 4;
        $SwitchMap$com$zenmelin$share$board$SharePlatform[ShareChannel.More.ordinal()] = 5;
        $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA = new int[SHARE_MEDIA.values().length];
        $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA[SHARE_MEDIA.WEIXIN.ordinal()] = 1;
        $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA[SHARE_MEDIA.WEIXIN_CIRCLE.ordinal()] = 2;
        $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA[SHARE_MEDIA.QQ.ordinal()] = 3;
        $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA[SHARE_MEDIA.QZONE.ordinal()] = 4;
        $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA[SHARE_MEDIA.MORE.ordinal()] = 5;
        // A separate array with the same five labels as the table before it, so writing to one
        // leaves the other unchanged.
        $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA$ = new int[SHARE_MEDIA.values().length];
        $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA$[SHARE_MEDIA.WEIXIN.ordinal()] = 1;
        $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA$[SHARE_MEDIA.WEIXIN_CIRCLE.ordinal()] = 2;
        $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA$[SHARE_MEDIA.QQ.ordinal()] = 3;
        $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA$[SHARE_MEDIA.QZONE.ordinal()] = 4;
        $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA$[SHARE_MEDIA.MORE.ordinal()] = 5;
    }
}

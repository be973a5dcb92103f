/*
 * Lookup table from each Defined.GameType constant's ordinal to a fixed 1-based case number,
 * filled once by the static initializer when the class loads. Code that branches on game type can
 * index it with type.ordinal() and switch on the resulting int instead of on the enum.
 */
package com.zenmelin.lrs.util;

import com.zenmelin.wolf.common.protocol.Defined;

/**
 * 游戏类型到 switch 分支序号的映射表
 */

public final class GameTypeSwitchMap {
    /**
     * Sized to the number of GameType constants. Any constant not assigned below keeps 0, which
     * matches none of the case numbers 1 through 13.
     */
    public static final int[] $SwitchMap$com$zenmelin$wolf$common$protocol$Defined$GameType = new int[Defined.GameType.values().length];

    static {
        // Case numbers come from the order of these lines, not from the enum's ordinals, so
        // reordering the enum keeps each type's number. A new type needs its own line here with an
        // unused number.
        $SwitchMap$com$zenmelin$wolf$common$protocol$Defined$GameType[Defined.GameType.SINGLE.ordinal()] = 1;
        $SwitchMap$com$zenmelin$wolf$common$protocol$Defined$GameType[Defined.GameType.DOUBLE.ordinal()] = 2;
        $SwitchMap$com$zenmelin$wolf$common$protocol$Defined$GameType[Defined.GameType.WOLF_HUNTER.ordinal()] = 3;
        $SwitchMap$com$zenmelin$wolf$common$protocol$Defined$GameType[Defined.GameType.RANDOM.ordinal()] = 4;
        $SwitchMap$com$zenmelin$wolf$common$protocol$Defined$GameType[Defined.GameType.CSI.ordinal()] = 5;
        $SwitchMap$com$zenmelin$wolf$common$protocol$Defined$GameType[Defined.GameType.DRAW.ordinal()] = 6;
        $SwitchMap$com$zenmelin$wolf$common$protocol$Defined$GameType[Defined.GameType.SHOW_IDENTITY.ordinal()] = 7;
        $SwitchMap$com$zenmelin$wolf$common$protocol$Defined$GameType[Defined.GameType.LIVE.ordinal()] = 8;
        $SwitchMap$com$zenmelin$wolf$common$protocol$Defined$GameType[Defined.GameType.IDIOCY_GOD.ordinal()] = 9;
        $SwitchMap$com$zenmelin$wolf$common$protocol$Defined$GameType[Defined.GameType.WHITE_WOLF.ordinal()] = 10;
        $SwitchMap$com$zenmelin$wolf$common$protocol$Defined$GameType[Defined.GameType.CUPID.ordinal()] = 11;
        $SwitchMap$com$zenmelin$wolf$common$protocol$Defined$GameType[Defined.GameType.AVALON.ordinal()] = 12;
        $SwitchMap$com$zenmelin$wolf$common$protocol$Defined$GameType[Defined.GameType.WEDDING.ordinal()] = 13;
    }
}

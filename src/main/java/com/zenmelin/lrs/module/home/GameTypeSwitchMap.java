/*
 * Maps each Defined.GameType ordinal to a case number: LIVE to 1, WEDDING to 2 and CP_LIVE to 3.
 */
package com.zenmelin.lrs.module.home;

import com.zenmelin.wolf.common.protocol.Defined;

/**
 * Lookup table from {@link Defined.GameType} ordinals to switch case numbers.
 */
public final class GameTypeSwitchMap {
    /**
     * Sized to the enum's value count, so every other type keeps the default 0.
     */
    public static final int[] $SwitchMap$com$zenmelin$wolf$common$protocol$Defined$GameType = new int[Defined.GameType.values().length];

    static {
        $SwitchMap$com$zenmelin$wolf$common$protocol$Defined$GameType[Defined.GameType.LIVE.ordinal()] = 1;
        $SwitchMap$com$zenmelin$wolf$common$protocol$Defined$GameType[Defined.GameType.WEDDING.ordinal()] = 2;
        $SwitchMap$com$zenmelin$wolf$common$protocol$Defined$GameType[Defined.GameType.CP_LIVE.ordinal()] = 3;
    }
}

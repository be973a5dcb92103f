/*
 * Holds the drawing pen's state in static fields that the whole package shares: whether the pen is
 * down, its thickness mode, pen or eraser command, color index and last point. The lookup methods
 * also record what they are asked for, so each call updates the shared state.
 */
package com.zenmelin.lrs.module.game.draw;

import android.graphics.Color;

import com.zenmelin.wolf.common.protocol.Defined;

/**
 * 画笔状态
 */
public class DrawPenState {

    static boolean penActive = false;                           // 画笔是否落下
    static Defined.PenMode penMode = Defined.PenMode.MEDIUM;    // 笔的模式-{粗细}
    static Defined.PenCmd penCmd = Defined.PenCmd.PEN;          // 笔的模式-{普通模式, 橡皮模式}
    static int colorIndex = 0;                                  // 颜色模式
    static float lastX = 0, lastY = 0;

    /**
     * Puts mode, command and color back to their defaults. penActive and lastX/lastY are left as
     * they are.
     */
    public static void resetPen() {
        penMode = Defined.PenMode.MEDIUM;
        penCmd = Defined.PenCmd.PEN;
        colorIndex = 0;
    }

    /**
     * Stores mode as the current penMode before mapping it. MEDIUM gives 10, THICK gives 16 and
     * any other mode gives 5.
     */
    static int getPenWidth(Defined.PenMode mode) {
        penMode = mode;
        switch (penMode) {
            case MEDIUM:
                return 10;
            case THICK:
                return 16;
            default:
                return 5;
        }
    }

    /**
     * Stores index as colorIndex. Indexes 1 to 8 map to fixed ARGB values, with 8 giving white. 0
     * and any index outside 1..8 fall back to black.
     */
    static int getColorForIndex(int index) {
        colorIndex = index;
        switch (colorIndex) {
            case 1:
                return 0xFFE51C23;
            case 2:
                return 0xFFFF9800;
            case 3:
                return 0xFFFFDE00;
            case 4:
                return 0xFF10D90E;
            case 5:
                return 0xFF66BBD7;
            case 6:
                return 0xFF2975E6;
            case 7:
                return 0xFF6717D5;
            case 8:
                return Color.WHITE;
            default:
                return Color.BLACK;
        }
    }


    static Defined.PenCmd setPenCmd(Defined.PenCmd defaultCmd) {
        penCmd = defaultCmd;
        return penCmd;
    }
}

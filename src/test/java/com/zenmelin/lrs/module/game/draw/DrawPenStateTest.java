package com.zenmelin.lrs.module.game.draw;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.zenmelin.wolf.common.protocol.Defined;

import org.junit.Test;

/**
 * The pen the paint messages carry: a colour index and a pen mode, each remembered as the current
 * one, and the reset that a new turn makes.
 */
public class DrawPenStateTest {

    @Test
    public void colourAndWidthAreTakenAndResetForANewTurn() {
        assertEquals(0xFFE51C23, DrawPenState.getColorForIndex(1));
        assertEquals(Color.WHITE, DrawPenState.getColorForIndex(8));
        assertEquals(Color.BLACK, DrawPenState.getColorForIndex(42));
        assertEquals(42, DrawPenState.colorIndex);
        assertEquals(16, DrawPenState.getPenWidth(Defined.PenMode.THICK));
        assertEquals(Defined.PenMode.THICK, DrawPenState.penMode);
        DrawPenState.setPenCmd(Defined.PenCmd.ERASER);

        DrawPenState.resetPen();
        assertEquals(0, DrawPenState.colorIndex);
        assertEquals(Defined.PenMode.MEDIUM, DrawPenState.penMode);
        assertEquals(Defined.PenCmd.PEN, DrawPenState.penCmd);
        assertEquals(10, DrawPenState.getPenWidth(DrawPenState.penMode));
    }
}

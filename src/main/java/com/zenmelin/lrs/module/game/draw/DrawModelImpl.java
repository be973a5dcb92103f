/*
 * Empty model for the draw game that holds no state.
 */
package com.zenmelin.lrs.module.game.draw;

public class DrawModelImpl implements DrawContract.DrawModel {

}

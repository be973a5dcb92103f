/*
 * Empty MessageModel that MessagePresenter creates as its model.
 */
package com.zenmelin.lrs.module.game.crime;

public class MessageModelImpl implements CrimeContract2.MessageModel {
}

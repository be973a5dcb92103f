/*
 * Member-less implementation of LiveRoomView, which LiveRoomActionPresenter creates as its model.
 */
package com.zenmelin.lrs.module.game.live.ui.action

class DefaultLiveRoomView : LiveActionContracts.LiveRoomView

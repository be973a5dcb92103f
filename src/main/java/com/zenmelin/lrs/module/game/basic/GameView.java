/*
 * Callbacks a game screen implements for lobby, item and room server messages, on top of the login
 * and progress callbacks it inherits. GameBasePresenter stores an implementation on its handler
 * through setGame and posts those inherited callbacks to it there.
 */
package com.zenmelin.lrs.module.game.basic;

import com.zenmelin.lrs.http.support.LoginCallback;
import com.zenmelin.lrs.http.support.ProgressListener;
import com.zenmelin.wolf.common.protocol.Home;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Room;

public interface GameView extends LoginCallback, ProgressListener {

    void onDiamondRecharge(Home.SDiamondRecharge response);

    void onUserEnter(Home.SUserEnter response);

    void onGameItemUse(Item.SGameItemUse response);

    /**
     * 用户上下座服务器返回消息处理
     */
    void onChangePosition(Room.SChangePosition response);

    void onJoinRoom(Room.SJoinRoom response);

    void onLeaveRoom(Room.SLeaveRoom response);

    void onReadyPlayers(Room.SReadyPlayers response);

    void onRoomMessage(Room.SRoomMessage response);

    void onRoomPwd(Room.SRoomPwd response);

    void onSystemMessage(Room.SSystemMessageCommon response);

    void onViewerCount(Room.SViewerCount response);

    void onViewerInfo(Room.SViewerInfo response);

    void onTopNotify(Room.TopNotify response);
}

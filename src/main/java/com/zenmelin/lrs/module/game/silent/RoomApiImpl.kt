/*
 * Sends the silent game's room requests over NettyManager as protobuf messages, subscribing at
 * once. The send runs on the RxJava IO scheduler, and the reply comes back on the Android main
 * thread. The password change reports through its own PasswordChangeCallback, while start, ready
 * and seat change hand the reply to the observer the caller passes.
 */
package com.zenmelin.lrs.module.game.silent

import com.zenmelin.lrs.http.support.ResultObserver
import com.zenmelin.wolf.common.communication.netty.NettyManager
import com.zenmelin.wolf.common.protocol.Room
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RoomApiImpl: SilentGameContract.RoomApi {

    override fun setRoomPassword(roomNo: String, pwd: String?) {
        // A null password is sent as an empty string, because protobuf builder setters do not
        // accept null.
        val cRoomPwd = Room.CRoomPwd.newBuilder().setRoomNo(roomNo).setPwd(pwd?:"").build()
        NettyManager
                .send(cRoomPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PasswordChangeCallback())
    }

    override fun startGame(roomNo: String, callback: ResultObserver<Boolean>) {
        val cGameStart = Room.CGameStart.newBuilder().setRoomNo(roomNo).build()
        NettyManager.send(cGameStart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    override fun setReady(roomNo: String, one: Room.CReadyOne?, callback: ResultObserver<Boolean>) {
        // The ready message arrives already built by the caller, so its room number and action
        // come from that message.
        NettyManager.send(one)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }

    override fun changePosition(roomNo: String, toNum: Int, callback: ResultObserver<Boolean>) {
        val cChangePosition = Room.CChangePosition.newBuilder().setRoomNo(roomNo).setToNum(toNum).build()
        NettyManager.send(cChangePosition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
    }
}

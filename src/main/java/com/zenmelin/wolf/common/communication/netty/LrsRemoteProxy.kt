/*
 * Both the object's send and the MessageLite extension hand the message straight to
 * NettyManager.send and return its Observable unchanged.
 */
package com.zenmelin.wolf.common.communication.netty

import com.google.protobuf.MessageLite
import io.reactivex.Observable

/**
 * 长连接请求入口：消息按 ParseMap 的协议号发往当前连接的服务器，回复经 MessageHandler 分发
 */
object LrsRemoteProxy {

    @JvmStatic
    fun send(message: MessageLite): Observable<Boolean> = NettyManager.send(message)
}

fun MessageLite.send(): Observable<Boolean> = LrsRemoteProxy.send(this)

/*
 * Package-private factories that each return a new NettyException, with a message naming either a
 * failed long-connection check or a failed connect.
 */
package com.zenmelin.wolf.common.communication.netty;

/**
 * 连接、验证失败时交给重试流程的异常
 */
class ActionExtData {

    static NettyException authFailure() {
        return new NettyException("长连接验证失败");
    }

    static NettyException connectFailure() {
        return new NettyException("长连接连接失败");
    }
}

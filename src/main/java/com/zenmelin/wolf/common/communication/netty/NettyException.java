/*
 * Checked exception for a failed write or connect; writeMessage reports write failures with it.
 */
package com.zenmelin.wolf.common.communication.netty;

/**
 * 发送消息失败
 *
 */
public class NettyException extends Exception {

    public NettyException() {
        super();
    }

    public NettyException(String message) {
        super(message);
    }
}

package com.zenmelin.wolf.common.communication.netty;

import com.google.protobuf.MessageLite;

import io.netty.channel.ChannelHandlerContext;

/**
 * 长连接回调（由 BasicChannelHandler 在 Netty 线程上调用）
 */
public abstract class BaseNettyHandler {

    private ChannelHandlerContext channelContext;

    /**
     * The context of the channel that is connected now, or null before the first connect.
     */
    public ChannelHandlerContext getChannelContext() {
        return channelContext;
    }

    void setChannelContext(ChannelHandlerContext channelContext) {
        this.channelContext = channelContext;
    }

    // 收到服务器消息（心跳除外）
    public abstract void onMessage(ChannelHandlerContext ctx, MessageLite message);

    // 连接建立
    public abstract void onConnected(ChannelHandlerContext context);

    // 通道异常（解码失败、读写异常）
    public abstract void onError(ChannelHandlerContext ctx, Throwable cause);

    /**
     * Milliseconds from the last write to the heartbeat reply, or -9527 when nothing was read for
     * the reader idle time.
     */
    public abstract void onPing(long ping);

    // 连接断开
    public abstract void onFinished();
}

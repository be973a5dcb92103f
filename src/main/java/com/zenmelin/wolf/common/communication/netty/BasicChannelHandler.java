package com.zenmelin.wolf.common.communication.netty;

import android.content.Context;

import com.google.protobuf.MessageLite;
import com.zenmelin.wolf.common.protocol.Resp;
import com.zenmelin.wolf.common.util.AppLogger;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

/**
 * 长连接通道处理：连接后登录验证，心跳，空闲检测，消息交给 BaseNettyHandler，断开后重连
 */
public class BasicChannelHandler extends SimpleChannelInboundHandler<MessageLite> {

    private static final String TAG = BasicChannelHandler.class.getSimpleName();

    private final Context context;
    private final BaseNettyHandler listener;

    public BasicChannelHandler(Context context, BaseNettyHandler listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        AppLogger.logTagged(TAG, "channel active " + ctx.channel().remoteAddress());
        NettyClient client = NettyClient.getInstance();
        client.setServerReachable(true);
        client.setChannel((SocketChannel) ctx.channel());
        if (listener != null) {
            listener.setChannelContext(ctx);
            listener.onConnected(ctx);
        }
        // 连接成功后登录验证
        client.login();
    }

    /**
     * Heartbeat replies only give the ping. Every other message keeps the server clock offset
     * that login signs with, then goes to the listener.
     */
    @Override
    protected void channelRead0(ChannelHandlerContext ctx, MessageLite msg) throws Exception {
        NettyClient client = NettyClient.getInstance();
        if (msg instanceof Resp.SHeartbeat) {
            if (listener != null) {
                listener.onPing(System.currentTimeMillis() - client.lastWriteTime);
            }
            return;
        }
        if (msg instanceof Resp.SResponse && ((Resp.SResponse) msg).getSt() > 0) {
            client.setServerTimeOffset(((Resp.SResponse) msg).getSt() - System.currentTimeMillis());
        }
        if (listener != null) {
            listener.onMessage(ctx, msg);
        }
    }

    /**
     * IdleStateHandler(4, 2, 0): 2 s without a write sends a heartbeat; 4 s without a read reports
     * -9527 as the ping and sends one too.
     */
    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        if (evt instanceof IdleStateEvent) {
            if (((IdleStateEvent) evt).state() == IdleState.READER_IDLE && listener != null) {
                listener.onPing(-9527L);
            }
            NettyClient.getInstance().sendHeartbeat();
        } else {
            super.userEventTriggered(ctx, evt);
        }
    }

    /**
     * A closed channel is reconnected unless the client was stopped, released or sent to the
     * background (autoReconnect checks those). A channel the client closed itself (stop, release, a
     * switch of server) is not its connection any more: its close may come in after the switch,
     * and would then open a second channel to the new server, one that never logs in but takes
     * the writes.
     */
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        AppLogger.logTagged(TAG, "channel inactive " + ctx.channel().remoteAddress());
        NettyClient client = NettyClient.getInstance();
        if (!client.isCurrent(ctx.channel())) {
            return;
        }
        client.setServerReachable(false);
        client.setAuthenticated(false);
        if (listener != null) {
            listener.onFinished();
        }
        client.autoReconnect();
    }

    /**
     * A frame that fails to decode or a broken socket closes the channel after telling the
     * listener; channelInactive then reconnects.
     */
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        AppLogger.logTagged(TAG, "channel exception: " + cause);
        if (listener != null) {
            listener.onError(ctx, cause);
        }
        ctx.close();
    }
}

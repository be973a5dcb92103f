package com.zenmelin.wolf.common.communication.netty;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.CorruptedFrameException;

import java.util.List;

/**
 * 数据包解码器：与 PacketEncoder 相反，读出 4 字节长度、4 字节协议号和消息体，按 ParseMap 解析
 */
public class PacketDecoder extends ByteToMessageDecoder {

    /**
     * A frame waits until its whole body has arrived. A negative length or a number ParseMap does
     * not know fails the decode, and the exception reaches BasicChannelHandler.exceptionCaught.
     */
    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
        if (in.readableBytes() < Integer.SIZE / 8 * 2) {
            return;
        }
        in.markReaderIndex();
        int dataLength = in.readInt();
        int code = in.readInt();
        if (dataLength < 0) {
            throw new CorruptedFrameException("negative message length " + dataLength);
        }
        if (in.readableBytes() < dataLength) {
            in.resetReaderIndex();
            return;
        }
        byte[] data = new byte[dataLength];
        in.readBytes(data);
        out.add(ParseMap.getMessage(code, data));
    }
}

/*
 * Frames a protobuf message as an 8-byte header, made of the payload length and then the protocol
 * number from ParseMap, followed by the payload bytes.
 */
package com.zenmelin.wolf.common.communication.netty;

import com.google.protobuf.MessageLite;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * 数据包编码器
 */

public class PacketEncoder {

    public static ByteBuf encode(MessageLite msg) {
        byte[] data = msg.toByteArray();
        int dataLength = data.length;
        int code = ParseMap.getPtoNum(msg);
        // Integer.SIZE / 8 * 2 gives 8 header bytes. Example: a 10-byte message yields an 18-byte
        // buffer whose first int is 10, the payload length alone.
        ByteBuf out = Unpooled.buffer(dataLength + Integer.SIZE / 8 * 2);

        // write message length
        out.writeInt(dataLength);
        // write pto number
        out.writeInt(code);
        out.writeBytes(data);
        return out;
    }
}

/*
 * Round-trips protobuf messages through PacketEncoder.encode and a PacketDecoder running on
 * Netty's EmbeddedChannel. The registry is filled once before any frame is decoded, because the
 * decoder picks the message type from the number in the frame. The test checks that number at byte
 * offset 4 and feeds a frame in two pieces to see the decoder wait for the rest. It also writes
 * two frames together and reads them back in order.
 */
package com.zenmelin.wolf.common.communication.netty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenmelin.wolf.common.protocol.Auth;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Live;
import com.zenmelin.wolf.common.protocol.ParseRegistryMap;
import com.zenmelin.wolf.common.protocol.Resp;

import org.junit.BeforeClass;
import org.junit.Test;

import io.netty.buffer.ByteBuf;
import io.netty.channel.embedded.EmbeddedChannel;

/**
 * Frames as PacketEncoder writes them come back whole from PacketDecoder through the numbers
 * ParseRegistryMap registers: an app request (the login) and a server answer (a live room inside
 * Resp.SResponse), also when a frame arrives in pieces.
 */
public class PacketDecoderTest {

    @BeforeClass
    public static void registry() throws Exception {
        // Filled once for the whole class, before any test decodes a frame.
        ParseRegistryMap.initRegistry();
    }

    @Test
    public void framesOfBothDirectionsRoundTrip() throws Exception {
        EmbeddedChannel channel = new EmbeddedChannel(new PacketDecoder());

        Auth.CValidateLogin login = Auth.CValidateLogin.newBuilder()
                .setAccessToken("token").setTimestamp(1700000000123L).setSign("0a1b").build();
        ByteBuf frame = PacketEncoder.encode(login);
        // The registered message number is the int at bytes 4 to 7 of the frame.
        assertEquals(ParseRegistryMap.CVALIDATE_LOGIN, frame.getInt(4));
        // Only the first 6 bytes are delivered, which stop partway into that number. The decoder
        // must hold them and emit nothing yet.
        channel.writeInbound(frame.readRetainedSlice(6));
        assertNull(channel.readInbound());
        // Delivers the remaining bytes, since readRetainedSlice advanced the frame's reader index.
        // The retain keeps the shared buffer alive after the decoder releases the first piece.
        channel.writeInbound(frame);
        assertEquals(login, channel.readInbound());

        Live.SRoomInfo room = Live.SRoomInfo.newBuilder()
                .setRoom(Live.RoomBase.newBuilder().setRoomNo("10001").setName("夜聊"))
                .setGameType(Defined.GameType.LIVE)
                .addSeats(Live.Position.newBuilder().setNum(3).setType(Live.PositionType.POSITION_SEAT)
                        .setUser(Live.User.newBuilder().setUserId("100002").setUserStatus(Defined.LiveUserStatus.MANAGER)))
                .addManList("100002")
                .build();
        // The room travels as bytes in data, and protoNum tells a reader how to parse it. The
        // decoder returns only the outer SResponse, so the test parses the room itself.
        Resp.SResponse answer = Resp.SResponse.newBuilder().setProtoNum(6202).setSt(42L)
                .setData(room.toByteString()).build();
        // Two frames in one write come out as two messages, in write order.
        channel.writeInbound(PacketEncoder.encode(answer), PacketEncoder.encode(Resp.SHeartbeat.getDefaultInstance()));
        Resp.SResponse read = channel.readInbound();
        assertEquals(6202, read.getProtoNum());
        assertEquals(room, Live.SRoomInfo.parseFrom(read.getData()));
        assertEquals(Resp.SHeartbeat.getDefaultInstance(), channel.readInbound());
    }
}

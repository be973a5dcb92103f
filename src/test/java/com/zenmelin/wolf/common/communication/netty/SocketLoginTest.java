package com.zenmelin.wolf.common.communication.netty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.MessageLite;
import com.zenmelin.wolf.common.protocol.Auth;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Home;
import com.zenmelin.wolf.common.protocol.ParseRegistryMap;
import com.zenmelin.wolf.common.protocol.Resp;
import com.zenmelin.wolf.common.protocol.Room;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.DecoderException;
import standin.api.Accounts;
import standin.game.GameStandIn;

/**
 * The socket client as NettyManager sets it up: it connects, signs in with the session's token
 * and secret, and the server's answer reaches the handler; heartbeats keep the ping coming. A
 * frame the client cannot read takes the error path: the handler hears of it, the channel
 * closes and the client connects again.
 * <p>
 * Each test releases the client before its server goes, so no reconnect is under way when the
 * next one connects; the reconnecting test, whose client is still reconnecting, runs last.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SocketLoginTest {

    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

    private final BaseNettyHandler handler = new BaseNettyHandler() {
        @Override
        public void onMessage(ChannelHandlerContext ctx, MessageLite message) {
            events.add(message);
        }

        @Override
        public void onConnected(ChannelHandlerContext context) {
            events.add("connected");
        }

        @Override
        public void onError(ChannelHandlerContext ctx, Throwable cause) {
            events.add(cause);
        }

        @Override
        public void onPing(long ping) {
            events.add(ping);
        }

        @Override
        public void onFinished() {
            events.add("finished");
        }
    };

    private <T> T next(Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // what the client hands to the main thread meanwhile (the reconnect's new address) runs
            ShadowLooper.idleMainLooper();
            Object e = events.poll(100, TimeUnit.MILLISECONDS);
            if (type.isInstance(e)) {
                return type.cast(e);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void loginAnswerAndHeartbeatsReachTheHandler() throws Exception {
        Accounts accounts = new Accounts();
        Accounts.Account account = accounts.login("channel:42");
        GameStandIn server = new GameStandIn(0, accounts);
        try {
            NettyManager.connect(RuntimeEnvironment.getApplication(), handler, account.token, account.secret,
                    server.host(), server.port());

            Resp.SResponse answer = next(Resp.SResponse.class);
            assertEquals(ParseRegistryMap.SVALIDATE_LOGIN, answer.getProtoNum());
            assertEquals(0, answer.getCode());
            assertNotNull(Auth.SValidateLogin.parseFrom(answer.getData()));
            assertTrue(next(Long.class) >= 0);
        } finally {
            NettyManager.release();
            server.stop();
        }
    }

    /**
     * Joining a game from the lobby gives the room server's address; the client reconnects there
     * as SocketManager.connectGame does, and its first login there enters the room and gets its state.
     */
    @Test
    public void joinGameRedirectsToTheRoomServer() throws Exception {
        Accounts accounts = new Accounts();
        Accounts.Account account = accounts.login("channel:43");
        GameStandIn server = new GameStandIn(0, accounts);
        try {
            NettyManager.connect(RuntimeEnvironment.getApplication(), handler, account.token, account.secret,
                    server.host(), server.port());
            assertEquals(ParseRegistryMap.SVALIDATE_LOGIN, next(Resp.SResponse.class).getProtoNum());
            assertTrue(NettyManager.sendReliably(Home.CJoinGame.newBuilder().setGameType(Defined.GameType.SINGLE)
                    .setRoomType(Defined.NumType.NINE).build(), true).blockingFirst());
            Resp.SResponse redirect = next(Resp.SResponse.class);
            assertEquals(ParseRegistryMap.HOME_SROOM_SERVER, redirect.getProtoNum());
            Home.SRoomServer room = Home.SRoomServer.parseFrom(redirect.getData());

            NettyManager.reconnect(account.token, account.secret, room.getRoomSvrAddr(), room.getRoomSvrPort());
            Resp.SResponse login = next(Resp.SResponse.class);
            assertEquals(ParseRegistryMap.SVALIDATE_LOGIN, login.getProtoNum());
            Resp.SResponse info = next(Resp.SResponse.class);
            assertEquals(ParseRegistryMap.ROOM_SROOM_INFO, info.getProtoNum());
            Room.SRoomInfo roomInfo = Room.SRoomInfo.parseFrom(info.getData());
            assertEquals(room.getRoomNo(), roomInfo.getRoomNo());
            assertEquals(Defined.NumType.NINE, roomInfo.getNumType());
            assertEquals(account.id, roomInfo.getPlayers(roomInfo.getYourNumber() - 1).getUserId());
        } finally {
            NettyManager.release();
            server.stop();
        }
    }

    @Test
    public void unreadableFramesCloseTheChannelAndTheClientReconnects() throws Exception {
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        server.setSoTimeout(10_000);
        try {
            NettyManager.connect(RuntimeEnvironment.getApplication(), handler, "token", "secret",
                    "127.0.0.1", server.getLocalPort());
            // An unknown message number, then a registered one with a body that is no protobuf.
            for (int number : new int[]{4242, ParseRegistryMap.SRESPONSE}) {
                Socket socket = server.accept();
                socket.setSoTimeout(10_000);
                new DataInputStream(socket.getInputStream()).readInt(); // the client's login frame
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                out.writeInt(2);
                out.writeInt(number);
                out.write(new byte[]{(byte) 0xff, (byte) 0xff});
                out.flush();
                assertTrue(next(Throwable.class) instanceof DecoderException);
                assertEquals("finished", next(String.class));
                socket.close();
            }
        } finally {
            NettyManager.release();
            server.close();
        }
    }
}

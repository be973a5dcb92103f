package com.zenmelin.lrs.module.game.live;


import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.module.home.v3.HomeGameItem;
import com.zenmelin.lrs.module.game.live.data.RoomListData;
import com.zenmelin.lrs.module.game.live.widget.LiveAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Live;


import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.zenmelin.wolf.common.communication.netty.PacketEncoder;
import com.zenmelin.wolf.common.communication.netty.ParseMap;
import com.zenmelin.wolf.common.protocol.Auth;
import com.zenmelin.wolf.common.protocol.Home;
import com.zenmelin.wolf.common.protocol.ParseRegistryMap;
import com.zenmelin.wolf.common.protocol.Resp;

import java.io.DataInputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

import io.netty.buffer.ByteBuf;
import standin.api.Accounts;
import standin.api.ApiStandIn;
import standin.game.GameStandIn;

/**
 * The app from its launcher to the lobby against the stand-ins, the lobby's voice room entry, and
 * the lookups the live tests share.
 */
public final class LiveFlows {

    public final StartDriver driver = new StartDriver(null);

    public ApiStandIn api;

    public Activity start(final String user) throws Exception {
        api = StandIns.api();
        StandIns.pointApp();
        // A new process: no socket and no room left over from an earlier test in this JVM.
        com.zenmelin.wolf.common.communication.netty.NettyManager.release();
        StartDriver.newProcess();
        LiveGame.reset();
        LiveMusicController.reset();
        // The lobby routes a game entry only with the microphone, storage and phone permissions;
        // the cover picker wants the camera too.
        StartDriver.grantRoomPermissions();
        driver.launch();
        Activity home = driver.runUntil("com.zenmelin.lrs.module.index.HomeActivity", 60000, StartDriver.signIn(user, null));
        if (home == null) {
            throw new AssertionError("the start stops at " + driver.top().getClass().getSimpleName());
        }
        return home;
    }

    /** Another user's voice room open on the game server (a voice room is its owner's id). */
    public GameStandIn.Room openRoom(String ownerId, String name) throws Exception {
        GameStandIn.Room room = StandIns.game().createRoom(ownerId, Defined.GameType.LIVE);
        room.name = name;
        return room;
    }

    /** Taps the lobby's voice room entry and returns the room list it opens. */
    @SuppressWarnings("unchecked")
    public Activity openVoiceRoomList(Activity home) throws Exception {
        for (RecyclerView list : StartDriver.all(home.getWindow().getDecorView(), RecyclerView.class)) {
            if (!(list.getAdapter() instanceof BaseQuickAdapter)) {
                continue;
            }
            BaseQuickAdapter<Object, ?> adapter = (BaseQuickAdapter<Object, ?>) list.getAdapter();
            for (int i = 0; i < adapter.getData().size(); i++) {
                Object item = adapter.getData().get(i);
                if (item instanceof HomeGameItem && ((HomeGameItem) item).getCategory() == 8) {
                    adapter.getOnItemClickListener().onItemClick(adapter, list, i);
                    return next("com.zenmelin.lrs.module.game.live.ui.voice.VoiceRoomListActivity");
                }
            }
        }
        throw new AssertionError("the lobby shows no voice room entry");
    }

    /** The user's own voice room open on the game server (as an earlier session left it), entered from the lobby's list. */
    public Activity enterOwnRoom(String user, String name) throws Exception {
        Activity home = start(user);
        String me = com.zenmelin.lrs.manager.UserSession.getInstance().getUserId();
        openRoom(me, name);
        return enterListedRoom(openVoiceRoomList(home), me);
    }

    /** Taps the room the voice room list shows under the number and returns the room screen it opens. */
    @SuppressWarnings("unchecked")
    public Activity enterListedRoom(Activity list, String roomNo) throws Exception {
        final int[] at = {-1};
        final BaseQuickAdapter<RoomListData.RoomInfo, ?>[] rooms = new BaseQuickAdapter[1];
        waitUntil(() -> {
            for (RecyclerView view : StartDriver.all(list.getWindow().getDecorView(), RecyclerView.class)) {
                if (view.getAdapter() instanceof BaseQuickAdapter) {
                    List<?> data = ((BaseQuickAdapter<?, ?>) view.getAdapter()).getData();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i) instanceof RoomListData.RoomInfo && roomNo.equals(((RoomListData.RoomInfo) data.get(i)).id)) {
                            rooms[0] = (BaseQuickAdapter<RoomListData.RoomInfo, ?>) view.getAdapter();
                            at[0] = i;
                        }
                    }
                }
            }
            return rooms[0] != null;
        });
        if (rooms[0] == null) {
            throw new AssertionError("the list shows no room " + roomNo);
        }
        rooms[0].getOnItemClickListener().onItemClick(rooms[0], list.getWindow().getDecorView(), at[0]);
        return next(LiveMainActivity.class.getName());
    }

    /** Confirms the app's alert shown last (its own sure button). */
    public static void confirm() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        view(dialog.getWindow().getDecorView(), "btn_sure").performClick();
    }

    /** Picks the item with the text in the list of the dialog shown last. */
    public void pick(String text) {
        driver.idle(300);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        for (RecyclerView list : StartDriver.all(dialog.getWindow().getDecorView(), RecyclerView.class)) {
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            for (int i = 0; i < adapter.getData().size(); i++) {
                View row = list.getLayoutManager().findViewByPosition(i);
                TextView label = row == null ? null : StartDriver.find(row, TextView.class);
                if (label != null && text.contentEquals(label.getText())) {
                    adapter.getOnItemClickListener().onItemClick(adapter, row, i);
                    return;
                }
            }
        }
        throw new AssertionError("no item " + text);
    }

    public Activity next(String type) throws Exception {
        return driver.await(type, null);
    }

    /** Lets the requests answer and the main thread take the results, until the check holds. */
    public void waitUntil(Callable<Boolean> check) throws Exception {
        driver.waitUntil(check, 10000);
    }

    /** The room's seats as the room screen shows them. */
    public static List<LiveAvatarView> seats(Activity room, Live.PositionType type) {
        List<LiveAvatarView> seats = new ArrayList<>();
        for (LiveAvatarView seat : StartDriver.all(room.getWindow().getDecorView(), LiveAvatarView.class)) {
            if (seat.getPositionWrapper() != null && seat.getPositionWrapper().getPosition().getType() == type) {
                seats.add(seat);
            }
        }
        return seats;
    }

    public static LiveAvatarView seatOf(Activity room, String userId) {
        for (LiveAvatarView seat : seats(room, Live.PositionType.POSITION_SEAT)) {
            Live.User user = seat.getPositionWrapper().getUser();
            if (user != null && userId.equals(user.getUserId())) {
                return seat;
            }
        }
        return null;
    }

    public static View view(View root, String id) {
        return root.findViewById(ResourceHelper.getIdId(id));
    }

    public static View view(Activity activity, String id) {
        return view(activity.getWindow().getDecorView(), id);
    }

    /** Clicks the first view under the activity showing the text. */
    public static void clickText(Activity activity, String text) {
        for (TextView view : StartDriver.all(activity.getWindow().getDecorView(), TextView.class)) {
            if (text.contentEquals(view.getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    public static void type(Activity activity, String id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }

    /**
     * Another user's phone on the game server, speaking as the app does: signed in on the lobby,
     * it joins a room there and signs in on the room server the lobby sends it to; the room's
     * answers are read from its room connection.
     */
    public static final class Phone {
        private final StartDriver driver;
        private final Accounts.Account account;
        private final BlockingQueue<Resp.SResponse> answers = new LinkedBlockingQueue<>();
        private Socket socket;

        public Phone(StartDriver driver, Accounts.Account account, Defined.GameType type, String roomNo) throws Exception {
            this.driver = driver;
            this.account = account;
            GameStandIn game = StandIns.game();
            connect(game.host(), game.port());
            send(Live.CJoinRoom.newBuilder().setRoomNo(roomNo).setGameType(type).build());
            Home.SRoomServer redirect = Home.SRoomServer.parseFrom(await(ParseRegistryMap.HOME_SROOM_SERVER));
            socket.close();
            connect(redirect.getRoomSvrAddr(), redirect.getRoomSvrPort());
        }

        private void connect(String host, int port) throws Exception {
            socket = new Socket(host, port);
            final DataInputStream in = new DataInputStream(socket.getInputStream());
            Thread reader = new Thread(() -> {
                try {
                    while (true) {
                        int length = in.readInt();
                        int number = in.readInt();
                        byte[] body = new byte[length];
                        in.readFully(body);
                        MessageLite message = ParseMap.getMessage(number, body);
                        if (message instanceof Resp.SResponse) {
                            answers.add((Resp.SResponse) message);
                        }
                    }
                } catch (Exception closed) {
                    // the connection is over
                }
            });
            reader.setDaemon(true);
            reader.start();
            long now = System.currentTimeMillis();
            send(Auth.CValidateLogin.newBuilder().setAccessToken(account.token).setTimestamp(now)
                    .setSign(Accounts.md5(account.token + now + account.secret)).build());
            await(ParseRegistryMap.SVALIDATE_LOGIN);
        }

        public void send(MessageLite message) throws Exception {
            ByteBuf frame = PacketEncoder.encode(message);
            byte[] bytes = new byte[frame.readableBytes()];
            frame.readBytes(bytes);
            socket.getOutputStream().write(bytes);
            socket.getOutputStream().flush();
        }

        /** The data of the next answer with the number; the app runs while it is awaited. */
        public ByteString await(int number) throws Exception {
            for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
                Resp.SResponse answer = answers.poll();
                if (answer == null) {
                    driver.idle(100);
                } else if (answer.getProtoNum() == number) {
                    return answer.getData();
                }
            }
            throw new AssertionError("no answer " + number + " for " + account.nickname);
        }

        public void close() throws Exception {
            socket.close();
        }
    }

    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView message = toast.getView() == null ? null : StartDriver.find(toast.getView(), TextView.class);
        return message == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : message.getText().toString();
    }

}

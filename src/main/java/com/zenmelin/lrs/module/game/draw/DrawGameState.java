/*
 * Process-wide singleton that holds the current room's state: the room info message, own user id,
 * selected word and start/end times. Seat number, room status and room number are derived from
 * roomInfo on each call. Protobuf messages are immutable, so the seat-number and game-id setters
 * rebuild roomInfo through toBuilder, and both do nothing while no room info is set. As a
 * GameBasePresenter it supplies a DrawGameMessageParserHandler as its handler. clear drops the
 * room data and unregisters listeners.
 */
package com.zenmelin.lrs.module.game.draw;

import android.util.SparseArray;

import com.zenmelin.lrs.module.game.basic.GameBasePresenter;
import com.zenmelin.lrs.module.game.basic.GlobalGameMessageParserHandler;
import com.zenmelin.wolf.common.protocol.Draw;

/**
 * 猜画游戏逻辑控制类
 */
public class DrawGameState extends GameBasePresenter {

    private Draw.SRoomInfo roomInfo;

    private long userId;

    private Draw.SWordSelect.Word selectedWord;

    private long startTime;
    private long endTime;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and the JVM's class
     * initialization makes that creation happen once.
     */
    private static final class SingletonHolder {
        static DrawGameState instance = new DrawGameState();
    }

    public static DrawGameState getInstance() {
        return DrawGameState.SingletonHolder.instance;
    }

    private DrawGameState() { }

    public void setSelectedWord(Draw.SWordSelect.Word word) {
        selectedWord = word;
    }

    public Draw.SWordSelect.Word getSelectedWord() {
        return selectedWord;
    }

    public void setUserId(long value) {
        userId = value;
    }

    public long getUserId() {
        return userId;
    }


    public void setRoomInfo(Draw.SRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public Draw.SRoomInfo getRoomInfo() {
        return this.roomInfo;
    }

    /**
     * Builds a new map on each call, keyed by seat number derived from list position: the player
     * at index 0 gets key 1, index 1 gets key 2. The map is empty when there is no room info.
     */
    public SparseArray<RoomPlayer> getPlayerMap(){
        SparseArray<RoomPlayer> playerMap = new SparseArray<>(4);
        if(roomInfo != null){
            for (int i = 0; i < roomInfo.getPlayersCount(); i++) {
                playerMap.put(i + 1, RoomPlayer.fromRoomInfo(roomInfo.getPlayers(i)));
            }
        }
        return playerMap;
    }

    @Override
    public int getRoomStatus() {
        // 1 means room info exists with a nonzero game id; otherwise 0.
        return roomInfo != null && roomInfo.getGameId() != 0L ? 1 : 0;
    }

    @Override
    public int getMySeatNumber() {
        return roomInfo != null && roomInfo.hasYourNumber() ? roomInfo.getYourNumber() : 0;
    }

    public int getYourNumber() {
        return getMySeatNumber();
    }

    /**
     * getGameId returns the room-number string, so both give the same value; the numeric id comes
     * from getNumericGameId.
     */
    public String getRoomNo() {
        return getGameId();
    }

    /**
     * Seat 1 holds the room.
     */
    public boolean isOwner() {
        return getYourNumber() == 1;
    }

    /**
     * The room is left: its info goes and its messages are no longer taken.
     */
    public void clear() {
        roomInfo = null;
        selectedWord = null;
        unregisterListeners();
    }

    public void setYourNumber(int number) {
        if (roomInfo != null) {
            setRoomInfo(roomInfo.toBuilder().setYourNumber(number).build());
        }
    }

    @Override
    public String getGameId() {
        // An empty string when there is no room info or it has no room number.
        return roomInfo != null && roomInfo.hasRoomNo() ? roomInfo.getRoomNo() : "";
    }

    public void setGameId(long gameId) {
        if (roomInfo != null) {
            setRoomInfo(roomInfo.toBuilder().setGameId(gameId).build());
        }
    }

    public long getNumericGameId() {
        return roomInfo != null && roomInfo.hasGameId() ? roomInfo.getGameId() : 0L;
    }
    @Override
    protected GlobalGameMessageParserHandler createHandler() {
        return createMessageHandler();
    }

    /**
     * Protected so a subclass can supply a different handler that createHandler will then return.
     */
    protected DrawGameMessageParserHandler createMessageHandler (){
        return new DrawGameMessageParserHandler();
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long time) {
        this.endTime = time;
    }

    public long getEndTime() {
        return endTime;
    }
}

/*
 * Holds the current wolf-game room state in one process-wide singleton and answers room, game and
 * seat queries from the last SRoomInfo it was given. Each getter falls back to a default ("", 0L
 * or 0) when no info is stored or the field is unset, so callers never get null. It also supplies
 * the parser handler that its base class asks for through createHandler.
 */
package com.zenmelin.lrs.module.game.wolf;

import com.zenmelin.lrs.module.game.basic.GameBasePresenter;
import com.zenmelin.lrs.module.game.basic.GlobalGameMessageParserHandler;
import com.zenmelin.wolf.common.protocol.Room;

/**
 * 狼人杀数据中心
 */

public class WolfGameRoom extends GameBasePresenter {

    private Room.SRoomInfo roomInfo;

    @Override
    protected GlobalGameMessageParserHandler createHandler() {
        return createWolfParserHandler();
    }

    private WolfGameRoom() {}

    protected  WolfGameMessageParserHandler createWolfParserHandler() {
        return new WolfGameMessageParserHandler();
    }

    public String getRoomNo() {
        return this.roomInfo != null && this.roomInfo.hasRoomNo() ? this.roomInfo.getRoomNo() : "";
    }

    /**
     * The room number, as the other games answer it.
     */
    @Override
    public String getGameId() {
        return getRoomNo();
    }

    public long getNumericGameId() {
        return this.roomInfo != null && this.roomInfo.hasGameId() ? this.roomInfo.getGameId() : 0L;
    }

    public int getYourNumber() {
        return this.roomInfo != null && this.roomInfo.hasYourNumber() ? this.roomInfo.getYourNumber() : 0;
    }

    public void setYourNumber(int yourNumber) {
        if(roomInfo != null){
            // Protobuf messages are immutable, so changing the seat means rebuilding the whole
            // info. When no info is stored, the call does nothing.
            this.roomInfo = roomInfo.toBuilder().setYourNumber(yourNumber).build();
        }
    }

    /**
     * This client's seat number, as the other games answer it.
     */
    @Override
    public int getMySeatNumber() {
        return getYourNumber();
    }

    @Override
    public int getRoomStatus() {
        // Returns 1 when stored info has a non-zero game id. It returns 0 both when the game id is
        // 0 and when no info is stored.
        return this.roomInfo != null ? (this.roomInfo.getGameId() != 0L ? 1 : 0) : 0;
    }

    public static WolfGameRoom getInstance() {
        return WolfGameRoom.InstanceHolder.INSTANCE;
    }

    public void setRoomInfo(Room.SRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * Replaces the stored info, exactly as setRoomInfo does.
     */
    public void updateRoomInfo(Room.SRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public Room.SRoomInfo getRoomInfo() {
        return this.roomInfo;
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialisation
     * runs that only once.
     */
    private static final class InstanceHolder {
        private static final WolfGameRoom INSTANCE = new WolfGameRoom();
    }
}

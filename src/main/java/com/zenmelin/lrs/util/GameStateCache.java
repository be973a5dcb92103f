package com.zenmelin.lrs.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.module.game.crime.CrimeGame;
import com.zenmelin.lrs.module.game.draw.DrawGameState;
import com.zenmelin.lrs.module.game.silent.RoomInfoStore;
import com.zenmelin.lrs.module.game.wolf.WolfGameRoom;
import com.zenmelin.wolf.common.protocol.Avalon;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.protocol.Draw;
import com.zenmelin.wolf.common.protocol.Room;

/**
 * Process-wide holder for in-memory error codes and for the last room snapshot, input and network
 * type, which live in the "error_ts" preferences file.
 */
public class GameStateCache {

    private static GameStateCache instance;
    /**
     * Every code starts at -1001, and resetErrorCodes puts back this same value. The codes live
     * only in memory and are never written to prefs.
     */
    private int errorCode1 = -1001;
    private int errorCode2 = -1001;
    private int errorCode3 = -1001;
    private int errorCode4 = -1001;
    private int errorCode5 = -1001;
    private int errorCode6 = -1001;
    private int errorCode7 = -1001;
    private int errorCode8 = -1001;
    private int errorCode9 = -1001;
    private int errorCode10 = -1001;
    private int errorCode11 = -1001;
    private int errorCode12 = -1001;
    private int errorCode13 = -1001;
    private int errorCode14 = -1001;
    private int errorCode15 = -1001;
    private int errorCode16 = -1001;
    private int errorCode17 = -1001;
    private SharedPreferences prefs;

    private GameStateCache() {
        // The context comes from AppController rather than from a caller, so the cache keeps no
        // reference to any screen.
        prefs = AppController.getContext().getSharedPreferences("error_ts", Context.MODE_PRIVATE);
    }

    public static GameStateCache getInstance() {
        // Created on the first call. Every later call returns that same instance.
        if (instance == null)
            instance = new GameStateCache();
        return instance;
    }

    /**
     * 狼人杀
     */
    public String toLogString(Room.SRoomInfo state) {
        // Each field is written as "{key：value}" with a full-width colon, so anything that parses
        // these strings must match it. room_detail adds the whole room toString, so the result can
        // be long.
        StringBuilder builder = new StringBuilder();
        builder.append("{roomNo：").append(state.getRoomNo()).append("}, ");
        builder.append("{gameId：").append(state.getGameId()).append("}, ");
        builder.append("{numType：").append(state.getNumType().getNumber()).append("},");
        builder.append("{channel：").append(state.getChannelKey()).append("}, ");
        builder.append("{gameType：").append(state.getGameType().getNumber()).append("}, ");
        int gameType = state.getGameType().getNumber();
        int numType = state.getNumType().getNumber();
        // describeRoom gets the same raw gameType and numType numbers that are logged just above.
        builder.append("{gameName：").append(RoomTypeNames.describeRoom(gameType, numType, true)).append("}, ");
        builder.append("{videoEnable：").append(ProfileStorageUtil.isGameRoomVideoEnable()).append("}, ");
        builder.append("{room_detail：").append(state.toString()).append("}");
        return builder.toString();
    }

    /**
     * 锁住狼人
     */
    public String toLogString(Avalon.SRoomInfo state) {
        StringBuilder builder = new StringBuilder();
        builder.append("{roomNo：").append(state.getRoomNo()).append("}, ");
        builder.append("{gameId：").append(state.getGameId()).append("}, ");
        // numType 5 and gameType 12 are fixed here, not read from the room, so this log carries
        // the same keys as the wolf one.
        builder.append("{numType：").append(5).append("},");
        builder.append("{channel：").append(state.getChannelKey()).append("}, ");
        builder.append("{gameType：").append(12).append("}, ");
        builder.append("{gameName：").append("锁住狼人").append("}, ");
        builder.append("{videoEnable：").append(ProfileStorageUtil.isGameRoomVideoEnable()).append("}, ");
        builder.append("{room_detail：").append(state.toString()).append("}");
        return builder.toString();
    }

    /**
     * 传情画意
     */
    public String toLogString(Draw.SRoomInfo roomInfo) {
        StringBuilder builder = new StringBuilder();
        // Draw and CSI logs have no numType or gameType keys, and they put gameName before
        // channel.
        builder.append("{roomNo：").append(roomInfo.getRoomNo()).append("}, ");
        builder.append("{gameId：").append(roomInfo.getGameId()).append("}, ");
        builder.append("{gameName：").append("传情画意").append("}, ");
        builder.append("{channel：").append(roomInfo.getChannelKey()).append("}, ");
        builder.append("{videoEnable：").append(String.valueOf(ProfileStorageUtil.isGameRoomVideoEnable())).append("}, ");
        builder.append("{room_detail：").append(roomInfo.toString()).append("}");
        return builder.toString();
    }

    /**
     * 犯人游戏
     */
    public String toLogString(Csi.SRoomInfo roomInfo) {
        StringBuilder builder = new StringBuilder();
        builder.append("{roomNo：").append(roomInfo.getRoomNo()).append("}, ");
        builder.append("{gameId：").append(roomInfo.getGameId()).append("}, ");
        builder.append("{gameName：").append("CSI").append("}, ");
        builder.append("{channel：").append(roomInfo.getChannelKey()).append("}, ");
        builder.append("{videoEnable：").append(String.valueOf(ProfileStorageUtil.isGameRoomVideoEnable())).append("}, ");
        builder.append("{room_detail：").append(roomInfo.toString()).append("}");
        return builder.toString();
    }

    // 狼人杀
    public void saveWolfState(String input) {
        // If the room is null, the old "game_info" entry stays as it was. A previous room can then
        // sit beside fresh input until setSaveStatus(false) clears the file.
        Room.SRoomInfo roomInfo = WolfGameRoom.getInstance().getRoomInfo();
        SharedPreferences.Editor editor = prefs.edit();
        if (roomInfo != null)
            editor.putString("game_info", toLogString(roomInfo));
        // All four save methods write the same keys, so the last call wins whatever the game.
        editor.putString("input_content", input);
        editor.putString("signal_info", DeviceInfoUtil.getNetworkType());
        // isSaveStatus reads this flag. setSaveStatus(false) removes it together with everything
        // else.
        editor.putBoolean("save_status", true);
        // apply() updates the in-memory prefs at once but writes to disk later, so the write can
        // be lost if the process dies right away.
        editor.apply();
    }

    // 锁住狼人
    public void saveAvalonState(String input) {
        Avalon.SRoomInfo roomInfo = RoomInfoStore.INSTANCE.getRoomInfo();
        SharedPreferences.Editor editor = prefs.edit();
        if (roomInfo != null)
            editor.putString("game_info", toLogString(roomInfo));
        editor.putString("input_content", input);
        editor.putString("signal_info", DeviceInfoUtil.getNetworkType());
        editor.putBoolean("save_status", true);
        editor.apply();
    }

    // 犯人游戏
    public void saveCrimeState(String input) {
        Csi.SRoomInfo roomInfo = CrimeGame.getInstance().getRoomInfo();
        SharedPreferences.Editor editor = prefs.edit();
        if (roomInfo != null)
            editor.putString("game_info", toLogString(roomInfo));
        editor.putString("input_content", input);
        editor.putString("signal_info", DeviceInfoUtil.getNetworkType());
        editor.putBoolean("save_status", true);
        editor.apply();
    }

    // 传情画意
    public void saveDrawState(String input) {
        Draw.SRoomInfo roomInfo = DrawGameState.getInstance().getRoomInfo();
        SharedPreferences.Editor editor = prefs.edit();
        if (roomInfo != null)
            editor.putString("game_info", toLogString(roomInfo));
        editor.putString("input_content", input);
        editor.putString("signal_info", DeviceInfoUtil.getNetworkType());
        editor.putBoolean("save_status", true);
        editor.apply();
    }

    public void setErrorCode1(int errorCode1) {
        this.errorCode1 = errorCode1;
    }

    public void setErrorCode2(int errorCode2) {
        this.errorCode2 = errorCode2;
    }

    public void setErrorCode5(int errorCode5) {
        this.errorCode5 = errorCode5;
    }

    public void setErrorCode6(int errorCode6) {
        this.errorCode6 = errorCode6;
    }

    public void setErrorCode7(int errorCode7) {
        this.errorCode7 = errorCode7;
    }

    public void setErrorCode14(int errorCode14) {
        this.errorCode14 = errorCode14;
    }

    public void setErrorCode8(int errorCode8) {
        this.errorCode8 = errorCode8;
    }

    public void setErrorCode9(int errorCode9) {
        this.errorCode9 = errorCode9;
    }

    public void setErrorCode10(int errorCode10) {
        this.errorCode10 = errorCode10;
    }

    public void setErrorCode11(int errorCode11) {
        this.errorCode11 = errorCode11;
    }

    public void setErrorCode12(int errorCode12) {
        this.errorCode12 = errorCode12;
    }

    public void setErrorCode13(int errorCode13) {
        this.errorCode13 = errorCode13;
    }

    public void setErrorCode15(int errorCode15) {
        this.errorCode15 = errorCode15;
    }

    public void setErrorCode16(int errorCode16) {
        this.errorCode16 = errorCode16;
    }

    public void setErrorCode17(int errorCode17) {
        this.errorCode17 = errorCode17;
    }

    /**
     * Puts all seventeen codes back to -1001. Stored prefs are not touched.
     */
    public void resetErrorCodes() {
        errorCode1 = -1001;
        errorCode2 = -1001;
        errorCode3 = -1001;
        errorCode4 = -1001;
        errorCode5 = -1001;
        errorCode6 = -1001;
        errorCode7 = -1001;
        errorCode8 = -1001;
        errorCode9 = -1001;
        errorCode10 = -1001;
        errorCode11 = -1001;
        errorCode12 = -1001;
        errorCode13 = -1001;
        errorCode14 = -1001;
        errorCode15 = -1001;
        errorCode16 = -1001;
        errorCode17 = -1001;
    }

    public String getInputContent() {
        // Returns "" when nothing has been saved, or after setSaveStatus(false) cleared the file.
        return prefs.getString("input_content", "");
    }

    public boolean isSaveStatus() {
        return prefs.getBoolean("save_status", false);
    }

    public void setSaveStatus(boolean saveStatus) {
        // false clears every key in the file, including game_info, input_content and signal_info.
        // true sets only the flag and keeps the rest.
        if (!saveStatus)
            prefs.edit().clear().apply();
        else
            prefs.edit().putBoolean("save_status", saveStatus).apply();
    }

    // The names the error report dialog saves its input by.
    public void saveWolfInput(String input) {
        saveWolfState(input);
    }

    public void saveSilentInput(String input) {
        saveAvalonState(input);
    }

    public void saveCrimeInput(String input) {
        saveCrimeState(input);
    }

    public void saveDrawInput(String input) {
        saveDrawState(input);
    }
}

/*
 * Keeps a snapshot of the current game room and the user's typed text in a private preferences
 * file, kept for a later error report, and holds a set of integer result codes in memory. Each
 * save method reads room info from its game's own singleton and formats it with the matching
 * toLogString overload. It then writes that text together with the input, the network type and a
 * saved flag. isSaveStatus and getInputContent read the snapshot back, and setSaveStatus(false)
 * wipes the whole file. The result codes are plain fields that are never written to the file.
 */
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

public class GameStateCache {

    /**
     * One shared instance, so every screen writes to and reads the same snapshot and the same
     * codes.
     */
    private static GameStateCache instance;
    /**
     * Each code field starts at -1001 and holds only the last value passed to its setter.
     * resetErrorCodes restores all seventeen fields to -1001.
     */
    private int joinChannelCode = -1001;
    private int leaveChannelCode = -1001;
    private int errorCode3 = -1001;
    private int errorCode4 = -1001;
    private int muteLocalVideoCode = -1001;
    private int muteLocalAudioCode = -1001;
    private int muteAllRemoteAudioCode = -1001;
    private int enableVideoCode = -1001;
    private int enableAudioCode = -1001;
    private int disableVideoCode = -1001;
    private int disableAudioCode = -1001;
    private int clientRoleCode = -1001;
    private int encoderConfigCode = -1001;
    private int muteAllRemoteVideoCode = -1001;
    private int localVideoSetupCode = -1001;
    private int startPreviewCode = -1001;
    private int stopPreviewCode = -1001;
    private SharedPreferences prefs;

    private GameStateCache() {
        // Every snapshot key lives in the "error_ts" file, so clearing that file removes all of
        // them and touches no other preferences.
        prefs = AppController.getContext().getSharedPreferences("error_ts", Context.MODE_PRIVATE);
    }

    public static GameStateCache getInstance() {
        if (instance == null)
            instance = new GameStateCache();
        return instance;
    }

    /**
     * 狼人杀
     */
    public String toLogString(Room.SRoomInfo state) {
        // Each value is written as a brace-wrapped pair with a full-width colon, e.g.
        // "{roomNo：...}, {gameId：...}", and the entry ends with the message's full toString. Only
        // this overload reads the game type and number type from the message and turns them into a
        // readable room name through RoomTypeNames. The video flag comes from the stored profile
        // setting, not from the room.
        StringBuilder builder = new StringBuilder();
        builder.append("{roomNo：").append(state.getRoomNo()).append("}, ");
        builder.append("{gameId：").append(state.getGameId()).append("}, ");
        builder.append("{numType：").append(state.getNumType().getNumber()).append("},");
        builder.append("{channel：").append(state.getChannelKey()).append("}, ");
        builder.append("{gameType：").append(state.getGameType().getNumber()).append("}, ");
        int gameType = state.getGameType().getNumber();
        int numType = state.getNumType().getNumber();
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
        // The number type, game type and name here are fixed literals rather than values read from
        // the room message, so this entry reports the same kind for every room.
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
        builder.append("{roomNo：").append(roomInfo.getRoomNo()).append("}, ");
        builder.append("{gameId：").append(roomInfo.getGameId()).append("}, ");
        // Draw and CSI entries have no game type or number type fields; a fixed name stands in
        // their place.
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
        Room.SRoomInfo roomInfo = WolfGameRoom.getInstance().getRoomInfo();
        SharedPreferences.Editor editor = prefs.edit();
        // When no room is active, roomInfo is null and game_info is left as it was, so a value
        // from an earlier save stays until setSaveStatus(false) clears the file.
        if (roomInfo != null)
            editor.putString("game_info", toLogString(roomInfo));
        editor.putString("input_content", input);
        editor.putString("signal_info", DeviceInfoUtil.getNetworkType());
        // Every save sets this flag to true, and isSaveStatus reports it later.
        editor.putBoolean("save_status", true);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read straight after this already sees the new values.
        editor.apply();
    }

    // 锁住狼人
    public void saveAvalonState(String input) {
        // The steps are the same as in saveWolfState, but the room is read from RoomInfoStore.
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
        // The room comes from CrimeGame and is formatted by the CSI overload.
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
        // The room comes from DrawGameState and is formatted by the Draw overload.
        Draw.SRoomInfo roomInfo = DrawGameState.getInstance().getRoomInfo();
        SharedPreferences.Editor editor = prefs.edit();
        if (roomInfo != null)
            editor.putString("game_info", toLogString(roomInfo));
        editor.putString("input_content", input);
        editor.putString("signal_info", DeviceInfoUtil.getNetworkType());
        editor.putBoolean("save_status", true);
        editor.apply();
    }

    public void setJoinChannelCode(int joinChannelCode) {
        this.joinChannelCode = joinChannelCode;
    }

    public void setLeaveChannelCode(int leaveChannelCode) {
        this.leaveChannelCode = leaveChannelCode;
    }

    public void setMuteLocalVideoCode(int muteLocalVideoCode) {
        this.muteLocalVideoCode = muteLocalVideoCode;
    }

    public void setMuteLocalAudioCode(int muteLocalAudioCode) {
        this.muteLocalAudioCode = muteLocalAudioCode;
    }

    public void setMuteAllRemoteAudioCode(int muteAllRemoteAudioCode) {
        this.muteAllRemoteAudioCode = muteAllRemoteAudioCode;
    }

    public void setMuteAllRemoteVideoCode(int muteAllRemoteVideoCode) {
        this.muteAllRemoteVideoCode = muteAllRemoteVideoCode;
    }

    public void setEnableVideoCode(int enableVideoCode) {
        this.enableVideoCode = enableVideoCode;
    }

    public void setEnableAudioCode(int enableAudioCode) {
        this.enableAudioCode = enableAudioCode;
    }

    public void setDisableVideoCode(int disableVideoCode) {
        this.disableVideoCode = disableVideoCode;
    }

    public void setDisableAudioCode(int disableAudioCode) {
        this.disableAudioCode = disableAudioCode;
    }

    public void setClientRoleCode(int clientRoleCode) {
        this.clientRoleCode = clientRoleCode;
    }

    public void setEncoderConfigCode(int encoderConfigCode) {
        this.encoderConfigCode = encoderConfigCode;
    }

    public void setLocalVideoSetupCode(int localVideoSetupCode) {
        this.localVideoSetupCode = localVideoSetupCode;
    }

    public void setStartPreviewCode(int startPreviewCode) {
        this.startPreviewCode = startPreviewCode;
    }

    public void setStopPreviewCode(int stopPreviewCode) {
        this.stopPreviewCode = stopPreviewCode;
    }

    /**
     * Only memory is touched; the saved snapshot in preferences is unchanged.
     */
    public void resetErrorCodes() {
        joinChannelCode = -1001;
        leaveChannelCode = -1001;
        errorCode3 = -1001;
        errorCode4 = -1001;
        muteLocalVideoCode = -1001;
        muteLocalAudioCode = -1001;
        muteAllRemoteAudioCode = -1001;
        enableVideoCode = -1001;
        enableAudioCode = -1001;
        disableVideoCode = -1001;
        disableAudioCode = -1001;
        clientRoleCode = -1001;
        encoderConfigCode = -1001;
        muteAllRemoteVideoCode = -1001;
        localVideoSetupCode = -1001;
        startPreviewCode = -1001;
        stopPreviewCode = -1001;
    }

    public String getInputContent() {
        // Returns an empty string when no input has been saved since the file was last cleared.
        return prefs.getString("input_content", "");
    }

    public boolean isSaveStatus() {
        // Defaults to false, so a fresh install or a cleared file reports no pending snapshot.
        return prefs.getBoolean("save_status", false);
    }

    public void setSaveStatus(boolean saveStatus) {
        // Passing false clears every key in the file, game info and input included, not just the
        // flag. Passing true only sets the flag and keeps the rest.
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

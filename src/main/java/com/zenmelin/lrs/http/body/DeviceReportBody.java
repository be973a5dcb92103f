/*
 * Builds a feedback report that carries the caller's feed type and text, plus the device model and
 * network type read from DeviceInfoUtil. Every factory repeats those four steps. The room-specific
 * variants then add a game name and a log string of the room state taken from GameStateCache.
 * Fields that are not set stay null.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.util.DeviceInfoUtil;
import com.zenmelin.lrs.util.GameStateCache;
import com.zenmelin.lrs.util.RoomTypeNames;
import com.zenmelin.wolf.common.protocol.Avalon;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.protocol.Draw;
import com.zenmelin.wolf.common.protocol.Room;

public class DeviceReportBody {
    @SerializedName("feedType")
    public int feedType;
    @SerializedName("content")
    public String content;
    @SerializedName("gameName")
    public String gameName;
    @SerializedName("model")
    public String model;
    @SerializedName("netEnv")
    public String netEnv;
    @SerializedName("gameInfo")
    public String gameInfo;

    /**
     * Plain report with no game context, so gameName and gameInfo stay null.
     */
    public static DeviceReportBody create(int feedType, String content) {
        DeviceReportBody body = new DeviceReportBody();
        body.feedType = feedType;
        body.content = content;
        body.model = DeviceInfoUtil.getDeviceDetails();
        body.netEnv = DeviceInfoUtil.getNetworkType();
        return body;
    }

    /**
     * gameName comes from RoomTypeNames.describeRoom, which is given the numeric values of the
     * room's game type and num type, with false as the third argument.
     */
    public static DeviceReportBody createWithRoom(int feedType, String content, Room.SRoomInfo roomInfo) {
        DeviceReportBody body = new DeviceReportBody();
        body.feedType = feedType;
        body.content = content;
        body.model = DeviceInfoUtil.getDeviceDetails();
        body.netEnv = DeviceInfoUtil.getNetworkType();
        // With a null room the report is still built, just without gameName and gameInfo.
        if (roomInfo != null) {
            body.gameName = RoomTypeNames.describeRoom(roomInfo.getGameType().getNumber(), roomInfo.getNumType().getNumber(), false);
            body.gameInfo = GameStateCache.getInstance().toLogString(roomInfo);
        }
        return body;
    }

    public static DeviceReportBody createWithAvalon(int feedType, String content, Avalon.SRoomInfo roomInfo) {
        DeviceReportBody body = new DeviceReportBody();
        body.feedType = feedType;
        body.content = content;
        body.model = DeviceInfoUtil.getDeviceDetails();
        body.netEnv = DeviceInfoUtil.getNetworkType();
        // Unlike the Csi and Draw variants, this one sets the fixed game name only when a room is
        // given.
        if (roomInfo != null) {
            body.gameName = "锁住狼人";
            body.gameInfo = GameStateCache.getInstance().toLogString(roomInfo);
        }
        return body;
    }

    public static DeviceReportBody createWithCsi(int feedType, String content, Csi.SRoomInfo roomInfo) {
        DeviceReportBody body = new DeviceReportBody();
        body.feedType = feedType;
        body.content = content;
        body.model = DeviceInfoUtil.getDeviceDetails();
        body.netEnv = DeviceInfoUtil.getNetworkType();
        // Set before the null check, so the name is sent even without room info.
        body.gameName = "CSI";
        if (roomInfo!= null) {
            body.gameInfo = GameStateCache.getInstance().toLogString(roomInfo);
        }
        return body;
    }

    public static DeviceReportBody createWithDraw(int feedType, String content, Draw.SRoomInfo roomInfo) {
        DeviceReportBody body = new DeviceReportBody();
        body.feedType = feedType;
        body.content = content;
        body.model = DeviceInfoUtil.getDeviceDetails();
        body.netEnv = DeviceInfoUtil.getNetworkType();
        // As in createWithCsi, the fixed name is set even when roomInfo is null.
        body.gameName = "传情画意";
        if (roomInfo != null) {
            body.gameInfo = GameStateCache.getInstance().toLogString(roomInfo);
        }
        return body;
    }

}

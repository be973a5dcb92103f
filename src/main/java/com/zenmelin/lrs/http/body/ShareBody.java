/*
 * Builds share payloads for several targets: a user, a clan, a chat message or a running game
 * room. Every factory sets type, subType and desc. The variants with pictures join the URL list
 * into one comma-terminated string in pics. createForGame also reads the current room from the
 * matching game singleton to fill roomNo, gameType and numType. Unset string fields stay null and
 * unset int fields stay 0.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.module.game.crime.CrimeGame;
import com.zenmelin.lrs.module.game.draw.DrawGameState;
import com.zenmelin.lrs.module.game.live.LiveGame;
import com.zenmelin.lrs.module.game.silent.RoomInfoStore;
import com.zenmelin.lrs.module.game.wolf.WolfGameRoom;
import com.zenmelin.wolf.common.protocol.Avalon;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.protocol.Draw;
import com.zenmelin.wolf.common.protocol.Live;
import com.zenmelin.wolf.common.protocol.Room;

import java.util.List;

public class ShareBody {

    @SerializedName("type")
    public int type;
    @SerializedName("subType")
    public int subType;
    @SerializedName("desc")
    public String desc;
    @SerializedName("pics")
    public String pics;
    @SerializedName("roomNo")
    public String roomNo;
    @SerializedName("gameType")
    public int gameType;
    @SerializedName("numType")
    public int numType;
    @SerializedName("toUid")
    public String toUid;
    @SerializedName("msgId")
    public String msgId;
    /**
     * Set only by createWithMsg; the other factories leave it at 0.
     */
    @SerializedName("cType")
    public int cType;
    @SerializedName("clanId")
    public String clanId;

    /**
     * Clan share with pictures and no toUid; picUrls must not be null, because the loop iterates
     * it directly.
     */
    public static ShareBody createWithClan(int type, int subType, String clanId, String desc, List<String> picUrls) {
        ShareBody body = new ShareBody();
        StringBuilder builder = new StringBuilder();
        // Each URL is followed by a comma, so ["a", "b"] gives "a,b," and an empty list gives an
        // empty string.
        for(String pic: picUrls) {
            builder.append(pic).append(",");
        }
        body.type = type;
        body.subType = subType;
        body.desc = desc;
        body.clanId = clanId;
        body.pics = builder.toString();
        return body;
    }

    /**
     * Share without pictures or room data, so pics and roomNo stay null.
     */
    public static ShareBody create(String toUid, int type, int subType, String desc) {
        ShareBody body = new ShareBody();
        body.toUid = toUid;
        body.type = type;
        body.subType = subType;
        body.desc = desc;
        return body;
    }

    public static ShareBody createWithPics(String toUid, int type, int subType, String desc, List<String> picUrls) {
        ShareBody body = new ShareBody();
        StringBuilder builder = new StringBuilder();
        for(String pic: picUrls) {
            builder.append(pic).append(",");
        }
        body.toUid = toUid;
        body.type = type;
        body.subType = subType;
        body.desc = desc;
        body.pics = builder.toString();
        return body;
    }

    /**
     * gameKind picks which singleton supplies the room. Kind 1 uses WolfGameRoom and copies its
     * game type and num type numbers, while kinds 2 to 5 use fixed numbers for each game. Any
     * other value, or a null room, leaves roomNo null and both numbers at 0.
     */
    public static ShareBody createForGame(String toUid, int type, int subType, String desc, List<String> picUrls, int gameKind) {
        ShareBody body = new ShareBody();
        StringBuilder builder = new StringBuilder();
        for(String pic: picUrls) {
            builder.append(pic).append(",");
        }
        body.toUid = toUid;
        body.type = type;
        body.subType = subType;
        body.desc = desc;
        body.pics = builder.toString();
        if (gameKind == 1) {
            Room.SRoomInfo roomInfo = WolfGameRoom.getInstance().getRoomInfo();
            if (roomInfo != null) {
                body.roomNo = roomInfo.getRoomNo();
                body.gameType = roomInfo.getGameType().getNumber();
                body.numType = roomInfo.getNumType().getNumber();
            }
        } else if (gameKind == 2) {
            // Draw, Csi and Avalon rooms supply only the room number, and their type codes are
            // constants; for example, Draw sends 6 and 4.
            Draw.SRoomInfo roomInfo = DrawGameState.getInstance().getRoomInfo();
            if (roomInfo != null) {
                body.roomNo = roomInfo.getRoomNo();
                body.gameType = 6;
                body.numType = 4;
            }
        } else if (gameKind == 3) {
            Csi.SRoomInfo roomInfo = CrimeGame.getInstance().getRoomInfo();
            if (roomInfo != null) {
                body.roomNo = roomInfo.getRoomNo();
                body.gameType = 5;
                body.numType = 4;
            }
        } else if (gameKind == 4) {
            Avalon.SRoomInfo roomInfo = RoomInfoStore.INSTANCE.getRoomInfo();
            if (roomInfo != null) {
                body.roomNo = roomInfo.getRoomNo();
                body.gameType = 12;
                body.numType = 5;
            }
        } else if (gameKind == 5) {
            // The live room number is read through getRoom(), and numType is not set here, so it
            // goes out as 0.
            Live.SRoomInfo roomInfo = LiveGame.INSTANCE.getRoomInfo();
            if (roomInfo != null) {
                body.roomNo = roomInfo.getRoom().getRoomNo();
                body.gameType = 8;
            }
        }
        return body;
    }

    /**
     * Message share: cType and msgId identify the message, while toUid stays null.
     */
    public static ShareBody createWithMsg(int cType, int type, int subType, String msgId, String desc, List<String> picUrls) {
        ShareBody body = new ShareBody();
        StringBuilder builder = new StringBuilder();
        for(String pic: picUrls) {
            builder.append(pic).append(",");
        }
        body.cType = cType;
        body.type = type;
        body.subType = subType;
        body.desc = desc;
        body.msgId = msgId;
        body.pics = builder.toString();
        return body;
    }
}

/*
 * Carries a clan game invitation, message type Clan:InviteGame, holding a room number, a game
 * type, a number type and a free extra string. encode turns these, with the base user and mention
 * info, into UTF-8 JSON, and the byte-array constructor parses the same keys back. writeToParcel
 * and the private Parcel constructor, used through CREATOR, copy the four fields in one fixed
 * order. obtain and the public constructor take the room and both types but not extra, which only
 * setExtra or decoding fill.
 */
package com.zenmelin.app.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 领主邀请游戏
 */
@MessageTag(value = "Clan:InviteGame",flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class FamilyGameInviteMessage extends MessageContent {

    private String roomNo;
    private int gameType;
    private int numType;
    private String extra;

    /**
     * Arguments run roomNo, numType, gameType, so numType comes before gameType. Swapping the two
     * ints at a call site still compiles but stores each value in the other's field.
     */
    public static FamilyGameInviteMessage obtain(String roomNo,int numType,int gameType){
        return new FamilyGameInviteMessage(roomNo,numType,gameType);
    }

    public FamilyGameInviteMessage(String roomNo,int numType,int gameType){
        this.roomNo=roomNo;
        this.numType=numType;
        this.gameType=gameType;
    }

    /**
     * When this runs, roomNo and extra are null and both ints are zero, so every check passes. The
     * fields are then read in writeToParcel's order: roomNo, gameType, numType, extra.
     */
    private FamilyGameInviteMessage(Parcel in) {
        if (null == roomNo)
            roomNo = in.readString();
        if (0 == gameType)
            gameType = in.readInt();
        if (0 == numType)
            numType = in.readInt();
        if (null == extra)
            extra = in.readString();
    }

    /**
     * A missing gameType or numType key leaves that field at zero, and a missing roomNo or extra
     * leaves it null. A JSONException, such as a non-numeric gameType, stops parsing at that key,
     * so the fields after it keep those defaults.
     */
    public FamilyGameInviteMessage(byte[] data) {
        String jsonStr = null;

        if (data == null)
            return;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        if (jsonStr == null)
            return;

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            if (jsonObj.has("mentionedInfo")) {
                MentionedInfo mentionedInfo = parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo"));
                setMentionedInfo(mentionedInfo);
            }
            if (jsonObj.has("roomNo")) {
                setRoomNo(jsonObj.getString("roomNo"));
            }
            if (jsonObj.has("gameType")) {
                setGameType(jsonObj.getInt("gameType"));
            }
            if (jsonObj.has("numType")) {
                setNumType(jsonObj.getInt("numType"));
            }
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.getString("extra"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }

            if (getMentionedInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }
            jsonObj.put("roomNo",getRoomNo());
            // The two ints are always written, 0 included, while a null roomNo or extra makes
            // org.json drop that key.
            jsonObj.put("gameType", getGameType());
            jsonObj.put("numType", getNumType());
            jsonObj.put("extra", getExtra());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Returned only when getBytes reports UTF-8 as unsupported.
        return null;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int game) {
        this.gameType = game;
    }

    public int getNumType() {
        return numType;
    }

    public void setNumType(int type) {
        this.numType = type;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor depends on this order and on the string, int, int, string types.
        // Any change here must be mirrored there, or every later field shifts.
        dest.writeString(roomNo);
        dest.writeInt(gameType);
        dest.writeInt(numType);
        dest.writeString(extra);
    }


    public static final Parcelable.Creator<FamilyGameInviteMessage> CREATOR = new Parcelable.Creator<FamilyGameInviteMessage>() {
        @Override
        public FamilyGameInviteMessage createFromParcel(Parcel source) {
            return new FamilyGameInviteMessage(source);
        }

        @Override
        public FamilyGameInviteMessage[] newArray(int size) {
            return new FamilyGameInviteMessage[size];
        }
    };
}

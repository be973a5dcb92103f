/*
 * Carries a request to join a clan as a RongCloud message of type Clan:Request, flagged to be
 * persisted and counted. When sending, encode writes the base user and mention info plus the five
 * string fields as a UTF-8 JSON object. When receiving, the byte-array constructor reads the same
 * keys back and leaves any missing key null. writeToParcel and the private Parcel constructor,
 * reached through CREATOR, copy the same five strings in a fixed order so the message can be
 * handed between Android components. obtain and the empty constructor give a blank message that
 * callers fill through the setters.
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
 * 加入家族申请
 */
@MessageTag(value = "Clan:Request", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class FamilyApplyMessage extends MessageContent {
    private String nickname;//申请人昵称
    private String requestId;//申请人Id
    private String userId;//掌门Id
    private String clanName;//族群名称
    private String reason;//理由

    public static FamilyApplyMessage obtain() {
        return new FamilyApplyMessage();
    }

    public FamilyApplyMessage() {

    }

    /**
     * All fields are still null when this runs, so each check passes and the five strings are read
     * in the order writeToParcel wrote them.
     */
    private FamilyApplyMessage(Parcel in) {
        if (nickname == null)
            nickname = in.readString();
        if(requestId==null)
        requestId=in.readString();
        if(userId==null)
        userId=in.readString();
        if(clanName==null)
        clanName=in.readString();
        if(reason==null)
        reason=in.readString();
    }

    /**
     * Decodes the bytes that encode produces. Null data, or text that does not parse, leaves every
     * field null. Keys are read from user down to reason, so a JSONException partway through keeps
     * the fields already set and skips the rest.
     */
    public FamilyApplyMessage(byte[] data) {
        String jsonStr = null;
        if (data == null) return;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        if (jsonStr == null) return;
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("mentionedInfo")) {
                MentionedInfo mentionedInfo = parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo"));
                setMentionedInfo(mentionedInfo);
            }
            if (jsonObj.has("nickname")){
                setNickName(jsonObj.getString("nickname"));
            }
            if (jsonObj.has("requestId")){
                requestId=jsonObj.getString("requestId");
            }
            if(jsonObj.has("userId")){
                userId=jsonObj.getString("userId");
            }
            if(jsonObj.has("clanName")){
                clanName=jsonObj.getString("clanName");
            }
            if(jsonObj.has("reason")){
                reason=jsonObj.getString("reason");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getNickName() {
        return nickname;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getUserId() {
        return userId;
    }

    public String getClanName() {
        return clanName;
    }

    public String getReason() {
        return reason;
    }

    public void setNickName(String nickname) {
        this.nickname = nickname;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setClanName(String clanName) {
        this.clanName = clanName;
    }

    public void setReason(String reason) {
        this.reason = reason;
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
            // org.json drops a key whose value is put as null, so an unset nickname or other
            // string is left out of the JSON and decodes back as null.
            jsonObj.put("nickname", getNickName());
            jsonObj.put("requestId",getRequestId());
            jsonObj.put("userId",getUserId());
            jsonObj.put("clanName",getClanName());
            jsonObj.put("reason",getReason());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if getBytes throws UnsupportedEncodingException for UTF-8, leaving the
        // message with no body.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these five strings back in exactly this order, so both
        // sides must change together.
        dest.writeString(nickname);
        dest.writeString(requestId);
        dest.writeString(userId);
        dest.writeString(clanName);
        dest.writeString(reason);
    }

    public static final Parcelable.Creator<FamilyApplyMessage> CREATOR = new Parcelable.Creator<FamilyApplyMessage>() {
        @Override
        public FamilyApplyMessage createFromParcel(Parcel source) {
            return new FamilyApplyMessage(source);
        }

        @Override
        public FamilyApplyMessage[] newArray(int size) {
            return new FamilyApplyMessage[size];
        }
    };
}

/*
 * Carries the answer to a clan join request, message type Clan:Reply, holding the clan name and
 * whether the request was approved. encode and the byte-array constructor move both fields, plus
 * the base user and mention info, through UTF-8 JSON. writeToParcel and the private Parcel
 * constructor, used through CREATOR, copy them for passing between Android components. obtain
 * gives an empty message with approval false and a null clan name, which callers fill through the
 * setters.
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
 * 申请家族回复
 */
@MessageTag(value = "Clan:Reply", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class FamilyReplyMessage extends MessageContent {
    private boolean approval;//false 已拒绝 true 已同意
    private String clanName;//族群名称


    public static FamilyReplyMessage obtain() {
        return new FamilyReplyMessage();
    }

    public FamilyReplyMessage() {

    }

    /**
     * Reads clanName then approval, matching writeToParcel. The boolean travels as one byte, and
     * any nonzero byte reads back as true.
     */
    private FamilyReplyMessage(Parcel in) {
        clanName = in.readString();
        approval = in.readByte() != 0;
    }

    /**
     * A missing approval key leaves the field false, so a decoded reply without that key reads as
     * refused. A missing clanName stays null. A JSONException keeps whatever was set before it.
     */
    public FamilyReplyMessage(byte[] data) {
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
            if (jsonObj.has("clanName")) {
                setClanName(jsonObj.getString("clanName"));
            }
            if (jsonObj.has("approval")) {
                setApproval(jsonObj.getBoolean("approval"));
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
            jsonObj.put("clanName", getClanName());
            // approval is always written, true or false, while org.json drops a null clanName from
            // the JSON.
            jsonObj.put("approval", isApproval());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Returned only if UTF-8 encoding throws UnsupportedEncodingException.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clanName);
        dest.writeByte(approval ? (byte) 1 : (byte) 0);
    }

    public boolean isApproval() {
        return approval;
    }

    public void setApproval(boolean approval) {
        this.approval = approval;
    }

    public String getClanName() {
        return clanName;
    }

    public void setClanName(String clanName) {
        this.clanName = clanName;
    }

    public static final Parcelable.Creator<FamilyReplyMessage> CREATOR = new Parcelable.Creator<FamilyReplyMessage>() {
        @Override
        public FamilyReplyMessage createFromParcel(Parcel source) {
            return new FamilyReplyMessage(source);
        }

        @Override
        public FamilyReplyMessage[] newArray(int size) {
            return new FamilyReplyMessage[size];
        }
    };
}

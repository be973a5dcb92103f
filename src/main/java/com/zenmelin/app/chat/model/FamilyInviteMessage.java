/*
 * Carries a clan invitation, message type Clan:Invite, naming the clan by id and name together
 * with the inviter's nickname, avatar and head frame and a content text. All six fields are set at
 * once through obtain or the public constructor, since there is no empty constructor. encode
 * writes them with the base user and mention info as UTF-8 JSON, and the byte-array constructor
 * reads the same keys back. writeToParcel and the private Parcel constructor, reached through
 * CREATOR, copy them in a fixed order so the message can be handed between Android components.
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
 * 邀请家族入驻
 */
@MessageTag(value = "Clan:Invite", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class FamilyInviteMessage extends MessageContent {
    private int clanId;
    private String clanName;//族群名
    private String nickname;//发起人 昵称
    private String avatar;//发起人头像
    private String headFrame;//发起人 头饰
    private String content;//回复内容

    /**
     * id becomes clanId, and the other five arguments map one-to-one onto the fields of the same
     * names.
     */
    public static FamilyInviteMessage obtain(int id, String clanName, String nickname, String avatar, String headFrame, String content) {
        return new FamilyInviteMessage(id, clanName, nickname, avatar, headFrame, content);
    }

    public FamilyInviteMessage(int clanId, String clanName, String nickname, String avatar, String headFrame, String content) {
        this.clanId = clanId;
        this.clanName = clanName;
        this.nickname = nickname;
        this.avatar = avatar;
        this.headFrame = headFrame;
        this.content = content;
    }

    /**
     * At this point clanId is zero and the strings are null, so each check passes. The values are
     * read in writeToParcel's order, with clanId first as an int.
     */
    private FamilyInviteMessage(Parcel in) {
        if(0==clanId)
         clanId=in.readInt();
        if(null==clanName)
        clanName=in.readString();
        if(null==nickname)
        nickname=in.readString();
        if(null==avatar)
        avatar=in.readString();
        if(null==headFrame)
        headFrame=in.readString();
        if(null==content)
        content=in.readString();
    }

    /**
     * Keys are read in the order user, mentionedInfo, clanId, clanName, avatar, nickname,
     * headFrame, content. A JSONException at one of them stops parsing, so later fields stay zero
     * or null. For example, a clanId that is not a number leaves clanName and every field after it
     * unset.
     */
    public FamilyInviteMessage(byte[] data) {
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
            if (jsonObj.has("clanId")) {
                setClanId(jsonObj.getInt("clanId"));
            }
            if (jsonObj.has("clanName")) {
                setClanName(jsonObj.getString("clanName"));
            }
            if (jsonObj.has("avatar")) {
                setAvatar(jsonObj.getString("avatar"));
            }
            if (jsonObj.has("nickname")) {
                setNickname(jsonObj.getString("nickname"));
            }
            if (jsonObj.has("headFrame")) {
                setHeadFrame(jsonObj.getString("headFrame"));
            }
            if(jsonObj.has("content")){
                setContent(jsonObj.getString("content"));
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
            // clanId goes out even when it is zero, while org.json drops any null string field,
            // which then decodes back as null. The key order here differs from the Parcel order,
            // which does not matter for JSON.
            jsonObj.put("clanId", getClanId());
            jsonObj.put("clanName", getClanName());
            jsonObj.put("content", getContent());
            jsonObj.put("nickname", getNickname());
            jsonObj.put("avatar", getAvatar());
            jsonObj.put("headFrame", getHeadFrame());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Returned only if getBytes throws UnsupportedEncodingException for UTF-8.
        return null;
    }

    public int getClanId() {
        return clanId;
    }

    public void setClanId(int clanId) {
        this.clanId = clanId;
    }

    public String getClanName() {
        return clanName;
    }

    public void setClanName(String clanName) {
        this.clanName = clanName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getHeadFrame() {
        return headFrame;
    }

    public void setHeadFrame(String headFrame) {
        this.headFrame = headFrame;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read these six values in this same order and with the same
        // int and string types. A mismatch would shift every later field.
        dest.writeInt(clanId);
        dest.writeString(clanName);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(headFrame);
        dest.writeString(content);
    }

    public static final Parcelable.Creator<FamilyInviteMessage> CREATOR = new Parcelable.Creator<FamilyInviteMessage>() {
        @Override
        public FamilyInviteMessage createFromParcel(Parcel source) {
            return new FamilyInviteMessage(source);
        }

        @Override
        public FamilyInviteMessage[] newArray(int size) {
            return new FamilyInviteMessage[size];
        }
    };
}

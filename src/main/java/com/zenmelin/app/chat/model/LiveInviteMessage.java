/*
 * Carries an invitation to a live session, message type Clan:LiveInvite. It holds a content text,
 * a redirect type and text, a live id and an extra string, all in public fields that start as
 * empty strings and zero. encode writes them with the base user info as UTF-8 JSON, and the
 * byte-array constructor reads them back; mention info is neither written nor read. writeToParcel
 * and the public Parcel constructor, reached through CREATOR, copy the five fields in one fixed
 * order.
 */
package com.zenmelin.app.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.text.Charsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "Clan:LiveInvite", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveInviteMessage extends MessageContent {

    public String content = "";
    public int redirectType = 0;
    public String redirectTxt = "";
    public String liveId = "";
    public String extra = "";

    public LiveInviteMessage() {

    }

    /**
     * Reads in writeToParcel's order: content, redirectType, redirectTxt, liveId, extra.
     */
    public LiveInviteMessage(Parcel in) {
        this.content = in.readString();
        this.redirectType = in.readInt();
        this.redirectTxt = in.readString();
        this.liveId = in.readString();
        this.extra = in.readString();
    }

    /**
     * Null data leaves every field at its initial empty or zero value. An absent key keeps that
     * default, and a parse failure keeps whatever was set before it.
     */
    public LiveInviteMessage(byte[] data) {
        String jsonStr = null;

        if (data == null) {
            return;
        }

        try {
            // encode() must use the same Charsets.UTF_8, otherwise the bytes will
            // not decode back.
            jsonStr = new String(data, Charsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (jsonStr == null) {
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("content")) {
                this.content = jsonObj.optString("content", "");
            }
            if (jsonObj.has("redirectType")) {
                this.redirectType = jsonObj.optInt("redirectType", 0);
            }
            if (jsonObj.has("redirectTxt")) {
                this.redirectTxt = jsonObj.optString("redirectTxt", "");
            }
            if (jsonObj.has("liveId")) {
                this.liveId = jsonObj.optString("liveId", "");
            }
            if (jsonObj.has("extra")) {
                this.extra = jsonObj.optString("extra", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeInt(this.redirectType);
        dest.writeString(this.redirectTxt);
        dest.writeString(this.liveId);
        dest.writeString(this.extra);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            JSONObject juser = getJSONUserInfo();
            if (juser != null) {
                jsonObj.putOpt("user", juser);
            }
            // Fields can be null when set through obtain or directly. org.json then drops that
            // key, and decoding leaves the field at its empty default instead.
            jsonObj.put("content", this.content);
            jsonObj.put("redirectType", this.redirectType);
            jsonObj.put("redirectTxt", this.redirectTxt);
            jsonObj.put("liveId", this.liveId);
            jsonObj.put("extra", this.extra);
            return jsonObj.toString().getBytes(Charsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any failure the body is an empty array rather than null.
        return new byte[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public LiveInviteMessage createFromParcel(Parcel source) {
            return new LiveInviteMessage(source);
        }

        @Override
        public LiveInviteMessage[] newArray(int size) {
            return new LiveInviteMessage[size];
        }
    };

    /**
     * Starts from the empty constructor and overwrites all five fields, so a null argument
     * replaces the empty-string default.
     */
    public static LiveInviteMessage obtain(String liveId, String content, int redirectType, String redirectTxt, String extra) {
        LiveInviteMessage message = new LiveInviteMessage();
        message.liveId = liveId;
        message.content = content;
        message.redirectType = redirectType;
        message.redirectTxt = redirectTxt;
        message.extra = extra;
        return message;
    }
}

/*
 * Defines a custom IM message that carries a title, text content, a redirect type and text, a
 * wedding id, a post id and a free-form extra string. It converts in two ways. encode and the
 * byte[] constructor turn it into UTF-8 JSON and back, together with the inherited user and
 * mention info. writeToParcel and the Parcel constructor copy only its own seven fields, in a
 * fixed order. MushiReceiveMessageExtra edits the extra string as JSON.
 */
package com.zenmelin.app.chat.model;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The IM SDK registers this type under the object name "Priest"; ISPERSISTED stores it locally and
 * ISCOUNTED counts it toward unread totals.
 */
@MessageTag(value = "Priest", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class MushiReceiveMessage extends MessageContent {

  private String content;
  private int redirectType;
  private String redirectTxt;
  private String extra;
  private String weddingId;
  private String title;
  private String postId;

  public static MushiReceiveMessage obtain(String title, String content, int redirectType, String redirectTxt, String weddingId) {
    return new MushiReceiveMessage(title, content, redirectType, redirectTxt, weddingId);
  }

  /**
   * extra and postId are not set here and stay null until their setters are called.
   */
  public MushiReceiveMessage(String title, String content, int redirectType, String redirectTxt, String weddingId) {

    this.content = content;
    this.redirectType = redirectType;
    this.redirectTxt = redirectTxt;
    this.weddingId = weddingId;
    this.title = title;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public int getRedirectType() {
    return redirectType;
  }

  public void setRedirectType(int redirectType) {
    this.redirectType = redirectType;
  }

  public String getRedirectTxt() {
    return redirectTxt;
  }

  public void setRedirectTxt(String redirectTxt) {
    this.redirectTxt = redirectTxt;
  }

  public String getExtra() {
    return extra;
  }

  public void setExtra(String extra) {
    this.extra = extra;
  }

  public String getWeddingId() {
    return weddingId;
  }

  public void setWeddingId(String weddingId) {
    this.weddingId = weddingId;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getPostId() {
    return postId;
  }

  public void setPostId(String postId) {
    this.postId = postId;
  }

  /**
   * Null data leaves every field at its default. Each key is read only when present, so a missing
   * key keeps its default. A JSONException, such as "user" holding a non-object, ends parsing at
   * that key and keeps the fields set before it.
   */
  public MushiReceiveMessage(byte[] data) {
    if (data == null) return;

    String jsonStr = null;

    try {
      jsonStr = new String(data, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    if (jsonStr == null) return;

    try {
      JSONObject jsonObject = new JSONObject(jsonStr);
      if (jsonObject.has("user")) {
        setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
      }

      if (jsonObject.has("mentionedInfo")) {
        setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));
      }

      if (jsonObject.has("content")) {
        setContent(jsonObject.getString("content"));
      }

      if (jsonObject.has("redirectType")) {
        // getInt also accepts a numeric string, so "2" becomes 2; a non-numeric value throws and
        // ends parsing here.
        redirectType = jsonObject.getInt("redirectType");
      }

      if (jsonObject.has("redirectTxt")) {
        redirectTxt = jsonObject.getString("redirectTxt");
      }

      if (jsonObject.has("weddingId")) {
        weddingId = jsonObject.getString("weddingId");
      }

      if (jsonObject.has("extra")) {
        extra = jsonObject.getString("extra");
      }

      if (jsonObject.has("title")) {
        title = jsonObject.getString("title");
      }

      if (jsonObject.has("postId")) {
        postId = jsonObject.getString("postId");
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * put with a null value removes the key, so null fields are left out of the JSON. Decoding that
   * JSON then leaves those fields null, and redirectType is always written.
   */
  @Override
  public byte[] encode() {
    JSONObject jsonObject = new JSONObject();
    try {

      if (getJSONUserInfo() != null) {
        jsonObject.putOpt("user", getJSONUserInfo());
      }

      if (getMentionedInfo() != null) {
        jsonObject.putOpt("mentionedInfo", getJsonMentionInfo());
      }

      jsonObject.put("content", getContent());
      jsonObject.put("redirectType", getRedirectType());
      jsonObject.put("redirectTxt", getRedirectTxt());
      jsonObject.put("weddingId", getWeddingId());
      jsonObject.put("extra", getExtra());
      jsonObject.put("title", getTitle());
      jsonObject.put("postId", getPostId());
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      // Returns null only if UTF-8 encoding is unavailable; otherwise the bytes match what the
      // byte[] constructor parses.
      return jsonObject.toString().getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    return null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The write order must match the Parcel constructor read for read: content, redirectType,
   * redirectTxt, extra, title, postId, weddingId. Swapping two strings would silently swap their
   * values on read.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.content);
    dest.writeInt(this.redirectType);
    dest.writeString(this.redirectTxt);
    dest.writeString(this.extra);
    dest.writeString(this.title);
    dest.writeString(this.postId);
    dest.writeString(this.weddingId);

  }

  /**
   * Reads the fields in exactly the order writeToParcel wrote them; user and mention info are not
   * restored here.
   */
  private MushiReceiveMessage(Parcel in) {
    this.content = in.readString();
    this.redirectType = in.readInt();
    this.redirectTxt = in.readString();
    this.extra = in.readString();
    this.title = in.readString();
    this.postId = in.readString();
    this.weddingId = in.readString();
  }

  /**
   * Android uses this creator to rebuild instances from a Parcel through the private constructor.
   */
  public static final Creator<MushiReceiveMessage> CREATOR = new Creator<MushiReceiveMessage>() {
    @Override
    public MushiReceiveMessage createFromParcel(Parcel source) {
      return new MushiReceiveMessage(source);
    }

    @Override
    public MushiReceiveMessage[] newArray(int size) {
      return new MushiReceiveMessage[size];
    }
  };
}

/*
 * Holds two optional user decorations, a head-wear value and a chat bubble id. Gson fills them
 * from the JSON keys headWear and chatBubbleId, and Parcel carries them between components. Either
 * field may be null when its key is absent.
 */
package com.zenmelin.app.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserInfoExtra implements Parcelable {
  /**
   * The annotation fixes the JSON key independently of the Java field name, so renaming the field
   * keeps parsing intact.
   */
  @SerializedName("headWear")
  public String headWear;
  @SerializedName("chatBubbleId")
  public String chatBubbleId;

  public String getHeadWear() {
    return headWear;
  }

  public String getChatBubbleId() {
    return chatBubbleId;
  }

  public UserInfoExtra() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Strings are written in the order headWear then chatBubbleId, and the Parcel constructor must
   * read them in the same order.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.headWear);
    dest.writeString(this.chatBubbleId);
  }

  /**
   * Reads the strings back in the order writeToParcel wrote them.
   */
  protected UserInfoExtra(Parcel in) {
    this.headWear = in.readString();
    this.chatBubbleId = in.readString();
  }

  public static final Creator<UserInfoExtra> CREATOR = new Creator<UserInfoExtra>() {
    @Override
    public UserInfoExtra createFromParcel(Parcel source) {
      return new UserInfoExtra(source);
    }

    @Override
    public UserInfoExtra[] newArray(int size) {
      return new UserInfoExtra[size];
    }
  };
}

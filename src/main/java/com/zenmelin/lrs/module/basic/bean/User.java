/*
 * Holds a user's profile, account, social counts and nested bag and stats objects, filled from
 * JSON by Gson and copied between components as a Parcelable. getCity drops a city suffix or
 * supplies a placeholder. getDistance formats the stored distance unless the user is the session
 * owner. getAge computes whole years from birthday against AppController's current time.
 * writeToParcel and the Parcel constructor share one fixed field order that differs from
 * declaration order.
 */
package com.zenmelin.lrs.module.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.LocationUploader;

import java.util.Calendar;

/**
 * Keep tells the Android code shrinker to leave this class in place, since Gson and Parcelable
 * creation reach its fields and CREATOR by reflection.
 */
@Keep
public class User implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("username")
    public String username;
    @SerializedName("lrsAppId")
    public int lrsAppId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("sex")
    public int sex;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("certification")
    public boolean certification;
    /** 头环 */
    @SerializedName("headWear")
    public String headWear;
    /** 气泡 */
    @SerializedName("chatBubbleId")
    public String bubbleId;
    @SerializedName("access_token")
    public String access_token;
    /**
     * This default and familyId's hold when the JSON omits the key, because Gson can use the
     * public no-arg constructor. An explicit JSON null still overwrites them.
     */
    @SerializedName("city")
    public String city = "";
    @SerializedName("dest")
    public float distance;
    /**
     * getAge works from birthday and does not read this field.
     */
    @SerializedName("age")
    public int age;
    @SerializedName("olDay")
    public int oftenStart = 3;
    @SerializedName("olTime")
    public int oftenEnd = 3;
    /** 生日 */
    @SerializedName("birthday")
    public long birthday;
    @SerializedName("personSign")
    public String signStr;
    @SerializedName("createDate")
    public long createDate;
    @SerializedName("receiveCreateRoom")
    public boolean receiveCreateRoom;
    @SerializedName("bagPack")
    public UserBag bagPack;
    @SerializedName("userStat")
    public UserRecord userStat;
    @SerializedName("follower")
    public int follower;
    @SerializedName("following")
    public int following;
    @SerializedName("score")
    public int score;
    @SerializedName("level")
    public int level;
    @SerializedName("zone")
    public int zone;
    @SerializedName("uRank")
    public int uRank;
    @SerializedName("familyId")
    public String familyId="";

    /**
     * Returns city without one trailing 市 character, or the fixed string 火星 when city is null,
     * empty or only whitespace. A non-blank value is returned untrimmed.
     */
    public String getCity() {
        if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(city.trim())) {
            return city != null && city.endsWith("市") ?
                    city.substring(0, city.length() - 1) : city;
        }
        return "火星";
    }

    public String getEaseId() {
        return AppConfig.prefixWithEnv(id);
    }



    /**
     * The session owner gets 0km because getSessionKey is compared to id. Every other distance
     * goes through LocationUploader.formatDistance.
     */
    public String getDistance() {
        if (id.equals(UserSession.getInstance().getSessionKey())) {
            return "0km";
        }
        return LocationUploader.formatDistance(distance);
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format. Each write must match the read at the same position in
     * the Parcel constructor, and a new field must take the same position in both.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeString(this.avatar);
        dest.writeString(this.access_token);
        dest.writeString(this.city);
        dest.writeFloat(this.distance);
        dest.writeInt(this.age);
        dest.writeInt(this.oftenStart);
        dest.writeInt(this.oftenEnd);
        dest.writeString(this.signStr);
        dest.writeLong(this.createDate);
        dest.writeByte(this.receiveCreateRoom ? (byte) 1 : (byte) 0);
        dest.writeByte(this.certification ? (byte) 1 : (byte) 0);
        // Nested Parcelables are written with their class name. A null bag or stats object is
        // carried as null and read back as null.
        dest.writeParcelable(this.bagPack, flags);
        dest.writeParcelable(this.userStat, flags);
        dest.writeInt(this.follower);
        dest.writeInt(this.following);
        dest.writeString(this.headWear);
        dest.writeString(this.bubbleId);
        dest.writeLong(this.birthday);
        dest.writeInt(this.score);
        dest.writeInt(this.lrsAppId);
        dest.writeInt(this.level);
        dest.writeInt(this.zone);
        dest.writeInt(this.uRank);
        dest.writeString(this.familyId);
    }

    public User() {}

    protected User(Parcel in) {
        this.id = in.readString();
        this.username = in.readString();
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.avatar = in.readString();
        this.access_token = in.readString();
        this.city = in.readString();
        this.distance = in.readFloat();
        this.age = in.readInt();
        this.oftenStart = in.readInt();
        this.oftenEnd = in.readInt();
        this.signStr = in.readString();
        this.createDate = in.readLong();
        this.receiveCreateRoom = in.readByte() != 0;
        this.certification = in.readByte() != 0;
        this.bagPack = in.readParcelable(UserBag.class.getClassLoader());
        this.userStat = in.readParcelable(UserRecord.class.getClassLoader());
        this.follower = in.readInt();
        this.following = in.readInt();
        this.headWear = in.readString();
        this.bubbleId = in.readString();
        this.birthday = in.readLong();
        this.score = in.readInt();
        this.lrsAppId = in.readInt();
        this.level = in.readInt();
        this.zone = in.readInt();
        this.uRank = in.readInt();
        this.familyId = in.readString();
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override public User[] newArray(int size) {
            return new User[size];
        }
    };

    public int getAge() {
        // Returns 18 when birthday is unset (0) or lies after the current time.
        if (AppController.get().getSystemCurrentTime() < birthday || birthday == 0) return 18;
        // Calendar uses the default time zone, so both instants are split into year, zero-based
        // month and day in local time.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(AppController.get().getSystemCurrentTime());
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTimeInMillis(birthday);
        int yearBirthday = cal.get(Calendar.YEAR);
        int monthBirthday = cal.get(Calendar.MONTH);
        int dayBirthday = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirthday;
        // Subtracts one year when this year's birthday has not yet arrived, that is, in an earlier
        // month or in the same month on an earlier day. Example: a year difference of 30, birth
        // day 20 and today day 12 of the same month gives 29. The same day gives 30.
        if (monthNow <= monthBirthday) {
            if (monthNow == monthBirthday) {
                if (dayNow < dayBirthday) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }
}

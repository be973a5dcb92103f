/*
 * Profile payload with several partial constructors, each filling a different set of fields. Gson
 * leaves out null object fields by default, but it always writes the int and long fields, so an
 * unset age goes out as 0.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfileBody extends BaseBody {

    @SerializedName("avatar")
    public String avatar;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("sex")
    public int sex;
    @SerializedName("birthday")
    public long birthday;
    @SerializedName("age")
    public int age;
    @SerializedName("olDay")
    public int olDay;
    @SerializedName("olTime")
    public int olTime;
    @SerializedName("personSign")
    public String personSign;
    @SerializedName("city")
    public String city;
    @SerializedName("receiveCreateRoom")
    public Boolean receiveCreateRoom;
    @SerializedName("photos")
    public List<String> photos;
    /**
     * Marked with Expose set to false for both directions; Gson honors that only when built with
     * excludeFieldsWithoutExposeAnnotation.
     */
    @Expose(serialize = false, deserialize = false)
    public boolean localFlag;

    /**
     * Sets age but not birthday, photos or city.
     */
    public UserProfileBody(String avatar, String nickname, int sex, boolean localFlag, int age, int olDay, int olTime, String personSign) {
        this.avatar = avatar;
        this.localFlag = localFlag;

        this.nickname = nickname;
        this.sex = sex;
        this.age = age;
        this.olDay = olDay;
        this.olTime = olTime;
        this.personSign = personSign;
    }

    /**
     * Sets birthday, photos and city, but leaves age at 0.
     */
    public UserProfileBody(String avatar, String nickname, int sex, long birthday, int olDay, int olTime, String personSign, List<String> photos, String city) {
        this.avatar = avatar;
        this.nickname = nickname;
        this.sex = sex;
        this.birthday = birthday;
        this.olDay = olDay;
        this.olTime = olTime;
        this.personSign = personSign;
        this.photos = photos;
        this.city = city;
    }

    /**
     * Because the field is a Boolean rather than a boolean, it is written only when set, as it is
     * here; the primitive fields still go out as 0.
     */
    public UserProfileBody(Boolean receiveCreateRoom) {
        this.receiveCreateRoom = receiveCreateRoom;
    }

    public UserProfileBody(String avatar) {
        this.avatar = avatar;
    }
}

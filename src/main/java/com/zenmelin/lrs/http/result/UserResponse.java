/*
 * Parcelable Gson models for user details. DetailResponse bundles a UserDetail, the user's record,
 * per-game statistics, follower and following counts, a room number and game and number types.
 * UserDetail extends User with relation, photos, home decor, fascination and wealth values and
 * levels, and a title. DetailResponse nests user and userStat with writeParcelable and gameStat as
 * a typed list, while UserDetail lets User write its own fields first. Each reader consumes values
 * in the same order its writer produced them.
 */
package com.zenmelin.lrs.http.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.lrs.module.basic.bean.UserGameStat;
import com.zenmelin.lrs.module.basic.bean.UserRecord;

import java.util.List;

public class UserResponse {

    public static class DetailResponse implements Parcelable {

        @SerializedName("user")
        public UserDetail user;

        @SerializedName("userStat")
        public UserRecord userStat;

        @SerializedName("gameStat")
        public List<UserGameStat> gameStat;

        @SerializedName("follower")
        public int follower;

        @SerializedName("following")
        public int following;

        @SerializedName("roomNo")
        public String roomNo;

        @SerializedName("gameType")
        public int gameType;

        @SerializedName("numType")
        public int numType;

        public DetailResponse() {
        }

        /**
         * Read order must match writeToParcel: user and userStat first, then four ints and a
         * string interleaved as written, then gameStat last even though it is declared third.
         * Moving the list read earlier would misread every value after it.
         */
        protected DetailResponse(Parcel in) {
            // readParcelable needs a class loader that can see the nested class, so the loader of
            // that class is passed.
            user = in.readParcelable(UserDetail.class.getClassLoader());
            userStat = in.readParcelable(UserRecord.class.getClassLoader());
            follower = in.readInt();
            following = in.readInt();
            roomNo = in.readString();
            gameType = in.readInt();
            numType = in.readInt();
            // A list written as null comes back null.
            gameStat = in.createTypedArrayList(UserGameStat.CREATOR);
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable also records the concrete class name, which readParcelable uses to
            // find the CREATOR. A null user is written as a marker and read back as null.
            dest.writeParcelable(user, flags);
            dest.writeParcelable(userStat, flags);
            dest.writeInt(follower);
            dest.writeInt(following);
            dest.writeString(roomNo);
            dest.writeInt(gameType);
            dest.writeInt(numType);
            dest.writeTypedList(gameStat);
        }


        public static final Creator<DetailResponse> CREATOR = new Creator<DetailResponse>() {

            @Override
            public DetailResponse createFromParcel(Parcel in) {
                return new DetailResponse(in);
            }

            @Override
            public DetailResponse[] newArray(int size) {
                return new DetailResponse[size];
            }
        };
    }


    public static class UserDetail extends User {

        @SerializedName("relation")
        public int relation;

        @SerializedName("photos")
        public List<String> photos;

        @SerializedName("homeDecor")
        public String homeDecor;

        @SerializedName("fascination")
        public int fascination;

        @SerializedName("wealth")
        public int wealth;

        @SerializedName("fasciLevel")
        public int fasciLevel;

        @SerializedName("wealthLevel")
        public int wealthLevel;

        @SerializedName("title")
        public String title;

        public UserDetail() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The User part must go first because the Parcel constructor calls super(in) before
            // reading relation. Both sides depend on User reading exactly what it writes.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.relation);
            // A null photo list is written as a marker, so createStringArrayList returns null on
            // read.
            dest.writeStringList(this.photos);
            dest.writeString(this.homeDecor);
            dest.writeInt(this.fascination);
            dest.writeInt(this.wealth);
            dest.writeInt(this.fasciLevel);
            dest.writeInt(this.wealthLevel);
            dest.writeString(this.title);
        }

        protected UserDetail(Parcel in) {
            super(in);
            this.relation = in.readInt();
            this.photos = in.createStringArrayList();
            this.homeDecor = in.readString();
            this.fascination = in.readInt();
            this.wealth = in.readInt();
            this.fasciLevel = in.readInt();
            this.wealthLevel = in.readInt();
            this.title = in.readString();
        }

        /**
         * Parcel looks up this CREATOR by name to rebuild a UserDetail through the protected
         * constructor.
         */
        public static final Creator<UserDetail> CREATOR = new Creator<UserDetail>() {
            @Override
            public UserDetail createFromParcel(Parcel source) {
                return new UserDetail(source);
            }

            @Override
            public UserDetail[] newArray(int size) {
                return new UserDetail[size];
            }
        };
    }
}

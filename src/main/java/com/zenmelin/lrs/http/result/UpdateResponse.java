/*
 * Gson model of an app update check, made Parcelable so it can be handed between components. It
 * records whether an update exists, whether it is forced, and the version, description and url.
 * Update reads its fields back in the order writeToParcel wrote them.
 */
package com.zenmelin.lrs.http.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpdateResponse {

    public UpdateResponse() {
    }

    public static class Update implements Parcelable {

        @SerializedName("update")
        public boolean hasUpdate;

        @SerializedName("forceUpdate")
        public boolean forceUpdate;

        @SerializedName("versionNo")
        public String versionNo;

        @SerializedName("description")
        public String description;

        @SerializedName("url")
        public String url;

        public Update() {
        }

        /**
         * Order must mirror writeToParcel: the two flags as bytes, where non-zero means true, then
         * versionNo, description and url.
         */
        protected Update(Parcel in) {
            hasUpdate = in.readByte() != 0;
            forceUpdate = in.readByte() != 0;
            versionNo = in.readString();
            description = in.readString();
            url = in.readString();
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each boolean becomes one byte, 1 or 0.
            dest.writeByte((byte) (hasUpdate ? 1 : 0));
            dest.writeByte((byte) (forceUpdate ? 1 : 0));
            dest.writeString(versionNo);
            dest.writeString(description);
            dest.writeString(url);
        }

        public static final Creator<Update> CREATOR = new Creator<Update>() {

            @Override
            public Update createFromParcel(Parcel in) {
                return new Update(in);
            }

            @Override
            public Update[] newArray(int size) {
                return new Update[size];
            }
        };
    }
}

/*
 * A Parcelable push record holding title, content, message type, display type, vendor, target and
 * a payload object. Enums are parcelled by ordinal, with -1 for null. Reordering the
 * PushDisplayType or PushVendor constants therefore changes what earlier parcels decode to.
 */
package com.zenmelin.app.push;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PushMessage implements Parcelable {

    private String title;
    private String content;
    private PushDisplayType displayType;
    private PushVendor vendor;
    private int messageType;
    private Object payload;
    private String target;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.messageType);
        // Example: THROUGH is written as 1 and read back as PushDisplayType.values()[1].
        dest.writeInt(this.displayType == null ? -1 : this.displayType.ordinal());
        dest.writeInt(this.vendor == null ? -1 : this.vendor.ordinal());
        dest.writeString(this.target);
        // The cast throws ClassCastException if payload holds an object that does not implement
        // Serializable.
        dest.writeSerializable((Serializable) this.payload);
    }

    /**
     * The reads must follow the write order exactly: two strings, messageType, the two ordinals,
     * target, then the payload.
     */
    protected PushMessage(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.messageType = in.readInt();
        int tmpDisplayType = in.readInt();
        this.displayType = tmpDisplayType == -1 ? null : PushDisplayType.values()[tmpDisplayType];
        int tmpVendor = in.readInt();
        this.vendor = tmpVendor == -1 ? null : PushVendor.values()[tmpVendor];
        this.target = in.readString();
        this.payload = in.readSerializable();
    }

    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel source) {
            return new PushMessage(source);
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };
}

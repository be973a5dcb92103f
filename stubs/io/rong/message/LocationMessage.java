// Stand-in for RongCloud IMLib's io.rong.message.LocationMessage (a location). The app only tells it apart
// by type, so it carries no data of its own here.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED)
public class LocationMessage extends MessageContent {

    public LocationMessage() {
    }

    public LocationMessage(byte[] data) {
    }

    @Override
    public byte[] encode() {
        return "{}".getBytes();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

// Stand-in for RongCloud IMLib's io.rong.message.ImageMessage (an image). The app only tells it apart
// by type, so it carries no data of its own here.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
    }

    @Override
    public byte[] encode() {
        return "{}".getBytes();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

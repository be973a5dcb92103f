// Stand-in for the old Sina Weibo share SDK 3.x (com.sina.weibo.sdk), which no registry serves.
package com.sina.weibo.sdk.api;

import android.os.Bundle;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public WebpageObject mediaObject;

    /** Writes the message into the extras the Weibo app reads. */
    public Bundle toBundle(Bundle bundle) {
        if (textObject != null) {
            bundle.putString("weibo_text_title", textObject.title);
            bundle.putString("weibo_text", textObject.text);
        }
        if (imageObject != null) {
            bundle.putByteArray("weibo_image", imageObject.imageData);
        }
        if (mediaObject != null) {
            bundle.putString("weibo_web_identify", mediaObject.identify);
            bundle.putString("weibo_web_title", mediaObject.title);
            bundle.putString("weibo_web_description", mediaObject.description);
            bundle.putString("weibo_web_url", mediaObject.actionUrl);
            bundle.putString("weibo_web_default_text", mediaObject.defaultText);
        }
        return bundle;
    }
}

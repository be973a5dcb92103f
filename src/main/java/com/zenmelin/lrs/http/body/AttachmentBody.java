/*
 * Wraps one attachment string, which Gson writes under the JSON key attachment.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;

public class AttachmentBody {

    @SerializedName("attachment")
    public String attachment;

    public AttachmentBody(String attachment) {
        this.attachment = attachment;
    }

}

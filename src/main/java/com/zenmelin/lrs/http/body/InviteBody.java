/*
 * Carries the inviter string under the JSON key inviter and shares the BaseBody supertype.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;

public class InviteBody extends BaseBody {

    @SerializedName("inviter")
    public String inviter;

    public InviteBody(String inviter) {
        this.inviter = inviter;
    }
}

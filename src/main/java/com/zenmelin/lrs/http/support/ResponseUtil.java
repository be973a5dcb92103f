/*
 * Treats a protocol response as successful only when it is non-null and its code is 0.
 */
package com.zenmelin.lrs.http.support;

import com.zenmelin.wolf.common.protocol.Resp;

public class ResponseUtil {

    public static boolean isOk(Resp.SResponse response) {
        return null != response && response.getCode() == 0;
    }
}

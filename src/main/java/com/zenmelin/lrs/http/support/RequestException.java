/*
 * Checked exception whose message is the text meant for the user, as produced by
 * HttpErrors.toAppError.
 */
package com.zenmelin.lrs.http.support;

public class RequestException extends Exception {

    public RequestException(String message) {
        super(message);
    }
}

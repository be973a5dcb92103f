/*
 * Holds a token string; the no-argument constructor leaves it null, and no setter exists.
 */
package com.zenmelin.lrs.event;

public class TokenHolder {
    private String token;

    public TokenHolder() {
    }

    public TokenHolder(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}

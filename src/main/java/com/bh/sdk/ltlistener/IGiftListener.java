package com.bh.sdk.ltlistener;

/**
 * Receiver for an account service of the union's own accounts; channels without it never call it.
 */
public interface IGiftListener {
}

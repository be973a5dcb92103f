package com.zenmelin.lrs.event.exception;

/**
 * The server's answer could not be used; the message names the step that failed.
 */
public class ServerException extends RuntimeException {
    public ServerException(String message) {
        super(message);
    }
}

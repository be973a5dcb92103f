package com.zenmelin.wolf.common.exception;

/**
 * Errors the API server reports.
 */
public class ApiErrors {

    /** The server refused a request with a code and a message for the user. */
    public static class ServerException extends RuntimeException {
        private final int code;

        public ServerException(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}

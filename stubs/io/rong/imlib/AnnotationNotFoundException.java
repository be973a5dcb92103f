// Stand-in for RongCloud IMLib's io.rong.imlib.AnnotationNotFoundException: a message type
// registered without @MessageTag.
package io.rong.imlib;

public class AnnotationNotFoundException extends Exception {
    public AnnotationNotFoundException(String message) {
        super(message);
    }
}

package com.zenmelin.lrs.event;

/**
 * Posted when the video route guide is over.
 */
public class VideoRouteGuideFinishEvent {
}

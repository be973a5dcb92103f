package com.zenmelin.lrs.event;

/**
 * Posted after the teaching video's guide step was done; the lobby goes on to the Q&A guide.
 */
public class GuideStepCommittedEvent extends VideoRouteGuideFinishEvent {
}

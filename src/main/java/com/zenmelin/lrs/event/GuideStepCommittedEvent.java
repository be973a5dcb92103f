package com.zenmelin.lrs.event;

/**
 * Posted after a guide step was done.
 */
public class GuideStepCommittedEvent {
}

package com.zenmelin.lrs.event;

/**
 * Posted after the answers of a guide question were sent.
 */
public class CommitQuestionAnswerEvent {
}

/*
 * Fixed report reasons, each pairing a display label with a numeric code, from 10 for DEFAULT up
 * to 17 for OTHER. Only the code has a getter.
 */
package com.zenmelin.lrs.module.basic;

public enum ReportReason {
    DEFAULT("默认", 10),
    BUG("BUG报错", 11),
    PLAY("不懂怎么玩", 12),
    SPEAK("其他人不说话", 13),
    OUTLINE("有人离线", 14),
    MATCH("匹配不到玩家", 15),
    VOICE("语音不清晰", 16),
    OTHER("其他", 17);

    private String label;
    private int code;

    ReportReason(String label, int code) {
        this.label = label;
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

/*
 * Holds one gift send (sender, recipient, gift and count) plus the display state the gift queue
 * uses: a running combo total, the last show time and a display duration of 2000 set in the
 * constructor. Instances sort by last show time through compareTo and are copied with a shallow
 * clone.
 */
package com.zenmelin.lrs.module.basic.gift;

import android.support.annotation.NonNull;

import com.zenmelin.lrs.widget.gifteffects.GiftData;

public class GiftInfo implements GiftData, Cloneable {

    /**
     * The argument must be a GiftData, or the cast throws ClassCastException; the ordering itself
     * comes from compareSendTime.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        return compareSendTime( ((GiftData)o) );
    }

    private String senderId; // 打赏人id

    private String fromNick; // 打赏人昵称

    private String avatarUrl; // 打赏人头像

    private String toUserId; // 被打赏人id

    private String toNick; // 被打赏人昵称

    private String giftId;

    private String giftName; // 礼物名称

    private String giftImageUrl; // 图片url

    private int count = 1; // 个数

    /**
     * Despite its name this holds the last show time: only setLastShowTime writes it and only
     * getLastShowTime reads it.
     */
    private long sendTime;

    /**
     * Running combo total, which stays 0 until GiftEffectRenderer sets it from the first shown
     * count.
     */
    private int baseCount;

    private int displayOrder;

    // 动画效果实现相关
    // 礼物展示的时长
    private long displayDuration;

    /**
     * The gift name is not a constructor argument; set it with the chained setGiftName.
     */
    public GiftInfo(String senderId, String fromNick, String avatarUrl,
                    String toUserId, String toNick, String giftId,
                    String giftImageUrl, int count) {
        this.senderId = senderId;
        this.giftId = giftId;
        this.fromNick = fromNick;
        this.avatarUrl = avatarUrl;
        this.toUserId = toUserId;
        this.toNick = toNick;
        this.giftImageUrl = giftImageUrl;
        this.count = count;
        displayDuration = 2000;
    }
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getFromNick() {
        return fromNick;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getToNick() {
        return toNick;
    }

    public GiftInfo setGiftName(String name) {
        this.giftName = name;
        return this;
    }

    public String getGiftImageUrl() {
        return giftImageUrl;
    }

    @Override
    public String getGiftId() {
        return giftId;
    }

    @Override
    public String getUserId() {
        return senderId;
    }

    public String getToUserId() {
        return toUserId;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public long getDuration() {
        return displayDuration;
    }

    public int getBaseCount() {
        return baseCount;
    }

    public void setBaseCount(int baseCount) {
        this.baseCount = baseCount;
    }

    @Override
    public long getLastShowTime() {
        return sendTime;
    }

    @Override
    public void setLastShowTime(long sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public void setSlot(int slot) {
        this.displayOrder = slot;
    }

    /**
     * Earlier show time sorts first. For example, 1000 against 1500 gives a negative value.
     */
    public int compareSendTime(@NonNull GiftData another) {
        // Long.compare avoids the int overflow that subtracting two long times and casting the
        // result could cause.
        return Long.compare(this.getLastShowTime(),
                another.getLastShowTime());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}

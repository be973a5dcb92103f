package com.zenmelin.lrs.widget.gifteffects;

/**
 * One entry shown by PresentEffectLayout. Entries order by their last show time.
 */
public interface GiftData extends Comparable {

    String getGiftId();

    String getUserId();

    int getCount();

    void setCount(int count);

    /**
     * How long the entry stays on screen after its last show, in milliseconds.
     */
    long getDuration();

    long getLastShowTime();

    void setLastShowTime(long time);

    /**
     * The row of PresentEffectLayout the entry is shown in.
     */
    void setSlot(int slot);
}

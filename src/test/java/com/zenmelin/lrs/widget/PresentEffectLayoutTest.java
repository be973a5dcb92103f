package com.zenmelin.lrs.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.zenmelin.lrs.widget.gifteffects.GiftData;
import com.zenmelin.lrs.widget.gifteffects.GiftEffect;
import com.zenmelin.lrs.widget.gifteffects.PresentEffectLayout;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PresentEffectLayoutTest {

    @Test
    public void aRepeatAddsToItsRowAndOtherGiftsWaitForAFreeRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PresentEffectLayout layout = new PresentEffectLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(com.zenmelin.lrs.R.attr.pel_maxItemCount, "1")
                .build());
        layout.setAdapter(new CountEffect());

        layout.addPresent(new Gift("rose", 2));
        layout.addPresent(new Gift("rose", 3));
        layout.addPresent(new Gift("car", 1));
        assertEquals("rose x5", shownText(layout));

        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("car x1", shownText(layout));
    }

    private static String shownText(PresentEffectLayout layout) {
        ViewGroup row = (ViewGroup) layout.getChildAt(0);
        return ((TextView) row.getChildAt(0).findViewById(ResourceHelper.getIdId("numView"))).getText().toString();
    }

    private static class Gift implements GiftData {
        final String id;
        int count;
        long time;

        Gift(String id, int count) {
            this.id = id;
            this.count = count;
        }

        public int compareTo(Object o) { return Long.compare(time, ((GiftData) o).getLastShowTime()); }
        public String getGiftId() { return id; }
        public String getUserId() { return "u1"; }
        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
        public long getDuration() { return 2000; }
        public long getLastShowTime() { return time; }
        public void setLastShowTime(long time) { this.time = time; }
        public void setSlot(int slot) { }
    }

    /** Shows "id xTotal"; a combo adds the new count to the total, like the room's gift rows. */
    private static class CountEffect implements GiftEffect {
        public View bindView(View giftView, ViewGroup container, GiftData data) {
            return bindCountView(giftView, data);
        }
        public View bindCountView(View giftView, GiftData data) {
            TextView num = giftView.findViewById(ResourceHelper.getIdId("numView"));
            String[] shown = num.getText().toString().split("x");
            int total = data.getCount() + (shown.length == 2 ? Integer.parseInt(shown[1]) : 0);
            num.setText(data.getGiftId() + " x" + total);
            return giftView;
        }
        public GiftData copyItem(GiftData data) { return new Gift(data.getGiftId(), data.getCount()); }
        public boolean isSameGift(GiftData a, GiftData b) { return a.getGiftId().equals(b.getGiftId()); }
        public void onExit(GiftData info) { }
        public void onEnter(GiftData info) { }
        public void playCountAnimation(View giftView) { }
        public AnimationSet createEnterAnimation(View giftView) { return new AnimationSet(true); }
    }
}

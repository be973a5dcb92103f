/*
 * Builds a PresentEffectLayout with one visible row and a GiftEffectRenderer adapter, then queues
 * three gifts from the same giver. It reads the first row's texts to check that repeated gifts to
 * one receiver merge and that a gift to another receiver waits. gift builds each GiftInfo with a
 * fixed giver and gift id; shown finds a TextView by id inside the first row.
 */
package com.zenmelin.lrs.module.basic.gift;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmelin.lrs.widget.gifteffects.PresentEffectLayout;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The room's gift row as the app fills it: a gift again from the same giver to the same receiver
 * adds to the row's count; the same gift to someone else waits for a free row.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftEffectRendererTest {

    @Test
    public void aRepeatedGiftAddsUpAndAnotherReceiverWaits() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // pel_maxItemCount 1 allows a single row, so the gift to the third receiver cannot show
        // next to the first.
        PresentEffectLayout layout = new PresentEffectLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(com.zenmelin.lrs.R.attr.pel_maxItemCount, "1")
                .build());
        layout.setAdapter(new GiftEffectRenderer());

        layout.addPresent(gift("u2", "小红", 2));
        layout.addPresent(gift("u2", "小红", 3));
        layout.addPresent(gift("u3", "小蓝", 1));
        // The counts 2 and 3 for the same giver and receiver merge into 5.
        assertEquals("X5", shown(layout, "numView"));
        assertEquals("小红", shown(layout, "toNickView"));
        assertEquals("玫瑰", shown(layout, "gift_name"));

        // Advancing the main looper 2.5 s frees the row for the waiting gift, which shows its own
        // count of 1.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals("小蓝", shown(layout, "toNickView"));
        assertEquals("X1", shown(layout, "numView"));
    }

    private static GiftInfo gift(String to, String toNick, int count) {
        return new GiftInfo("u1", "小明", "", to, toNick, "30001", "", count).setGiftName("玫瑰");
    }

    private static String shown(PresentEffectLayout layout, String id) {
        ViewGroup row = (ViewGroup) layout.getChildAt(0);
        // The text views are searched from the row's first child.
        return ((TextView) row.getChildAt(0).findViewById(ResourceHelper.getIdId(id))).getText().toString();
    }
}

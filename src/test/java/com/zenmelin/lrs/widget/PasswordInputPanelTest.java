/*
 * Builds a PasswordInputPanel from an attribute set with android:maxLength set to 4. It checks
 * that the panel lays out one box per allowed digit and that each box mirrors one character of the
 * panel's EditText.
 */
package com.zenmelin.lrs.widget;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PasswordInputPanelTest {

    @Test
    public void boxesComeFromTheLayoutAttributesAndShowTheTypedDigits() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PasswordInputPanel panel = new PasswordInputPanel(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.maxLength, "4")
                .build());
        LinearLayout boxes = panel.findViewById(ResourceHelper.getIdId("ll_content"));
        assertEquals(4, boxes.getChildCount());

        EditText input = panel.getEditText();
        input.setText("123");
        // Typing 123 and then shortening to 12 checks that the box the 3 was in is cleared, not
        // left showing it.
        input.setText("12");
        assertEquals("1", ((TextView) boxes.getChildAt(0)).getText().toString());
        assertEquals("2", ((TextView) boxes.getChildAt(1)).getText().toString());
        assertEquals("", ((TextView) boxes.getChildAt(2)).getText().toString());
    }
}

package com.zenmelin.lrs.util;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import android.widget.Toast;

import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * A failed request ends in ErrorConsumer, which tells the user through the app's toast: the
 * toast the app sets up at its start, with the message in its own layout.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorToastTest {

    @Test
    public void failedRequestShowsTheDataErrorToast() throws Exception {
        ErrorConsumer.INSTANCE.accept(new IOException("connection reset"));

        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast.getView().findViewById(ResourceHelper.getIdId("message"));
        assertEquals("数据异常", message.getText().toString());
    }
}

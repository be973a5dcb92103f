/*
 * Checks the share card's label and content styles, taken from a ShareConfig parsed with HSON. It
 * also covers the card's fallbacks for a missing password and an unreadable colour, and the game
 * image lookup by name. A second test checks that BitmapUtils.createQrBitmap refuses empty text or
 * a negative size.
 */
package com.zenmelin.lrs.util.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.HSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteCardTest {

    /** The card's texts: no password shows as 无, an unreadable colour falls back to black; an unknown game has no picture. */
    @Test
    public void cardTextsAndGamePictures() {
        // The card view is inflated with a real activity as its context.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The first text style (size 30, red) becomes the labels' style. The second (size 40,
        // colour "bad") becomes the contents' style.
        ShareConfig config = HSON.parseType("{\"games\":[{\"gameName\":\"lrs\",\"imageUrl\":\"http://cdn.example/lrs.png\"}],"
                + "\"textInfo\":[{\"textSize\":30,\"textColor\":\"#FF0000\"},{\"textSize\":40,\"textColor\":\"bad\"}]}",
                new TypeToken<ShareConfig>() { });
        QRCodeView card = new QRCodeView(activity);
        card.setLabelTextInfo(config.getTextInfos().get(0)).setContentTextInfo(config.getTextInfos().get(1));
        // The password is null, so the password field falls back to showing 无.
        card.setRoomPwd(null).setRoomNo("1024");

        assertEquals("1024", text(card, "room_no_content_view").getText().toString());
        assertEquals("无", text(card, "room_pwd_content_view").getText().toString());
        // The label takes #FF0000 from the first style, which equals Color.RED.
        assertEquals(Color.RED, text(card, "room_no_label_view").getCurrentTextColor());
        // an unreadable colour falls back to black
        assertEquals(Color.BLACK, text(card, "room_no_content_view").getCurrentTextColor());
        assertEquals("http://cdn.example/lrs.png", config.getGameImageUrl("lrs"));
        // A game not in the list gives null, not a default picture.
        assertNull(config.getGameImageUrl("crime"));
    }

    @Test
    public void qrNeedsTextAndSize() {
        // An empty text and a width of -1 each make createQrBitmap return null rather than throw.
        assertNull(BitmapUtils.createQrBitmap("", 10, 10, null, null, null, Color.BLACK, Color.WHITE));
        assertNull(BitmapUtils.createQrBitmap("x", -1, 10, null, null, null, Color.BLACK, Color.WHITE));
    }

    /**
     * Looks the view up by its resource name through ResourceHelper, not by a generated R id.
     */
    private static TextView text(View card, String id) {
        return card.findViewById(ResourceHelper.getIdId(id));
    }
}

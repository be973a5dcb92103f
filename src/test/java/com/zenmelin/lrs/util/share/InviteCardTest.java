package com.zenmelin.lrs.util.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.HSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteCardTest {

    /** The card the invite share builds: room number, password, QR of the download text, captured at 300x326dp. */
    @Test
    public void inviteCardShowsRoomAndScansToDownloadText() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareConfig config = HSON.parseType("{\"games\":[{\"gameName\":\"lrs\",\"imageUrl\":\"http://cdn.example/lrs.png\"}],"
                + "\"textInfo\":[{\"textSize\":30,\"textColor\":\"#FF0000\"},{\"textSize\":40,\"textColor\":\"bad\"}]}",
                new TypeToken<ShareConfig>() { });
        int size = DensityUtil.dp2px(activity, 80f);
        Bitmap qr = BitmapUtils.createQrBitmap("http://www.web.example/download", size, size, "UTF-8", "H", "0", Color.BLACK, Color.WHITE);

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        QRCodeView card = new QRCodeView(activity);
        card.setVisibility(View.INVISIBLE);
        decor.addView(card);
        card.setLabelTextInfo(config.getTextInfos().get(0)).setContentTextInfo(config.getTextInfos().get(1));
        card.setRoomPwd(null).setRoomNo("1024").setQrCodeImage(qr)
                .setSnapshotBackground(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)).setInviteDesc("");
        Bitmap shot = BitmapUtils.captureView(card, DensityUtil.dp2px(activity, 300f), DensityUtil.dp2px(activity, 326f));
        decor.removeView(card);

        assertEquals("1024", text(card, "room_no_content_view").getText().toString());
        assertEquals("无", text(card, "room_pwd_content_view").getText().toString());
        assertEquals(Color.RED, text(card, "room_no_label_view").getCurrentTextColor());
        // an unreadable colour falls back to black
        assertEquals(Color.BLACK, text(card, "room_no_content_view").getCurrentTextColor());
        assertEquals("http://cdn.example/lrs.png", config.getGameImageUrl("lrs"));
        assertNull(config.getGameImageUrl("crime"));
        assertEquals(DensityUtil.dp2px(activity, 300f), shot.getWidth());
        assertEquals("http://www.web.example/download", scan(shot));
    }

    @Test
    public void qrNeedsTextAndSize() {
        assertNull(BitmapUtils.createQrBitmap("", 10, 10, null, null, null, Color.BLACK, Color.WHITE));
        assertNull(BitmapUtils.createQrBitmap("x", -1, 10, null, null, null, Color.BLACK, Color.WHITE));
    }

    private static TextView text(View card, String id) {
        return card.findViewById(ResourceHelper.getIdId(id));
    }

    private static String scan(Bitmap image) throws Exception {
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }
}

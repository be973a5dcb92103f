/*
 * Drives two screens reached from the lobby's settings, in the app started through ShopFlows:
 * sharing the invite card and sending feedback. fromSettings signs a user in, taps the settings
 * button, picks a settings row by its text and returns the screen that opens. The share test reads
 * the QR code back out of the image handed to QQ with ZXing in scan(). The feedback test checks
 * the request bodies that HomeEndpoints recorded.
 */
package com.zenmelin.lrs.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zenmelin.lrs.manager.OnlineConfigManager;
import com.zenmelin.lrs.module.store.ShopFlows;
import com.zenmelin.share.ShareApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import standin.api.HomeEndpoints;

/**
 * The invite code shared from Settings' register invite: the card built from the static host's
 * share_json.txt with the download QR code, through the share board to QQ, and QQ's answer back;
 * and a feedback of the type the user picks sent from Settings' feedback page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteShareTest {

    private final ShopFlows flows = new ShopFlows();

    @Test
    public void inviteCardWithQrCodeSharedToQQ() throws Exception {
        Activity invite = fromSettings("inviter", "注册邀请", RegisterInviteActivity.class);

        // Installs the QQ package so that the share board can offer a QQ entry to tap.
        ShareApps.install("com.tencent.mobileqq");
        ShopFlows.view(invite.getWindow().getDecorView(), "share_invite_code_btn").performClick();
        // The waits poll until the board's dialog shows a "QQ" text. The click then goes to that
        // text view's parent, the entry itself.
        flows.waitUntil(() -> ShopFlows.dialog() != null && ShopFlows.withText(ShopFlows.content(ShopFlows.dialog()), "QQ") != null);
        ((View) ShopFlows.withText(ShopFlows.content(ShopFlows.dialog()), "QQ").getParent()).performClick();
        flows.driver.idle(100);

        // The share goes out as an activity started for a result. Its intent names the QQ package
        // and carries the card image's file path in imageLocalUrl.
        ShadowActivity.IntentForResult toQQ = shadowOf(invite).getNextStartedActivityForResult();
        assertEquals("com.tencent.mobileqq", toQQ.intent.getPackage());
        // The QR code on the card must hold what the online config gives for share_content, with
        // "share kxlrs" as the default.
        assertEquals(OnlineConfigManager.getInstance().getString("share_content", "share kxlrs"),
                scan(BitmapFactory.decodeFile(toQQ.intent.getStringExtra("imageLocalUrl"))));
        assertFalse(ShopFlows.dialog().isShowing());

        // Feeds RESULT_OK back to the invite screen as QQ's answer, which must bring up the
        // success toast once the looper has run.
        shadowOf(invite).receiveResult(toQQ.intent, Activity.RESULT_OK, new Intent());
        flows.driver.idle(100);
        assertEquals("邀请成功", ShopFlows.toast());
    }

    @Test
    public void feedbackSentFromSettings() throws Exception {
        Activity feedback = fromSettings("feedbacker", "问题反馈", FeedbackActivity.class);

        View page = feedback.getWindow().getDecorView();
        // The feedback type is picked by its option text, and the body sent must carry feedType 3
        // for that option.
        ShopFlows.withText(page, "其他问题").performClick();
        ((EditText) ShopFlows.view(page, "inputView")).setText("房间里听不到声音");
        ShopFlows.view(page, "btn_sure").performClick();
        HomeEndpoints sent = flows.api.part(HomeEndpoints.class);
        // The screen finishing marks the send as done, and only then are the recorded bodies
        // checked. On failure the assertion message lists them all.
        flows.waitUntil(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
        assertTrue(sent.feedbacks.toString(), sent.feedbacks.stream().anyMatch(
                body -> body.contains("\"feedType\":3") && body.contains("房间里听不到声音")));
    }

    /** Signs the user in, and from the lobby's settings opens the row's screen. */
    private Activity fromSettings(String user, String row, Class<? extends Activity> screen) throws Exception {
        Activity home = flows.start(user);
        ShopFlows.view(home.getWindow().getDecorView(), "btn_settings").performClick();
        Activity settings = flows.next(SettingsActivity.class);
        ShopFlows.withText(settings.getWindow().getDecorView(), row).performClick();
        return flows.next(screen);
    }

    /**
     * Copies the bitmap row by row into an int array of ARGB pixels and lets ZXing find and decode
     * a code in it; decode throws when there is none. The class runs with native graphics so the
     * decoded card bitmap holds real pixels.
     */
    private static String scan(Bitmap image) throws Exception {
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }
}

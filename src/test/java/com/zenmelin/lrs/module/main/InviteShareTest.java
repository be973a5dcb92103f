package com.zenmelin.lrs.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.manager.OnlineConfigManager;
import com.zenmelin.share.ShareApps;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The invite code shared from Settings' register invite: the card built from the static host's
 * share_json.txt with the download QR code, through the share board to QQ, and QQ's answer back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteShareTest {

    private final StartDriver driver = new StartDriver(null);

    @Test
    public void inviteCardWithQrCodeSharedToQQ() throws Exception {
        StandIns.pointApp();
        driver.launch();
        Activity home = driver.runUntil("com.zenmelin.lrs.module.index.HomeActivity", 60000, dialog -> {
            if (dialog instanceof AlertDialog && StartDriver.find(dialog.getWindow().getDecorView(), EditText.class) != null) {
                StartDriver.type(dialog, "inviter");
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            } else if (StartDriver.button(dialog, "btn_sure") != null) {
                StartDriver.button(dialog, "btn_sure").performClick();
            }
        });
        home.findViewById(ResourceHelper.getIdId("btn_settings")).performClick();
        Activity settings = driver.runUntil(SettingsActivity.class.getName(), 10000, null);
        find(settings.getWindow().getDecorView(), "注册邀请").performClick();
        Activity invite = driver.runUntil(RegisterInviteActivity.class.getName(), 10000, null);

        ShareApps.install("com.tencent.mobileqq");
        invite.findViewById(ResourceHelper.getIdId("share_invite_code_btn")).performClick();
        View qq = null;
        for (int i = 0; i < 200 && qq == null; i++) {
            driver.idle(100);
            Dialog board = ShadowDialog.getLatestDialog();
            qq = board == null ? null : find(board.getWindow().getDecorView(), "QQ");
        }
        ((View) qq.getParent()).performClick();
        driver.idle(100);

        ShadowActivity.IntentForResult toQQ = shadowOf(invite).getNextStartedActivityForResult();
        assertEquals("com.tencent.mobileqq", toQQ.intent.getPackage());
        assertEquals(OnlineConfigManager.getInstance().getString("share_content", "share kxlrs"),
                scan(BitmapFactory.decodeFile(toQQ.intent.getStringExtra("imageLocalUrl"))));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(invite).receiveResult(toQQ.intent, Activity.RESULT_OK, new Intent());
        driver.idle(100);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(ResourceHelper.getIdId("message"));
        assertEquals("邀请成功", toast.getText().toString());
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String scan(Bitmap image) throws Exception {
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }
}

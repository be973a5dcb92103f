/*
 * Signs in as "editor", opens the user's own profile in editable mode and goes from its more
 * button to the edit page, where it types a new nickname and changes the avatar. The album and
 * crop screens are never run: each started intent is answered through Robolectric's receiveResult
 * with the path of a temporary file. After submit, the test polls until the edit page finishes,
 * then checks on the API's account object that the nickname, the stored file bytes and the avatar
 * key all changed.
 */
package com.zenmelin.lrs.module.usercenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.album.MultiImageSelectorActivity;
import com.zenmelin.lrs.module.home.CropImageActivity;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import standin.api.Accounts;
import standin.api.ProfileEndpoints;

/**
 * One's own profile edited from the profile page: a new nickname, and an avatar picked in the
 * album, cropped, uploaded to the image store under a key of its file's type, and saved with the
 * profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    /**
     * Holds the driver and the API used by every step below; start must run first, because it sets
     * api.
     */
    private final ProfileFlows flows = new ProfileFlows();

    @Test
    public void nicknameAndAvatarReachTheServer() throws Exception {
        Activity home = flows.start("editor");
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The session key doubles as the account id here; the same Account object is read again
        // after submit, so the asserts see what the server wrote into it.
        Accounts.Account me = flows.api.accounts.byId(UserSession.getInstance().getSessionKey());
        UserDetailActivityV2.startWithEditable(home, ChatOne.create(me.avatar, me.nickname, me.id), true);
        Activity profile = flows.next(UserDetailActivityV2.class);
        // Waits until the profile has loaded its nickname before tapping more.
        flows.waitForText(profile, "nickname", me.nickname);
        ProfileFlows.view(profile, "btn_more").performClick();
        Activity edit = flows.next(UserDetailEditActivity.class);

        ((EditText) ProfileFlows.view(edit, "nicknameEditView")).setText("新名字");
        ProfileFlows.view(edit, "btn_change").performClick();
        // getNextStartedActivity hands back the album intent that the edit page started, so its
        // result can be delivered as if the album had returned.
        Intent album = shadowOf(edit).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), album.getComponent().getClassName());
        // The album's pictures may lie under a dotted folder (as the app's own cache does).
        File picture = new File(Files.createTempDirectory("lrs.cache").toFile(), "avatar.jpg");
        // These bytes are only compared with the stored file at the end.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(picture.toPath(), bytes);
        shadowOf(edit).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture.getPath()))));
        Intent crop = shadowOf(edit).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The crop result names the same file, so the uploaded bytes must equal the bytes written
        // above.
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("crop_result", picture.getPath()));

        ProfileFlows.view(edit, "btn_submit").performClick();
        // Polls at most 100 times for 100 ms each, about ten seconds, until submit has finished
        // the edit page.
        for (int i = 0; i < 100 && !edit.isFinishing(); i++) {
            flows.driver.idle(100);
        }
        assertEquals("新名字", me.nickname);
        // The avatar key is looked up in the profile part's file store and must give back exactly
        // the written bytes.
        assertArrayEquals(bytes, flows.api.part(ProfileEndpoints.class).file(me.avatar));
        // The key must be 32 lowercase hex characters plus ".jpg", the extension of the picked
        // file; the key is also the failure message.
        assertTrue(me.avatar, me.avatar.matches("[0-9a-f]{32}\\.jpg"));
    }
}

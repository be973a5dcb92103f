/*
 * Drives family creation through CreateFamilyActivity. The permission prompt and the album and
 * crop activities are answered by hand through Robolectric shadows: each started Intent is taken
 * with getNextStartedActivity and answered with receiveResult, in the order the screen starts
 * them, album first and then crop. The first test then checks the server: a family with the
 * founder as OWNER, the uploaded avatar bytes, the diamonds charged, and the session's familyId.
 * The second checks that the create button sends nothing until there is both a non-blank name and
 * a photo, and that denied permissions start no album.
 */
package com.zenmelin.lrs.module.family;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.album.MultiImageSelectorActivity;
import com.zenmelin.lrs.module.home.CropImageActivity;
import com.zenmelin.lrs.util.LinkData;
import com.zenmelin.lrs.util.LinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import standin.api.Accounts;
import standin.api.FamilyEndpoints;
import standin.api.ProfileEndpoints;
import standin.api.SharedEndpoints;

/**
 * A family created from the family list (the FAMILY_LIST link): its price shown, the storage and
 * camera permissions asked before the album opens, a photo picked and cropped, the name typed, the
 * diamonds paid, and the family's group chat opened for its founder.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyCreateTest {

    private final FamilyFlows flows = new FamilyFlows();

    @Test
    public void createdFromTheFamilyList() throws Exception {
        Activity home = flows.start("founder");
        Accounts.Account me = flows.me();
        // 150 diamonds against the shown price of 100 should leave 50, the balance asserted at the
        // end.
        flows.api.part(SharedEndpoints.class).backpack(me.id).diamond = 150;
        LinkData link = new LinkData();
        link.setType("FAMILY_LIST");
        LinkRouter.INSTANCE.openLink(home, link);
        Activity list = flows.next(FamilyListActivity.class);
        FamilyFlows.view(list, "create_family").performClick();
        final Activity create = flows.next(CreateFamilyActivity.class);
        // The price comes from the server, so the label is polled until it reads "100 创建".
        assertTrue(flows.waitFor(() -> "100 创建".equals(FamilyFlows.text(create, "pay_amount"))));

        FamilyFlows.view(create, "family_avatar_rl").performClick();
        // Tapping the avatar asks for permissions instead of opening the album. The request is
        // read back from the shadow so it can be answered.
        ShadowActivity.PermissionsRequest asked = shadowOf(create).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        // Granting on the application shadow makes later permission checks pass, and
        // onRequestPermissionsResult delivers the answer to the activity's callback. With both
        // done, the album starts.
        shadowOf(create.getApplication()).grantPermissions(asked.requestedPermissions);
        create.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent album = shadowOf(create).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), album.getComponent().getClassName());
        // A temporary file holding a few fixed bytes is used as the picked photo, and the same
        // bytes are later expected as the uploaded avatar.
        File picture = File.createTempFile("family", ".jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 4, 5, 6, (byte) 0xFF, (byte) 0xD9};
        Files.write(picture.toPath(), bytes);
        // The album answers with a list of paths under "select_result". The screen then starts the
        // crop activity, and the path it returns under "crop_result" is what gets uploaded.
        shadowOf(create).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture.getPath()))));
        Intent crop = shadowOf(create).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        shadowOf(create).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("crop_result", picture.getPath()));

        ((EditText) FamilyFlows.view(create, "inputView")).setText("狼人之家");
        // With a photo, a name and a loaded price, the tap sends the creation, and the app moves
        // on to the family's group chat.
        FamilyFlows.view(create, "create_family_ll").performClick();
        Activity chat = flows.next(FamilyGroupChatActivity.class);

        // clanOf gives the founder's family id and clan resolves it; a failed creation would leave
        // null here.
        FamilyEndpoints.Clan clan = flows.families.clan(flows.families.clanOf(me.id));
        assertNotNull(clan);
        assertEquals("狼人之家", clan.name);
        assertEquals(Integer.valueOf(FamilyEndpoints.OWNER), clan.members.get(me.id));
        // The last path segment of the avatar URL names the stored upload, whose bytes must equal
        // those written above.
        assertArrayEquals(bytes, flows.api.part(ProfileEndpoints.class).file(clan.avatar.substring(clan.avatar.lastIndexOf('/') + 1)));
        // 150 - 100 = 50 diamonds remain after the charge.
        assertEquals(50, flows.api.part(SharedEndpoints.class).backpack(me.id).diamond);
        assertEquals(clan.id, UserSession.getInstance().getUser().familyId);
        // A successful creation closes the create screen and opens the chat, titled with the new
        // name.
        assertTrue(create.isFinishing());
        assertEquals("狼人之家", FamilyFlows.text(chat, "titleView"));
    }

    /** Creating needs a photo and a name, and a price the server can say; else nothing is sent. */
    @Test
    public void nothingIsSentWithoutPhotoOrName() throws Exception {
        flows.start("hesitant");
        Accounts.Account me = flows.me();
        // Opened directly, without the family list. The wait's result is not asserted; it only
        // lets the price label load.
        CreateFamilyActivity.Companion.startActivity(flows.home, false, null);
        Activity create = flows.next(CreateFamilyActivity.class);
        flows.waitFor(() -> "100 创建".equals(FamilyFlows.text(create, "pay_amount")));

        FamilyFlows.view(create, "create_family_ll").performClick();
        assertEquals("请先输入家族名称", FamilyFlows.toast());
        ((EditText) FamilyFlows.view(create, "inputView")).setText("  ");
        FamilyFlows.view(create, "create_family_ll").performClick();
        assertEquals("请先输入家族名称", FamilyFlows.toast());
        ((EditText) FamilyFlows.view(create, "inputView")).setText("无图家族");
        FamilyFlows.view(create, "create_family_ll").performClick();
        assertEquals("请先上传相应的家族照片", FamilyFlows.toast());
        // After idling, the server still has no family for this player, so none of the three taps
        // sent a request.
        flows.driver.idle(500);
        assertEquals(null, flows.families.clanOf(me.id));

        // A denied permission opens no album.
        FamilyFlows.view(create, "family_avatar_rl").performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(create).getLastRequestedPermission();
        // All three permissions are answered as denied, and the screen reacts with a toast.
        create.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("该功能需要的必要权限被拒绝，请在设置中赋予应用必要的权限", FamilyFlows.toast());
        Intent next = shadowOf(create).getNextStartedActivity();
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            // The permission requests themselves (Robolectric's permission controller).
            next = shadowOf(create).getNextStartedActivity();
        }
        // Apart from the permission requests, nothing was started, so the album never opened.
        assertEquals(null, next);
    }
}

/*
 * Hosts the invite-online-friends screen. launch packs the room details into Intent extras,
 * handleIntent reads them back under the same keys, and initViews places an
 * InviteOnlineFriendFragment built from those values into the content container. Activity results
 * are forwarded to ShareHelper, and permission results to UnionSdkManager, so the sharing and SDK
 * flows started from the fragment receive their callbacks.
 */
package com.zenmelin.lrs.module.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zenmelin.lrs.manager.c.UnionSdkManager;
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity;
import com.zenmelin.share.ShareHelper;
import com.zenmelin.wolf.common.ResourceHelper;

public class InviteOnlineFriendActivity extends LrsCommonMVCActivity {

    private String roomNo;
    private String nickname;
    private String password;
    private int numType;
    private int gameType;
    private boolean inviteFamily;
    private Bundle savedBundle;

    /**
     * Each extra key here must match the key read in handleIntent. No FLAG_ACTIVITY_NEW_TASK is
     * added, so the context is expected to be an Activity.
     */
    public static void launch(Context context, String roomNo, String nickname, String password,
                              int numType, int gameType, boolean inviteFamily) {
        Intent intent = new Intent(context, InviteOnlineFriendActivity.class);
        intent.putExtra("roomNo", roomNo);
        intent.putExtra("nickname", nickname);
        intent.putExtra("password", password);
        intent.putExtra("numType", numType);
        intent.putExtra("gameType", gameType);
        intent.putExtra("inviteFamily", inviteFamily);
        context.startActivity(intent);
    }

    @Override
    protected boolean initWindow(Bundle savedInstanceState) {
        // Keeps the restored state before the base class builds the window.
        savedBundle = savedInstanceState;
        return super.initWindow(savedInstanceState);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        // A missing extra leaves the field at its fallback: null for the strings, 0 for numType
        // and gameType, and false for inviteFamily.
        if (intent != null) {
            roomNo = intent.getStringExtra("roomNo");
            nickname = intent.getStringExtra("nickname");
            password = intent.getStringExtra("password");
            numType = intent.getIntExtra("numType", 0);
            gameType = intent.getIntExtra("gameType", 0);
            inviteFamily = intent.getBooleanExtra("inviteFamily", false);
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Sets the title "Invite online friends", passing 0 as the second argument.
        setTitle("邀请在线好友", 0);
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.layoutId("layout_content");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // On recreation the fragment manager restores the earlier fragment under the
        // "inviteOnline" tag. Checking the tag first prevents a second copy from being stacked in
        // the container.
        if (getSupportFragmentManager().findFragmentByTag("inviteOnline") == null) {
            // needGameFriend is always passed as false from this screen.
            getSupportFragmentManager().beginTransaction().add(
                    ResourceHelper.viewId("contentView"),
                    InviteOnlineFriendFragment.newInstance(roomNo, nickname, password, false, numType, gameType, inviteFamily),
                    "inviteOnline").commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets ShareHelper handle the results of share activities it started, after the base class
        // has seen them.
        ShareHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The SDK manager receives the permission result before the base class handles it.
        UnionSdkManager.getInstance().forwardPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

/*
 * A dialog fragment that hosts a ShareGameItemFragment so the user can invite friends to a room,
 * in one of two looks chosen by an integer type. The factories put the room number, nickname,
 * password and, optionally, the type into the arguments, and onCreate reads them back. When
 * newInstance is used the type key is absent and reads as 0. Both the window layout and the
 * content layout branch on that type. initViews adds the child fragment under the tag
 * "inviteFriend" only when no fragment with that tag exists yet.
 */
package com.zenmelin.lrs.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.zenmelin.lrs.module.friend.ShareGameItemFragment;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

public class InviteFriendDialog extends BaseDialogFragment implements ShareGameItemFragment.ShareGameListener {

    public static final String TAG = InviteFriendDialog.class.getSimpleName();

    private String roomNo;
    private String nickname;
    private String password;
    /**
     * Only 0 and 1 are handled explicitly; any value other than 0 takes the second drawable, the
     * second layout and the top placement.
     */
    private int type;
    private Bundle savedState;
    /**
     * Read from the arguments with a default of true; neither factory writes this key, so it stays
     * true unless a caller adds the key itself.
     */
    private boolean needOnlineInvite = true;
    @Override
    protected String getPageName() {
        return TAG;
    }

    /**
     * Writes no type, so onCreate reads 0 and the dialog is shown centered with the plain layout.
     */
    public static InviteFriendDialog newInstance(String roomNo, String nickname, String password) {
        Bundle args = new Bundle();
        args.putString("roomNo", roomNo);
        args.putString("nickname", nickname);
        args.putString("password", password);
        InviteFriendDialog fragment = new InviteFriendDialog();
        fragment.setArguments(args);
        return fragment;
    }
    public static InviteFriendDialog newInstanceWithType(int type, String roomNo, String nickname, String password) {
        Bundle args = new Bundle();
        args.putString("roomNo", roomNo);
        args.putInt("type", type);
        args.putString("nickname", nickname);
        args.putString("password", password);
        InviteFriendDialog fragment = new InviteFriendDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments to be set, as both factories do; an instance built without arguments
        // would fail here with a NullPointerException.
        roomNo = getArguments().getString("roomNo");
        nickname = getArguments().getString("nickname");
        password = getArguments().getString("password");
        type = getArguments().getInt("type");
        needOnlineInvite = getArguments().getBoolean("needOnlineInvite", true);
    }

    @Override
    protected void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Type 0 shows the dialog centered, type 1 shows it near the top of the screen.
     */
    @Override
    protected void applyWindowLayout() {
        // Type 0 gets the first background drawable, and every other type gets the framed one.
        dialog.getWindow().setBackgroundDrawableResource(ResourceHelper.getDrawableId(type == 0 ? "ui_scale_commonbg_04" :  "ui_conmon_frame_01"));
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = type == 0 ? Gravity.CENTER : Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        if(type == 1) {
            // With a screen height of 1920 px the dialog sits 384 px below the top, because 1920 ×
            // 0.2 is 384.
            params.y = (int) (DensityUtil.getScreenHeight(context) * 0.2f);
        }
        // The width is 96% of the screen and is truncated to a whole pixel, so a 1080 px wide
        // screen gives 1036.
        params.width = (int) (DensityUtil.getScreenWidth(context) * 0.96f);
        dialog.getWindow().setAttributes(params);
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        this.savedState = savedInstanceState;

    }

    @Override
    protected int getLayoutId() {
        // The same type test as the window layout, so the content layout always matches the
        // background and placement.
        return ResourceHelper.getLayoutId(type == 0 ? "fragment_invate_friend" : "fragment_invate_friend_draw");
    }

    @Override
    protected void initViews(View contentView) {
        super.initViews(contentView);
        // After the fragment is recreated, the fragment manager restores the earlier child under
        // this tag, and the check prevents a second copy from being added on top of it.
        if(getChildFragmentManager().findFragmentByTag("inviteFriend") == null) {
            ShareGameItemFragment shareGameItemFragment = ShareGameItemFragment.newInstance(type, roomNo, nickname, password, true, false);
            // commitAllowingStateLoss lets the add go through even after the state has been saved,
            // at the risk that this transaction is not kept in a later restore.
            getChildFragmentManager().beginTransaction().add(ResourceHelper.getIdId("contentView"), shareGameItemFragment, "inviteFriend").commitAllowingStateLoss();
            // The commit only schedules the transaction, so the listener is already set on the
            // instance before the transaction runs.
            shareGameItemFragment.setListener(this);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindViews() {

    }
}

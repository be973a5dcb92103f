/*
 * Bottom selection dialog that shows one user's nickname and avatar above its selection items.
 * newInstance stores the avatar and name in the fragment arguments. initViews looks up the two
 * views and then passes those arguments to setUserInfo, which can also be called later to refresh
 * them.
 */
package com.zenmelin.lrs.module.game.live.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.bottomselection.BottomSelectionDialog;
import com.zenmelin.wolf.common.ResourceHelper;

public class DouyidouSelectionDialog extends BottomSelectionDialog {

    private TextView nickNameView;
    private ImageView avatarView;

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_bottom_douyidou_selection");
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        Bundle arguments = getArguments();
        nickNameView = view.findViewById(ResourceHelper.getIdId("nick_name"));
        avatarView = view.findViewById(ResourceHelper.getIdId("avatarView"));
        // Arguments are null when the dialog is built without newInstance; the views then keep
        // their layout defaults until setUserInfo is called.
        if (arguments != null) {
            String userName = arguments.getString("user_name");
            setUserInfo(arguments.getString("user_avatar"), userName);
        }
    }

    public void setUserInfo(String userAvatar, String userName) {
        // Only the name view is checked. Before initViews has found the views the call does
        // nothing, and the values are not kept for later, so callers must wait until the views
        // exist.
        if (nickNameView != null) {
            nickNameView.setText(userName);
            ImageLoader2.loadUrlIntoView(getContext(), avatarView, userAvatar);
        }
    }

    public static DouyidouSelectionDialog newInstance(String userAvatar, String userName) {
        Bundle args = new Bundle();
        DouyidouSelectionDialog fragment = new DouyidouSelectionDialog();
        args.putSerializable("user_avatar", userAvatar);
        args.putSerializable("user_name", userName);
        fragment.setArguments(args);
        return fragment;
    }
}

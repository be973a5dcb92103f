/*
 * Binds FollowUser rows for picking family members: avatar, head wear, rank icon, playing status
 * and a selection checkbox whose state lives in member.followed. Clicking the checkbox flips that
 * field and rebinds the whole list.
 */
package com.zenmelin.lrs.module.family.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.util.DisplayTextUtil;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;

public class FamilyMemberListAdapter extends BaseQuickAdapter<FollowHelper.FollowUser, BaseViewHolder> {

    public FamilyMemberListAdapter() {
        super(ResourceHelper.getLayoutId("layout_item_family_member"));
    }

    @Override
    protected void convert(BaseViewHolder holder, FollowHelper.FollowUser followUser) {
        bindMember(holder, followUser);
    }

    protected void bindMember(BaseViewHolder holder, final FollowHelper.FollowUser member) {
        SimpleAvatarView avatarView = (SimpleAvatarView) holder.getView(ResourceHelper.getIdId("avatar"));
        holder.setText(ResourceHelper.getIdId("nickname"), member.nickname);
        TextView playText = (TextView) holder.getView(ResourceHelper.getIdId("playing_status"));
        ImageView iconRole = (ImageView) holder.getView(ResourceHelper.getIdId("role"));
        final CheckBox selectedCheckBox = (CheckBox) holder.getView(ResourceHelper.getIdId("selected_checkbox"));

        // Mutual follows other than the current user get a visible checkbox; the current user's
        // row keeps an INVISIBLE one that still takes layout space, and non-mutual members get
        // GONE. Each branch sets visibility explicitly because rows are recycled.
        if (member.mutual) {
            //是互粉好友
            if (UserSession.getInstance().getSessionKey().equals(member.id)) {
                selectedCheckBox.setVisibility(View.INVISIBLE);
            } else {
                selectedCheckBox.setVisibility(View.VISIBLE);
            }
        } else {
            selectedCheckBox.setVisibility(View.GONE);
        }

        // An empty or null roomType hides the status line; otherwise the roomType is shown between
        // a fixed prefix and suffix.
        if (TextUtils.isEmpty(member.roomType)) {
            playText.setVisibility(View.GONE);
        } else {
            holder.setText(ResourceHelper.getIdId("playing_status"), "正在玩 " + member.roomType + "场");
            playText.setVisibility(View.VISIBLE);
        }
        ImageLoader2.loadAvatarUrl(mContext, avatarView, member.avatar);

        ImageView ivBg = (ImageView) holder.getView(ResourceHelper.getIdId("list_avatar_bg"));
        ImageView headWear = (ImageView) holder.getView(ResourceHelper.getIdId("decoration_head_iv"));
        ImageLoader2.loadUrlPlaceholder(mContext, headWear, member.headWear);
        // The plain avatar background shows only when the member has no head wear URL.
        if (TextUtils.isEmpty(member.headWear)) {
            ivBg.setVisibility(View.VISIBLE);
        } else {
            ivBg.setVisibility(View.GONE);
        }

        // The checked state is reset from the model on every bind, so a recycled row never keeps
        // another member's tick; a click flips member.followed and notifyDataSetChanged rebinds
        // rows so each box matches its field.
        selectedCheckBox.setChecked(member.followed);
        selectedCheckBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                member.followed = !member.followed;
                notifyDataSetChanged();
            }
        });
        iconRole.setImageResource(DisplayTextUtil.getTitleIconRes(member.uRank));
    }
}

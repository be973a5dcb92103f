/*
 * Hosts InviteFriendListFragment for a wedding invite. start packs the WeddingInviteInfo and a
 * share flag into the intent. initToolbar reads both back, picks the title from the flag and adds
 * the fragment into the contentView container.
 */
package com.zenmelin.lrs.module.wedding.ui;

import android.content.Context;
import android.content.Intent;

import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.FragmentUtils;

public class InviteFriendListActivity extends LrsCommonMVCActivity {

    public static void start(Context context, WeddingInviteInfo info, boolean shareSendGift) {
        Intent intent = new Intent(context, InviteFriendListActivity.class);
        intent.putExtra("wedding_detail", info);
        intent.putExtra("needOtherShare", shareSendGift);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("layout_content");
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // A missing "needOtherShare" extra defaults to false, which gives the "发送请柬" title. The
        // same flag is passed on to the fragment.
        boolean shareSendGift = getIntent().getBooleanExtra("needOtherShare", false);
        setTitle(shareSendGift ? "房间邀请" : "发送请柬", -1);
        // The info comes back through serialization, so the fragment gets a deserialized object.
        // If the extra is absent, null is passed on.
        WeddingInviteInfo info = (WeddingInviteInfo) getIntent().getSerializableExtra("wedding_detail");
        FragmentUtils.addFragment(this, InviteFriendListFragment.newInstance(info, shareSendGift), ResourceHelper.getIdId("contentView"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }
}

/*
 * Shows the blacklist screen by placing a BlackListFragment into the base activity's "contentView"
 * container under a titled toolbar.
 */
package com.zenmelin.lrs.module.home;

import android.content.Context;
import android.content.Intent;

import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.FragmentUtils;

public class BlackListActivity extends LrsCommonMVCActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, BlackListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("layout_content");
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setTitle("黑名单", -1);
        // The fragment is added here, after the base toolbar setup, because initViews and initData
        // are left empty.
        FragmentUtils.addFragment(this, BlackListFragment.newInstance(), ResourceHelper.getIdId("contentView"));
    }
}

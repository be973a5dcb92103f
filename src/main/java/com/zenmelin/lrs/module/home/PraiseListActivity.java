/*
 * Screen that hosts PraiseListFragment under a white title; start opens it from any Context.
 */
package com.zenmelin.lrs.module.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.FragmentUtils;

public class PraiseListActivity extends LrsCommonMVCActivity{
    public static void start(Context context){
        context.startActivity(new Intent(context,PraiseListActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("layout_content");
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setTitle("评论和点赞",Color.WHITE);
        // The fragment is added during initToolbar into the contentView container of
        // layout_content, which leaves initData and initViews with nothing to do.
        FragmentUtils.addFragment(this,PraiseListFragment.newInstance(),ResourceHelper.getIdId("contentView"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

}

/*
 * Shows one medal category for a user: a header with the current value and icon from the passed
 * LevelInfo, and a two-column grid of levels. The int extra "type" picks the category. A type of 1
 * gives the first set of titles, a tappable value row that opens RecentGiftActivity, and the
 * "fasic" list. Any other type, including the default 0, gives the second set and the "wealth"
 * list. The presenter loads the list and hands it back through onTagsLoaded, which fills the
 * adapter.
 */
package com.zenmelin.lrs.module.usercenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.http.result.LevelScore;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.usercenter.adapter.MedalListAdapter;
import com.zenmelin.lrs.module.usercenter.contract.UserTagContract;
import com.zenmelin.lrs.module.usercenter.presenter.CreditPresenter;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.List;

public class UserMedalActivity extends LrsCommonMVPActivity implements View.OnClickListener, UserTagContract.Presenter {
    private TextView titleLabel, titleText, medalValue;
    private ImageView currentMedalImage;
    private RecyclerView medalList;
    private LinearLayout valueContent;

    private String userId;
    private int type;
    private MedalListAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("activity_user_medal");
    }

    public BasePresenter inflateLayouts() {
        return createPresenter();
    }

    public UserTagContract.View2 createPresenter() {
        return new CreditPresenter(this);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // The extras are read here, before any view is bound. This is because the type decides the
        // titles set below and the adapter built at the end.
        userId = getIntent().getStringExtra("userId");
        type = getIntent().getIntExtra("type", 0);
        AppUtils.LevelInfo level = (AppUtils.LevelInfo) getIntent().getSerializableExtra("award");

        titleLabel = (TextView) findViewById(ResourceHelper.getIdId("title1"));
        titleText = (TextView) findViewById(ResourceHelper.getIdId("title"));
        medalValue = (TextView) findViewById(ResourceHelper.getIdId("medal_value"));
        currentMedalImage = (ImageView) findViewById(ResourceHelper.getIdId("current_medal_image"));
        medalList = (RecyclerView) findViewById(ResourceHelper.getIdId("medal_list"));
        valueContent = (LinearLayout) findViewById(ResourceHelper.getIdId("value_content"));

        if (type == 1) {
            setTitle("魅力勋章", 0);
            titleText.setText("魅力勋章");
            titleLabel.setText("魅力值");
            valueContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RecentGiftActivity.start(activity, userId);
                }
            });
        } else {
            setTitle("财富勋章", 0);
            titleText.setText("财富勋章");
            titleLabel.setText("财富值");
        }
        // The "award" extra is optional. Without it, the value text and icon keep their layout
        // defaults.
        if (level != null) {
            medalValue.setText(level.getProgress() + "");
            currentMedalImage.setImageResource(ResourceHelper.getDrawableId(level.getIconName()));
        }
        medalList.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        medalList.setLayoutManager(gridLayoutManager);
        // The adapter gets the same type, so the grid draws the category the header shows.
        adapter = new MedalListAdapter(type);
        medalList.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        if (type == 1) {
            ((UserTagContract.View2) presenter).loadMedalList("fasic");
        } else {
            ((UserTagContract.View2) presenter).loadMedalList("wealth");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * A null level is allowed, as the null check in initToolbar handles it.
     */
    public static void start(Context context, String userId, int type, AppUtils.LevelInfo level) {
        Intent intent = new Intent(context, UserMedalActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        intent.putExtra("award", level);
        context.startActivity(intent);
    }

    @Override
    public void onTagsLoaded(List<LevelScore> tagsList) {
        // Each load replaces the whole list rather than appending to it.
        adapter.replaceData(tagsList);
    }
}

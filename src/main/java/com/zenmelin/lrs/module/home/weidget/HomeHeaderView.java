/*
 * Shows the home header: a user avatar and name, three PlayRecordView stat fields and an image
 * banner. The banner starts hidden and plays automatically only while bannerList is non-empty,
 * with start and stop tied to attaching and detaching from the window. A banner click turns the
 * matching BannerItem into a LinkData for LinkRouter. An avatar click opens the user detail screen
 * when user is non-null.
 */
package com.zenmelin.lrs.module.home.weidget;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zenmelin.lrs.http.result.BannerResult;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.lrs.module.home.model.BannerImageLoader;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.util.LinkData;
import com.zenmelin.lrs.util.LinkRouter;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.EmptyUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class HomeHeaderView extends ConstraintLayout implements View.OnClickListener, OnBannerListener {

    private SimpleAvatarView avatarView;
    private TextView nameView;
    private PlayRecordView totalView;
    private PlayRecordView totalWinView;
    private PlayRecordView totalWinRateView;
    private Banner banner;
    /**
     * Read by onClick; while it is null, tapping the avatar does nothing.
     */
    private User user;

    /**
     * Indexed by banner position in OnBannerClick, and checked for emptiness before auto play is
     * started or stopped.
     */
    private List<BannerResult.BannerItem> bannerList;

    public HomeHeaderView(Context context) {
        this(context, null);
    }

    public HomeHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, ResourceHelper.getLayoutId("home_header"), this);
        initViews();
    }

    private void initViews() {
        avatarView = (SimpleAvatarView) findViewById(ResourceHelper.getIdId("iv_user_avatar"));
        nameView = (TextView) findViewById(ResourceHelper.getIdId("tv_user_name"));
        totalView = (PlayRecordView) findViewById(ResourceHelper.getIdId("tv_total"));
        totalWinView = (PlayRecordView) findViewById(ResourceHelper.getIdId("tv_total_win"));
        totalWinRateView = (PlayRecordView) findViewById(ResourceHelper.getIdId("tv_total_win_radio"));
        banner = (Banner) findViewById(ResourceHelper.getIdId("banner"));
        banner.setImageLoader(new BannerImageLoader());
        // The banner starts hidden, whatever the layout says.
        banner.setVisibility(View.GONE);
        avatarView.setOnClickListener(this);
    }

    /**
     * Auto play is only toggled when there are banner items, so an empty banner is never started
     * or stopped.
     */
    public void stopBanner() {
        if (!EmptyUtils.isEmpty(bannerList)) {
            banner.stopAutoPlay();
        }
    }

    public void startBanner() {
        if (!EmptyUtils.isEmpty(bannerList)) {
            banner.startAutoPlay();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // Resumes banner rotation each time the header returns to a window, matching the stop in
        // onDetachedFromWindow.
        startBanner();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopBanner();
        super.onDetachedFromWindow();
    }

    @Override
    public void OnBannerClick(int position) {
        if (bannerList == null || bannerList.size() == 0) {
            return;
        }
        BannerResult.BannerItem item = bannerList.get(position);
        if (item != null) {
            Context context = getContext();
            // LinkRouter needs an Activity, so a click from any other kind of context is ignored.
            if (context instanceof Activity) {
                // Maps the item onto the link: id as path, imageUrl as extra, redirect as type,
                // title as title and linkUrl as value.
                LinkData linkData = new LinkData();
                linkData.setPath(String.valueOf(item.id));
                linkData.setExtra(item.imageUrl);
                linkData.setType(item.redirect);
                linkData.setTitle(item.title);
                linkData.setValue(item.linkUrl);
                LinkRouter.INSTANCE.openLink((Activity)context, linkData);
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (user != null) {
            // Casts the context to FragmentActivity and builds a ChatOne from the user's avatar,
            // nickname and id, passing the avatar and name views along.
            UserDetailLauncher.openUserDetail(
                    (FragmentActivity) getContext(),
                    new ChatOne(user.avatar, user.nickname, user.id),
                    avatarView,
                    nameView
            );
        }
    }
}

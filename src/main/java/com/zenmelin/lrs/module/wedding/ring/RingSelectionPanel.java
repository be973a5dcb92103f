/*
 * Holds the ring sheet's views and selection state on behalf of RingSelectionDialog. bindViews
 * sizes the pager for two rows of four cards. readArguments loads the user and the ring list and
 * builds a RingPagerAdapter, whose taps come back through onBagItemSelected into selectedItem. The
 * submit button sends selectedItem to the presenter: to selectNestMember when a user was given, or
 * to updateNestInfo when not. Page changes move the highlighted dot among the indicator views.
 */
package com.zenmelin.lrs.module.wedding.ring;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.http.result.NestResponse;
import com.zenmelin.lrs.module.present.GiftInfo;
import com.zenmelin.lrs.module.present.PresentCallback;
import com.zenmelin.lrs.module.present.PresentContract;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class RingSelectionPanel implements ViewPager.OnPageChangeListener, PresentCallback {
    private TextView submitButton;
    private TextView nicknameView;
    private ImageView avatarView;
    private LinearLayout infoLayout;

    private ViewPager viewPager;
    private LinearLayout indicatorLayout;

    private RingPagerAdapter adapter;
    private final Context context;

    private int cardHeight;
    private int itemWidth;

    private ArrayList<BagpackResponse.ItemsSimple> ringList;
    /**
     * Starts as the first ring. That matches page 0's preselected cell in RingPagerAdapter, so
     * submitting without a tap sends the highlighted ring.
     */
    private BagpackResponse.ItemsSimple selectedItem;
    private NestResponse.NestMember user;

    private final PresentContract.View2 presenter;
    private RingSelectionDialog dialog;

    RingSelectionPanel(RingSelectionDialog dialog, Context context, PresentContract.View2 presenter) {
        this.context = context;
        this.dialog = dialog;
        this.presenter = presenter;
    }

    void bindViews(View rootView) {
        viewPager = (ViewPager) rootView.findViewById(ResourceHelper.getIdId("viewPager"));
        indicatorLayout = (LinearLayout) rootView.findViewById(ResourceHelper.getIdId("indicatorLayout"));
        submitButton = (TextView) rootView.findViewById(ResourceHelper.getIdId("btn_submit"));
        nicknameView = (TextView) rootView.findViewById(ResourceHelper.getIdId("nickname"));
        avatarView = (ImageView) rootView.findViewById(ResourceHelper.getIdId("avatarView"));
        infoLayout = (LinearLayout) rootView.findViewById(ResourceHelper.getIdId("ll"));
        viewPager.addOnPageChangeListener(this);

        // With 3 px per dp on a 1080 px wide screen: side space 18, vertical 120, inner 0, so
        // horizontal space is 36. itemWidth is (1080 - 36) / 4 = 261, and cardHeight is 261 * 0.77
        // = 200.97, truncated to 200. The pager height is its padding + 15 + (120 + 200) * 2 =
        // padding + 655.
        final int itemLeftRightSpace = DensityUtil.dp2px(rootView.getContext(), 6.0F);
        final int verticalSpace = DensityUtil.dp2px(rootView.getContext(), 40.0F);
        final int itemInnerSpace = DensityUtil.dp2px(rootView.getContext(), 0.0F);

        // Two outer side gaps plus three gaps between the four cards of a row. The inner gap is 0
        // dp, so only the sides count.
        final int horizontalSpace = (itemLeftRightSpace * 2) + (itemInnerSpace * 3);
        final int pageIndicatorSpace = DensityUtil.dp2px(rootView.getContext(), 5.0F);

        // four items per row, two rows per page
        itemWidth = (DensityUtil.getScreenWidth(rootView.getContext()) - horizontalSpace) / 4;
        cardHeight = (int) (itemWidth * 0.77F);
        // Room for two rows of cards, each row with its vertical spacing, plus space for the
        // indicator dots.
        final int h = viewPager.getPaddingTop() + viewPager.getPaddingBottom() + pageIndicatorSpace + ((verticalSpace + cardHeight) * 2);

        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.height = h;
        viewPager.setLayoutParams(params);
    }

    public void setRings(List<BagpackResponse.ItemsSimple> data) {
        // A null list shows an error and leaves the pager without an adapter, so nothing can be
        // tapped.
        if (data == null) {
            dialog.showMessage("加载错误");
        } else {
            // The panel is the pager's PresentCallback, which is how taps reach onBagItemSelected.
            adapter = new RingPagerAdapter(data, this, itemWidth, cardHeight);
            viewPager.setAdapter(adapter);
            updateIndicators(adapter.getPageCount());
        }
    }

    private void updateIndicators(int count) {
        indicatorLayout.removeAllViews();
        // With one page or none there are no dots. With more, one dot is made per page and the
        // first starts selected to match page 0.
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                final int resId = ResourceHelper.getDrawableId("indicator_bottom_common_selection");
                final ImageView imageView = new ImageView(ResourceHelper.getContext());
                imageView.setImageResource(resId);
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = DensityUtil.dp2px(imageView.getContext(), 8.0F);
                imageView.setSelected(i == 0);
                indicatorLayout.addView(imageView, lp);
            }
        }
    }

    private void clearIndicatorSelection() {
        // Every dot is deselected here, so onPageSelected can then mark exactly one.
        if (indicatorLayout.getChildCount() > 0) {
            for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                View child = indicatorLayout.getChildAt(i);
                child.setSelected(false);
            }
        }
    }

    void readArguments(Bundle args) {
        // Keys match RingSelectionDialog.newInstance. The user may be absent, which sets the sheet
        // to update-nest-ring mode.
        ringList = args.getParcelableArrayList("ring_list");
        user = (NestResponse.NestMember) (args.getSerializable("user"));
        // An empty list leaves selectedItem null, and the submit button then asks the user to pick
        // a ring.
        if (ringList.size() > 0) {
            selectedItem = ringList.get(0);
        }
        setUser(user);
        setRings(ringList);
    }

    void setupSubmitListener() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user given in the arguments sends the ring to that member. Without one, the
                // ring is set on the nest directly.
                if (selectedItem == null) {
                    dialog.showMessage("请选择戒指");
                } else {
                    if (user == null) {
                        presenter.updateNestInfo(selectedItem);
                    } else {
                        presenter.selectNestMember(user, selectedItem);
                    }
                }
            }
        });
    }

    private void setUser(NestResponse.NestMember user) {
        this.user = user;
        if (user == null) {
            showUserInfo(null, null, null);
        } else {
            showUserInfo(user.id, user.avatar, user.nickname);
        }
    }

    private void showUserInfo(String id, String avatar, String nickName) {
        // The info row is hidden if any of id, avatar or nickname is null, including when no user
        // was passed.
        if (null == id || null == avatar || null == nickName) {
            infoLayout.setVisibility(View.GONE);
        } else {
            nicknameView.setText(nickName);
            ImageLoader2.loadUrlIntoView(context, avatarView, avatar);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        clearIndicatorSelection();
        // The bounds check covers a single page, where no dots exist.
        if (position < indicatorLayout.getChildCount()) {
            View inactiveChild = indicatorLayout.getChildAt(position);
            inactiveChild.setSelected(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Unhooks the page listener and clears the pager adapter's callback, so neither keeps reaching
     * this panel after the dialog's view is gone.
     */
    public void release() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public void onGiftSelected(GiftInfo giftInfo) {

    }

    @Override
    public void onBagItemSelected(BagpackResponse.ItemsSimple item) {
        // Called by RingPagerAdapter on each tap. It replaces the preselected first ring, and the
        // submit button sends whatever is stored here.
        selectedItem = item;
    }
}

/*
 * Home screen header view that inflates its own layout and shows the session user's avatar,
 * headwear, name, level and two balances. It also hosts a horizontally snapping page of menu
 * buttons and a horizontal list of discovered users. Clicks are forwarded to one HeaderListener
 * supplied from outside, which is also handed to the menu adapter. Badge states live in dotStates,
 * keyed by HomeBadge values; setBadge records a state, recomputes the next-page dot and pushes the
 * state to the matching menu button. setRewardInfo shows a reward-video entry with a countdown
 * timer that cancelCountDown stops.
 */
package com.zenmelin.lrs.module.home.v3;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.http.result.HomeLimits;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.reward.AdState;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.lrs.module.game.wolf.base.adapter.InviteAndDiscoverListAdapter;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.AppLogger;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class HomeHeaderLayout extends RelativeLayout {

    /**
     * Callbacks for the header's clickable parts; each call site here checks for a null listener
     * first, so any of them may be left unset.
     */
    public interface HeaderListener {
        void onWalletClick(View v);
        void onAvatarClick(View v);
        void onRankClick(View v);
        void onRoomClick(View v);
        void onDiscoverItemClick(FollowHelper.FollowUser item);
        void onMoreClick(View v);// 更多
        void onCoinClick(View v);// 金币
        void onRewardClick(View v);
        void onTaskClick(View v);
        void onSettingsClick(View v);
        void onNoticeClick(View v);
    }

    private HeaderListener listener;

    private RecyclerView pageRecyclerView;
    private HomeMenuAdapter menuAdapter;
    private ImageView prevButton;
    private ImageView nextButton;

    private final View nextDotView;
    private final TextView userNameView;
    private final TextView levelView;
    private final TextView diamondView;

    private final TextView coinView;
    private final SimpleAvatarView avatarView;
    private ImageView decorationView;

    /**
     * Last known badge state per HomeBadge value, kept so that states can be reapplied to menu
     * buttons after those buttons are bound again.
     */
    private SparseBooleanArray dotStates;
    private List<MenuEntry> menuItems;

    private final TextView rewardCountView;
    private final TextView rewardTimeView;
    private final View rewardVideoView;
    /**
     * At most one timer runs at a time: setRewardInfo cancels the previous timer before starting
     * another.
     */
    private CountDownTimer countDownTimer;
    private final ImageView moreButton;
    private final RecyclerView discoverRecyclerView;
    private InviteAndDiscoverListAdapter discoverAdapter;
    private final LinearLayout homeListView;

    public HomeHeaderLayout(Context context) {
        this(context, null);
    }

    public HomeHeaderLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHeaderLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view itself, so the findViewById lookups below resolve against that
        // layout.
        inflate(context, ResourceHelper.getLayoutId("layout_ui_home_header"), this);

        pageRecyclerView = (RecyclerView) findViewById(ResourceHelper.getIdId("pageRecyclerView"));
        nextButton = (ImageView) findViewById(ResourceHelper.getIdId("btn_next"));
        nextDotView = findViewById(ResourceHelper.getIdId("nextDotView"));
        prevButton = (ImageView) findViewById(ResourceHelper.getIdId("btn_prev"));
        userNameView = (TextView) findViewById(ResourceHelper.getIdId("tv_user_name"));
        levelView = (TextView) findViewById(ResourceHelper.getIdId("tv_user_level"));
        diamondView = (TextView) findViewById(ResourceHelper.getIdId("diamondView"));
        coinView = (TextView) findViewById(ResourceHelper.getIdId("coin_num_tv"));
        avatarView = (SimpleAvatarView) findViewById(ResourceHelper.getIdId("iv_user_avatar"));
        decorationView = (ImageView) findViewById(ResourceHelper.getIdId("decoration_head_iv"));

        rewardCountView = (TextView) findViewById(ResourceHelper.getIdId("tv_reward_count"));
        rewardTimeView = (TextView) findViewById(ResourceHelper.getIdId("tv_reward_time"));
        rewardVideoView = findViewById(ResourceHelper.getIdId("fl_reward_video"));

        moreButton = (ImageView) findViewById(ResourceHelper.getIdId("discover_more"));
        discoverRecyclerView = (RecyclerView) findViewById(ResourceHelper.getIdId("discoverRecyclerView"));
        homeListView = (LinearLayout) findViewById(ResourceHelper.getIdId("home_list_view"));
        dotStates = new SparseBooleanArray(10);

        // Order matters: setupPageList creates menuItems and menuAdapter, which
        // refreshPageIndicator and the next/prev handlers read. refreshUserInfo dereferences the
        // session user directly, so a user must be loaded before this view is built.
        alignRewardView();
        setupPageList();
        refreshUserInfo();
        setupClickListeners();

        setupDiscoverList();
    }

    /**
     * After the first layout pass, sets the reward-video view's left margin to the diamond
     * counter's window x plus 5; for a counter at x=200 the margin becomes 205.
     */
    private void alignRewardView() {
        rewardVideoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                // The listener removes itself on its first call, so the margin is set once and not
                // on every later layout.
                rewardVideoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] location = new int[2];
                diamondView.getLocationInWindow(location);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rewardVideoView.getLayoutParams();
                params.leftMargin = location[0] + 5;
                rewardVideoView.setLayoutParams(params);
            }
        });

    }

    /**
     * Only one menu page exists, so the prev/next buttons cannot move past it and the indicator
     * shows its first-page state.
     */
    private void setupPageList() {
        pageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Each MenuEntry carries an item type and a layout; the adapter registers them, and type 0
        // is the page whose room, rank, task, settings and notice buttons get bound.
        menuItems = Arrays.asList(
                new MenuEntry(0, ResourceHelper.getLayoutId("layout_ui_home_more"))
        );

        menuAdapter = new HomeMenuAdapter(menuItems);
        pageRecyclerView.setAdapter(menuAdapter);

        // Snapping stops flings on whole pages, so the first completely visible position matches
        // the current page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(pageRecyclerView);
        refreshPageIndicator();
    }

    private void setupDiscoverList() {
        discoverRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        discoverAdapter = new InviteAndDiscoverListAdapter(1);
        discoverRecyclerView.setAdapter(discoverAdapter);

        discoverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FollowHelper.FollowUser item = (FollowHelper.FollowUser) adapter.getItem(position);
                // getItem yields null for positions outside the data, so such clicks are dropped.
                if (item == null) return;
                if (listener != null) {
                    listener.onDiscoverItemClick(item);
                }
            }
        });
    }

    /**
     * The menu adapter receives the same listener, because its buttons call it directly.
     */
    public void setHomeHeadLayoutListener(HeaderListener listener) {
        this.listener = listener;
        if (menuAdapter != null) {
            menuAdapter.setListener(listener);
        }
    }

    /**
     * Refreshes the arrows and the next-page dot only once scrolling settles and the snapped page
     * is known.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override public void onScrollStateChanged(RecyclerView rv, int newState) {
            super.onScrollStateChanged(rv, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                refreshPageIndicator();
            }
        }
    };

    private void setupClickListeners() {
        pageRecyclerView.addOnScrollListener(scrollListener);

        userNameView.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (listener != null) {
                    listener.onAvatarClick(v);
                }
            }
        });

        avatarView.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (listener != null) {
                    listener.onAvatarClick(v);
                }
            }
        });

        diamondView.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (listener != null) {
                    listener.onWalletClick(v);
                }
            }
        });

        coinView.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (listener != null) {
                    listener.onCoinClick(v);
                }
            }
        });

        // The reward-video area reports a wallet click, the same as the diamond counter.
        rewardVideoView.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (listener != null) {
                    listener.onWalletClick(v);
                }
            }
        });

        // The bounds checks keep the target within 0 to menuItems.size()-1; a -1 index makes next
        // scroll to 0 and makes prev do nothing.
        nextButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                int idx = currentPageIndex();
                if (idx < menuItems.size() - 1) {
                    scrollToPage(idx + 1);
                }
            }
        });

        prevButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                int idx = currentPageIndex();
                if (idx > 0) {
                    scrollToPage(idx - 1);
                }
            }
        });

        moreButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreClick(v);
                }
            }
        });
    }

    /**
     * findFirstCompletelyVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when no page is
     * fully visible, for example mid-scroll or before layout; refreshPageIndicator treats that as
     * the first page.
     */
    private int currentPageIndex() {
        LinearLayoutManager lm = (LinearLayoutManager) pageRecyclerView.getLayoutManager();
        return lm.findFirstCompletelyVisibleItemPosition();
    }

    private void scrollToPage(int idx) {
        LinearLayoutManager lm = (LinearLayoutManager) pageRecyclerView.getLayoutManager();
        lm.smoothScrollToPosition(pageRecyclerView, null, idx);
    }

    /**
     * Reads the session user and storage on each call, so it must be called again after they
     * change; the level shows as "LV" plus the number, for example "LV12".
     */
    public void refreshUserInfo() {
        User user = UserSession.getInstance().getUser();
        ImageLoader2.loadAvatarUrl(getContext(), avatarView, user.avatar);

        userNameView.setText(user.nickname);
        levelView.setText("LV" + user.level);
        diamondView.setText(AppUtils.formatCount(UserSession.getInstance().getStorage().getPrimaryCount()));
        coinView.setText(AppUtils.formatCount(UserSession.getInstance().getStorage().getSecondaryCount()));
        ImageLoader2.loadUrlPlaceholder(getContext(), decorationView, user.headWear);
    }

    /**
     * Removes the scroll listener added in setupClickListeners.
     */
    @Override protected void onDetachedFromWindow() {
        if (pageRecyclerView != null) {
            pageRecyclerView.removeOnScrollListener(scrollListener);
        }
        super.onDetachedFromWindow();
    }

    public void reloadUserInfo() {
        refreshUserInfo();
    }

    /**
     * On page 0, or when no page is fully visible, the right arrow is highlighted and the
     * next-page dot may show. On any other page the left arrow is highlighted, the dot hides, and
     * the stored badge states are pushed to the menu buttons again.
     */
    private void refreshPageIndicator() {
        int idx = currentPageIndex();
        boolean isFirst = (idx == 0 || idx == -1);
        if (isFirst) {
            nextButton.setImageResource(ResourceHelper.getDrawableId("right_h"));
            prevButton.setImageResource(ResourceHelper.getDrawableId("left_n"));
            updateNextDot();
        } else {
            nextButton.setImageResource(ResourceHelper.getDrawableId("right_n"));
            prevButton.setImageResource(ResourceHelper.getDrawableId("left_h"));
            nextDotView.setVisibility(GONE);
            restoreBadges();
        }
    }

    /**
     * Shows the dot beside the next button only if a recorded badge above MALL is on and the
     * current page is not 1; for example, setBadge(TASK, true) on page 0 gives key 7 > 5 with
     * state true, so the dot shows.
     */
    private void updateNextDot() {
        int pageIndex = currentPageIndex();

        boolean badgeMarked = false;
        int N = dotStates.size();
        for (int i = 0; i < N; i++) {
            int key = dotStates.keyAt(i);
            // Values 1 to 5 are skipped, so only DAYLIY, TASK, Settings and NOTICE (6 to 9) count
            // toward the dot.
            if (key <= HomeBadge.MALL.getValue()) {
                continue;
            }

            if (dotStates.get(key, false)) {
                badgeMarked = true;
                break;
            }
        }

        if (badgeMarked && pageIndex != 1) {
            nextDotView.setVisibility(VISIBLE);
        } else {
            nextDotView.setVisibility(GONE);
        }
    }

    /**
     * Records the state first, so it persists even when the adapter has no bound button for this
     * badge and ignores the call.
     */
    public void setBadge(HomeBadge badge, boolean show) {
        dotStates.put(badge.getValue(), show);
        updateNextDot();
        notifyBadge(badge, show);
    }

    private void notifyBadge(HomeBadge badge, boolean show) {
        if (menuAdapter != null) {
            menuAdapter.setDot(badge, show);
        }
    }

    /**
     * Reapplies the stored states for values 6 to 9 through setBadge. put on an existing key only
     * replaces its value, so dotStates.size() does not change during the loop.
     */
    private void restoreBadges() {
        if (menuAdapter != null) {
            int N = dotStates.size();
            for (int i = 0; i < N; i++) {
                int key = dotStates.keyAt(i);
                if (key <= HomeBadge.MALL.getValue()) {
                    continue;
                }

                HomeBadge homeBadge = HomeBadge.fromValue(key);
                if (homeBadge == null) continue;
                setBadge(homeBadge, dotStates.get(key, false));
            }
        }
    }

    public void setNoticeBadge(boolean v) {
        setBadge(HomeBadge.NOTICE, v);
    }

    /**
     * Simulates a tap on the notice button; it reaches onNoticeClick only if that button has been
     * bound and a listener is set.
     */
    public void triggerNoticeClick() {
        menuAdapter.triggerNoticeClick();
    }

    /**
     * Passes a null view, so the listener's onRewardClick must not rely on its argument here.
     */
    public void triggerRewardClick() {
        if (this.listener == null) return;
        this.listener.onRewardClick(null);
    }

    public void refreshDiamond() {
        diamondView.setText(AppUtils.formatCount(UserSession.getInstance().getStorage().getPrimaryCount()));
    }

    public void refreshCoin() {
        coinView.setText(AppUtils.formatCount(UserSession.getInstance().getStorage().getSecondaryCount()));
    }

    /**
     * Shows the reward-video entry only when v is 0 and the config allows more home claims;
     * otherwise it hides the entry. v is unboxed, so it must not be null.
     */
    public void setRewardInfo(Integer v, HomeLimits.HomeLimitConfig limitConfig) {
        if (v == 0 && limitConfig != null && limitConfig.getHomeCnt() > 0) {
            rewardVideoView.setVisibility(VISIBLE);
            rewardCountView.setText("今日可领取" + limitConfig.getHomeCnt() + "次");

            // index is the 1-based number of the next claim: with 5 total times and 3 left it is
            // 5-3+1 = 3. The wait is the first delay plus one interval per earlier claim, so a
            // first delay of 60 and an interval of 120 give 60+120*2 = 300 seconds.
            int index = limitConfig.getHomeTimes() - limitConfig.getHomeCnt() + 1;
            int countDownSeconds = limitConfig.getHomeFirst() + limitConfig.getHomeInv() * (index - 1);

            // -1 means no time has been recorded, in which case the current time is used.
            long lastLoadTime = AdState.INSTANCE.getLastLoadTime();
            long seed = lastLoadTime;
            if (seed == -1) seed = AppController.get().getSystemCurrentTime();

            long lastShownTime = AdState.INSTANCE.getLastShownTime();
            long shownTime = lastShownTime;
            if (lastShownTime == -1) {
                shownTime = AppController.get().getSystemCurrentTime();
            }

            // The first claim counts from the last ad load, and later claims count from the last
            // ad shown.
            long seedTime = index == 1 ? seed : shownTime;
            // Stores "now" when no start time exists yet, so later calls count from the same
            // moment instead of restarting the wait.
            if (index == 1 && lastLoadTime == -1) {
                AdState.INSTANCE.setLastLoadTime(AppController.get().getSystemCurrentTime());
            }

            if (index != 1 && AdState.INSTANCE.getLastShownTime() == -1) {
                AdState.INSTANCE.setLastShownTime(AppController.get().getSystemCurrentTime());
            }

            // Whole seconds elapsed since the start; for example, 100 seconds elapsed against a
            // 300-second wait leaves 200 seconds to count down.
            long diff = AppController.get().getSystemCurrentTime() - seedTime;
            int seconds = (int) (diff / 1000);
            if (seconds >= countDownSeconds) {
                rewardTimeView.setVisibility(GONE);
            } else {
                rewardTimeView.setVisibility(VISIBLE);
                int localDiffSeconds = countDownSeconds - seconds;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // The extra 300 ms keeps integer division from showing one second too few when
                // ticks arrive slightly late; 200 seconds left shows as 03:20.
                countDownTimer = new CountDownTimer(localDiffSeconds * 1000 + 300, 1000) {
                    @Override public void onTick(long millisUntilFinished) {
                        int total = (int) (millisUntilFinished / 1000);
                        int m = total / 60;
                        int s = total % 60;
                        String str = String.format(Locale.getDefault(), "%02d:%02d", m, s);
                        rewardTimeView.setText(str);
                    }

                    @Override public void onFinish() {
                        rewardTimeView.setVisibility(GONE);
                    }
                };
                countDownTimer.start();
            }
        } else {
            rewardVideoView.setVisibility(GONE);
        }
    }

    /**
     * Stops and drops the reward countdown, and does nothing when no countdown is running.
     */
    public void cancelCountDown() {
        AppLogger.logTagged("XXXX", "onDetachedFromWindow");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void onHeaderEmpty() {
    }

    /**
     * Replaces the whole discover list with data.
     */
    public void setDiscoverItems(List<FollowHelper.FollowUser> data) {
        discoverAdapter.replaceData(data);
    }

    public void setHeadWear(String caps) {
        ImageLoader2.loadUrlPlaceholder(getContext(), decorationView, caps);
    }
}

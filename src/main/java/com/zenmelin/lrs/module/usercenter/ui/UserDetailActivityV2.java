/*
 * Shows one user's profile page. It picks the target user from intent extras (a ChatOne, a
 * preloaded DetailResponse, or else the session key) and decides whether the page is the viewer's
 * own. It then renders the passed detail or asks the presenter to load it. Presenter callbacks
 * fill the header, the two-tab pager, the couple section and the family info that the gift dialog
 * reads. onDetailLoaded stores `detail` and then starts the dynamic-count, couple and family
 * loads, so those later callbacks rely on `detail` being set. EventBus subscribers re-sync
 * relation, couple and count state after changes made on other screens.
 */
package com.zenmelin.lrs.module.usercenter.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenmelin.lrs.base.BaseMvpActivity;
import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.event.BlackListEvent;
import com.zenmelin.lrs.event.CancelCoupleEvent;
import com.zenmelin.lrs.event.DivorceSuccessEvent;
import com.zenmelin.lrs.event.DynamicChangedEvent;
import com.zenmelin.lrs.event.FamilyInfoChangeEvent;
import com.zenmelin.lrs.event.RelationEvent;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.http.result.CpUserInfo;
import com.zenmelin.lrs.http.result.FamilyResponse;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.EffectController;
import com.zenmelin.lrs.module.game.live.ui.adapter.TitledFragmentAdapter;
import com.zenmelin.lrs.module.home.ChatActivity;
import com.zenmelin.lrs.module.home.FriendListActivity;
import com.zenmelin.lrs.module.home.model.BannerImageLoader;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.lovers.LoversMainActivity;
import com.zenmelin.lrs.module.present.EasyPresentDialog;
import com.zenmelin.lrs.module.present.PersonPopItem;
import com.zenmelin.lrs.module.present.PresentActionListener;
import com.zenmelin.lrs.module.present.PresentMessage;
import com.zenmelin.lrs.module.usercenter.AppBarStateListener;
import com.zenmelin.lrs.module.usercenter.UserDetailEditActivity;
import com.zenmelin.lrs.module.usercenter.UserDetailMoreActivity;
import com.zenmelin.lrs.module.usercenter.UserMedalActivity;
import com.zenmelin.lrs.module.usercenter.contract.UserSettingsContract;
import com.zenmelin.lrs.module.usercenter.presenter.UserCenterPresenter;
import com.zenmelin.lrs.module.wedding.ui.UserXiaoWoActivity;
import com.zenmelin.lrs.util.AnalyticsEvents;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.util.SvgaUtil;
import com.zenmelin.lrs.widget.RoomEffectLayout;
import com.zenmelin.lrs.widget.WFTextView;
import com.zenmelin.lrs.widget.WolfImageView;
import com.zenmelin.lrs.widget.dialog.SingerAuthDialog;
import com.zenmelin.lrs.widget.gifteffects.PresentEffectLayout;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.AppLogger;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.iamyours.flingappbarlayout.AppBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, receiving load and follow results through the contract
 * callbacks, and as the gift dialog's PresentActionListener, so gifts sent from here play their
 * effects on this page.
 */
public class UserDetailActivityV2 extends BaseMvpActivity implements PresentActionListener,
        UserSettingsContract.ErrorCallback {
    private Toolbar toolbar;
    private TextView titleView;
    private ViewGroup titleContainer;
    private View maskView;
    private AppBarLayout appBarLayout;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Title pairs for the pager: the first set is used on the viewer's own profile and the second
     * for anyone else. One set is chosen only when the adapter is first created.
     * onDynamicCountLoaded rewrites both titles and appends the count to the second.
     */
    private String[] tabNamesSelf = new String[]{"关于我", "动态"};
    private String[] tabNamesOther = new String[]{"关于TA", "动态"};
    private ConstraintLayout bottomLayout;
    private FrameLayout momentSnapshotView;
    private TitledFragmentAdapter pagerAdapter;
    /**
     * Both fragments are created together, only on the first successful onDetailLoaded. A non-null
     * infoFragment afterwards means later loads only refresh it and do not rebuild the pager.
     */
    private UserInfoFragment infoFragment;
    private PersonalDynamicFragment dynamicFragment;
    private FrameLayout followContainer;
    private LinearLayout coupleContent;
    private ImageView coupleLeftIcon;
    private TextView coupleDateView;
    private ImageView addCoupleIcon;
    private CircleImageView avatarView;
    private ImageView meiliView;
    private ImageView chengjiuView;
    private RelativeLayout addCpLayout;
    /**
     * Assigned only by onStatusReceived with a non-null response and never cleared. It stays null
     * until the family load returns, which showPresentDialog and the more-actions screen both
     * handle.
     */
    private FamilyResponse familyInfo;
    private ImageView yqrxBadge;
    private ImageView tzzhBadge;
    private ImageView qygsBadge;
    private TextView officialAuthView;
    private TextView descView;
    /**
     * Created in initSavedState and registered as a lifecycle observer. release() tears it down
     * and unregisters it, and onPresentSend plays gift effects through it.
     */
    private EffectController effectController;

    @Override
    public BasePresenter createPresenter() {
        // The returned object is both a BasePresenter and the View2 contract. Every presenter call
        // in this class casts `presenter` back to View2, so the factory must keep returning a type
        // that implements both.
        return createUserPresenter();
    }

    public UserSettingsContract.View2 createUserPresenter() {
        return new UserCenterPresenter(this);
    }

    /**
     * Set in initViews from isSelf and read by the moreButton click: 0 opens the edit screen and 1
     * opens the more-actions screen.
     */
    private int mode = 0;//0 为编辑资料，1 为更多操作
    private TextView nicknameView, levelView, identityView, fansView, followingView;
    private WFTextView followButton, presentButton;
    private WolfImageView moreButton;
    private Banner banner;
    private SVGAImageView adornView;
    /**
     * True only when the launcher passed the extra. It forces own-profile mode even if the target
     * ID differs from the session key.
     */
    private boolean editable;
    private ChatOne chatOne;
    private UserResponse.DetailResponse detail;
    private boolean isSelf;
    /**
     * Forwarded to changeFollow and to the more-actions screen, and null when the page was not
     * opened with startWithRoom.
     */
    private String roomNo;//房间号
    /**
     * When true, showPresentDialog may open the family-targeted gift dialog instead of the plain
     * one.
     */
    private boolean fromGroup;

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("activity_user_detail_v2");
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        // ImmersionBar makes the status bar transparent and pushes the toolbar down by the
        // status-bar height, so header content can draw under the status bar without overlapping
        // the toolbar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(false)
                .titleBarMarginTop(ResourceHelper.getViewId("toolbar"))
                .init();
    }

    @Override
    protected void initSavedState(Bundle savedInstanceState) {
        super.initSavedState(savedInstanceState);
        nicknameView = findViewById(ResourceHelper.getViewId("nickname"));
        levelView = findViewById(ResourceHelper.getViewId("tv_user_level"));
        this.followButton = findViewById(ResourceHelper.getViewId("btn_follow"));
        this.moreButton = findViewById(ResourceHelper.getViewId("btn_more"));
        this.presentButton = findViewById(ResourceHelper.getViewId("btn_present"));
        this.fansView = findViewById(ResourceHelper.getViewId("fansView"));
        this.followingView = findViewById(ResourceHelper.getViewId("flowView"));
        this.identityView = findViewById(ResourceHelper.getViewId("identityView"));
        this.banner = findViewById(ResourceHelper.getViewId("banner"));
        this.adornView = findViewById(ResourceHelper.getViewId("adornView"));
        this.appBarLayout = findViewById(ResourceHelper.getViewId("appBarLayout"));
        this.toolbar = findViewById(ResourceHelper.getViewId("toolbar"));
        this.titleView = findViewById(ResourceHelper.getViewId("title"));
        // The collapse animation fades and moves this parent container rather than the title text
        // alone, so every child of the title row appears and hides together.
        this.titleContainer = (ViewGroup) titleView.getParent();
        this.maskView = findViewById(ResourceHelper.getViewId("maskView"));
        this.viewPager = findViewById(ResourceHelper.getViewId("message_view_pager"));
        this.tabLayout = findViewById(ResourceHelper.getViewId("tabLayout"));
        this.bottomLayout = findViewById(ResourceHelper.getViewId("bottomLayout"));
        this.momentSnapshotView = findViewById(ResourceHelper.getViewId("snapshoot_moment"));
        this.followContainer = findViewById(ResourceHelper.getViewId("follow_btn"));
        this.coupleContent = findViewById(ResourceHelper.getViewId("couple_content"));
        this.coupleLeftIcon = findViewById(ResourceHelper.getViewId("left_icon"));
        this.coupleDateView = findViewById(ResourceHelper.getViewId("cp_date"));
        this.addCoupleIcon = findViewById(ResourceHelper.getViewId("add_couple_icon"));
        this.avatarView = findViewById(ResourceHelper.getViewId("avatar_view"));
        this.meiliView = findViewById(ResourceHelper.getViewId("meili_view"));
        this.chengjiuView = findViewById(ResourceHelper.getViewId("chengjiu_view"));
        this.addCpLayout = findViewById(ResourceHelper.getViewId("add_cp"));
        this.yqrxBadge = findViewById(ResourceHelper.getViewId("chengjiu1"));
        this.tzzhBadge = findViewById(ResourceHelper.getViewId("chengjiu2"));
        this.officialAuthView = findViewById(ResourceHelper.getViewId("official_auth"));
        this.qygsBadge = findViewById(ResourceHelper.getViewId("chengjiu3"));
        this.descView = findViewById(ResourceHelper.getViewId("text"));

        PresentEffectLayout presentLayout = findViewById(ResourceHelper.getViewId("presentLayout"));
        RoomEffectLayout roomLayout = findViewById(ResourceHelper.getViewId("effectLayout"));
        // The presenter effect layout and the room effect layout are handed to the controller (the
        // third argument is null). onPresentSend later routes gift messages through it.
        this.effectController = new EffectController(presentLayout, roomLayout, null);
        // Observing the lifecycle lets the controller follow the activity's states. release()
        // removes the observer so it does not outlive the page.
        getLifecycle().addObserver(effectController);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        // Defaults to false, which is what startWithChat and startWithDetail produce because they
        // never put this extra.
        this.editable = intent.getBooleanExtra("editable", false);
        this.chatOne = intent.getParcelableExtra("chatOne");
        // Non-null only when the page was opened via startWithDetail. initViews then renders it
        // directly and skips the network load.
        this.detail = intent.getParcelableExtra("detail");
        this.roomNo = intent.getStringExtra("roomNo");
        this.fromGroup = intent.getBooleanExtra("fromGroup", false);
    }

    @Override
    protected void initViews() {
        this.banner.setImageLoader(new BannerImageLoader(1));
        String targetUserId;
        // The target user comes from chatOne first, then from detail, and otherwise falls back to
        // the session key, which opens the viewer's own profile. For example, startWithDetail for
        // a user with id "42" gives targetUserId "42".
        if (this.chatOne != null) {
            nicknameView.setText(chatOne.nickname);
            identityView.setText(String.format("ID:%s", chatOne.userId));
            targetUserId = chatOne.userId;
        } else if (this.detail != null) {
            nicknameView.setText(detail.user.nickname);
            identityView.setText(String.format("ID:%s", detail.user.id));
            targetUserId = detail.user.id;
        } else {
            targetUserId = UserSession.getInstance().getSessionKey();
        }
        String sessionKey = UserSession.getInstance().getSessionKey();
        // The null check keeps a missing session from throwing. Either the editable flag or a
        // matching ID makes the page the viewer's own.
        if (this.editable || (sessionKey != null && sessionKey.equals(targetUserId))) {
            isSelf = true;
            moreButton.setImageResource(ResourceHelper.getDrawableId("ui_btn_xiugai"));
            // On an own profile opened without editable, the edit button is removed entirely, so
            // mode 0 is only reachable when editable was passed.
            moreButton.setVisibility(editable ? View.VISIBLE : View.GONE);
            bottomLayout.setVisibility(View.GONE);
            mode = 0;
        } else {
            isSelf = false;
            moreButton.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            moreButton.setImageResource(ResourceHelper.getDrawableId("ui_btn_gengduo"));
            mode = 1;
        }
        // These two fixed IDs turn on the official label. For any other ID the view keeps its
        // layout visibility.
        if ("100520".equals(targetUserId) || "1000".equals(targetUserId)) {
            officialAuthView.setVisibility(View.VISIBLE);
        }

        // Without a preloaded detail, the presenter fetches it and calls onDetailLoaded later.
        // With one, onDetailLoaded runs synchronously with a null message, which is never shown
        // because the response is non-null.
        if (this.detail == null) {
            ((UserSettingsContract.View2) presenter).loadUserDetail(targetUserId);
        } else {
            onDetailLoaded(this.detail, null);
        }
        if (!isSelf) {
            // Entry tracking fires only for other users' pages, after isSelf has been decided
            // above.
            AnalyticsEvents.trackOtherHomepageEnter(targetUserId);
        }
        // The toolbar title is set only from data already in the intent. When neither chatOne nor
        // detail was passed, this code leaves the title unset, and onDetailLoaded fills
        // nicknameView, not titleView.
        if (chatOne != null) {
            titleView.setText(chatOne.nickname);
        } else{
            if (detail != null) {
                titleView.setText(detail.user.nickname);
            }
        }
    }

    @Override
    protected void initData() {
        // initData reads isSelf, which initViews sets, so it must run after initViews for the
        // right listeners to be attached.
        findViewById(ResourceHelper.getViewId("btn_back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        descView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getSupportFragmentManager();
                // The "desc" tag lookup keeps rapid taps from stacking a second dialog while one
                // is already added.
                Fragment last = fm.findFragmentByTag("desc");
                if (last == null || !last.isAdded()) {
                    SingerAuthDialog dialog = SingerAuthDialog.newInstance();
                    dialog.show(fm, "desc");
                }
            }
        });
        momentSnapshotView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicPublishActivity.start(activity);
            }
        });
        this.presentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPresentDialog();
            }
        });
        // Both lists open the viewer's own fans (tab 1) or following (tab 0). They are wired only
        // on the own profile, and other profiles get null listeners so taps do nothing.
        if (isSelf) {
            this.fansView.setOnClickListener(new View.OnClickListener() {//查看粉丝列表
                @Override
                public void onClick(View v) {
                    FriendListActivity.startAtTab(activity, 1);
                }
            });
            this.followingView.setOnClickListener(new View.OnClickListener() {//查看关注列表
                @Override
                public void onClick(View v) {
                    FriendListActivity.startAtTab(activity, 0);
                }
            });
        } else {
            this.fansView.setOnClickListener(null);
            this.followingView.setOnClickListener(null);
        }
        // Despite the field name, this button starts a chat. It builds a ChatOne from the loaded
        // detail, carrying head wear and bubble, and does nothing until detail exists.
        this.followButton.setOnClickListener(new View.OnClickListener() {//发起聊天
            @Override
            public void onClick(View v) {
                if (isSelf) {
                    showToast("不能与自己聊天");
                } else {
                    if (detail != null) {
                        UserResponse.UserDetail user = detail.user;
                        ChatActivity.start(activity, ChatOne.create(user.avatar, user.nickname, user.id)
                                .withHeadWear(detail.user.headWear)
                                .withChatBubbleId(detail.user.bubbleId));
                    }
                }
            }
        });
        this.followContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelf) {
                    showToast("不能关注自己");
                } else {
                    if (detail != null) {
                        // Relation 1 or 2 counts as already following, so the first argument is
                        // true only for other values. For example, relation 0 sends true and
                        // relation 2 sends false. The outcome returns through onFollowResult.
                        int relation = detail.user.relation;
                        ((UserSettingsContract.View2) presenter).changeFollow(!(relation == 1 || relation == 2),
                                detail.user.id, roomNo);
                    }
                }
            }
        });
        this.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing depends on mode fixed in initViews. Both paths need detail, and the
                // more-actions screen also receives roomNo, familyInfo (possibly still null) and
                // fromGroup.
                if (mode == 0) {
                    //编辑页面
                    if (detail == null) {
                        showToast("用户信息不存在");
                    } else {
                        UserDetailEditActivity.start(activity, detail);
                    }
                } else {
                    if (detail == null) {
                        showToast("用户信息不存在");
                    } else {
                        UserDetailMoreActivity.start(activity, detail, roomNo, familyInfo, fromGroup);
                    }
                }
            }
        });
        // EXPANDED changes nothing. COLLAPSED fades the title row in over 500 ms and gives the
        // toolbar a solid color. Any other state instantly hides the row and clears the toolbar,
        // so hiding happens in the in-between state.
        this.appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                AppLogger.logTagged("STATE", state.name());
                if (state != State.EXPANDED) {
                    if (state == State.COLLAPSED) {
                        titleContainer.animate().alpha(1f)
                                .translationY(0f)
                                .setDuration(500)
                                .start();
                        toolbar.setBackgroundColor(Color.parseColor("#DFD2B0"));
                    } else {
                        titleContainer.setAlpha(0f);
                        titleContainer.setTranslationY(-150f);
                        toolbar.setBackgroundColor(Color.TRANSPARENT);
                    }
                }

            }
        });
        // Sets the starting state to match the non-collapsed look (invisible and shifted up 150
        // px) before any offset callback has fired.
        titleContainer.setAlpha(0f);
        titleContainer.setTranslationY(-150f);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom tab view is inflated lazily on the first callback for that tab, so a
                // tab that has never been selected or unselected keeps the TabLayout's default
                // view.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(ResourceHelper.getLayoutId("custom_tab_layout_text"));
                }
                TextView titleTab = tab.getCustomView().findViewById(android.R.id.text1);
                ImageView guizhu = tab.getCustomView().findViewById(ResourceHelper.getViewId("image1"));
                ImageView qinmi = tab.getCustomView().findViewById(ResourceHelper.getViewId("image2"));
                // A selected tab shows both icons, bold text at size 18 and the tab text colors.
                // An unselected tab hides the icons and drops back to size 14 and the default
                // typeface.
                guizhu.setVisibility(View.VISIBLE);
                qinmi.setVisibility(View.VISIBLE);

                titleTab.setTextColor(tabLayout.getTabTextColors());
                titleTab.setTypeface(Typeface.DEFAULT_BOLD);
                titleTab.setTextSize(18);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(ResourceHelper.getLayoutId("custom_tab_layout_text"));
                }
                TextView titleTab = tab.getCustomView().findViewById(android.R.id.text1);
                ImageView guizhu = tab.getCustomView().findViewById(ResourceHelper.getViewId("image1"));
                ImageView qinmi = tab.getCustomView().findViewById(ResourceHelper.getViewId("image2"));
                guizhu.setVisibility(View.GONE);
                qinmi.setVisibility(View.GONE);

                titleTab.setTypeface(Typeface.DEFAULT);
                titleTab.setTextSize(14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        meiliView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing before the detail load completes, because the level numbers come
                // from detail.
                if (detail == null) return;

                // Charm level picks the LevelInfo and fascination becomes its progress. Type 1
                // tells UserMedalActivity it is the charm medal, and the wealth view below passes
                // type 2.
                AppUtils.LevelInfo charmLevel = AppUtils.getCharmLevel(detail.user.fasciLevel);
                charmLevel.setProgress(detail.user.fascination);
                UserMedalActivity.start(activity, detail.user.id, 1, charmLevel);
            }
        });
        chengjiuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null) return;

                AppUtils.LevelInfo wealthInfo = AppUtils.getWealthLevel(detail.user.wealthLevel);
                wealthInfo.setProgress(detail.user.wealth);
                UserMedalActivity.start(activity, detail.user.id, 2, wealthInfo);
            }
        });
    }

    private void showPresentDialog() {
        // A gift needs loaded detail and a relation of 1 or 2. Every other relation only shows the
        // follow-first toast.
        if (detail == null) {
            showToast("用户信息不存在");
        } else {
            if (detail.user.relation != 1 && detail.user.relation != 2) {
                showToast("关注后才能给对方送礼");
            } else {
                // The recipient list always holds exactly one item: the profile user with their
                // head wear and bubble.
                ArrayList<PersonPopItem> items = new ArrayList<>(Collections.singletonList(PersonPopItem.create(detail.user.id, detail.user.nickname, detail.user.avatar)
                        .setHeadWear(detail.user.headWear)
                        .setBubbleId(detail.user.bubbleId)));
                // The family-targeted dialog (type 3, targeted at this user) opens only when the
                // page came from a group, familyInfo has loaded, and the viewer's familyId equals
                // that family's id. Every other case opens the plain type-1 dialog. For example,
                // with fromGroup true but familyInfo still null, type 1 is used.
                if (fromGroup) {
                    if (familyInfo == null) {
                        EasyPresentDialog.newInstance(1, null, items, false)
                                .show(getSupportFragmentManager(), "present");
                    } else {
                        if (UserSession.getInstance().getUser().familyId.equals(familyInfo.getId())) {
                            EasyPresentDialog.newInstanceWithTarget(3, null, items, true, detail.user.id, detail.user.nickname)
                                    .show(getSupportFragmentManager(), "present");
                        } else {
                            EasyPresentDialog.newInstance(1, null, items, false)
                                    .show(getSupportFragmentManager(), "present");
                        }
                    }
                } else {
                    EasyPresentDialog.newInstance(1, null, items, false)
                            .show(getSupportFragmentManager(), "present");
                }
            }
        }
    }

    @Override
    public void onDetailLoaded(UserResponse.DetailResponse response, String message) {
        // A null response means the load failed. The message is shown and the page closes, because
        // the rest of the page depends on detail.
        if (response == null) {
            showToast(message);
            finish();
        } else {
            // Storing the response here is what later clicks, event handlers and follow-up loads
            // read.
            this.detail = response;
            UserResponse.UserDetail userDetail = response.user;
            nicknameView.setText(response.user.nickname);
            levelView.setText("LV" + response.user.level);
            this.updateRelationButtons(userDetail.relation);
            // Sex 0 and 1 pick their own icons, and any other value picks the third.
            // setCompoundDrawables draws using the drawable's bounds, so the 36x38 dp bounds must
            // be set first or the icon would not size correctly.
            Drawable drawable = getResources().getDrawable(userDetail.sex == 0 ? ResourceHelper.getDrawableId("ui_icon_nan") :
                    (userDetail.sex == 1 ? ResourceHelper.getDrawableId("ui_icon_nv") : ResourceHelper.getDrawableId("ui_icon_nannv")));
            drawable.setBounds(0, 0, DensityUtil.dp2px(activity, 36), DensityUtil.dp2px(activity, 38));
            nicknameView.setCompoundDrawables(null, null, drawable, null);
            identityView.setText(String.format("ID:%s", userDetail.id));
            // Only the first successful load builds the fragments, adapter and page listener.
            // Reloads, for example after the edit screen returns, pass the new detail to
            // infoFragment only, and dynamicFragment keeps the detail it was created with.
            if (infoFragment == null && dynamicFragment == null) {
                infoFragment = UserInfoFragment.newInstance(isSelf, detail);
                // The second argument is 1 on the own profile and 2 otherwise.
                dynamicFragment = PersonalDynamicFragment.newInstance(detail, isSelf ? 1 : 2);
                List<Fragment> fragments = new ArrayList<>();
                fragments.add(infoFragment);
                fragments.add(dynamicFragment);
                if (pagerAdapter == null) {
                    pagerAdapter = new TitledFragmentAdapter(getSupportFragmentManager(),
                            isSelf ? tabNamesSelf : tabNamesOther,
                            fragments);
                }
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The snapshot entry shows only on the second page of the viewer's own
                        // profile. This listener sets it only on page changes.
                        if (position == 0) {
                            momentSnapshotView.setVisibility(View.GONE);
                        } else {
                            if (isSelf) {
                                momentSnapshotView.setVisibility(View.VISIBLE);
                            } else {
                                momentSnapshotView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                if (infoFragment != null) {
                    infoFragment.setUserInfo(detail);
                }
            }
            this.followingView.setText(AppUtils.formatLargeCount(response.following));
            fansView.setText(AppUtils.formatLargeCount(response.follower));
            // The avatar leads the banner only when lrsAppId equals 100, followed by the photos,
            // and null photos count as an empty list. For example, lrsAppId 100 with photos [a, b]
            // gives [avatar, a, b]. The capacity of 7 is only an initial size.
            List<String> images = new ArrayList<>(7);
            List<String> photos = detail.user.photos == null ? new ArrayList<>() : detail.user.photos;
            if (100 == detail.user.lrsAppId) {
                images.add(detail.user.avatar);
            }
            images.addAll(photos);
            banner.update(images);
            // Other users' photos auto-rotate, while the viewer's own banner stays still.
            if (!isSelf) {
                banner.isAutoPlay(true);
            } else {
                banner.isAutoPlay(false);
            }
            banner.setBannerStyle(2);
            banner.setIndicatorGravity(7);
            banner.start();


            // Loads the home decoration animation into adornView, which onResume, onPause and
            // onStop then start, pause and stop.
            SvgaUtil.loadSvgaInto(new SVGAParser(ResourceHelper.getAppContext()), response.user.homeDecor, adornView);
            ((UserSettingsContract.View2) presenter).loadDynamicCount(response.user.id);
            ((UserSettingsContract.View2) presenter).loadCoupleInfo(response.user.id);
            AppUtils.LevelInfo charmInfo = AppUtils.getCharmLevel(detail.user.fasciLevel);
            AppUtils.LevelInfo wealthInfo = AppUtils.getWealthLevel(detail.user.wealthLevel);
            meiliView.setImageResource(ResourceHelper.getDrawableId(charmInfo.getIconName()));
            chengjiuView.setImageResource(ResourceHelper.getDrawableId(wealthInfo.getIconName()));
            ((UserSettingsContract.View2) presenter).loadFamilyInfo(detail.user.id);
            // The title is a comma-separated list of codes, and each known code turns its badge
            // on. For example, "tzzh,qygs" shows tzzhBadge and qygsBadge, and unknown codes are
            // ignored.
            if (!TextUtils.isEmpty(detail.user.title)) {
                String[] split = detail.user.title.split(",");
                for (int i = 0; i < split.length; i++) {
                    String item = split[i];
                    if ("tzzh".equals(item)) {
                        tzzhBadge.setVisibility(View.VISIBLE);
                    }
                    if ("yqrx".equals(item)) {
                        yqrxBadge.setVisibility(View.VISIBLE);
                    }
                    if ("qygs".equals(item)) {
                        qygsBadge.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onFollowResult(int relation, String extra) {
        // -1 signals failure, with extra as the message to show. Any other value is the new
        // relation, broadcast so other screens showing this user update, then applied locally.
        if (relation == -1) {
            showToast(extra);
        } else {
            if (detail != null) {
                EventBus.getDefault().post(new RelationEvent(detail.user.id, relation));
                detail.user.relation = relation;
                updateRelationButtons(detail.user.relation);
            }
        }
    }

    public void onDynamicCountLoaded(int count, String message) {
        // A count arriving before the adapter exists is dropped. Otherwise both titles are reset
        // and the second gets the formatted count appended. The message argument is not used.
        if (pagerAdapter != null) {
            pagerAdapter.setPageTitle(0, isSelf ? "关于我" : "关于TA");
            pagerAdapter.setPageTitle(1, ("动态" + AppUtils.formatBadgeCount(count)));
        }
    }

    @Override
    public void onInfoLoaded(CpUserInfo cpInfo) {
        // cpType 1 shows the partner avatar and blessing value, and cpType 2 shows only the ring
        // and adore value. A null response or any other type falls back to updateCoupleSection.
        if (cpInfo != null) {
            if (cpInfo.cpType == 1) {//cp
                coupleContent.setVisibility(View.VISIBLE);
                avatarView.setVisibility(View.VISIBLE);
                ImageLoader2.loadUrlIntoView(avatarView.getContext(), avatarView, cpInfo.avatar);
                ImageLoader2.loadUrlIntoViewSimple(coupleLeftIcon, cpInfo.ringIcon);
                addCoupleIcon.setVisibility(View.GONE);
                coupleDateView.setText("祝福值\n" + cpInfo.blessingIdx);
                // The click passes true when the viewer owns this profile or is the partner
                // (cpInfo.id equals the session key). It uses mode 2 and the profile user's id
                // either way.
                if (isSelf || UserSession.getInstance().getSessionKey().equals(cpInfo.id)) {
                    coupleContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //查看自己的
                            UserXiaoWoActivity.start(activity, 2, true, detail.user.id);
                        }
                    });
                } else {
                    coupleContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserXiaoWoActivity.start(activity, 2, false, detail.user.id);
                        }
                    });
                }
            } else if (cpInfo.cpType == 2) {
                coupleContent.setVisibility(View.VISIBLE);
                avatarView.setVisibility(View.GONE);
                ImageLoader2.loadUrlIntoViewSimple(coupleLeftIcon, cpInfo.ringIcon);
                addCoupleIcon.setVisibility(View.GONE);
                coupleDateView.setText("倾慕值\n" + cpInfo.adoreIdx);
                coupleContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adore branch opens mode 1 and passes isSelf directly, with no
                        // partner check.
                        UserXiaoWoActivity.start(activity, 1, isSelf, detail.user.id);
                    }
                });
            } else {
                updateCoupleSection();
            }
        } else {
            updateCoupleSection();
        }
    }

    private void updateCoupleSection() {
        // On the viewer's own profile, the section becomes an add-couple entry where both the
        // section and addCpLayout open LoversMainActivity. On other profiles the section is
        // hidden. This runs when no couple info exists and after cancel or divorce events.
        if (isSelf) {
            coupleContent.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.GONE);
            addCoupleIcon.setVisibility(View.VISIBLE);
            coupleContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoversMainActivity.start(UserDetailActivityV2.this);
                }
            });
            coupleDateView.setText("我的cp");
            coupleLeftIcon.setImageResource(ResourceHelper.getDrawableId("ui_icon_cp_aixin"));
            addCpLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoversMainActivity.start(UserDetailActivityV2.this);
                }
            });
        } else {
            coupleContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStatusReceived(FamilyResponse familyResponse) {
        // A null response is ignored, so an earlier familyInfo survives a failed reload.
        if (familyResponse != null) {
            this.familyInfo = familyResponse;
        }
    }

    public void updateRelationButtons(int relation) {
        // Own profile: the bottom bar and follow button are hidden whatever the relation. Other
        // users: relation 1 or 2 shows the bottom bar and hides follow, and any other relation
        // does the reverse. For example, relation 0 on another user shows only the follow button.
        if (relation == 1 || relation == 2) {
            if (isSelf) {
                bottomLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }
            followContainer.setVisibility(View.GONE);
        } else {
            if (isSelf) {
                bottomLayout.setVisibility(View.GONE);
                followContainer.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.GONE);
                followContainer.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void onResume() {
        // The decoration animation is tied to visibility: it starts on resume, pauses on pause and
        // stops on stop.
        this.adornView.startAnimation();
        super.onResume();
    }

    @Override
    protected void onPause() {
        this.adornView.pauseAnimation();
        super.onPause();
    }

    @Override
    protected void onStop() {
        this.adornView.stopAnimation();
        super.onStop();
    }

    @Override
    public void release() {
        // The controller is released and removed from the lifecycle before the base release runs.
        effectController.release();
        getLifecycle().removeObserver(effectController);
        super.release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 with RESULT_OK reloads the detail. The resulting onDetailLoaded takes
        // the refresh path and only updates infoFragment.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (detail != null) {
                ((UserSettingsContract.View2) presenter).loadUserDetail(this.detail.user.id);
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returning true opts this activity into EventBus delivery for the @Subscribe methods
        // below.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackEvent(BlackListEvent e) {
        // Any BlackListEvent closes the page whichever user it names. The isFinishing check avoids
        // calling finish twice.
        if (!isFinishing()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationEvent(RelationEvent e) {
        // Applies only to events about this profile's user, so follow changes made on other
        // screens also update these buttons.
        if (e.userId != null && detail != null) {
            if (e.userId.equals(detail.user.id)) {
                detail.user.relation = e.relation;
                updateRelationButtons(e.relation);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicRefreshCountEvent(DynamicChangedEvent event) {
        // Any posted content change re-requests the count, which then reaches
        // onDynamicCountLoaded.
        if (detail != null) {
            ((UserSettingsContract.View2) presenter).loadDynamicCount(detail.user.id);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelCoupleEvent(CancelCoupleEvent event) {
        // Couple data is not reloaded here. The section goes straight to the empty state (an add
        // entry on the own profile, hidden otherwise).
        updateCoupleSection();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFamilyInfoChangeEvent(FamilyInfoChangeEvent event) {
        // Family info is re-requested only on other users' profiles that have loaded detail.
        if (!isSelf && detail != null) {
            ((UserSettingsContract.View2) presenter).loadFamilyInfo(detail.user.id);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveNestSingleRingEvent(DivorceSuccessEvent e) {
        updateCoupleSection();
    }

    /**
     * ChatOne-based launches let initViews show the name and ID at once while the presenter loads
     * the full detail.
     */
    public static void startWithChat(Context context, ChatOne one) {
        Intent intent = new Intent(context, UserDetailActivityV2.class);
        intent.putExtra("chatOne", one);
        context.startActivity(intent);
    }

    public static void startWithEditable(Context context, ChatOne one, boolean editable) {
        Intent intent = new Intent(context, UserDetailActivityV2.class);
        intent.putExtra("chatOne", one);
        intent.putExtra("editable", editable);
        context.startActivity(intent);
    }

    /**
     * roomNo is forwarded to changeFollow and the more-actions screen.
     */
    public static void startWithRoom(Context context, ChatOne one, boolean editable, String roomNo) {
        Intent intent = new Intent(context, UserDetailActivityV2.class);
        intent.putExtra("chatOne", one);
        intent.putExtra("editable", editable);
        intent.putExtra("roomNo", roomNo);
        context.startActivity(intent);
    }

    /**
     * fromGroup enables the family gift branch in showPresentDialog.
     */
    public static void startWithGroup(Context context, ChatOne one, boolean editable, boolean fromGroup) {
        Intent intent = new Intent(context, UserDetailActivityV2.class);
        intent.putExtra("chatOne", one);
        intent.putExtra("editable", editable);
        intent.putExtra("fromGroup", fromGroup);
        context.startActivity(intent);
    }

    /**
     * The page opens with data already loaded, so no detail request is made, though the follow-up
     * loads still run.
     */
    public static void startWithDetail(Context context, UserResponse.DetailResponse detail) {
        Intent intent = new Intent(context, UserDetailActivityV2.class);
        intent.putExtra("detail", detail);
        context.startActivity(intent);
    }

    @Override
    public void onPresentSend(PresentMessage presentMessage) {
        effectController.showPresentEffect(presentMessage);
    }
}

/*
 * Shows one user's profile page. The user comes from a ChatOne or a full DetailResponse passed in
 * the Intent, or from the session key when neither is given. initData decides whether the viewer
 * is looking at their own profile, then either renders the passed detail at once or asks the
 * presenter to load it, which answers through showDetail. initData needs the views found in
 * initToolbar and the extras read in handleIntent, and initListeners reads the self flag that
 * initData sets. The follow state lives in detail.user.relation and relationState, updated from
 * the presenter's follow result and from RelationChangeEvents on the EventBus, while any
 * BlackListEvent closes the page.
 */
package com.zenmelin.lrs.module.usercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.zenmelin.lrs.event.RelationChangeEvent;
import com.zenmelin.lrs.event.BlackListEvent;
import com.zenmelin.lrs.base.BaseMvpActivity;
import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.c.UnionSdkManager;
import com.zenmelin.lrs.module.home.ChatActivity;
import com.zenmelin.lrs.module.home.FriendListActivity;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.home.model.BannerImageLoader;
import com.zenmelin.lrs.module.present.PersonPopItem;
import com.zenmelin.lrs.module.present.EasyPresentDialog;
import com.zenmelin.lrs.module.usercenter.contract.UserDetailContract;
import com.zenmelin.lrs.module.usercenter.presenter.UserDetailPresenter;
import com.zenmelin.lrs.widget.WFTextView;
import com.zenmelin.lrs.widget.WolfImageView;
import com.zenmelin.wolf.common.ResourceUtil;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDetailActivity extends BaseMvpActivity implements UserDetailContract.DetailView {

    /**
     * When true, forces own-profile mode even if the ids differ, and is the only case in which the
     * edit button is shown.
     */
    private boolean editable;
    private ChatOne chatOne;
    private String roomNo;
    private UserResponse.DetailResponse detail;

    private TextView nicknameView;
    private WFTextView followButton;
    private WolfImageView moreButton;
    private WFTextView presentButton;

    private TextView ageView;
    private TextView distanceView;
    private TextView identityView;
    private TextView cityView;
    private TextView signView;
    private TextView oftenView;
    private TextView flowView;
    private TextView fansView;

    private TextView text01View;
    private TextView scoreView;

    private Banner banner;

    /**
     * 0 makes moreButton open the edit page and 1 makes it open the "more" page; chosen in
     * initData and read by moreButton's listener.
     */
    private int actionMode = 0;

    /**
     * 0 means followButton sends a follow request and 1 means it opens a chat; set only by
     * updateFollowButton.
     */
    private int relationState = 0;

    /**
     * Set in initData and read by initListeners, so initData must run first for the fans,
     * following and follow-button behaviour to match the mode.
     */
    private boolean self;


    @Override
    public BasePresenter createPresenter() {
        // Every later cast of presenter to UserDetailContract.DetailPresenter relies on this
        // returning a UserDetailPresenter.
        return providePresenter();
    }

    public UserDetailContract.DetailPresenter providePresenter() {
        return new UserDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return ResourceUtil.getLayoutId("activity_user_detail");
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        // Makes the status bar transparent with light icons and pushes the back button down by the
        // status bar height so it is not drawn under it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .titleBarMarginTop(ResourceUtil.getViewId("btn_back"))
                .init();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Views are found by resource name through ResourceUtil; the score view is the one named
        // "text03".
        nicknameView = (TextView) findViewById(ResourceUtil.getViewId("nickname"));
        followButton = (WFTextView) findViewById(ResourceUtil.getViewId("btn_follow"));
        moreButton = (WolfImageView) findViewById(ResourceUtil.getViewId("btn_more"));
        presentButton = (WFTextView) findViewById(ResourceUtil.getViewId("btn_present"));

        ageView = (TextView) findViewById(ResourceUtil.getViewId("ageView"));
        fansView = (TextView) findViewById(ResourceUtil.getViewId("fansView"));
        flowView = (TextView) findViewById(ResourceUtil.getViewId("flowView"));
        oftenView = (TextView) findViewById(ResourceUtil.getViewId("oftenView"));
        signView = (TextView) findViewById(ResourceUtil.getViewId("signView"));
        cityView = (TextView) findViewById(ResourceUtil.getViewId("cityView"));
        distanceView = (TextView) findViewById(ResourceUtil.getViewId("distanceView"));
        identityView = (TextView) findViewById(ResourceUtil.getViewId("identityView"));
        text01View = (TextView) findViewById(ResourceUtil.getViewId("text01"));
        scoreView = (TextView) findViewById(ResourceUtil.getViewId("text03"));
        banner = (Banner) findViewById(ResourceUtil.getViewId("banner"));

    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        // Any extra the caller did not put stays false or null, which initData uses to pick the
        // user source.
        editable = intent.getBooleanExtra("editable", false);
        chatOne = intent.getParcelableExtra("chatOne");
        detail = intent.getParcelableExtra("detail");
        roomNo = intent.getStringExtra("roomNo");
    }

    @Override
    protected void initData() {
        banner.setImageLoader(new BannerImageLoader(1));
        String uid;
        // A ChatOne wins over a detail; with neither, uid is the session key, so the page shows
        // the signed-in user.
        if (chatOne != null) {
            nicknameView.setText(chatOne.nickname);
            identityView.setText(String.format("ID:%s", chatOne.userId));
            uid = chatOne.userId;
        } else if (detail != null) {
            nicknameView.setText(detail.user.nickname);
            identityView.setText(String.format("ID:%s", detail.user.id));
            uid = detail.user.id;
        } else {
            uid = UserSession.getInstance().getSessionKey();
        }
        /** 两种情况 本人和点别人进来 */
        if (editable || UserSession.getInstance().getSessionKey().equals(uid)) {
            self = true;
            // 本人模式（可以修改个人详情）
            moreButton.setImageResource(ResourceUtil.getDrawableId("ui_btn_xiugai"));
            // Own profile opened with editable false keeps the edit button hidden.
            moreButton.setVisibility(editable ? View.VISIBLE : View.GONE);
            presentButton.setVisibility(View.GONE);
            followButton.setVisibility(View.GONE);
            actionMode = 0;
            // Shows the session user's avatar at once; showDetail later replaces the banner
            // contents with the loaded avatar and photos.
            List<String> images = ((UserDetailContract.DetailPresenter) presenter).buildBannerImages(UserSession.getInstance().getUser().avatar);
            banner.setImages(images);
            banner.start();
        } else {
            self = false;
            moreButton.setVisibility(View.VISIBLE);
            presentButton.setVisibility(View.VISIBLE);
            followButton.setVisibility(View.VISIBLE);

            moreButton.setImageResource(ResourceUtil.getDrawableId("ui_btn_gengduo"));
            actionMode = 1;

        }
        // A passed detail is rendered without a network call; otherwise the presenter loads it by
        // uid and calls showDetail with the result or an error message.
        if (detail == null) {
            ((UserDetailContract.DetailPresenter) presenter).loadUserDetail(uid);
        } else {
            showDetail(detail, null);
        }
    }

    @Override
    protected void initListeners() {
        findViewById(ResourceUtil.getViewId("btn_back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        presentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showPresentDialog();
            }
        });

        // The fans (tab 1) and following (tab 0) lists open only from one's own profile; for other
        // users the listeners are removed.
        if (self){
            // 跳转到粉丝
            fansView.setOnClickListener(v -> {
                FriendListActivity.startAtTab(activity, 1);
            });
            // 跳转到关注
            flowView.setOnClickListener(v -> {
                FriendListActivity.startAtTab(activity, 0);
            });
        }else {
            fansView.setOnClickListener(null);
            flowView.setOnClickListener(null);
        }

        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // relationState 0 toggles following: it sends !texist from detail.user.relation,
                // so a relation of 0 sends true to follow.
                if (relationState == 0){
                    if (self){
                        showToast("不能关注自己");
                    }else {
                        // Before the detail has loaded, a click on this button does nothing.
                        if (detail != null){
                            int state = detail.user.relation;
                            boolean texist =  state == 1 || state == 2;
                            ((UserDetailContract.DetailPresenter) presenter).changeFollow(!texist, detail.user.id, roomNo);
                        }
                    }
                }else {
                    if (self){
                        showToast("不能与自己聊天");
                    }else {
                        if (detail != null){
                            UserResponse.UserDetail user = detail.user;
                            // Opens a chat with the shown user, carrying their avatar, nickname,
                            // id and head wear.
                            ChatActivity.start(activity, ChatOne.create(user.avatar, user.nickname, user.id).withHeadWear(detail.user.headWear));
                        }
                    }
                }

            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both modes need a loaded detail; the "more" page also gets the room number,
                // which is null unless a caller passed one.
                if (actionMode == 0) {
                    if (detail == null) {
                        showToast("用户信息不存在");
                    } else {
                        UserDetailEditActivity.start(activity, detail);
                    }
                } else {
                    if (detail == null){
                        showToast("用户信息不存在");
                    }else {
                        UserDetailMoreActivity.start(activity, detail, roomNo, null, false);
                    }
                }
            }
        });

    }

    /**
     * Gifts are allowed only when relation is 1 or 2, the same values the follow button treats as
     * already followed.
     */
    private void showPresentDialog() {
        if (detail == null){
            showToast("用户信息不存在");
        }else {
            if (!(detail.user.relation == 1 || detail.user.relation == 2)){
                showToast("关注后才能给对方送礼");
            }else {
                // The single recipient is wrapped in a new ArrayList so the dialog gets a
                // modifiable list rather than the fixed-size singleton.
                EasyPresentDialog.newInstance(1, null
                        , new ArrayList<>(Collections.singletonList(PersonPopItem
                                .create(detail.user.id, detail.user.nickname, detail.user.avatar).setHeadWear(detail.user.headWear))), false
                ).show(getSupportFragmentManager(), "present");
            }
        }
    }

    @Override
    public void showDetail(UserResponse.DetailResponse response, String messageIfError) {
        // A null response means the load failed: messageIfError is shown and the page closes, so
        // the other handlers never see a missing detail after a failed load.
        if (response == null) {
            showToast(messageIfError);
            finish();
        } else {
            // Stored so the click handlers, follow result and relation events work on the latest
            // data.
            detail = response;
            UserResponse.UserDetail user = response.user;

            nicknameView.setText(response.user.nickname);
            updateFollowButton(user.relation);
            // Sex 0 picks the "nan" icon, 1 the "nv" icon and any other value the "nannv" icon.
            Drawable nicknameDrawable = getResources().getDrawable(user.sex == 0 ? ResourceUtil.getDrawableId("ui_icon_nan") : user.sex == 1 ? ResourceUtil.getDrawableId("ui_icon_nv") : ResourceUtil.getDrawableId("ui_icon_nannv"));
            // setCompoundDrawables draws with the drawable's own bounds, so they are set here to
            // 36 by 38 dp.
            nicknameDrawable.setBounds(0, 0, DensityUtil.dp2px(activity, 36f), DensityUtil.dp2px(activity, 38f));
            nicknameView.setCompoundDrawables(null, null, nicknameDrawable, null);
            // An empty or whitespace-only city is replaced by a fixed placeholder name.
            String city = TextUtils.isEmpty(user.getCity().trim()) ? "火星" : user.getCity();
            cityView.setText(city);
            // An empty distance hides the distance view.
            if (TextUtils.isEmpty(user.getDistance())){
                distanceView.setVisibility(View.GONE);
            }
            distanceView.setText(user.getDistance());
            identityView.setText(String.format("ID:%s", user.id));
            ageView.setText(String.format(Locale.getDefault(), "%d岁", user.getAge()));
            signView.setText(user.signStr);
            // The presenter turns the usual online start and end values into the displayed text.
            oftenView.setText(((UserDetailContract.DetailPresenter) presenter).formatOftenTime(user.oftenStart, user.oftenEnd));
            flowView.setText(AppUtils.formatCount(response.following));
            fansView.setText(AppUtils.formatCount(response.follower));

            // The avatar always comes first, then any photos; for example, three photos give four
            // banner images with the avatar at index 0, and no photos give just the avatar.
            List<String> images = new ArrayList<>(7);
            List<String> skins = detail.user.photos == null ? new ArrayList<String>() : detail.user.photos;
            images.add(detail.user.avatar);
            images.addAll(skins);
            banner.update(images);
            // The score is shown as a whole number followed by the points suffix.
            scoreView.setText(String.format(Locale.getDefault(), "%d分", user.score));
        }
    }

    /**
     * 查看战绩
     */
    public void onUserStatClick(View view){
        // The record, credit and recent-gift handlers all need a loaded detail and show the same
        // toast otherwise.
        if (detail == null){
            showToast("用户资料获取失败");
        }else {
            UserCombatGainsActivity.start(activity, detail.userStat);
        }
    }

    /**
     * 显示查看信用积分界面
     */
    public void onUserCreditClick(View view){
        if (detail == null){
            showToast("用户资料获取失败");
        }else {
            UserDetailCreditActivity.start(activity, detail);
        }
    }

    /**
     * 查看最近的礼物
     */
    public void onRecentPresentClick(View view){
        if (detail == null){
            showToast("用户资料获取失败");
        }else {
            RecentGiftActivity.start(activity, detail.user.id);
        }
    }

    @Override
    public void onFollowResult(int state, String errorIfFail) {
        // -1 means the follow change failed and errorIfFail is shown; any other value is the new
        // relation state.
        if (state == -1){
            showToast(errorIfFail);
        }else {
            RelationChangeEvent event = new RelationChangeEvent(detail.user.id, state);
            // The event is also delivered to this activity's onRelationEvent, which applies the
            // same state to the same user.
            EventBus.getDefault().post(event);
            if (detail != null){
                detail.user.relation = state;
                updateFollowButton(detail.user.relation);
            }
        }
    }

    /**
     * Relation 1 or 2 turns the button into "send message" with relationState 1; any other value
     * shows "follow" with relationState 0.
     */
    public void updateFollowButton(int state){
        if (state == 1 || state == 2){
            followButton.setText("发消息");
            relationState = 1;
        }else {
            followButton.setText("关注");
            relationState = 0;
        }
    }

    @Override
    protected void onDestroy() {
        // Pay callbacks held by UnionSdkManager are cleared before the activity goes away.
        UnionSdkManager.getInstance().clearPayCallbacks();
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the detail only when request 1001 returns RESULT_OK, so the page reflects
        // the edits.
        if  (requestCode == 1001 && resultCode == RESULT_OK){
            ((UserDetailContract.DetailPresenter) presenter).loadUserDetail(this.detail.user.id);
        }
    }

    protected boolean isImmersiveEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackEvent(BlackListEvent event){
        // Every BlackListEvent closes this page whichever user it concerns; the isFinishing check
        // skips a second finish.
        if (!isFinishing()){
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationEvent(RelationChangeEvent event){
        // Events with a null user id, or for a user other than the one shown, are ignored.
        if (event.userId != null){
            if (detail != null &&  event.userId.equals(detail.user.id)){
                detail.user.relation = event.relation;
                updateFollowButton(event.relation);
            }
        }
    }

    /**
     * Opens the page without editable or roomNo, so the mode depends only on whether the ChatOne's
     * user id matches the session key.
     */
    public static void start(Context context, ChatOne chatOne) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("chatOne", chatOne);
        context.startActivity(intent);
    }

    public static void start(Context context, ChatOne chatOne, boolean editable) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("chatOne", chatOne);
        intent.putExtra("editable", editable);
        context.startActivity(intent);
    }

    public static void start(Context context, ChatOne chatOne, boolean editable, String roomNo) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("chatOne", chatOne);
        intent.putExtra("editable", editable);
        intent.putExtra("roomNo", roomNo);
        context.startActivity(intent);
    }

    /**
     * The given detail is shown directly, with no load from the presenter unless the edit request
     * later returns RESULT_OK.
     */
    public static void start(Context context, UserResponse.DetailResponse response) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("detail", response);
        context.startActivity(intent);
    }


}

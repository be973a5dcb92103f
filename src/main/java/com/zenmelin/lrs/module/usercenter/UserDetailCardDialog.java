/*
 * Shows a player's profile card as a centered dialog, with avatar, level, score, win and escape
 * counts, city, couple and family info, plus follow, gift, report and in-room action buttons. A
 * caller builds it with newInstance and the chained setters, all of which write into the same
 * argument bundle that bindViews later reads. bindViews either shows a passed-in detail at once or
 * asks UserCenterPresenter to load it. The presenters report back through onDetailLoaded,
 * onInfoLoaded, onStatusLoaded and onFollowResult. Kick, bomb and kill requests go through
 * RoomActionPresenter via performKick. Both presenters are started in initViews and detached in
 * onDestroyView.
 */
package com.zenmelin.lrs.module.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.event.PersonListChangedEvent;
import com.zenmelin.lrs.event.RelationEvent;
import com.zenmelin.lrs.http.result.CpUserInfo;
import com.zenmelin.lrs.http.result.FamilyResponse;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.PhotoViewActivity;
import com.zenmelin.lrs.module.basic.bean.UserGameStat;
import com.zenmelin.lrs.module.family.FamilyDetailActivity;
import com.zenmelin.lrs.module.game.crime.CrimeMainActivity;
import com.zenmelin.lrs.module.game.draw.DrawMainActivity;
import com.zenmelin.lrs.module.game.silent.SilentWolfMainActivity;
import com.zenmelin.lrs.module.game.wolf.WFKillMainActivity;
import com.zenmelin.lrs.module.game.wolf.WolfGameRoom;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.main.ReportActivity;
import com.zenmelin.lrs.module.usercenter.contract.UserAuthContract;
import com.zenmelin.lrs.module.usercenter.contract.UserSettingsContract;
import com.zenmelin.lrs.module.usercenter.presenter.RoomActionPresenter;
import com.zenmelin.lrs.module.usercenter.presenter.UserCenterPresenter;
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.DisplayTextUtil;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.dialog.BaseDialogFragment;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 玩家详情卡片
 */
public class UserDetailCardDialog extends BaseDialogFragment implements View.OnClickListener, UserAuthContract.Presenter,
        UserSettingsContract.ResponseCallback {

    /**
     * Loads the user detail, couple info and family info, and toggles follow; results come back
     * through the ResponseCallback methods below.
     */
    private UserSettingsContract.View2 detailPresenter;
    /**
     * Sends the room actions (kick, bomb, kill) built by performKick.
     */
    private UserAuthContract.View2 kickPresenter;

    /**
     * Null until a detail arrives from the arguments or from onDetailLoaded; the charm and wealth
     * clicks and the home button's route depend on it.
     */
    private UserResponse.DetailResponse userDetail;

    private CircleImageView avatarView;
    private TextView nicknameView;
    private TextView ageView;
    private TextView distanceView;
    private TextView cityView;
    private TextView userLevelView;
    private TextView scoreView;
    private TextView escapeView;
    private TextView winView;
    private TextView startButton;  // 关注
    private TextView endButton;  // 送礼物
    private TextView submitButton;
    private TextView kickButton;
    private ImageView homeButton;
    private ImageView reportButton;
    private ImageView levelView;
    private ImageView decorationView;
    private ImageView sexView;
    /**
     * Read from the "userId" argument with "0" as the default; compared with the session key to
     * set isSelf.
     */
    private String userId;
    private String avatarUrl;
    private String nick;
    /**
     * True when the card shows the signed-in user; follow, gift and report are then refused with a
     * message.
     */
    private boolean isSelf;
    private FrameLayout cpAvatarFrame;
    private CircleImageView cpAvatarView;
    private ImageView cpDecorationView;
    private ImageView meiliView;
    private ImageView chengjiuView;
    /**
     * Decides the report type passed to ReportActivity: 5 when zero or less, 2 otherwise.
     */
    private int operateNum;
    /**
     * Defaults to 1 and is only overwritten in bindViews when the top activity matches one of the
     * four game screens.
     */
    private Integer gameType = 1;
    private ImageView bg3View;
    private CircleImageView familyAvatarView;
    private TextView familyNameView;
    private ImageView rightArrowView;

    @Override
    protected String getPageName() {
        return "UserDetailCardFragment";
    }

    @Override
    protected void initViews(View view) {
        // Both presenters are created and started before any view lookup, so they exist before
        // bindViews issues its first load requests.
        super.initViews(view);
        detailPresenter = new UserCenterPresenter(this);
        kickPresenter = new RoomActionPresenter(this);
        detailPresenter.start();
        kickPresenter.start();
        avatarView = (CircleImageView) view.findViewById(ResourceHelper.getIdId("avatarView"));
        decorationView = (ImageView) view.findViewById(ResourceHelper.getIdId("decorationView"));
        sexView = (ImageView) view.findViewById(ResourceHelper.getIdId("sexView"));
        nicknameView = (TextView) view.findViewById(ResourceHelper.getIdId("nickname"));
        ageView = (TextView) view.findViewById(ResourceHelper.getIdId("ageView"));
        distanceView = (TextView) view.findViewById(ResourceHelper.getIdId("distanceView"));
        cityView = (TextView) view.findViewById(ResourceHelper.getIdId("cityView"));
        scoreView = (TextView) view.findViewById(ResourceHelper.getIdId("scoreView"));
        levelView = (ImageView) view.findViewById(ResourceHelper.getIdId("levelView"));
        escapeView = (TextView) view.findViewById(ResourceHelper.getIdId("escapeView"));
        winView = (TextView) view.findViewById(ResourceHelper.getIdId("winView"));
        startButton = (TextView) view.findViewById(ResourceHelper.getIdId("btn_start"));
        endButton = (TextView) view.findViewById(ResourceHelper.getIdId("btn_end"));
        submitButton = (TextView) view.findViewById(ResourceHelper.getIdId("btn_submit"));
        kickButton = (TextView) view.findViewById(ResourceHelper.getIdId("btn_kick"));
        homeButton = (ImageView) view.findViewById(ResourceHelper.getIdId("btn_home"));
        reportButton = (ImageView) view.findViewById(ResourceHelper.getIdId("btn_report"));
        userLevelView = (TextView) view.findViewById(ResourceHelper.getIdId("userLevelView"));
        cpAvatarFrame = (FrameLayout) view.findViewById(ResourceHelper.getIdId("cp_avatar"));
        cpAvatarView = (CircleImageView) view.findViewById(ResourceHelper.getIdId("cpAvatarView"));
        cpDecorationView = (ImageView) view.findViewById(ResourceHelper.getIdId("cpDecorationView"));
        meiliView = (ImageView) view.findViewById(ResourceHelper.getIdId("meili_view"));
        chengjiuView = (ImageView) view.findViewById(ResourceHelper.getIdId("chengjiu_view"));
        bg3View = (ImageView) view.findViewById(ResourceHelper.getIdId("bg3"));
        familyAvatarView = (CircleImageView) view.findViewById(ResourceHelper.getIdId("familyAvatarView"));
        familyNameView = (TextView) view.findViewById(ResourceHelper.getIdId("family_name"));
        rightArrowView = (ImageView) view.findViewById(ResourceHelper.getIdId("right_arrow"));
    }

    @Override
    protected void bindViews() {
        // Maps the top activity to a game type: WFKillMainActivity 1, DrawMainActivity 2,
        // CrimeMainActivity 3, SilentWolfMainActivity 4; any other activity keeps the current
        // value.
        BaseActivity activity = ActivityStack.getInstance().getTopBaseActivity();
        if (activity instanceof WFKillMainActivity) {
            gameType = 1;
        } else if (activity instanceof DrawMainActivity) {
            gameType = 2;
        } else if (activity instanceof CrimeMainActivity) {
            gameType = 3;
        } else if (activity instanceof SilentWolfMainActivity) {
            gameType = 4;
        }

        Bundle bundle = getArguments();
        // With no arguments, nothing is bound and no loads are requested.
        if (bundle != null) {
            userId = bundle.getString("userId", "0");
            avatarUrl = bundle.getString("userAvatar", "");
            nick = bundle.getString("userNick", "未知");
            userDetail = bundle.getParcelable("userDetail");
            operateNum = bundle.getInt("operate_num");

            // A passed-in detail wins over the separate avatar and nick arguments.
            if (userDetail != null) {
                avatarUrl = userDetail.user.avatar;
                nick = userDetail.user.nickname;
            }

            // Depends on userId being non-null; the "0" default covers a missing key.
            isSelf = userId.equals(UserSession.getInstance().getSessionKey());
            reportButton.setVisibility(isSelf ? View.GONE : View.VISIBLE);

            ImageLoader2.loadUrlForFragment(this, avatarView, avatarUrl);
            nicknameView.setText(nick);

            // A detail that was already supplied skips the network load and goes through the same
            // onDetailLoaded path.
            if (userDetail == null) {
                // The placeholder score of 100 stays until loadUserDetailForGame delivers the real
                // detail through onDetailLoaded.
                scoreView.setText(DisplayTextUtil.buildScoreSpannable(context, 100, 0.7f));
                detailPresenter.loadUserDetailForGame(userId, gameType);
            } else {
                onDetailLoaded(userDetail, null);
            }

            boolean gaming = bundle.getBoolean("gaming");
            boolean kick = bundle.getBoolean("kick");
            boolean kill = bundle.getBoolean("kill");
            boolean bomb = bundle.getBoolean("bomb");

            // Picks the in-room action. Kick only outside a game; kill or bomb only during one.
            // For example, kick=true and gaming=false gives shown with "踢 人", while kill=true and
            // gaming=true gives "刺 杀". kick=true during a game with neither kill nor bomb gives
            // hidden with empty text.
            boolean submitButtonEnabled = kick && !gaming || (kill && gaming) || (bomb && gaming);
            String submitButtonText = kick && !gaming ? "踢 人" : (kill && gaming ? "刺 杀" : (bomb && gaming ? "自 爆" : ""));
            updateSubmitButton(submitButtonEnabled, submitButtonText);

            detailPresenter.loadFamilyInfo(userId);
        }
    }

    @Override
    protected void initData() {
        // Avatar, follow, gift and the other buttons all route to onClick below; the couple frame
        // and the family background get their own listeners once their data arrives.
        homeButton.setOnClickListener(    this);
        reportButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        startButton.setOnClickListener(this);
        endButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        kickButton.setOnClickListener(this);
        meiliView.setOnClickListener(this);
        chengjiuView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Blocked while WolfGameRoom reports a game in progress. Otherwise it opens the full
        // detail page from the loaded detail, or from the basic avatar, nick and id if none is
        // loaded yet.
        if (view.getId() == ResourceHelper.getIdId("btn_home")) {
            WolfGameRoom launcher = WolfGameRoom.getInstance();
            if (launcher.isPlaying()) {
                showMessage("游戏中不能进入个人主页");
            } else {
                if (userDetail != null) {
                    UserDetailActivityV2.startWithDetail(context, userDetail);
                } else {
                    UserDetailActivityV2.startWithChat(context, ChatOne.create(avatarUrl, nick, userId));
                }
                dismissAllowingStateLoss();
            }
        } else if (view.getId() == ResourceHelper.getIdId("btn_report")) {
            if (isSelf) {
                showMessage("不能举报自己");
            } else {
                // Example: operateNum 0 gives type 5, operateNum 3 gives type 2.
                int reportType = operateNum <= 0 ? 5 : 2;
                ReportActivity.startForUser(context, userId, nick, reportType, gameType);
                dismissAllowingStateLoss();
            }
        } else if (view.getId() == ResourceHelper.getIdId("avatarView")) {
            ArrayList<String> photoList = new ArrayList<>();
            photoList.add(avatarUrl);
            PhotoViewActivity.start(context, photoList);
        } else if (view.getId() == ResourceHelper.getIdId("btn_start")) {  // 关注。
            if (isSelf) {
                showMessage("不能关注自己");
            } else {
                if (null == getArguments()) {
                    return;
                }
                String roomNo = getArguments().getString("roomNo");
                // The current button label decides the direction: "关 注" means a follow request,
                // and any other label means unfollow.
                boolean isFollow = "关 注".equals(startButton.getText().toString());
                detailPresenter.changeFollow(isFollow, userId, roomNo);
            }
        } else if (view.getId() == ResourceHelper.getIdId("btn_end")) {  // 送礼物。
            if (isSelf) {
                showMessage("不能给自己送礼");
            } else if (getNum() <= 0) {
                showMessage("不能给观众送礼");
            } else {
                dismissAllowingStateLoss();
                // The card closes first, then the gift flow is handed off by posting a
                // PersonListChangedEvent flagged true for this user.
                EventBus.getDefault().post(new PersonListChangedEvent(userId).setFlag(true));
            }
        } else if (view.getId() == ResourceHelper.getIdId("btn_submit")) {
            if (null == getArguments()) {
                return;
            }

            boolean gaming = getArguments().getBoolean("gaming");

            // Compares the shown label and the bundle flag, so the action only fires when both
            // agree. The card closes after either branch, even if no action was sent.
            if ("自 爆".equals(submitButton.getText().toString()) && gaming) {
                if (getArguments().getBoolean("bomb")) {
                    performKick(1);
                }
            } else if ("刺 杀".equals(submitButton.getText().toString()) && gaming) {
                if (getArguments().getBoolean("kill")) {
                    performKick(2);
                }
            }

            dismissAllowingStateLoss();
        } else if (userDetail != null && view.getId() == ResourceHelper.getIdId("meili_view")) {
            AppUtils.LevelInfo levelInfo = AppUtils.getCharmLevel(userDetail.user.fasciLevel);
            levelInfo.setProgress(userDetail.user.fascination);
            UserMedalActivity.start(getActivity(), userDetail.user.id, 1, levelInfo);
        } else if (userDetail != null && view.getId() == ResourceHelper.getIdId("chengjiu_view")) {
            AppUtils.LevelInfo levelInfo = AppUtils.getWealthLevel(userDetail.user.wealthLevel);
            levelInfo.setProgress(userDetail.user.wealth);
            UserMedalActivity.start(getActivity(), userDetail.user.id, 2, levelInfo);
        } else if (view.getId() == ResourceHelper.getIdId("btn_kick")) {
            // The kick button works only outside a game and only when the "kick" flag was set;
            // performKick(0) is the kick reason.
            if (null == getArguments()) {
                return;
            }

            boolean gaming = getArguments().getBoolean("gaming");
            if (gaming) {
                return;
            }

            boolean kick = getArguments().getBoolean("kick");
            if (kick) {
                performKick(0);
            }
        }
    }

    /**
     * Sends an action with reason 0 for kick, 1 for bomb, or 2 for kill. The room number, game id,
     * auth number ("num") and target id are all read fresh from the arguments, with defaults null,
     * 0, 0 and "0". Then the card closes.
     */
    private void performKick(int reason) {
        if (null == kickPresenter || null == getArguments()) {
            return;
        }
        String roomNo = getArguments().getString("roomNo", null);
        long gameId = getArguments().getLong("gameId", 0);
        int authNum = getArguments().getInt("num", 0);
        // This local shadows the field but reads the same argument key and default.
        String userId = getArguments().getString("userId", "0");
        kickPresenter.performAction(gameType, reason, roomNo, gameId, authNum, userId);
        dismissAllowingStateLoss();
    }

    @Override
    protected void applyWindowLayout() {
        dialog.getWindow().setBackgroundDrawableResource(ResourceHelper.getColorId("colorTransparent"));
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.gravity = Gravity.CENTER;
        // The dialog is 83% of the screen width. For example, a 1080 px wide screen gives (int)
        // 896.4 = 896 px.
        wlp.width = (int) (DensityUtil.getScreenWidth(context) * 0.83f);
        dialog.getWindow().setAttributes(wlp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenters before the base teardown, so callbacks from pending loads are
        // not delivered to a dead view.
        if (detailPresenter != null) {
            detailPresenter.detach();
        }

        if (kickPresenter != null) {
            kickPresenter.detach();
        }

        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_user_detail_card");
    }


    /**
     * Toggles the action area against the couple avatar. If show is false, submit and kick are
     * hidden and the couple frame shows while couple info loads. If show is true with "踢 人", only
     * the kick button stays visible and couple info is loaded. Bomb and kill show both buttons and
     * skip the couple load. The null check covers setters called before initViews. In that case
     * only the bundle changes and bindViews recomputes later.
     */
    private void updateSubmitButton(boolean show, String text) {
        if (submitButton != null) {
            if (show) {
                submitButton.setText(text);
            }
            submitButton.setVisibility(show ? View.VISIBLE : View.GONE);
            kickButton.setVisibility(show ? View.VISIBLE : View.GONE);
            cpAvatarFrame.setVisibility(show ? View.GONE : View.VISIBLE);
            if (!show)  {
                detailPresenter.loadCoupleInfo(userId);
            } else {
                if ("踢 人".equals(text)) {
                    submitButton.setVisibility(View.GONE);
                    detailPresenter.loadCoupleInfo(userId);
                }
            }
        }
    }

    @Override
    public void onFollowResult(int relation, String msg) {
        // A relation of -1 means failure and only shows the server message. Relation 1 or 2 counts
        // as followed, and any other value as unfollowed. The card closes in every case.
        if (relation == -1) {
            // 取消关注失败或关注失败
            showMessage(msg);
        } else {
            // 成功取消关注或关注
            if (relation == 1 || relation == 2) {
                showMessage("已成功关注对方");
            } else {
                showMessage("已取消关注");
            }
            // Other screens learn of the change through RelationEvent. The local copy and button
            // label are updated so reopening from the same detail shows the new state.
            if (null != userDetail) {
                EventBus.getDefault().post(new RelationEvent(userDetail.user.id, relation));
                userDetail.user.relation = relation;
                if (null != startButton) {
                    startButton.setText(FollowHelper.getRelationLabel(relation));
                }
            }
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDetailLoaded(UserResponse.DetailResponse detail, String msg) {
        // A null detail shows the presenter's message and leaves the placeholder content in place.
        if (detail == null) {
            showMessage(msg);
        } else {
            userDetail = detail;
            UserResponse.UserDetail user = detail.user;
            avatarUrl = user.avatar;
            nick = user.nickname;
            nicknameView.setText(user.nickname);
            userLevelView.setText("LV" + userDetail.user.level);
            ImageLoader2.loadUrlForFragment(this, avatarView, user.avatar);
            ImageLoader2.loadUrlPlaceholder(getActivity(), decorationView, userDetail.user.headWear);
            startButton.setText(FollowHelper.getRelationLabel(user.relation));
            // Sex 0 and 1 pick their own icons; any other value gets the combined icon.
            sexView.setImageResource(user.sex == 0 ? ResourceHelper.getDrawableId("ui_icon_nan")
                    : (user.sex == 1 ?  ResourceHelper.getDrawableId("ui_icon_nv") : ResourceHelper.getDrawableId("ui_icon_nannv")));

            // A city that is blank after trimming shows "火星" instead.
            String city = !TextUtils.isEmpty(user.getCity().trim()) ? user.getCity() : "火星";
            cityView.setText(city);

            // Only hides the distance view; nothing here shows it again. The text is set either
            // way.
            if (TextUtils.isEmpty(user.getDistance())) {
                distanceView.setVisibility(View.GONE);
            }
            distanceView.setText(user.getDistance());
            ageView.setText(String.format(Locale.getDefault(), "%d岁", user.getAge()));
            scoreView.setText(DisplayTextUtil.buildScoreSpannable(context, user.score, 0.7f));
            levelView.setImageResource(DisplayTextUtil.getRatingIconRes(user.score));

            UserGameStat stat = null;
            // Only the first game-stat entry is shown. With no stats, the win and escape texts
            // keep whatever the layout had.
            if (userDetail.gameStat != null && userDetail.gameStat.size() > 0) {
                stat = userDetail.gameStat.get(0);
            }

            if (stat != null) {
                winView.setText(String.format("胜利：%s", AppUtils.formatCount(stat.winCount)));
                escapeView.setText(String.format("逃跑：%s", AppUtils.formatCount(stat.escapeCount)));
            }

            // The charm and wealth icons come from level tables in AppUtils; the same lookups feed
            // the medal pages opened from onClick.
            AppUtils.LevelInfo charmLevel = AppUtils.getCharmLevel(userDetail.user.fasciLevel);
            AppUtils.LevelInfo wealthLevel = AppUtils.getWealthLevel(userDetail.user.wealthLevel);

            meiliView.setImageResource(ResourceHelper.getDrawableId(charmLevel.getIconName()));
            chengjiuView.setImageResource(ResourceHelper.getDrawableId(wealthLevel.getIconName()));
        }
    }

    @Override
    public void onInfoLoaded(final CpUserInfo info) {
        if (null != info) {
            // Only cpType 1 shows the couple avatar; type 2, any other type, or a null result hide
            // the frame.
            if (info.cpType == 1) {
                cpAvatarFrame.setVisibility(View.VISIBLE);
                ImageLoader2.loadUrlIntoView(cpAvatarView.getContext(), cpAvatarView, info.avatar);
                ImageLoader2.loadUrlPlaceholder(getActivity(), cpDecorationView, info.head);
                cpAvatarFrame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping your own couple entry does nothing; others open a detail page
                        // unless a game is in progress.
                        if (!UserSession.getInstance().getSessionKey().equals(info.id)) {
                            WolfGameRoom launcher = WolfGameRoom.getInstance();
                            if (launcher.isPlaying()) {
                                showMessage("游戏中不能进入个人资料页");
                            } else {
                                UserDetailLauncher.openUserDetail(getActivity(), ChatOne.create(info.avatar, info.nickname, info.id), false);
                            }
                        }
                    }
                });
            } else if (info.cpType == 2){
                cpAvatarFrame.setVisibility(View.GONE);
            } else {
                cpAvatarFrame.setVisibility(View.GONE);
            }
        } else {
            cpAvatarFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStatusLoaded(boolean joined, final FamilyResponse response) {
        // A family is only drawn when the user has joined one and a response came back; otherwise
        // the family views are left unchanged.
        if (joined && response != null) {
            showFamily(response);
        }
    }

    private void showFamily(final FamilyResponse response) {
        ImageLoader2.loadUrlIntoView(getActivity(), familyAvatarView, response.getClanAvatar());
        familyNameView.setText(response.getClanName());
        bg3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WolfGameRoom launcher = WolfGameRoom.getInstance();
                if (launcher.isPlaying()) {
                    showMessage("游戏中不能进入家族页");
                } else {
                    FamilyDetailActivity.start(getActivity(), response.getId());
                }
            }
        });
        // These four views are only made visible here, once family data exists.
        bg3View.setVisibility(View.VISIBLE);
        familyAvatarView.setVisibility(View.VISIBLE);
        familyNameView.setVisibility(View.VISIBLE);
        rightArrowView.setVisibility(View.VISIBLE);
    }

    /**
     * Only creates the argument bundle. Room, game, number and action flags come from the chained
     * setters, which must run on this instance so getArguments is non-null.
     */
    public static UserDetailCardDialog newInstance(String userId, String userAvatar, String userNick) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("userAvatar", userAvatar);
        bundle.putString("userNick", userNick);
        UserDetailCardDialog fragment = new UserDetailCardDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public UserDetailCardDialog setNum(int num) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putInt("num", num);
        }
        return this;
    }

    public UserDetailCardDialog setOperateNum(int num) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putInt("operate_num", num);
        }
        return this;
    }

    public UserDetailCardDialog setRoomNo(String roomNo) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putString("roomNo", roomNo);
        }
        return this;
    }

    public UserDetailCardDialog setGameId(long gameId) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putLong("gameId", gameId);
        }
        return this;
    }

    /**
     * Besides storing the flag, applies the button layout right away. It takes effect only if the
     * views already exist, since updateSubmitButton ignores calls made before initViews.
     */
    public UserDetailCardDialog setKick(boolean kick) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putBoolean("kick", kick);
        }
        updateSubmitButton(kick, "踢 人");

        return this;
    }

    public UserDetailCardDialog setBomb(boolean bomb) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putBoolean("bomb", bomb);
        }
        updateSubmitButton(bomb, "自 爆");
        return this;
    }

    public UserDetailCardDialog setKill(boolean kill) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putBoolean("kill", kill);
        }
        updateSubmitButton(kill, "刺 杀");
        return this;
    }

    public UserDetailCardDialog setGaming(boolean gaming) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putBoolean("gaming", gaming);
        }
        return this;
    }


    /**
     * Zero when unset or when there are no arguments; the gift button refuses any value of zero or
     * less.
     */
    public int getNum() {
        Bundle bundle = getArguments();
        return bundle != null ? bundle.getInt("num", 0) : 0;
    }
}

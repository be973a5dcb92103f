/*
 * Shows a panel of invite options for the current game room: invite online friends, show online
 * players, send a family invite, or share through other channels. Room number, nickname and
 * password come from the newInstance arguments. gameType and numType are taken in initViews from
 * whichever game activity is on top of ActivityStack. needGameFriend and pageInvite decide which
 * buttons are visible. onClick routes each tap to InviteOnlineFriendActivity, OnlineUserDialog or
 * share and logs it through AnalyticsEvents. The family button sends its invite through
 * FamilyMessageSender behind a debounced listener.
 */
package com.zenmelin.lrs.module.friend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.base.BaseFragment;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.c.UnionSdkManager;
import com.zenmelin.lrs.module.family.FamilyMessageSender;
import com.zenmelin.lrs.module.game.crime.CrimeMainActivity;
import com.zenmelin.lrs.module.game.draw.DrawMainActivity;
import com.zenmelin.lrs.module.game.live.LiveGame;
import com.zenmelin.lrs.module.game.live.LiveMainActivity;
import com.zenmelin.lrs.module.game.silent.SilentWolfMainActivity;
import com.zenmelin.lrs.module.game.wolf.WFKillMainActivity;
import com.zenmelin.lrs.module.game.wolf.WolfGameRoom;
import com.zenmelin.lrs.util.AnalyticsEvents;
import com.zenmelin.lrs.util.DebouncedClickListener;
import com.zenmelin.lrs.widget.dialog.OnlineUserDialog;
import com.zenmelin.wolf.common.ResourceHelper;

import io.reactivex.disposables.CompositeDisposable;

public class ShareGameItemFragment extends BaseFragment implements View.OnClickListener {

    private TextView friendView;
    private TextView playerView;
    private TextView familyView;
    private View inviteOtherView;
    private TextView thirdShareButton;
    private FlexboxLayout flexboxLayout;

    /**
     * numType and gameType are not passed in arguments; initViews sets them. They stay 0 when the
     * top activity matches none of the checked game screens.
     */
    private int numType;
    private int gameType;
    private String roomNo;
    private String nickname;
    private String password;
    /**
     * A value of 1 switches three labels to a fixed text colour. Any other value keeps the colours
     * from the layout.
     */
    private int type;
    private boolean needGameFriend;
    private boolean pageInvite;
    private OnlineUserDialog onlineUserDialog;
    /**
     * Created in onCreate and disposed in onDestroyView. Once disposed, a CompositeDisposable
     * disposes anything added later straight away.
     */
    private CompositeDisposable disposables;
    private ShareGameListener listener;

    public static ShareGameItemFragment newInstance(int type, String roomNo, String nickname, String password,
                                                    boolean needGameFriend, boolean pageInvite) {
        Bundle bundle = new Bundle();
        bundle.putString("roomNo", roomNo);
        bundle.putInt("type", type);
        bundle.putString("nickname", nickname);
        bundle.putString("password", password);
        bundle.putBoolean("needGameFriend", needGameFriend);
        bundle.putBoolean("pageInvite", pageInvite);
        ShareGameItemFragment fragment = new ShareGameItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(ShareGameListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomNo = getArguments().getString("roomNo");
        nickname = getArguments().getString("nickname");
        password = getArguments().getString("password");
        type = getArguments().getInt("type", 0);
        needGameFriend = getArguments().getBoolean("needGameFriend", false);
        pageInvite = getArguments().getBoolean("pageInvite", false);
        disposables = new CompositeDisposable();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attaches on every resume rather than once. The manager therefore holds this
        // fragment's activity again after returning from another screen.
        UnionSdkManager.getInstance().attachActivity(activity);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        friendView = (TextView) view.findViewById(ResourceHelper.viewId("friendView"));
        playerView = (TextView) view.findViewById(ResourceHelper.viewId("playerView"));
        thirdShareButton = (TextView) view.findViewById(ResourceHelper.viewId("thirdShareButton"));
        familyView = (TextView) view.findViewById(ResourceHelper.viewId("familyView"));

        if (type == 1) {
            friendView.setTextColor(0xFF2A3134);
            playerView.setTextColor(0xFF2A3134);
            thirdShareButton.setTextColor(0xFF2A3134);
        }

        inviteOtherView = view.findViewById(ResourceHelper.viewId("inviteOther"));
        flexboxLayout = (FlexboxLayout) view.findViewById(ResourceHelper.viewId("flexboxLayout"));

        // When needGameFriend is false, the friend, player and family buttons are all hidden.
        if (!needGameFriend) {
            friendView.setVisibility(View.GONE);
            playerView.setVisibility(View.GONE);
            familyView.setVisibility(View.GONE);
        }
        thirdShareButton.setVisibility(View.GONE);
        // In page-invite mode the inviteOther view is shown and items are centered. Otherwise
        // items are spread across the row and the third-party share button is shown instead.
        if (pageInvite) {
            inviteOtherView.setVisibility(View.VISIBLE);
            flexboxLayout.setJustifyContent(JustifyContent.CENTER);
        } else {
            flexboxLayout.setJustifyContent(JustifyContent.SPACE_BETWEEN);
            thirdShareButton.setVisibility(View.VISIBLE);
        }
        // Takes room values from the top activity. The wolf game reads both from WolfGameRoom's
        // room info, and the live screen reads gameType from LiveGame, uses 0 for numType and
        // hides the player button. The other screens use fixed pairs.
        BaseActivity activity = ActivityStack.getInstance().getTopBaseActivity();
        if (activity instanceof WFKillMainActivity) {
            gameType = WolfGameRoom.getInstance().getRoomInfo().getGameType().getNumber();
            numType = WolfGameRoom.getInstance().getRoomInfo().getNumType().getNumber();
        } else if (activity instanceof DrawMainActivity) {
            gameType = 6;
            numType = 4;
        } else if (activity instanceof CrimeMainActivity) {
            gameType = 5;
            numType = 4;
        } else if (activity instanceof SilentWolfMainActivity) {
            gameType = 12;
            numType = 5;
        } else if (activity instanceof LiveMainActivity) {
            gameType = LiveGame.instance.getGameType().getNumber();
            numType = 0;
            playerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        thirdShareButton.setOnClickListener(this);
        friendView.setOnClickListener(this);
        inviteOtherView.setOnClickListener(this);
        playerView.setOnClickListener(this);
        // Passes 5000 to the debounced listener. Taps the listener routes as rapid repeats only
        // show a "too fast, try again later" toast.
        familyView.setOnClickListener(new DebouncedClickListener(5000) {
            @Override
            protected void onDebouncedClick() {
                // Users without a familyId get a toast saying they have not joined a family.
                // Otherwise the invite is sent with the session key, family id and room values,
                // and "Invite successful" is shown right after sending.
                if (TextUtils.isEmpty(UserSession.getInstance().getUser().familyId)) {
                    showToast("你还没加入任何家族，无法进行家族邀请");
                } else {
                    FamilyMessageSender.sendGameInvite(UserSession.getInstance().getSessionKey(),
                            UserSession.getInstance().getUser().familyId,
                            roomNo, numType, gameType);
                    showToast("邀请成功");
                }
            }

            @Override
            protected void onRapidClick() {
                showToast("邀请太快了，请稍后重试~");
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.layoutId("fragment_share_game");
    }

    @Override
    public String getPageName() {
        return "ShareGameItemFragment";
    }

    @Override
    public void onClick(View v) {
        // The third-party share button and inviteOther both call share and are logged with the
        // same "third" tag.
        if (ResourceHelper.viewId("thirdShareButton") == v.getId()) {
            share();
            AnalyticsEvents.trackRoomInvited("third");
        } else if (ResourceHelper.viewId("friendView") == v.getId()) {
            InviteOnlineFriendActivity.launch(context, roomNo, nickname, password,
                    numType, gameType, false);
            AnalyticsEvents.trackRoomInvited("friend");
        } else if (ResourceHelper.viewId("playerView") == v.getId()) {
            // The dialog is created on first use and then reused. The isShowing check stops a
            // second show while it is still open.
            if (onlineUserDialog == null) {
                onlineUserDialog = new OnlineUserDialog(activity);
            }
            if (!onlineUserDialog.isShowing()) {
                onlineUserDialog.show();
            }
            AnalyticsEvents.trackRoomInvited("online");
        } else if (ResourceHelper.viewId("inviteOther") == v.getId()) {
            share();
            AnalyticsEvents.trackRoomInvited("third");
        }
    }

    private void share() {
        showLoading("正在处理...");
        // Chooses a game name from the top activity. The wolf and silent wolf screens both give
        // "lrs". The live screen gives "wedding" for gameType 13, "voice" for 8, and nothing for
        // any other value. Screens not listed fall back to GameState. For example, a live room
        // with gameType 8 yields "voice", while gameType 9 leaves gameName null and produces the
        // failure toast.
        String gameName = null;
        BaseActivity activity = ActivityStack.getInstance().getTopBaseActivity();
        if (activity instanceof WFKillMainActivity) {
            gameName = "lrs";
        } else if (activity instanceof DrawMainActivity) {
            gameName = "draw";
        } else if (activity instanceof CrimeMainActivity) {
            gameName = "csi";
        } else if (activity instanceof SilentWolfMainActivity) {
            gameName = "lrs";
        } else if (activity instanceof LiveMainActivity) {
            if (gameType == 13) {
                gameName = "wedding";
            } else if (gameType == 8) {
                gameName = "voice";
            }
        } else {
            gameName = GameState.getInstance().getGameTypeName();
        }
        if (gameName == null) {
            showToast("分享失败，页面错误");
        }
    }

    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Carries no methods. InviteOnlineFriendFragment implements it.
     */
    public interface ShareGameListener {
    }
}

/*
 * Player card dialog for the crime game. It shows the player's nickname and avatar, plus sex,
 * city, distance and head wear once the user detail arrives. Depending on game state, it offers
 * follow and report buttons or a single action button. initData picks which buttons are visible
 * and starts a RelationPresenter, which reports back through the UserContract.UserView callbacks
 * below. The follow button's tag holds the latest relation code from those callbacks, and
 * toggleFollow reads that code to decide between following and unfollowing. Dismissing the dialog
 * detaches the presenter.
 */
package com.zenmelin.lrs.module.game.crime;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.module.basic.PhotoViewActivity;
import com.zenmelin.lrs.module.home.contract.UserContract;
import com.zenmelin.lrs.module.home.presenter.RelationPresenter;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.lrs.widget.WFTextView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.NetworkUtils;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.util.ArrayList;

public class CrimeAvatarDialog extends CompatDialog implements View.OnClickListener, UserContract.UserView {

    private CrimeMainActivity crimeActivity;
    /**
     * initData returns early when this is null, leaving the buttons as the layout defines them.
     */
    private CrimePlayerData user;
    private boolean canKick;

    /**
     * When true, the dialog never shows the assassinate option, whatever the seat numbers are.
     */
    private boolean isSpectating;

    private SimpleAvatarView avatarView;
    private TextView nicknameView;
    private WFTextView followButton;
    private View reportButton;
    /**
     * This one button serves two actions. Its text, set in initData, is what assassinate() later
     * compares to decide which request to send.
     */
    private WFTextView killButton;

    private ImageView sexView;
    private TextView cityView;
    private TextView distanceView;
    private ImageView headWearView;

    /**
     * This stays null when initData returns early for lack of network or user, which is why
     * onDismiss checks it.
     */
    private RelationPresenter followPresenter;

    protected CrimeAvatarDialog() {
        super(null);
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_crime_avatar");
    }

    @Override
    protected void bindViews(View view) {
        avatarView = (SimpleAvatarView) findViewById(ResourceHelper.getIdId("avatar"));
        nicknameView = (TextView) findViewById(ResourceHelper.getIdId("nickname"));
        followButton = (WFTextView) findViewById(ResourceHelper.getIdId("btn_follow"));
        reportButton = findViewById(ResourceHelper.getIdId("btn_report"));
        killButton = (WFTextView) findViewById(ResourceHelper.getIdId("btn_assassinate"));

        sexView = (ImageView) findViewById(ResourceHelper.getIdId("sexView"));
        cityView = (TextView) findViewById(ResourceHelper.getIdId("cityView"));
        distanceView = (TextView) findViewById(ResourceHelper.getIdId("distanceView"));
        headWearView = (ImageView) findViewById(ResourceHelper.getIdId("decoration_head_iv"));


    }

    @Override
    protected void initData() {
        // The network check runs before anything else, so with no network neither the presenter
        // nor any text is set up.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtil.show3(AppConfig.getNoNetworkText());
            return;
        }


        if(user == null){
            return;
        }

        followPresenter = new RelationPresenter(this);
        followPresenter.start();
        followPresenter.setView(this);
        // The reply arrives in showUserDetail. That callback fills the profile fields and also
        // sets the follow button's relation tag for every branch below.
        followPresenter.loadUserDetail(user.userId);


        nicknameView.setText(user.nickName);

        ImageLoader2.loadAvatarUrl(getContext(), avatarView, user.avatar);

        CrimeActorInfo actorInfo = CrimeGame.getInstance().getActorInfo();

        // The assassinate option only appears when not spectating, when the actor info's number
        // equals the user's own seat, and for other players.
        if (!isSpectating && actorInfo != null && actorInfo.getNumber() == CrimeGame.getInstance().getMySeatNumber() &&
                !user.isSelf) {

            followButton.setVisibility(View.GONE);
            reportButton.setVisibility(View.GONE);
            killButton.setVisibility(View.VISIBLE);
           killButton.setText("刺杀");

        } else {

            // A player looking at their own card gets no buttons at all.
            if (user.isSelf) {
                followButton.setVisibility(View.GONE);
                reportButton.setVisibility(View.GONE);
                killButton.setVisibility(View.GONE);
            } else {

                // The kick label is used only between games and only when canKick is set. Follow
                // and report stay available alongside it.
                if (canKick && !CrimeGame.getInstance().isPlaying()) {
                    followButton.setVisibility(View.VISIBLE);
                    reportButton.setVisibility(View.VISIBLE);
                    killButton.setVisibility(View.VISIBLE);
                    killButton.setText("踢人");
                } else {

                    followButton.setVisibility(View.VISIBLE);
                    reportButton.setVisibility(View.VISIBLE);
                    killButton.setVisibility(View.GONE);

                    // Tag 0 is a provisional relation, so a click before checkFollow answers is
                    // treated as a follow request. In the kick branch no tag is set, and
                    // toggleFollow does nothing until showUserDetail supplies one.
                    followButton.setTag(0);
                    // user.userId must be a decimal integer string here, or parseInt throws
                    // NumberFormatException.
                    followPresenter.checkFollow(Integer.parseInt(user.userId));
                }

            }

        }

    }


    @Override
    protected void initListeners() {
        followButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        killButton.setOnClickListener(this);
        // The dialog is its own dismiss listener, so every dismissal goes through onDismiss below.
        this.setOnDismissListener(this);
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        // The width is 96% of the screen, truncated to int; for example, 1080 px gives 1036 px.
        // The height follows the content.
        window.setLayout((int)(DensityUtil.getScreenWidth(getContext()) * 0.96f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Ids are resolved by resource name on every click, and these names must match the ones
        // bound in bindViews.
        if(viewId == ResourceHelper.getIdId("avatar")){
            showAvatar();
        } else if (viewId == ResourceHelper.getIdId("btn_report")) {
            reportPlayer();
        } else if (viewId == ResourceHelper.getIdId("btn_follow")) {
            toggleFollow();
        } else if (viewId == ResourceHelper.getIdId("btn_assassinate")) {
            assassinate();
        }
    }



    /**
     * 举报这货
     */
    private void reportPlayer() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtil.show3(AppConfig.getNoNetworkText());
            return;
        }

        // The dialog closes even when there is no activity to open the report screen.
        if (crimeActivity != null) {
            crimeActivity.openReport(user.userId, user.nickName);
        }
        dismiss();
    }


    /**
     * 改变跟随状态
     */
    private void toggleFollow() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtil.show3(AppConfig.getNoNetworkText());
            return;
        }

        // A missing tag maps to -1, which the switch treats as a no-op.
        int relation = -1;

        final Object val = followButton.getTag();
        if (val != null) {
            relation = (Integer)val;
        }

        // Codes 0 and 3 send a follow request that carries the current game id, and codes 1 and 2
        // cancel the follow. Every other value, including -1, does nothing.
        switch (relation) {
            case -1:
                break;
            case 0:
            case 3:
                followPresenter.followUser(user.userId, CrimeGame.getInstance().getGameId());
                break;
            case 1:
            case 2:
                followPresenter.cancelFollow(user.userId);
                break;
            default:
                break;
        }
    }

    /**
     * 查看照片
     */
    private void showAvatar() {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(user.avatar);
        PhotoViewActivity.start(crimeActivity, urls);
    }

    /**
     * 刺杀
     */
    private void assassinate() {
        if (user == null) {
            ToastUtil.show3("玩家信息不存在");
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtil.show3(AppConfig.getNoNetworkText());
            return;
        }

        // The action is chosen from the button's current text, so these literals must match those
        // set in initData. If neither matches, or there is no activity or presenter, no request is
        // sent, but the dialog still closes.
        if (crimeActivity != null  && crimeActivity.presenter != null && "刺杀".equals(killButton.getText().toString())) {
            ((CrimeContract.CrimeMainView) crimeActivity.presenter).snipe(user.number, user.userId);
        } else if (crimeActivity != null  && crimeActivity.presenter != null && "踢人".equals(killButton.getText().toString())) {
            ((CrimeContract.CrimeMainView) crimeActivity.presenter).kickPlayer(user.userId);
        }
        dismiss();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Detaching here stops presenter callbacks from reaching a dialog that has closed.
        if (followPresenter != null) {
            followPresenter.detach();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void showFollowResult(boolean ok, int relation, String message) {
        ToastUtil.showCenter(null,message);
        // Only the label changes on success, not the tag. The dialog closes right after, so the
        // stale tag is never read.
        if (ok) {
            String text = FollowHelper.getRelationLabel(relation);
            followButton.setText(text);
        }
        dismiss();
    }

    @Override
    public void showFollowState(boolean ok, int relation) {
        // On failure the tag keeps its previous value, such as the provisional 0 set in initData.
        if (ok) {
            followButton.setTag(relation);
            String label = FollowHelper.getRelationLabel(relation);
            followButton.setText(label);
        }
    }

    @Override
    public void showUnfollowResult(int relation, String message) {
        ToastUtil.show3(message);
        // A relation of -1 leaves the current label and tag as they are.
        if (relation != -1) {
            followButton.setTag(relation);
            String label = FollowHelper.getRelationLabel(relation);
            followButton.setText(label);
        }
        dismiss();
    }

    @Override
    public void showUserDetail(UserResponse.DetailResponse response, String message) {
        if (response != null && response.user != null) {
            String label = FollowHelper.getRelationLabel(response.user.relation);
            followButton.setText(label);
            followButton.setTag(response.user.relation);

            // Sex 0 and sex 1 each select a dedicated icon, and any other value selects the third
            // icon.
            sexView.setImageResource(response.user.sex == 0 ? ResourceHelper.getDrawableId("ui_icon_nan") : response.user.sex == 1 ?
                    ResourceHelper.getDrawableId("ui_icon_nv") : ResourceHelper.getDrawableId("ui_icon_nannv"));
            cityView.setText(response.user.getCity());
            distanceView.setText(response.user.getDistance());
            ImageLoader2.loadUrlPlaceholder(this.crimeActivity,headWearView,response.user.headWear);
        } else {
           // Without user detail the card cannot be shown, so the dialog closes.
           ToastUtil.showCenter(getContext(),"用户信息获取失败");
            dismiss();
        }
    }

}

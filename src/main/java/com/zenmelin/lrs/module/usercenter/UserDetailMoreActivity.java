/*
 * Settings page for another user's profile: follow or unfollow, block switch, report entry, and a
 * family role switch. The intent extras from start are read in handleIntent, and the presenter
 * reports back through the StatusCallback methods here. Every programmatic change to a switch
 * first detaches its listener and then reattaches it, so only user taps reach the presenter.
 * Follow state lives in detail.user.relation, and the button label is always rebuilt from it. A
 * BlackListEvent on the bus closes the page.
 */
package com.zenmelin.lrs.module.usercenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.event.BlackListEvent;
import com.zenmelin.lrs.event.FamilyInfoChangeEvent;
import com.zenmelin.lrs.event.RelationEvent;
import com.zenmelin.lrs.http.body.RankBody;
import com.zenmelin.lrs.http.result.FamilyResponse;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.listener.ValueCallback;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.main.ReportActivity;
import com.zenmelin.lrs.module.usercenter.contract.UserSettingsContract;
import com.zenmelin.lrs.module.usercenter.presenter.UserCenterPresenter;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.widget.WFTextView;
import com.zenmelin.wolf.common.ResourceHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDetailMoreActivity extends LrsCommonMVPActivity implements UserSettingsContract.StatusCallback {
    private SwitchCompat blackSwitch;
    private WFTextView followButton;
    /**
     * Comes from the "detail" extra. Its user.relation is rewritten by onFollowResult and read by
     * getFollowButtonText. initViews and the click handlers dereference it without a check, so
     * start must be given a non-null detail.
     */
    private UserResponse.DetailResponse detail;
    private String roomNo;
    /**
     * Built in initData but attached to blackSwitch only once the blacklist lookup answers, and
     * again after each programmatic change in the block callbacks.
     */
    private CompoundButton.OnCheckedChangeListener blackListener;
    private boolean fromGroup;
    private SwitchCompat managerSwitch;
    private LinearLayout managerLayout;
    /**
     * familyInfo is the family passed in the intent. currentFamilyInfo is what the presenter
     * returns in onStatusReceived, and its id is used for setFamilyManager.
     */
    private FamilyResponse currentFamilyInfo, familyInfo;
    /**
     * Created only in onStatusReceived, so onFamilyManagerResult and the cancel path reattach
     * whatever was built there.
     */
    private CompoundButton.OnCheckedChangeListener managerListener;

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("activity_user_detail_more");
    }

    public BasePresenter inflateLayouts() {
        return createPresenter();
    }

    /**
     * The presenter gets this activity as its result callback, which is how the on*Result methods
     * below get called.
     */
    public UserSettingsContract.View2 createPresenter() {
        return new UserCenterPresenter(null, this);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        detail = intent.getParcelableExtra("detail");
        familyInfo = (FamilyResponse) intent.getSerializableExtra("family_info");
        roomNo = intent.getStringExtra("roomNo");
        fromGroup = intent.getBooleanExtra("from_group", false);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setTitle("资料设置", 0);
        followButton = (WFTextView) findViewById(ResourceHelper.getIdId("btn_follow"));
        blackSwitch = (SwitchCompat) findViewById(ResourceHelper.getIdId("switch_black"));
        managerSwitch = findViewById(ResourceHelper.getIdId("switch_family_manager"));
        managerLayout = (LinearLayout) findViewById(ResourceHelper.getIdId("setting_family_manager"));
    }

    @Override
    protected void onResume() {
        // Relabels the follow button from the current relation each time the page comes back to
        // the front. The null check lets this run safely before detail is read.
        super.onResume();
        if (detail != null) {
            followButton.setText(getFollowButtonText());
        }
    }

    @Override
    protected void initViews() {
        followButton.setText(getFollowButtonText());
        ((UserSettingsContract.View2) presenter).checkBlacklisted(detail.user.id, new ValueCallback<Boolean>() {
            @Override
            public void onValue(Boolean value) {
                blackSwitch.setChecked(value);
                // The saved state is applied before the listener is attached, so loading it does
                // not send a changeBlock request.
                blackSwitch.setOnCheckedChangeListener(blackListener);
            }
        });
        // The family lookup runs only when a family was passed in and the page was opened from a
        // group. Its answer arrives in onStatusReceived, which relies on familyInfo being
        // non-null.
        if (familyInfo != null && fromGroup) {
            ((UserSettingsContract.View2) presenter).loadFamilyInfo(UserSession.getInstance().getSessionKey());
        }
    }

    /**
     * A relation of 1 or 2 counts as following. Any other value, including 0, shows the follow
     * label.
     */
    private String getFollowButtonText() {
        if (detail.user.relation == 1 || detail.user.relation == 2)
            return "取消关注";
        else
            return "关注";
    }

    @Override
    protected void initData() {
        blackListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (presenter != null) {
                    ((UserSettingsContract.View2) presenter).changeBlock(detail.user.id, b);
                }
            }
        };
        // The action is chosen from the label shown: if it reads as the follow label, a follow
        // request is sent, and otherwise an unfollow request.
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((UserSettingsContract.View2) presenter).changeFollow("关注".equals(followButton.getText().toString()), detail.user.id, roomNo);
            }
        });
    }

    public void onReportUserClick(View view) {
        ReportActivity.startForUser(activity, detail.user.id, detail.user.nickname, 1, 0);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onFamilyLoadFailed(String message) {

    }

    /**
     * The extra keys here must match the keys read in handleIntent. A missing from_group reads
     * back as false.
     */
    public static void start(Context context, UserResponse.DetailResponse detail, String roomNo, FamilyResponse familyInfo, boolean fromGroup) {
        Intent intent = new Intent(context, UserDetailMoreActivity.class);
        intent.putExtra("detail", detail);
        intent.putExtra("roomNo", roomNo);
        intent.putExtra("family_info", familyInfo);
        intent.putExtra("from_group", fromGroup);
        context.startActivity(intent);
    }

    @Override
    public void onBlockResult(boolean isSuccess, String errorMessage) {
        if (isSuccess) {
            // The switch is pinned to checked rather than toggled, because only a block request
            // produces this callback.
            blackSwitch.setOnCheckedChangeListener(null);
            blackSwitch.setChecked(true);
            blackSwitch.setOnCheckedChangeListener(blackListener);
            showToast("拉黑成功");
        } else {
            blackSwitch.setOnCheckedChangeListener(null);
            // On failure the toggle undoes the user's tap. The listener is detached while this
            // happens, so the revert sends no new request.
            blackSwitch.toggle();
            blackSwitch.setOnCheckedChangeListener(blackListener);
            showToast(errorMessage);
        }
    }

    @Override
    public void onUnblockResult(boolean isSuccess, String errorMessage) {
        if (isSuccess) {
            blackSwitch.setOnCheckedChangeListener(null);
            blackSwitch.setChecked(false);
            blackSwitch.setOnCheckedChangeListener(blackListener);
        } else {
            blackSwitch.setOnCheckedChangeListener(null);
            blackSwitch.toggle();
            blackSwitch.setOnCheckedChangeListener(blackListener);
            showToast(errorMessage);
        }
    }

    @Override
    public void onFollowResult(int status, String errorMessage) {
        // A status of -1 leaves relation unchanged and redraws the label from it. Any other
        // status is the new follow status. It is broadcast through RelationEvent before being
        // stored.
        if (status == -1) {
            followButton.setText(getFollowButtonText());
            showToast(errorMessage);
        } else {
            EventBus.getDefault().post(new RelationEvent(detail.user.id, status));
            detail.user.relation = status;
            followButton.setText(getFollowButtonText());
            showToast("操作成功");
        }
    }

    @Override
    public void onStatusReceived(final FamilyResponse response) {
        if (response!= null) {
            currentFamilyInfo = response;
            // The switch appears only when the loaded family has URank 1 for the current user and
            // its id equals the family passed in. Any other response leaves managerLayout as the
            // layout defines it.
            if (currentFamilyInfo.getURank() == 1 && currentFamilyInfo.getId().equals(familyInfo.getId())) {
                // The switch starts checked only when the passed-in family's URank is exactly 64.
                if (familyInfo.getURank() == 64) {
                    managerSwitch.setChecked(true);
                } else {
                    managerSwitch.setChecked(false);
                }
                managerListener = new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        DialogUtils.showCommonAlertDialog(activity, false, null, "是否" + (b ? "设置" : "取消") + "长老", "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (presenter != null) {
                                    // The two rank values are swapped by direction: turning on
                                    // sends RankBody(127, 64), and turning off sends RankBody(64,
                                    // 127).
                                    RankBody body = b ? new RankBody(127, 64) : new RankBody(64, 127);
                                    ((UserSettingsContract.View2) presenter).setFamilyManager(currentFamilyInfo.getId(), detail.user.id, body, b);
                                }
                                dialogInterface.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Cancelling the confirm dialog flips the switch back with the
                                // listener detached, so the cancel starts no second dialog.
                                managerSwitch.setOnCheckedChangeListener(null);
                                managerSwitch.toggle();
                                managerSwitch.setOnCheckedChangeListener(managerListener);
                                dialogInterface.dismiss();
                            }
                        });
                    }
                };
                managerSwitch.setOnCheckedChangeListener(managerListener);
                managerLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFamilyManagerResult(boolean isSuccess, String errorMessage, boolean isLeader) {
        // Success pins the switch to isLeader and posts FamilyInfoChangeEvent. Failure toggles
        // the switch back. The message is toasted either way.
        if (isSuccess) {
            managerSwitch.setOnCheckedChangeListener(null);
            managerSwitch.setChecked(isLeader);
            managerSwitch.setOnCheckedChangeListener(managerListener);
            EventBus.getDefault().post(new FamilyInfoChangeEvent());
        } else {
            managerSwitch.setOnCheckedChangeListener(null);
            managerSwitch.toggle();
            managerSwitch.setOnCheckedChangeListener(managerListener);
        }
        showToast(errorMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackEvent(BlackListEvent event) {
        // Any BlackListEvent closes this page, whichever user it concerns. The finishing check
        // avoids a second finish call.
        if (!UserDetailMoreActivity.this.isFinishing() ) {
            finish();
        }
    }
}

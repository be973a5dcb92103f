/*
 * One screen serves both the wedding flow and the divorce flow, chosen by the isWedding extra that
 * start puts into the intent. initViews reads that flag, sets the title and asks the
 * WeddingPresenter for the couple status. showDivorceInfo then sets up the views for cpStatus 0
 * (no couple), 1 (married) or 2 (divorce pending), and wires the buttons to presenter calls. The
 * presenter's replies come back through the BookingCallback methods, which update the tip texts,
 * open dialogs or start other screens. Two EventBus handlers on the main thread show the
 * forced-divorce outcome or close the screen.
 */
package com.zenmelin.lrs.module.wedding.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.CancelCoupleEvent;
import com.zenmelin.lrs.event.WeddingHolder;
import com.zenmelin.lrs.http.result.RewardEntry;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.lovers.LoversMainActivity;
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2;
import com.zenmelin.lrs.module.wedding.contract.BookingContract;
import com.zenmelin.lrs.module.wedding.data.BookingSlot;
import com.zenmelin.lrs.module.wedding.data.CpStatusResponse;
import com.zenmelin.lrs.module.wedding.data.LoverNestInfoResponse;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;
import com.zenmelin.lrs.module.wedding.presenter.WeddingPresenter;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.lrs.widget.WFTextView;
import com.zenmelin.lrs.widget.dialog.CancelCoupleDialog;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 婚礼 和 离婚共用一个界面
 */
public class DivorceActivity extends LrsCommonMVPActivity implements BookingContract.BookingCallback {
    /**
     * The couple area with both avatars and the ring. It is hidden when there is no couple or
     * after a forced divorce.
     */
    private ConstraintLayout content;
    /**
     * The button area holding btnCancel and btnSure. It is hidden once this user has sent or
     * answered a request, or after a forced divorce, so no second action can be taken.
     */
    private ConstraintLayout operateContent;
    private LinearLayout leftAvatarContent;
    private LinearLayout rightAvatarContent;
    private SimpleAvatarView leftAvatar;
    private SimpleAvatarView rightAvatar;
    private TextView leftName;
    private TextView rightName;
    //戒指
    private ImageView ringIcon;
    //下方的提示信息
    private TextView bottomTips;
    //拒绝、强制离婚
    private WFTextView btnCancel;
    private WFTextView btnSure;
    //破碎的心
    private ImageView brokenHeart;
    //中间的提示
    private TextView centerTips;
    //同意的提示
    private TextView agreeTips;
    //教堂,无cp时显示
    private ImageView churchView;

    /**
     * Read from the intent in initViews. It decides whether showDivorceInfo and showNoCoupleState
     * take the wedding branch or the divorce branch.
     */
    private boolean isWedding;
    /**
     * Created on the first showCancelCoupleDialog call and reused after that.
     */
    private CancelCoupleDialog cancelCoupleDialog;
    //左右侧用户引用
    private LoverNestInfoResponse.UserInfo2 leftUser;
    private LoverNestInfoResponse.UserInfo2 rightUser;
    //强制离婚信息
    private RewardEntry cancelCoupleInfo;

    /**
     * Returns a WeddingPresenter. Every presenter call in this class casts to WeddingPresenter, so
     * any other type here would make those casts fail.
     */
    @Override
    public Presenter createPresenter() {
        return buildPresenter();
    }

    /**
     * The "isWedding" key must match the one read in initViews.
     */
    public static void start(Context context, boolean isWedding) {
        Intent intent = new Intent(context, DivorceActivity.class);
        intent.putExtra("isWedding", isWedding);
        context.startActivity(intent);
    }

    public WeddingPresenter buildPresenter() {
        return new WeddingPresenter(this);
    }

    /**
     * Each view is looked up by its resource name through ResourceHelper, not by a generated id
     * constant. The methods below use these fields without null checks.
     */
    @Override
    protected void initToolbar() {
        super.initToolbar();
        leftAvatarContent = (LinearLayout) findViewById(ResourceHelper.getIdId("left_avatar_content"));
        rightAvatarContent = (LinearLayout) findViewById(ResourceHelper.getIdId("right_avatar_content"));
        leftAvatar = (SimpleAvatarView) findViewById(ResourceHelper.getIdId("left_avatar"));
        rightAvatar = (SimpleAvatarView) findViewById(ResourceHelper.getIdId("right_avatar"));
        leftName = (TextView) findViewById(ResourceHelper.getIdId("left_name"));
        rightName = (TextView) findViewById(ResourceHelper.getIdId("right_name"));
        ringIcon = (ImageView) findViewById(ResourceHelper.getIdId("ring_icon"));
        bottomTips = (TextView) findViewById(ResourceHelper.getIdId("bottom_tips"));
        btnCancel = (WFTextView) findViewById(ResourceHelper.getIdId("btn_cancel"));
        btnSure = (WFTextView) findViewById(ResourceHelper.getIdId("btn_sure"));
        content = (ConstraintLayout) findViewById(ResourceHelper.getIdId("content"));
        brokenHeart = (ImageView) findViewById(ResourceHelper.getIdId("broken_heart"));
        centerTips = (TextView) findViewById(ResourceHelper.getIdId("center_tips"));
        operateContent = (ConstraintLayout) findViewById(ResourceHelper.getIdId("operate_content"));
        agreeTips = (TextView) findViewById(ResourceHelper.getIdId("agree_tips"));
        churchView = (ImageView) findViewById(ResourceHelper.getIdId("church_view"));
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("activity_divorce");
    }

    /**
     * Sets placeholder listeners on the avatars. showDivorceInfo replaces them when a couple is
     * loaded.
     */
    @Override
    protected void initData() {
        leftAvatarContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rightAvatarContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to false, which opens the divorce mode. The status request sent
        // next is answered through showDivorceInfo.
        boolean intExtra = getIntent().getBooleanExtra("isWedding", false);
        isWedding = intExtra;
        setTitle(isWedding ? "婚礼" : "离婚", -1);
        ((WeddingPresenter) presenter).loadDivorceInfo();
    }

    /**
     * Handles the reply to the agreed-divorce request. On success it shows the same waiting text
     * and hidden buttons as cpStatus 2 when this user is the proposer, so reopening the screen
     * looks the same.
     */
    @Override
    public void showDivorceResult(boolean success, String message) {
        if (success) {
            bottomTips.setText("离婚申请已经发出，请等待对方答复");
            bottomTips.setVisibility(View.VISIBLE);
            operateContent.setVisibility(View.GONE);
        } else {
            showToast(message);
        }
    }

    /**
     * Failures are ignored here. An empty or null weddingId turns btnSure into a booking button
     * that checks eligibility. A non-empty id, for example "w1", turns it into a hold-wedding
     * button that loads the booking info for "w1". btnCancel is hidden in both cases.
     */
    @Override
    public void showBoolResultMessage(boolean success, String weddingId, String message) {
        if (!success) return;
        if (TextUtils.isEmpty(weddingId)) {
            btnCancel.setVisibility(View.GONE);
            btnSure.setText("预约婚礼");
            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoading("正在获取...");
                    ((WeddingPresenter) presenter).checkCanWedding();
                }
            });
        } else {
            btnCancel.setVisibility(View.GONE);
            btnSure.setText("举行婚礼");
            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoading("正在获取...");
                    ((WeddingPresenter) presenter).loadWeddingBookingInfo(weddingId);
                }
            });
        }
    }

    /**
     * Pushes the latest cancelCoupleInfo into the dialog before each show, so a reused dialog
     * never shows stale info.
     */
    private void showCancelCoupleDialog() {
        if (cancelCoupleDialog != null) {
            cancelCoupleDialog.setCoupleInfo(cancelCoupleInfo);
            cancelCoupleDialog.show();
        } else {
            cancelCoupleDialog = new CancelCoupleDialog(activity, cancelCoupleInfo);
            cancelCoupleDialog.show();
        }
    }

    /**
     * Clears the loading shown by the forced-divorce tap. Non-null info is cached and shown. With
     * null info only the message is toasted, the cache stays null, and the next tap asks again.
     */
    @Override
    public void showAdvanceBiz(RewardEntry info, String message) {
        hideLoading();
        if (info != null) {
            this.cancelCoupleInfo = info;
            showCancelCoupleDialog();
        } else {
            ToastUtil.show3(message);
        }
    }

    @Override
    public void showTimeStatus(List<Boolean> status, String msg) {

    }

    @Override
    public void showTimeSlots(List<BookingSlot> status, String msg) {

    }

    /**
     * A null result only toasts the message. A cpStatus other than 0, 1 or 2 leaves the layout as
     * it is. Statuses 1 and 2 share the avatar, name and ring setup. After that each status adds
     * its own button wiring.
     */
    @Override
    public void showDivorceInfo(CpStatusResponse result, String message) {
        if (result != null) {
            if (result.cpStatus == 0) {
                showNoCoupleState(result);//没有cp
            } else if (result.cpStatus == 1 || result.cpStatus == 2) {
                //已婚或者离婚申请中，显示双方信息
                leftUser = result.cpInfo.user1;
                rightUser = result.cpInfo.user2;
                // These reads assume cpInfo, both users and the ring are present whenever cpStatus
                // is 1 or 2.
                ImageLoader2.loadAvatarUrl(activity, leftAvatar, result.cpInfo.user1.avatarUrl);
                ImageLoader2.loadAvatarUrl(activity, rightAvatar, result.cpInfo.user2.avatarUrl);
                ImageLoader2.loadUrlIntoViewSimple(ringIcon, result.cpInfo.ring.icon);
                leftName.setText(result.cpInfo.user1.nickname);
                rightName.setText(result.cpInfo.user2.nickname);

                //正常已婚
                if (result.cpStatus == 1) {
                    // In wedding mode the buttons are set later, from the unfinished-wedding
                    // lookup. In divorce mode btnCancel starts a forced divorce and btnSure an
                    // agreed divorce.
                    if (isWedding) {//如果是举行婚礼，查询婚礼信息
                        ((WeddingPresenter) presenter).loadUnfinishedWedding();
                    } else {
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The first tap fetches force-divorce info, and showAdvanceBiz
                                // hides the loading. Later taps reuse the cached info.
                                if (cancelCoupleInfo == null) {
                                    showLoading("获取中...");
                                    ((WeddingPresenter) presenter).forceDivorce("CP_DIVORCE");
                                } else {
                                    showCancelCoupleDialog();
                                }
                            }
                        });
                        // Asks for confirmation first. doDivorce(0) is sent only on "确定", and its
                        // result arrives in showDivorceResult.
                        btnSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogUtils.showCommonAlertDialog(activity,
                                        false, null, "对方同意后，戒指盒将消失，婚姻关系解除。确定发出协议离婚申请吗？",
                                        "确定",
                                        "取消",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                ((WeddingPresenter) presenter).doDivorce(0);
                                                dialogInterface.dismiss();
                                            }
                                        },
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        });
                            }
                        });
                    }
                }

                //个人信息
                leftAvatarContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The null check covers taps made before a couple has been loaded.
                        if (leftUser != null) {
                            UserDetailActivityV2.startWithChat(activity, ChatOne.create(leftUser.avatarUrl, leftUser.nickname, leftUser.userId));
                        }
                    }
                });
                rightAvatarContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rightUser != null) {
                            UserDetailActivityV2.startWithChat(activity, ChatOne.create(rightUser.avatarUrl, rightUser.nickname, rightUser.userId));
                        }
                    }
                });

                //离婚申请中
                if (result.cpStatus == 2) {
                    // In divorce mode this user is taken as the receiver when propose is non-null
                    // and its fromUid differs from the session key. The receiver gets reject and
                    // agree buttons. If propose is null or the ids match, the waiting text is
                    // shown instead.
                    if (isWedding) {//如果是举行婚礼，查询婚礼信息
                        ((WeddingPresenter) presenter).loadUnfinishedWedding();
                    } else {
                        //如果离婚申请方不是自己
                        if (result.propose != null && !UserSession.getInstance().getSessionKey().equals(result.propose.fromUid)) {
                            bottomTips.setText("申请离婚，是否接受");
                            bottomTips.setVisibility(View.VISIBLE);
                            agreeTips.setVisibility(View.VISIBLE);
                            btnCancel.setText("拒绝");
                            btnSure.setText("同意");

                            // replyDivorce is sent 0 from reject and 1 from agree.
                            // showReplyDivorceResult shows the rejected text for status 0 and the
                            // agreed text for any other value.
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ((WeddingPresenter) presenter).replyDivorce(0);
                                }
                            });
                            btnSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ((WeddingPresenter) presenter).replyDivorce(1);
                                }
                            });
                        } else {
                            // The same text as a successful showDivorceResult, so the proposer
                            // sees one consistent waiting state.
                            bottomTips.setText("离婚申请已经发出，请等待对方答复");
                            bottomTips.setVisibility(View.VISIBLE);
                            operateContent.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            showToast(message);
        }
    }

    //没有cp
    private void showNoCoupleState(CpStatusResponse result) {
        // Hides the couple area and btnSure, so btnCancel, relabelled "去求婚", is the only action
        // left. centerTips is shown in both modes, but its text and the church image are set only
        // in wedding mode.
        content.setVisibility(View.GONE);
        centerTips.setVisibility(View.VISIBLE);
        btnSure.setVisibility(View.GONE);
        if (isWedding) {
            centerTips.setText("每个人都会幻想一场，\n属于自己的婚礼，\n前提是要遇到那个对的人，\n先去向TA求婚吧！");
            churchView.setVisibility(View.VISIBLE);
        }
        btnCancel.setText("去求婚");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no ring on the status, the user goes to the lovers screen and this screen
                // closes. With any ring present, proposing is refused with a toast.
                if (result.ring == null) {
                    LoversMainActivity.start(activity);
                    finish();
                } else {
                    showToast("您当前佩戴了单身戒，必须摘掉单身戒指才能求婚~");
                }
            }
        });
    }

    /**
     * Both success branches hide the button area, so the reply cannot be sent twice. A failure
     * only toasts the message and keeps the buttons.
     */
    @Override
    public void showReplyDivorceResult(boolean success, int status, String message) {
        if (success) {
            if (status == 0) {
                bottomTips.setText("你已拒绝对方的离婚申请");
                bottomTips.setVisibility(View.VISIBLE);
                operateContent.setVisibility(View.GONE);
            } else {
                bottomTips.setText("你同意了协议离婚申请，你们的婚姻关系已结束");
                bottomTips.setVisibility(View.VISIBLE);
                operateContent.setVisibility(View.GONE);
            }
        } else {
            showToast(message);
        }
    }

    /**
     * Clears the loading, then shows the invite details in a dialog. A null result toasts the
     * message instead.
     */
    @Override
    public void showWeddingInfo(WeddingInviteInfo result, String message) {
        hideLoading();
        if (result != null) {
            WeddingInviteInfoDialog dialog = new WeddingInviteInfoDialog(activity, result);
            dialog.show();
        } else {
            showToast(message);
        }
    }

    /**
     * Clears the loading started by the booking button. On success it opens the booking screen,
     * and this screen stays open until a WeddingHolder event arrives.
     */
    @Override
    public void showCanWeddingResult(boolean success, String message) {
        hideLoading();
        if (success) {
            WeddingBookingActivity.start(activity);
        } else {
            showToast(message);
        }
    }

    @Override
    public void showCancelResultMessage(boolean success, String weddingId, String message) {

    }

    //开启EventBus
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelCoupleEvent(CancelCoupleEvent event) {
        // Runs on the main thread. It replaces the couple area and buttons with the broken heart
        // and the final text. cancelCoupleInfo is not cleared.
        content.setVisibility(View.GONE);
        brokenHeart.setVisibility(View.VISIBLE);
        operateContent.setVisibility(View.GONE);
        bottomTips.setText("你选择了强制离婚，你们的婚姻关系已经解除了");
        bottomTips.setVisibility(View.VISIBLE);
    }

    //预约婚礼
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateWeddingInviteSuccessEvent(WeddingHolder holder) {
        // Any WeddingHolder event closes this screen. The payload is not read.
        finish();
    }

}

/*
 * Shows a user's nest screen in one of two modes chosen by the "type" extra: 1 for a single nest
 * and 2 for a lovers' nest. initViews reads the extras, wires the title button and the action
 * button for the owner's or a visitor's view, and asks the presenter to load data. The presenter
 * answers through showNestItem or showNestInfo, which store the response in fields (firstInfo,
 * secondInfo, nestInfo, singleInfo, partnerId) that later click handlers read. EventBus events
 * mark a successful present send and reload the nest when the present dialog closes, swap the ring
 * animation or background, or close the screen. Ring animations are SVGA files parsed from URLs
 * and stopped in onDestroy.
 */
package com.zenmelin.lrs.module.wedding.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zenmelin.lrs.base.BaseMvpActivity;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.CancelCoupleEvent;
import com.zenmelin.lrs.event.DivorceSuccessEvent;
import com.zenmelin.lrs.event.EasyPresentDismissEvent;
import com.zenmelin.lrs.event.NamedIndex;
import com.zenmelin.lrs.event.RingChangedEvent;
import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.http.result.GiftHistoryResult;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.EffectController;
import com.zenmelin.lrs.module.home.RoomEntry;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.present.EasyPresentDialog;
import com.zenmelin.lrs.module.present.PersonPopItem;
import com.zenmelin.lrs.module.present.PresentActionListener;
import com.zenmelin.lrs.module.present.PresentMessage;
import com.zenmelin.lrs.module.usercenter.adapter.ReceiveGiftListAdapter;
import com.zenmelin.lrs.module.wedding.contract.RingContract;
import com.zenmelin.lrs.module.wedding.adapter.RingInfoAdapter;
import com.zenmelin.lrs.module.wedding.data.LoverNestInfoResponse;
import com.zenmelin.lrs.module.wedding.data.SingleNestResponse;
import com.zenmelin.lrs.module.wedding.presenter.NestPresenter;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.NestedGridView;
import com.zenmelin.lrs.widget.RoomEffectLayout;
import com.zenmelin.lrs.widget.WFTextView;
import com.zenmelin.lrs.widget.WolfImageView;
import com.zenmelin.lrs.widget.gifteffects.PresentEffectLayout;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.util.DateUtils2;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the callback for NestPresenter through RingContract.RingCallback, and as the listener
 * that plays effects for presents sent from the present dialog.
 */
public class UserXiaoWoActivity extends BaseMvpActivity implements PresentActionListener, RingContract.RingCallback {

    private WolfImageView rightBtn;
    private TextView titleView;
    private WolfImageView btnBack;
    private WFTextView operateBtn;
    private ImageView nestBg;
    private CircleImageView selfAvatar;
    private CircleImageView otherAvatar;
    private RelativeLayout ringContent;
    private Space space;
    /**
     * Ring animation for lovers' mode; the single ring goes in ringIconLeft instead.
     */
    private SVGAImageView ringIcon;
    private SVGAImageView ringIconLeft;
    private TextView cpTips;
    private ConstraintLayout loveContent;
    private TextView loveNum;
    private ConstraintLayout blessContent;
    private TextView blessNum;
    private LinearLayout ringListContent;
    private NestedGridView ringListGv;
    private LinearLayout giftListContent;
    private RecyclerView giftListRv;
    private LinearLayout giftTextContent;
    private TextView ringBox;
    private TextView blessText;
    /**
     * Bound to the view with id "icon1"; single mode swaps its image for the adore icon.
     */
    private ImageView qingmuIcon;
    private ImageView cpRoomStatusIcon;
    private TextView marryDate;

    @Override
    public Presenter createPresenter() {
        // Delegates to createNestPresenter; wherever this class calls loadSingleNestInfo,
        // loadLoverNestInfo or changeRing, it casts the stored presenter back to
        // RingContract.RingView.
        return createNestPresenter();
    }

    /**
     * Builds the presenter with this activity as its callback, so load and change results come
     * back through the show* methods below.
     */
    public RingContract.RingView createNestPresenter() {
        return new NestPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("activity_user_xiao_wo");
    }

    @Override
    protected void initArgs() {
        super.initArgs();

        // Makes the status bar transparent and marks the view with id head_conetnt as the title
        // bar, so the header is laid out below the status bar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(false)
                .titleBar(ResourceHelper.getIdId("head_conetnt"))
                .init();
    }

    @Override
    protected void initSavedState(Bundle savedInstanceState) {
        super.initSavedState(savedInstanceState);

        // Views are looked up by resource name through ResourceHelper, so each name must match a
        // view in activity_user_xiao_wo or the field is null.
        this.rightBtn = (WolfImageView) this.findViewById(ResourceHelper.getIdId("right_btn"));
        this.titleView = (TextView) this.findViewById(ResourceHelper.getIdId("titleView"));
        this.btnBack = (WolfImageView) this.findViewById(ResourceHelper.getIdId("btn_back"));
        this.operateBtn = (WFTextView) this.findViewById(ResourceHelper.getIdId("operate_btn"));
        this.nestBg = (ImageView) this.findViewById(ResourceHelper.getIdId("nest_bg"));
        this.selfAvatar = (CircleImageView) this.findViewById(ResourceHelper.getIdId("self_avatar"));
        this.ringContent = (RelativeLayout) this.findViewById(ResourceHelper.getIdId("ring_content"));
        this.space = (Space) this.findViewById(ResourceHelper.getIdId("space"));
        this.ringIcon = (SVGAImageView) this.findViewById(ResourceHelper.getIdId("ring_icon"));

        this.ringIconLeft = (SVGAImageView) this.findViewById(ResourceHelper.getIdId("ring_icon_left"));

        this.otherAvatar = (CircleImageView) this.findViewById(ResourceHelper.getIdId("other_avatar"));
        this.cpTips = (TextView) this.findViewById(ResourceHelper.getIdId("cp_tips"));
        this.loveContent = (ConstraintLayout) this.findViewById(ResourceHelper.getIdId("love_content"));
        this.loveNum = (TextView) this.findViewById(ResourceHelper.getIdId("love_num"));
        this.blessContent = (ConstraintLayout) this.findViewById(ResourceHelper.getIdId("bless_content"));
        this.blessNum = (TextView) this.findViewById(ResourceHelper.getIdId("bless_num"));
        this.ringListContent = (LinearLayout) this.findViewById(ResourceHelper.getIdId("ring_list_content"));
        this.ringListGv = (NestedGridView) this.findViewById(ResourceHelper.getIdId("ring_list_gv"));
        this.giftListContent = (LinearLayout) this.findViewById(ResourceHelper.getIdId("gift_list_content"));
        this.giftListRv = (RecyclerView) this.findViewById(ResourceHelper.getIdId("gift_list_rv"));
        this.giftTextContent = (LinearLayout) this.findViewById(ResourceHelper.getIdId("gift_text_content"));
        this.ringBox = (TextView) this.findViewById(ResourceHelper.getIdId("ring_box"));
        this.blessText = (TextView) this.findViewById(ResourceHelper.getIdId("bless_text"));
        this.qingmuIcon = (ImageView) this.findViewById(ResourceHelper.getIdId("icon1"));
        this.cpRoomStatusIcon = (ImageView) this.findViewById(ResourceHelper.getIdId("cp_room_status_icon"));
        this.marryDate = (TextView) this.findViewById(ResourceHelper.getIdId("marry_date"));

        // The gift adapter must exist before showSingleInfo or showCoupleInfo run, since both call
        // replaceData on it.
        this.giftListRv.setLayoutManager(new LinearLayoutManager(this.activity));
        this.giftAdapter = new ReceiveGiftListAdapter();
        this.giftListRv.setAdapter(this.giftAdapter);
        this.giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a gift record opens the profile of the user stored in that record; a
                // null item is ignored.
                GiftHistoryResult.GiftRecord item = (GiftHistoryResult.GiftRecord) adapter.getItem(position);
                if(item != null) {
                    UserDetailLauncher.openUserDetail(UserXiaoWoActivity.this.activity,
                            new ChatOne(item.avatar, item.nickname, item.uid));
                }
            }
        });

        PresentEffectLayout presentLayout =
                (PresentEffectLayout) this.findViewById(ResourceHelper.getIdId("presentLayout"));
        RoomEffectLayout roomLayout =
                (RoomEffectLayout) this.findViewById(ResourceHelper.getIdId("effectLayout"));
        // Hands the present and room effect layouts to EffectController and registers it as a
        // lifecycle observer; release() unregisters it.
        this.effectController = new EffectController(presentLayout, roomLayout, null);
        this.getLifecycle().addObserver(this.effectController);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so initViews reads the new extras; without it getIntent would still
        // return the first intent. initViews then rebinds the listeners and reloads data.
        setIntent(intent);
        initViews();
    }

    @Override
    protected void initViews() {
        // Defaults: a missing type is 0, which matches neither branch below, so no data loads; a
        // missing isSelf counts as a visitor.
        this.type = this.getIntent().getIntExtra("type", 0);
        this.self = this.getIntent().getBooleanExtra("isSelf", false);
        this.userId = this.getIntent().getStringExtra("userId");
        if(self) {
            this.titleView.setText("我的小窝");
            this.rightBtn.setImageResource(ResourceHelper.getDrawableId("ui_btn_xiugai"));
            // The owner's edit button opens the settings screen with type, partnerId and a copy of
            // the ring history. It passes null when nestInfo is not loaded yet, and an empty list
            // when nestInfo is loaded but ringHistory is null.
            this.rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<LoverNestInfoResponse.RingInfo> ringList = new ArrayList<>();
                    if(nestInfo != null && nestInfo.ringHistory != null) {
                        ringList.addAll(nestInfo.ringHistory);
                    }
                    UserXiaoWoSettingActivity.start(UserXiaoWoActivity.this.activity, type,
                            partnerId, nestInfo == null ? null : ringList);
                }
            });
        } else {
            this.titleView.setText("TA的小窝");
            this.rightBtn.setImageResource(ResourceHelper.getDrawableId("ui_icon_bangz1"));
            // A visitor's button instead shows a rules dialog whose single button only closes it.
            this.rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showSingleButtonDialog(
                            activity, "小窝说明", "1、求婚成功，可直接获得情侣小窝，也可购买并使用单身戒指获得小窝。\n2、离婚后再次结婚，恩爱值，祝福值延续之前的数值，在一起的时候从首次结婚起算。佩戴单身戒指的玩家每次摘掉戒指，重新佩戴单身戒指，单身天数都会重置，但倾慕值保留。\n3、更换戒指后个人资料页戒指随之更新，增加戒指对应的魅力值，守护值等。\n4、在小窝送礼会增加祝福值或倾慕值（不增加魅力值，守护值）。",
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
            });
        }
        // Single mode: the owner has no action button, and a visitor gets a send-present button.
        if(this.type == 1) { //单身小窝
            ((RingContract.RingView) this.presenter).loadSingleNestInfo(userId);
            if(self) {
                this.operateBtn.setVisibility(View.GONE);
            } else {
                this.operateBtn.setText("送礼");
                this.operateBtn.setVisibility(View.VISIBLE);
                this.operateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sending a present needs the loaded nest data. The recipient is the
                        // single user, and the nest id is attached as the tag.
                        if(firstInfo == null || singleInfo == null) {
                            showToast("小窝信息数据异常");
                        } else {
                            EasyPresentDialog easyPresentDialog = EasyPresentDialog.newInstance(5, null, new ArrayList<PersonPopItem>(Collections.singletonList(
                                    PersonPopItem.create(firstInfo.userId, firstInfo.nickname, firstInfo.avatarUrl)
                                            .setTag(singleInfo.nestId))), false);
                            easyPresentDialog.show(getSupportFragmentManager(), "present");
                        }
                    }
                });
            }
        } else if(this.type == 2) { //恋人小窝
            ((RingContract.RingView) this.presenter).loadLoverNestInfo(userId);
            // Lovers'-mode sections are shown before the data arrives; showCoupleInfo may hide the
            // ring list again if the history is empty.
            this.ringContent.setVisibility(View.VISIBLE);
            this.space.setVisibility(View.GONE);
            this.ringListContent.setVisibility(View.VISIBLE);
            if(self) {
                this.operateBtn.setText("进入教堂");
                this.operateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChurchActivity.start(UserXiaoWoActivity.this.activity);
                    }
                });
            } else {
                this.operateBtn.setText("送礼");
                this.operateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Needs both users and the nest loaded. The present goes to user1
                        // (firstInfo), with user1Id attached as the note and user2Id as the
                        // remark.
                        if(firstInfo == null || secondInfo == null || nestInfo == null) {
                            showToast("小窝信息数据异常");
                        } else {
                            EasyPresentDialog easyPresentDialog = EasyPresentDialog.newInstance(6, null, new ArrayList<PersonPopItem>(Collections.singletonList(
                                    PersonPopItem.create(firstInfo.userId, firstInfo.nickname, firstInfo.avatarUrl)
                                            .setNote(nestInfo.user1Id).setRemark(nestInfo.user2Id))), false);
                            easyPresentDialog.show(getSupportFragmentManager(), "present");
                        }
                    }
                });
            }
            // In lovers' mode the button is visible for owner and visitor alike, with a different
            // label and action for each.
            this.operateBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // The back button simply finishes the activity.
        this.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserXiaoWoActivity.this.finish();
            }
        });
        // Created in initData; showCoupleInfo later clears and refills it with the ring history.
        this.ringAdapter = new RingInfoAdapter(this.activity);
        this.ringListGv.setAdapter(this.ringAdapter);
    }

    @Override
    public void showNestItem(SingleNestResponse response, String errorMsg) {
        // A null response means the load failed: the error message is shown and the screen closes,
        // so nothing is left half-filled.
        if(response != null) {
            this.showSingleInfo(response);
        } else {
            showToast(errorMsg);
            finish();
        }
    }

    /**
     * Fills the single layout. The only user's avatar goes in the otherAvatar slot, selfAvatar is
     * hidden, and the ring animation plays in the left ring view.
     */
    private void showSingleInfo(SingleNestResponse response) {
        singleInfo = response;
        ImageLoader2.loadObjectCentered(this.activity, response.background, this.nestBg);
        if(response.user != null) {
            ImageLoader2.loadUrlIntoView(this.activity, this.otherAvatar, response.user.avatarUrl);
        }
        // firstInfo is read later by the visitor's send-present button.
        this.firstInfo = response.user;
        loadSvga(response.ring.fileUrl, this.ringIconLeft);
        this.ringIconLeft.setVisibility(View.VISIBLE);
        this.selfAvatar.setVisibility(View.GONE);
        // partnerId takes the ring's icon value; the settings screen receives this value.
        this.partnerId = response.ring.icon;
        // With singleDays = 12, for example, the text reads owner or "TA" + "单身了12天".
        this.cpTips.setText((self ? "我" : "TA") + "单身了" + response.singleDays + "天");

        // Single mode reuses the blessing counter to show the adore value and hides the love
        // counter.
        this.loveContent.setVisibility(View.GONE);
        this.blessText.setText("倾慕值");
        this.qingmuIcon.setImageResource(ResourceHelper.getDrawableId("ui_icon_qingmu"));
        this.blessNum.setText("" + response.adoreIdx);
        if(response.giftHis != null && response.giftHis.size() > 0) {
            this.giftListRv.setVisibility(View.VISIBLE);
            this.giftTextContent.setVisibility(View.GONE);
            // At most 20 gift records are shown; with 35 records, only indices 0 to 19 are passed.
            // subList is a view backed by the response's list.
            if(response.giftHis.size() > 20) {
                this.giftAdapter.replaceData(response.giftHis.subList(0, 20));
            } else {
                this.giftAdapter.replaceData(response.giftHis);
            }
        } else {
            this.giftListRv.setVisibility(View.GONE);
            this.giftTextContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNestInfo(LoverNestInfoResponse response, String errorMsg) {
        if(response != null) {
            this.showCoupleInfo(response);
        } else {
            showToast(errorMsg);
            finish();
        }
    }

    /**
     * Fills the lovers' layout. user1 goes in the left avatar and user2 in the right; the response
     * is stored so later clicks and the send button can read it.
     */
    private void showCoupleInfo(final LoverNestInfoResponse response) {
        this.nestInfo = response;
        this.firstInfo = response.user1;
        this.secondInfo = response.user2;
        ImageLoader2.loadObjectCentered(this.activity, response.background, this.nestBg);
        ImageLoader2.loadUrlIntoView(this.activity, this.selfAvatar, response.user1.avatarUrl);
        ImageLoader2.loadUrlIntoView(this.activity, this.otherAvatar, response.user2.avatarUrl);
        this.selfAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A profile opens only when the tapped user is not the session user, so tapping
                // one's own avatar does nothing.
                if(!response.user1.userId.equals(UserSession.getInstance().getSessionKey())) {
                    ChatOne one = ChatOne.create(response.user1.avatarUrl, response.user1.nickname, response.user1.userId);
                    UserDetailLauncher.openUserDetail(UserXiaoWoActivity.this.activity, one);
                }
            }
        });
        this.otherAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!response.user2.userId.equals(UserSession.getInstance().getSessionKey())) {
                    ChatOne one = ChatOne.create(response.user2.avatarUrl, response.user2.nickname, response.user2.userId);
                    UserDetailLauncher.openUserDetail(UserXiaoWoActivity.this.activity, one);
                }
            }
        });
        // partnerId follows the worn ring's icon and is updated again whenever the ring changes.
        loadSvga(response.ringWear.fileUrl, this.ringIcon);
        this.partnerId = response.ringWear.icon;
        this.ringContent.setVisibility(View.VISIBLE);
        this.space.setVisibility(View.GONE);
        this.cpTips.setText((self ? "我们" : "他们") + "在一起已经" + response.marriageDays + "天");
        if(response.ringHistory != null && response.ringHistory.size() > 0) {
            this.ringAdapter.clear();
            this.ringAdapter.addAll(response.ringHistory);
            this.ringListContent.setVisibility(View.VISIBLE);
            // The ring box needs more than one ring in the history and the owner's view; with
            // exactly one ring it stays hidden.
            if(response.ringHistory.size() > 1 && self) {
                this.ringBox.setVisibility(View.VISIBLE);
                this.ringBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new dialog is built on each tap with the current partnerId value and
                        // the full ring history from this response.
                        ringBoxDialog = new RingBoxDialog(activity, partnerId, response.ringHistory);
                        ringBoxDialog.setListener(new RingBoxDialog.OnRingSelectedListener() {
                            @Override
                            public void onRingSelected(LoverNestInfoResponse.RingInfo ringInfo) {
                                // A null selection only closes the dialog. A ring triggers a
                                // presenter request, and showChangeRingResult closes the dialog
                                // when the reply arrives.
                                if(ringInfo == null) {
                                    UserXiaoWoActivity.this.ringBoxDialog.dismiss();
                                } else {
                                    ((RingContract.RingView) UserXiaoWoActivity.this.presenter).changeRing(ringInfo);
                                }
                            }
                        });
                        UserXiaoWoActivity.this.ringBoxDialog.show();
                    }
                });
            } else {
                this.ringBox.setVisibility(View.GONE);
            }
        } else {
            this.ringListContent.setVisibility(View.GONE);
        }
        this.blessContent.setVisibility(View.VISIBLE);
        this.loveContent.setVisibility(View.VISIBLE);
        // Shows the raw counter values; string concatenation turns them into text.
        this.blessNum.setText("" + response.blessingIdx);
        this.loveNum.setText("" + response.loveIdx);
        if(response.giftHis != null && response.giftHis.size() > 0) {
            this.giftListRv.setVisibility(View.VISIBLE);
            this.giftTextContent.setVisibility(View.GONE);
            if(response.giftHis.size() > 20) {
                this.giftAdapter.replaceData(response.giftHis.subList(0, 20));
            } else {
                this.giftAdapter.replaceData(response.giftHis);
            }
        } else {
            this.giftListRv.setVisibility(View.GONE);
            this.giftTextContent.setVisibility(View.VISIBLE);
        }
        if(self) {
            // The owner sees the open-room image only when hasCpRoom is true; otherwise the
            // layout's default image stays.
            if(nestInfo.hasCpRoom) {
                this.cpRoomStatusIcon.setImageResource(ResourceHelper.getDrawableId("ui_icon_xiaowo"));
            }
            this.cpRoomStatusIcon.setVisibility(View.VISIBLE);
            this.cpRoomStatusIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // nestInfo is read at click time, so a reload that replaces nestInfo changes
                    // which branch runs.
                    if(nestInfo.hasCpRoom) {
                        RoomEntry.joinRoom(Defined.GameType.CP_LIVE);
                    } else {
                        showToast("通过婚礼开启专属cp房哦，快去跟你的另一半举办婚礼吧~");
                    }
                }
            });
            // Picks the nickname of whichever user is not the session user; if user1 is the
            // session user, user2's nickname is shown.
            String partner = response.user1.userId.equals(UserSession.getInstance().getSessionKey()) ?
                    response.user2.nickname : response.user1.nickname;
            // The date is formatted as yyyy.MM.dd inside the text, for example
            // "你与X于2020.05.01在一起".
            this.marryDate.setText("你与" + partner + "于" +
                    DateUtils2.formatDate(response.marriageDate, "yyyy.MM.dd") + "在一起");
            this.marryDate.setVisibility(View.VISIBLE);
        } else {
            // Visitors always see the locked image, and tapping it only shows a hint toast.
            this.cpRoomStatusIcon.setImageResource(ResourceHelper.getDrawableId("ui_icon_xiaowo_suo"));
            this.cpRoomStatusIcon.setVisibility(View.VISIBLE);
            this.cpRoomStatusIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showToast("成为情侣，通过举行婚礼即可开启哦~");
                }
            });
            this.marryDate.setVisibility(View.GONE);
        }
    }

    @Override
    public void showChangeRingResult(LoverNestInfoResponse.RingInfo ringInfo, String errorMsg) {
        // A null ringInfo means the change failed and only the error is shown. On success, the
        // ring animation and partnerId take the new ring's values. The ring box dialog that sent
        // the request is closed in both cases.
        if(ringInfo == null) {
            showToast(errorMsg);
        } else {
            showToast("更新成功");
            loadSvga(ringInfo.fileUrl, this.ringIcon);
            this.partnerId = ringInfo.icon;
        }
        ringBoxDialog.dismiss();
    }

    @Override
    public void showSaveResult(boolean success, String message) {
        this.showToast(message);
    }

    /**
     * Part of the callback contract; this screen ignores delete results.
     */
    @Override
    public void showDeleteResult(boolean success, String msg) {

    }

    /**
     * Part of the callback contract; this screen ignores item lists.
     */
    @Override
    public void showItemList(List<BagpackResponse.ItemsSimple> itemList, boolean success, String msg) {

    }

    /**
     * 1 for a single nest, 2 for a lovers' nest, read from the intent in initViews.
     */
    private int type;
    private boolean self;
    /**
     * user1 in lovers' mode, or the single user in single mode.
     */
    private LoverNestInfoResponse.UserInfo2 firstInfo;
    private LoverNestInfoResponse.UserInfo2 secondInfo;
    private String userId;
    /**
     * Holds a ring icon value taken from the loaded or newly chosen ring, not a user id.
     */
    private String partnerId;
    private RingInfoAdapter ringAdapter;
    private LoverNestInfoResponse nestInfo;
    private SingleNestResponse singleInfo;
    private ReceiveGiftListAdapter giftAdapter;
    private RingBoxDialog ringBoxDialog;

    @Override
    protected boolean isEventBusEnabled() {
        // Opts this screen in to EventBus, which the @Subscribe handlers below depend on.
        return true;
    }

    private EffectController effectController;

    /**
     * Set when a present send succeeds, and cleared when the present dialog closes and the reload
     * is triggered.
     */
    private boolean presentSent = false;

    @Override
    public void onPresentSend(PresentMessage msg) {
        // Plays the sent present's animation through the effect layouts bound in initSavedState.
        effectController.showPresentEffect(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEasyPresentSendSuccessEvent(NamedIndex event) {
        // Only records the success; the reload waits until the dialog is dismissed.
        presentSent = true;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEasyPresentDismissEvent(EasyPresentDismissEvent localEvent) {
        // Reloads the nest so the counters and gift list reflect the new present. The flag is
        // cleared only here, so a dismissal without a send causes no reload.
        if(presentSent) {
            if(type == 1) {
                ((RingContract.RingView) presenter).loadSingleNestInfo(userId);
            } else if(type == 2) {
                ((RingContract.RingView) presenter).loadLoverNestInfo(userId);
            }
            presentSent = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNestInfoUpdateEvent(RingChangedEvent localEvent) {
        // A non-null name means the ring changed. Single mode updates only the left ring view; any
        // other type also updates partnerId and the main ring view.
        if(localEvent.name != null) {
            if(type == 1) {
                loadSvga(localEvent.path, ringIconLeft);
            } else {
                partnerId = localEvent.name;
                loadSvga(localEvent.path, ringIcon);
            }
        }
        // Independent of the ring check, so one event can change both the ring and the background.
        if(localEvent.file != null) {
            ImageLoader2.loadObjectCentered(activity, localEvent.file, nestBg);
        }
    }

    /**
     * Parses the SVGA file asynchronously from the URL and starts it looping in the given view
     * once parsed. Parse errors are ignored and leave the view as it was; a malformed URL only
     * prints a stack trace.
     */
    private void loadSvga(String url, final SVGAImageView imageView) {
        SVGAParser parser = new SVGAParser(this.activity);
        try {
            parser.parse(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    imageView.setVideoItem(svgaVideoEntity);
                    imageView.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any running ring animation on both views as the activity is destroyed.
        super.onDestroy();
        stopSvga(this.ringIconLeft);
        stopSvga(this.ringIcon);
    }

    @Override
    public void release() {
        // Releases the effect controller and removes it as a lifecycle observer before the base
        // class releases its own resources.
        this.effectController.release();
        getLifecycle().removeObserver(this.effectController);
        super.release();
    }

    private void stopSvga(SVGAImageView imageView) {
        // Skips views that are null or not animating.
        if(imageView != null) {
            if (imageView.isAnimating()) {
                imageView.stopAnimation();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveNestSingleRingEvent(DivorceSuccessEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelCoupleEvent(CancelCoupleEvent event) {
        // Cancelling the couple also closes the screen.
        finish();
    }

    /**
     * Builds the intent with the three extras that initViews reads; type 1 opens a single nest and
     * type 2 a lovers' nest.
     */
    public static void start(Context context, int type, boolean isSelf, String userId) {
        Intent i = new Intent(context, UserXiaoWoActivity.class);
        i.putExtra("type", type);
        i.putExtra("isSelf", isSelf);
        i.putExtra("userId", userId);
        context.startActivity(i);
    }
}

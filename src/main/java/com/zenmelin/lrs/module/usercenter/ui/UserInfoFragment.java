/*
 * Shows one user's profile page: basic profile fields, a shortcut into the room the user is
 * playing in, recent gifts, family membership and guardians. newInstance stores the user and a
 * self flag as arguments. initData reads them back, fills the basic views at once, then starts
 * three independent network requests whose results are applied on the main thread. userInfo and
 * isSelf are shared by the click listeners, the loaders and the family display, and setUserInfo
 * can later swap userInfo and redraw the basic fields. Family change events from EventBus re-run
 * the family request, and every view bound in initViews must exist before initData or any callback
 * touches it.
 */
package com.zenmelin.lrs.module.usercenter.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.base.BaseFragment;
import com.zenmelin.lrs.event.FamilyDetailChangeEvent;
import com.zenmelin.lrs.event.FamilyInfoChangeEvent;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.FamilyResponse;
import com.zenmelin.lrs.http.result.GiftHistoryResult;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.module.family.FamilyDetailActivity;
import com.zenmelin.lrs.module.family.FamilyListActivity;
import com.zenmelin.lrs.module.home.RoomEntry;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.usercenter.RecentGiftActivity;
import com.zenmelin.lrs.module.usercenter.UserCombatGainsActivity;
import com.zenmelin.lrs.module.usercenter.UserDetailCreditActivity;
import com.zenmelin.lrs.module.usercenter.adapter.GiftListAdapter;
import com.zenmelin.lrs.module.wedding.adapter.GuardSimpleUserListAdapter;
import com.zenmelin.lrs.module.wedding.data.GuardListResponse;
import com.zenmelin.lrs.module.wedding.ui.WatcherRankListActivity;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.util.RoomTypeNames;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * isSelf decides whether the viewer is looking at their own profile: it hides the follow-into-room
 * entry, and it switches the no-family section between an invitation to browse families and hiding
 * the section.
 */
public class UserInfoFragment extends BaseFragment {

    private TextView oftenText, signText, cityText, ageText, distanceText, scoreText, moreGiftText;
    private RelativeLayout userCreditLayout, userStatLayout, followGameLayout, userFamilyLayout;
    private LinearLayout familyContentLayout, giftLayout,watcherContentLayout;
    private RecyclerView giftRecyclerView;
    private GiftListAdapter giftAdapter;
    private RecyclerView watcherRecyclerView;
    private ImageView watcherMoreView;
    private GuardSimpleUserListAdapter watcherAdapter;
    /**
     * Set from the arguments in initData or replaced by setUserInfo. The loaders read
     * userInfo.user.id from it, so they need both it and its user to be non-null when they are
     * called.
     */
    private UserResponse.DetailResponse userInfo;
    private TextView gameNameText, familyTipsText, familyNameText, familyRightText;
    private CircleImageView familyAvatar;
    private View lineView;
    /**
     * Keeps its default of false when the fragment has no arguments.
     */
    private boolean isSelf;

    /**
     * The keys "user_info" and "is_self" must match the ones initData reads back.
     */
    public static UserInfoFragment newInstance(boolean self, UserResponse.DetailResponse userInfo) {
        Bundle bundle = new Bundle();
        UserInfoFragment userInfoFragment = new UserInfoFragment();
        bundle.putParcelable("user_info", userInfo);
        bundle.putBoolean("is_self", self);
        userInfoFragment.setArguments(bundle);
        return userInfoFragment;
    }

    @Override
    protected int getLayoutId() {
        // The layout is resolved by its resource name at runtime, not through a generated
        // constant, so a renamed layout file is only noticed when this runs.
        return ResourceHelper.getLayoutId("fragment_user_info");
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // Every view is looked up by resource-id name, and each name must exist in
        // fragment_user_info or the field is left null.
        oftenText = rootView.findViewById(ResourceHelper.getIdId("oftenView"));
        signText = rootView.findViewById(ResourceHelper.getIdId("signView"));
        cityText = rootView.findViewById(ResourceHelper.getIdId("cityView"));
        distanceText = rootView.findViewById(ResourceHelper.getIdId("distanceView"));
        scoreText = rootView.findViewById(ResourceHelper.getIdId("text03"));
        moreGiftText = rootView.findViewById(ResourceHelper.getIdId("more_gift"));
        userCreditLayout = rootView.findViewById(ResourceHelper.getIdId("user_credit"));
        userStatLayout = rootView.findViewById(ResourceHelper.getIdId("user_stat"));
        followGameLayout = rootView.findViewById(ResourceHelper.getIdId("follow_game_rl"));
        ageText = rootView.findViewById(ResourceHelper.getIdId("ageView"));
        giftRecyclerView = rootView.findViewById(ResourceHelper.getIdId("gift_recycle_view"));
        giftLayout = rootView.findViewById(ResourceHelper.getIdId("gift_ll"));
        lineView = rootView.findViewById(ResourceHelper.getIdId("line"));
        gameNameText = rootView.findViewById(ResourceHelper.getIdId("game_name"));
        familyTipsText = rootView.findViewById(ResourceHelper.getIdId("family_tips"));
        familyAvatar = rootView.findViewById(ResourceHelper.getIdId("familyAvatarView"));
        familyNameText = rootView.findViewById(ResourceHelper.getIdId("familyName"));
        familyRightText = rootView.findViewById(ResourceHelper.getIdId("family_right_text"));
        userFamilyLayout = rootView.findViewById(ResourceHelper.getIdId("user_family"));
        familyContentLayout = rootView.findViewById(ResourceHelper.getIdId("family_content_ll"));
        watcherContentLayout = rootView.findViewById(ResourceHelper.getIdId("watcher_content"));
        watcherRecyclerView = rootView.findViewById(ResourceHelper.getIdId("watcher_list"));
        watcherMoreView = rootView.findViewById(ResourceHelper.getIdId("watcher_more"));
        // Each horizontal list gets its own LinearLayoutManager because RecyclerView does not
        // allow one layout manager to be attached to two lists.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        giftRecyclerView.setLayoutManager(linearLayoutManager);

        giftAdapter = new GiftListAdapter();
        giftRecyclerView.setAdapter(giftAdapter);

        LinearLayoutManager watcherLayoutManager = new LinearLayoutManager(activity);
        watcherLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        watcherRecyclerView.setLayoutManager(watcherLayoutManager);
        watcherAdapter = new GuardSimpleUserListAdapter();
        watcherRecyclerView.setAdapter(watcherAdapter);
        watcherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to GuardMember because the watcher adapter is fed the items of
                // a GuardListResponse in loadWatchers; the null check covers a position with no
                // item.
                GuardListResponse.GuardMember member = (GuardListResponse.GuardMember) adapter.getItem(position);
                if (member != null) {
                    // The guardian's avatar, nickname and id are wrapped in a ChatOne so the
                    // shared user-detail launcher can open that person's profile.
                    ChatOne chatOneUser = ChatOne.create(member.avatarUrl, member.nickname, member.userId);
                    UserDetailLauncher.openUserDetail(activity, chatOneUser);
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        // The listeners read userInfo when clicked, not when registered, so they see a value that
        // initData or setUserInfo sets later.
        moreGiftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // userInfo stays null until initData has read the arguments, or if the arguments
                // held no user. In that case clicks only show a toast.
                if (userInfo == null) {
                    showToast("用户资料获取失败");
                    return;
                }
                RecentGiftActivity.start(activity, userInfo.user.id);
            }
        });
        userCreditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userInfo == null) {
                    showToast("用户资料获取失败");
                    return;
                }
                UserDetailCreditActivity.start(activity, userInfo);
            }
        });
        userStatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userInfo == null || userInfo.user == null) {
                    showToast("用户资料获取失败");
                    return;
                }
                UserCombatGainsActivity.start(activity, userInfo.userStat);
            }
        });
        followGameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored game type number is mapped to the protocol enum before joining; when
                // joinRoom returns true, the activity now on top of the stack gets anim_none for
                // both enter and exit, so the room opens without a transition.
                if (RoomEntry.joinRoom(Defined.GameType.forNumber(userInfo.gameType), userInfo.roomNo)) {
                    ActivityStack.getInstance().getTopBaseActivity().overridePendingTransition(ResourceHelper.getAnimId("anim_none"), ResourceHelper.getAnimId("anim_none"));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Without arguments, userInfo stays null and isSelf stays false, so nothing below is shown
        // or loaded.
        if (getArguments() != null) {
            userInfo = getArguments().getParcelable("user_info");
            isSelf = getArguments().getBoolean("is_self");
        }
        if (userInfo != null) {
            showBasicInfo();
            // An empty distance hides the distance row.
            if (TextUtils.isEmpty(userInfo.user.getDistance())) {
                distanceText.setVisibility(View.GONE);
            }
            distanceText.setText("距离：" + userInfo.user.getDistance());
            // The score is formatted with the default locale, so a score of 120 shows as "120分".
            scoreText.setText(String.format(Locale.getDefault(), "%d分", userInfo.user.score));
            // The follow entry is visible only for another user who has a room number and whose
            // room type RoomTypeNames can describe; every other case hides it.
            if (isSelf) {
                followGameLayout.setVisibility(View.GONE);
            } else if (userInfo.roomNo != null) {
                String allName = RoomTypeNames.describeRoom(userInfo.gameType, userInfo.numType);
                // only offer to follow into rooms whose type is known
                if (!TextUtils.isEmpty(allName) && !"未知房间类型".equals(allName)) {
                    gameNameText.setText(allName);
                    followGameLayout.setVisibility(View.VISIBLE);
                } else {
                    followGameLayout.setVisibility(View.GONE);
                }
            } else {
                followGameLayout.setVisibility(View.GONE);
            }
            // The three requests run independently and each writes only its own section, so the
            // order in which they finish does not matter.
            loadRecentGifts();
            loadFamilyInfo();
            loadWatchers();
        }
    }

    /**
     * Fetches the shown user's guardians on an io thread and applies the result on the main
     * thread. A success with items reveals the more button and the content block and fills the
     * adapter. An empty or null list returns early and leaves both as the layout defines them. A
     * non-zero code shows the server message, and a thrown error is ignored.
     */
    private void loadWatchers() {
        ApiClient.getApi().getUserGuardianList(userInfo.user.id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<GuardListResponse>>() {
                    @Override
                    public void accept(ApiResult<GuardListResponse> guardListResponseApiResult) throws Exception {
                        if (guardListResponseApiResult.code == 0) {
                            if (guardListResponseApiResult.data.items == null || guardListResponseApiResult.data.items.size() == 0) {
                                return;
                            }
                            watcherMoreView.setVisibility(View.VISIBLE);
                            // show at most three guardians here
                            if (guardListResponseApiResult.data.items.size() > 3) {
                                // subList returns a view of the first three entries, so a response
                                // with 7 guardians gives the adapter items 0, 1 and 2.
                                watcherAdapter.setNewData(guardListResponseApiResult.data.items.subList(0, 3));
                            } else {
                                watcherAdapter.setNewData(guardListResponseApiResult.data.items);
                            }
                            // The more button opens the full guardian ranking for this user and
                            // passes isSelf along with the user id.
                            watcherMoreView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    WatcherRankListActivity.start(activity, userInfo.user.id, isSelf);
                                }
                            });
                            watcherContentLayout.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtil.show3(guardListResponseApiResult.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Shared by initData and setUserInfo, so it may only touch views filled from userInfo.user. A
     * blank city falls back to "火星". An age of 25 shows as "年龄：25岁".
     */
    private void showBasicInfo() {
        // The city is trimmed only to test for blankness, and a non-blank city is shown untrimmed;
        // getCity must not return null because trim is called on it.
        String city = TextUtils.isEmpty(userInfo.user.getCity().trim()) ? "火星" : userInfo.user.getCity();
        cityText.setText("地区：" + city);
        ageText.setText("年龄：" + String.format(Locale.getDefault(), "%d岁", userInfo.user.getAge()));
        // A null signature leaves the text unchanged, while a blank one is replaced by a prompt
        // inviting the user to write a signature.
        if (userInfo.user.signStr != null) {
            String whatsUp = userInfo.user.signStr.trim();
            signText.setText(TextUtils.isEmpty(whatsUp) ? "填写个性签名更容易获得别人关注哦！" : whatsUp);
        }
        // The usual online time is turned into text by AppUtils from the start and end values on
        // the user.
        String over = AppUtils.describeAppearance(userInfo.user.oftenStart, userInfo.user.oftenEnd);
        oftenText.setText("上线：" + over);
    }

    /**
     * Fetches the shown user's recent gifts like loadWatchers does. When a success has no gifts,
     * the gift block and the divider line are both hidden; a non-zero code shows the server
     * message, and a thrown error is ignored.
     */
    private void loadRecentGifts() {
        ApiClient.getApi().getRecentGiftList(userInfo.user.id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<GiftHistoryResult.GiftHistory>>() {
                    @Override
                    public void accept(ApiResult<GiftHistoryResult.GiftHistory> response) throws Exception {
                        if (response.code == 0) {
                            if (response.data.his == null || response.data.his.size() == 0) {
                                giftLayout.setVisibility(View.GONE);
                                lineView.setVisibility(View.GONE);
                                return;
                            }
                            // show at most five recent gifts here
                            if (response.data.his.size() > 5) {
                                // With 8 gifts in the response, the adapter gets entries 0 to 4.
                                giftAdapter.setNewData(response.data.his.subList(0, 5));
                            } else {
                                giftAdapter.setNewData(response.data.his);
                            }
                        } else {
                            ToastUtil.show3(response.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    /**
     * Both family events only re-request the family; EventBus delivers them on the main thread, so
     * the reload is started from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFamilyInfoChangeEvent(FamilyInfoChangeEvent event) {
        loadFamilyInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFamilyDetailChangeEvent(FamilyDetailChangeEvent event) {
        loadFamilyInfo();
    }

    /**
     * Requests the shown user's family and always resolves the section one way or the other. Only
     * a success whose data carries a non-empty id binds a family; a null body, an empty id, a
     * non-zero code and a thrown error all fall through to the no-family display.
     */
    private void loadFamilyInfo() {
        ApiClient.getApi().getUserFamilyInfo(userInfo.user.id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<FamilyResponse>>() {
                    @Override
                    public void accept(ApiResult<FamilyResponse> response) throws Exception {
                        if (response.code == 0) {
                            if (response.data != null && !TextUtils.isEmpty(response.data.getId())) {
                                showFamily(true, response.data);
                            } else {
                                showFamily(false, (FamilyResponse) null);
                            }
                        } else {
                            showFamily(false, (FamilyResponse) null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showFamily(false, (FamilyResponse) null);
                    }
                });
    }

    /**
     * Redraws only what showBasicInfo draws. Distance, score, the follow entry and the three
     * loaded sections keep whatever they showed before. It writes to views, so it needs initViews
     * to have run and a non-null userInfo with a non-null user.
     */
    public void setUserInfo(UserResponse.DetailResponse userInfo) {
        this.userInfo = userInfo;
        showBasicInfo();
    }

    /**
     * A show flag with a null family is treated the same as no family, so bindFamily is only
     * reached with a non-null family.
     */
    public void showFamily(boolean show, FamilyResponse family) {
        if (show) {
            if (family == null) {
                showNoFamily();
            } else {
                bindFamily(family);
            }
        } else {
            showNoFamily();
        }
    }

    /**
     * Hides the tip, shows avatar and name, and shows the member count as current over maximum, so
     * 12 members of 50 appear as "12/50". The click listener captures this family object, so it
     * opens this family's detail until another call replaces the listener.
     */
    private void bindFamily(FamilyResponse family) {
        familyTipsText.setVisibility(View.GONE);
        ImageLoader2.loadUrlIntoView(activity, familyAvatar, family.getClanAvatar());
        familyNameText.setText(family.getClanName());
        familyRightText.setText(family.getMemNum() + "/" + family.getMaxMemNum());
        userFamilyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FamilyDetailActivity.start(activity, family.getId());
            }
        });
        familyAvatar.setVisibility(View.VISIBLE);
        familyNameText.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the tip text for self or for another user and clears the member count. For self, it
     * keeps the right text visible and makes the whole row open the family list; for another user,
     * it hides the right text and the entire family content block. Both cases hide the avatar and
     * the name.
     */
    @SuppressLint("SetTextI18n")
    private void showNoFamily() {
        // For self, the tip adds a clause inviting the user to look at families; for another user,
        // it only states that Ta has not joined one.
        familyTipsText.setText((isSelf ? "你" : "Ta") + "还没有加入家族" + (isSelf ? "，快来看看有什么家族吧" : ""));
        familyRightText.setText("");
        familyRightText.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        if (isSelf) {
            userFamilyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FamilyListActivity.start(activity);
                }
            });
            familyTipsText.setVisibility(View.VISIBLE);
        } else {
            familyContentLayout.setVisibility(View.GONE);
        }
        familyAvatar.setVisibility(View.GONE);
        familyNameText.setVisibility(View.GONE);
    }

    @Override
    public String getPageName() {
        // A fixed page name returned to the base class.
        return "UserInfoFragment";
    }

    @Override
    protected boolean useEventBus() {
        // The two @Subscribe handlers above receive family change events only while this fragment
        // is registered with EventBus.
        return true;
    }
}

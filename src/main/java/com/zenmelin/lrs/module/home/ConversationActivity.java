/*
 * Shows the message screen: a ConversationListFragment tagged "conversation" topped by a header
 * row for emails and for the likes and comments feed. initSavedState creates or restores the
 * fragment, and onPostCreate then adds the header and turns on header-and-empty mode and swiping.
 * The header is filled from EmailManager's first email and email count and from the newest record
 * returned by getRecordList. Each Rx subscription is handed to ChannelPresenter's disposables.
 * While resumed, the activity is ChatManager's conversation listener, turning taps into chat
 * screens and long presses into a delete dialog, and EventBus events refresh the follow dot, the
 * list and the unread like count.
 */
package com.zenmelin.lrs.module.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.app.chat.fragment.ConversationListFragment;
import com.zenmelin.app.chat.model.EaseUser;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.DynamicUnReadEvent;
import com.zenmelin.lrs.event.EmailReadEvent;
import com.zenmelin.lrs.event.MainThreadEvent;
import com.zenmelin.lrs.event.NewFollowEvent;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.PostNotice;
import com.zenmelin.lrs.http.result.SimpleInfo;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.EmailManager;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.SessionCounter;
import com.zenmelin.lrs.manager.UserInfoCache;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.db.pojo.AppEmail;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.family.FamilyGroupChatActivity;
import com.zenmelin.lrs.module.family.FamilySysMessageActivity;
import com.zenmelin.lrs.module.home.contract.ProfileContract;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.home.presenter.ChannelPresenter;
import com.zenmelin.lrs.module.home.weidget.ConversationItemView;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.wolf.common.ResourceHelper;

import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationActivity extends LrsCommonMVPActivity
        implements ChatManager.ConversationListener, EmailManager.EmailListener, ProfileContract.ProfileView {

    FrameLayout fragmentContainer;

    private ConversationListFragment conversationFragment;

    private ConversationItemView headerView;

    /**
     * The last system notice shown. onEmailReady resets the header's text, so it re-applies this
     * notice to keep it visible.
     */
    private PostNotice recentNotice;

    @Override
    public Presenter createPresenter() {
        return createChannelPresenter();
    }

    public ChannelPresenter createChannelPresenter() {
        return new ChannelPresenter(this);
    }


    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("layout_base_page");
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("layout_conversation");
    }

    @Override
    protected void initSavedState(Bundle bundle) {
        super.initSavedState(bundle);
        fragmentContainer = (FrameLayout) findViewById(ResourceHelper.getIdId("frameLayout"));
        // A fresh start builds and adds the fragment; after a restore the framework re-creates it,
        // so it is found by tag instead.
        if (bundle == null) {
            conversationFragment = ConversationListFragment.newInstance(
                    ResourceHelper.getLayoutId("layout_conversation_item")
            );
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction()
                    .replace(ResourceHelper.getIdId("frameLayout"), conversationFragment, "conversation")
                    .commit();
        } else {
            conversationFragment = (ConversationListFragment) getSupportFragmentManager().findFragmentByTag("conversation");
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        // Runs after initSavedState, so conversationFragment is already set. It also runs before
        // onResume, so headerView exists when onResume calls onEmailReady, which writes to it
        // without a null check.
        super.onPostCreate(savedInstanceState);
        initHeader();
        conversationFragment.getAdapter().setHeaderAndEmpty(true);
        conversationFragment.getAdapter().enableSwipeItem();
        setTitle(ResourceHelper.getString("title_message"), ResourceHelper.getDrawableId("ui_icon_haoyou"));
    }

    private void initHeader() {
        headerView = new ConversationItemView(activity);
        // The email item opens the email list. The system item opens the praise list and zeroes
        // the stored unread count that onEmailReady and the DynamicUnReadEvent handler show as the
        // header's badge.
        headerView.setClickCallback(new ConversationItemView.ClickCallback() {
            @Override
            public void onWolfClick() {
                EmailListActivity.start(activity);
            }

            @Override
            public void onSysClick() {
                PraiseListActivity.start(activity);
                // 清空赞
                ProfileStorageUtil.setDynamicUnreadMessage(0);
            }
        });
        conversationFragment.getAdapter().addHeaderView(headerView);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume redraws the header with AppEmail.empty() as a placeholder. EmailManager
        // reports the actual first email back through onEmailReady, because this activity is the
        // listener passed to observeFirstEmail.
        onEmailReady(AppEmail.empty());
        refreshFollowDot();
        // The listener is set here and cleared in onPause, so conversation taps route to this
        // screen only while it is resumed.
        ChatManager.getInstance().setConversationListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ChatManager.getInstance().setConversationListener(null);
    }

    @Override
    protected void initViews() {
        ((ChannelPresenter) getPresenter()).addDisposable(EmailManager.getInstance().observeFirstEmail(this));
        loadRecentSysMessage();
    }

    private void loadRecentSysMessage() {
        // Requests up to 10 records with an empty first argument, but only the first one is shown.
        // Errors are swallowed, and an empty list leaves the header unchanged.
        Disposable recordDisposable = ApiClient.getApi().getRecordList("", 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<List<PostNotice>>>() {
                    @Override
                    public void accept(ApiResult<List<PostNotice>> listApiResult) throws Exception {
                        if (listApiResult.isSuccess() && listApiResult.data != null) {
                            if (listApiResult.data.size() > 0) {
                                showSysMessage(listApiResult.data.get(0));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        ((ChannelPresenter) getPresenter()).addDisposable(recordDisposable);
    }

    private void showSysMessage(PostNotice notice) {
        if (notice != null) {
            recentNotice = notice;
            // The header text fills the format string with the operator's nickname, the action
            // text from getLikeActionText and the comment type text from getCommentTypeText. A
            // null notice leaves the header as it was.
            headerView.setSysMessageContent(
                    String.format(Locale.getDefault(), "%s%s了我的%s",
                            notice.operatorNickname,
                            AppUtils.getLikeActionText(notice.operation),
                            AppUtils.getCommentTypeText(notice.commentType)));
            headerView.setSysMessageTime(notice.createTime);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ConversationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onEmailReady(AppEmail first) {
        // The header is first reset to fixed defaults, then the cached notice and the stored
        // unread like count are re-applied. An email update therefore does not erase the latest
        // system notice.
        headerView.setNickname("小狼小助手");
        headerView.setAvatar(ResourceHelper.getDrawableId("icon_app"));
        headerView.setSysMessageContent("点击获取评论和点赞详情");
        headerView.setSysMessageTime(AppController.get().getSystemCurrentTime());
        showSysMessage(recentNotice);
        headerView.setSysMessageCount(ProfileStorageUtil.getDynamicUnreadMessage());
        ((ChannelPresenter) getPresenter()).addDisposable(EmailManager.getInstance().countEmails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer count) throws Exception {
                        headerView.setMessageCount(count);
                    }
                }));
        // A null email, or one with a null or empty title, gets the placeholder text. The time
        // falls back to the current time only when the email is null; an email with an empty title
        // still shows its own createTime.
        String messageTitle = first == null || TextUtils.isEmpty(first.title) ? "点击获取邮件详情" : first.title;
        long time = first == null ? AppController.get().getSystemCurrentTime() : first.createTime;
        headerView.setMessageContent(messageTitle);
        headerView.setMessageTime(time);
        // The event is posted on every call, including each resume.
        EventBus.getDefault().post(new EmailReadEvent());
    }

    @Override
    public void onMailNotify(boolean reload) {
        // Reloads the latest email only when reload is true. onSocialMsg always reloads the
        // system message.
        if (reload) {
            ((ChannelPresenter) getPresenter()).addDisposable(EmailManager.getInstance().observeFirstEmail(this));
        }
    }

    @Override
    public void onSocialMsg(boolean reload) {
        // The reload flag is ignored here.
        loadRecentSysMessage();
    }

    @Override
    public void onSubmitClicked() {
        // The same toolbar button carries the follow dot that refreshFollowDot toggles.
        FriendListActivity.start(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewFollowEvent(NewFollowEvent event) {
        refreshFollowDot();
    }

    private void refreshFollowDot() {
        if (getSubmitButton() != null) {
            // The dot is shown only while the session count is above zero. With no submit button,
            // nothing changes.
            getSubmitButton().setShowDot(SessionCounter.getCount() > 0);
        }
    }

    @Override
    public void onConversationUpdated(int position, Conversation conversation) {
        // For a private chat, a resolved user id of "10010" opens FamilySysMessageActivity. Any
        // other user opens ChatActivity, with the env prefix stripped from the target id plus the
        // user's head wear and bubble id.
        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            ChatManager.UserProvider userProvider = ChatManager.getInstance().getUserProvider();
            if (userProvider != null) {
                EaseUser user = userProvider.resolveConversationUser(conversation.getTargetId(), conversation);
                if ("10010".equals(user.userId)) {
                    FamilySysMessageActivity.start(activity, user.userId);
                } else {
                    ChatActivity.start(activity, ChatOne.create(user.avatar, user.nickname, AppConfig.stripEnvPrefix(conversation.getTargetId())).withHeadWear(user.headWear).withChatBubbleId(user.chatBubbleId));
                }
            }
        } else if (conversation.getConversationType() == Conversation.ConversationType.GROUP){
            // For a group chat, the group is packed into a SimpleInfo: content gets the avatar,
            // title the user id, subtitle the nickname and count the rank. Other conversation
            // types do nothing, and so does a missing user provider.
            ChatManager.UserProvider userProvider = ChatManager.getInstance().getUserProvider();
            if (userProvider != null) {
                EaseUser user = userProvider.resolveConversationUser(conversation.getTargetId(), conversation);
                SimpleInfo info = new SimpleInfo();
                info.content = user.avatar;
                info.title = user.userId;
                info.subtitle = user.nickname;
                info.count = user.rank;
                FamilyGroupChatActivity.start(activity, info);
            }
        }
    }

    @Override
    public boolean onConversationLongClick(int position, final Conversation conversation) {
        DialogUtils.showDeleteSessionDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Only choice 0 deletes. It removes the cached user under the stripped id, clears
                // the conversation with a false flag for groups and true otherwise, and then
                // schedules a list reload.
                if (which == 0) {
                    UserInfoCache.getInstance().removeUser(AppConfig.stripEnvPrefix(conversation.getTargetId()));
                    if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
                        ChatManager.getInstance().getMessenger().clearConversation(conversation.getTargetId(), false);
                    } else {
                        ChatManager.getInstance().getMessenger().clearConversation(conversation.getTargetId(), true);
                    }
                    if (conversationFragment != null) {
                        conversationFragment.scheduleLoad();
                    }
                }
            }
        });
        // Returning true consumes the long click whatever the dialog choice is.
        return true;
    }

    @Override
    public void onErrorLoginStatusClick(final View button) {
        // Retries the IM login with the env-prefixed session key, then shakes the button. The
        // shake runs between -20 and 20 px translationX, 100 ms per pass, with 6 reversing
        // repeats, so 7 passes take about 700 ms after a 100 ms delay.
        ChatManager.getInstance().getImClient().login(AppConfig.prefixWithEnv(UserSession.getInstance().getSessionKey()));
        final ObjectAnimator animator = ObjectAnimator.ofFloat(button, "translationX", -20, 20);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(6);
        animator.setDuration(100);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(100);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                button.setEnabled(true);
                button.setTranslationX(0);
                animator.removeAllListeners();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                button.setEnabled(false);
            }
        });
        animator.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainThreadAccept(MainThreadEvent event) {
        // The list is notified only while the activity is not finishing and the fragment is
        // attached.
        if (!isFinishing() &&
                conversationFragment != null &&
                conversationFragment.isAdded()) {
            conversationFragment.scheduleNotify();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicUnReadCountRefreshEvent(DynamicUnReadEvent event) {
        // The badge is re-read from ProfileStorageUtil rather than taken from the event, and it is
        // skipped while the header does not exist yet.
        if (headerView != null) {
            headerView.setSysMessageCount(ProfileStorageUtil.getDynamicUnreadMessage());
        }
    }

}

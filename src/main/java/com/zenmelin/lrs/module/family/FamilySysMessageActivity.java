/*
 * Shows the family system notification conversation in a FamilySysChatFragment and reacts to taps
 * on its messages. The activity registers itself as ChatManager's action listener in initData and
 * resets it to null in release. Tapping a family apply message opens FamilyMessageDetailDialog,
 * whose reject and accept buttons call HomeActionPresenter.handleRequest and then mark the message
 * read through RongIMClient; that call's success callback refreshes the fragment's list. Most
 * other listener and view callbacks are left empty.
 */
package com.zenmelin.lrs.module.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.app.chat.fragment.FamilySysChatFragment;
import com.zenmelin.app.chat.model.EaseUser;
import com.zenmelin.app.chat.model.FamilyApplyMessage;
import com.zenmelin.app.chat.model.FamilyReplyMessage;
import com.zenmelin.app.chat.model.TextMessageExtra;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.MainThreadEvent;
import com.zenmelin.lrs.http.result.ClanResults;
import com.zenmelin.lrs.http.result.NoticeResult;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.family.dialog.FamilyMessageDetailDialog;
import com.zenmelin.lrs.module.home.contract.LobbyContract;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.home.presenter.HomeActionPresenter;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;
import com.zenmelin.wolf.common.ResourceHelper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilySysMessageActivity extends LrsCommonMVPActivity<Presenter> implements ChatManager.ChatActionListener, LobbyContract.LobbyView {

    /**
     * Raw id from the "sys_id" extra; the fragment gets both this and its env-prefixed form, and
     * it stays null when the activity was started without that extra.
     */
    private String sysId;
    /**
     * Either created on first launch or looked up by the "message" tag after recreation;
     * markMessageRead's success callback reads it to refresh the list.
     */
    private FamilySysChatFragment chatFragment;

    private FrameLayout frameLayout;

    /**
     * Must stay a HomeActionPresenter: onMessageUserClick casts presenter to that type, so
     * returning another Presenter would throw ClassCastException there.
     */
    @Override
    public Presenter createPresenter() {
        return createHomeActionPresenter();
    }

    public static void start(Context context, String sysId) {
        Intent intent = new Intent(context, FamilySysMessageActivity.class);
        intent.putExtra("sys_id", sysId);
        context.startActivity(intent);
    }

    public HomeActionPresenter createHomeActionPresenter() {
        return new HomeActionPresenter(this);
    }

    @Override
    protected void initSavedState(Bundle savedState) {
        super.initSavedState(savedState);
        if (getIntent() != null) {
            sysId = getIntent().getStringExtra("sys_id");
        }
        setTitleText("家族通知消息");
        frameLayout = (FrameLayout) findViewById(ResourceHelper.getIdId("frameLayout"));
        // Only a fresh start adds the fragment; after recreation the FragmentManager restores it,
        // so adding again would stack a second copy, and the lookup tag in the else branch must
        // match fragTag.
        if (savedState == null) {
            UserSession.getInstance().getUser();
            String fragTag = "message";
            chatFragment = FamilySysChatFragment.newInstance(AppConfig.prefixWithEnv(sysId),sysId);
            getSupportFragmentManager().beginTransaction().replace(ResourceHelper.getIdId("frameLayout"), chatFragment, fragTag)
                    .commit();
        } else {
            chatFragment = (FamilySysChatFragment) getSupportFragmentManager().findFragmentByTag("message");
        }
        setTitle("家族通知消息", 0);
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("layout_base_family_sys_message_page");
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("layout_chat_single");
    }

    @Override
    protected void initData() {
        // Paired with release(), which sets ChatManager's action listener back to null when this
        // activity is released.
        ChatManager.getInstance().setActionListener(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void release() {
        super.release();
        ChatManager.getInstance().setActionListener(null);
    }

    @Override
    public void onResult(boolean success, String msg) {

    }

    @Override
    public void onFamilyApplyHandled(boolean success, boolean accepted, String requestId, String familyId, String msg) {
        // Shows the presenter's message whether or not the request succeeded.
        showToast(msg);
    }

    @Override
    public void onStatusLoaded(NoticeResult result, String msg) {

    }

    @Override
    public void onInfoLoaded(ClanResults.ClanResult result, String msg) {

    }

    @Override
    public void onWeddingLoaded(WeddingInviteInfo info) {

    }

    @Override
    protected boolean isEventBusEnabled() {

        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainThreadAccept(MainThreadEvent event) {

    }

    @Override
    public void onMessageAvatarClick(Message message, EaseUser user, View view) {
        // The detail page opens only when the tapped user's id equals the current session
        // key; a null user is ignored.
        if (user != null && user.userId.equals(UserSession.getInstance().getSessionKey())) {
            UserDetailLauncher.openUserDetail(activity, ChatOne.create(user.avatar, user.nickname,user.userId), false);
        }
    }

    @Override
    public void onMessageAction(int action, Message message) {

    }

    @Override
    public void onItemClick(TextMessageExtra msg) {

    }

    @Override
    public void onConfessionLinkClick(EaseUser user, String fromHouseId) {

    }

    /**
     * Only FamilyApplyMessage and FamilyReplyMessage content open a dialog; any other content type
     * is ignored. For an apply message the dialog also receives the message's current read flag.
     */
    @Override
    public void onMessageUserClick(final Message message, EaseUser user) {
        if (message.getContent() instanceof FamilyApplyMessage) {
            final FamilyApplyMessage applyMessage = (FamilyApplyMessage) message.getContent();
            FamilyMessageDetailDialog dialog = new FamilyMessageDetailDialog(activity, applyMessage, message.getReceivedStatus().isRead());
            dialog.setListener(new FamilyMessageDetailDialog.MessageDetailListener() {
                // Cancel rejects the request (false) and confirm accepts it (true); each acts only
                // while the message is still unread, and the read mark is written right after the
                // request call without waiting for its result.
                @Override
                public void onCancel() {
                    if (!message.getReceivedStatus().isRead()) {
                        ((HomeActionPresenter) presenter).handleRequest(applyMessage.getRequestId(), applyMessage.getUserId(), applyMessage.getNickName(), false);
                        markMessageRead(message);
                    }

                }

                @Override
                public void onConfirm() {
                    if (!message.getReceivedStatus().isRead()) {
                        ((HomeActionPresenter) presenter).handleRequest(applyMessage.getRequestId(), applyMessage.getUserId(), applyMessage.getNickName(), true);
                        markMessageRead(message);
                    }
                }

                // The middle button decides nothing; it only marks an unread message as read.
                @Override
                public void onMiddle() {
                    if (!message.getReceivedStatus().isRead()) {
                        markMessageRead(message);
                    }
                }
            });

            dialog.show();
        } else if (message.getContent() instanceof FamilyReplyMessage) {
            FamilyReplyMessage replyMessage = (FamilyReplyMessage) message.getContent();
            FamilyMessageDetailDialog dialog = new FamilyMessageDetailDialog(activity, replyMessage);
            dialog.setListener(new FamilyMessageDetailDialog.MessageDetailListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {

                }

                @Override
                public void onMiddle() {
                    if (!message.getReceivedStatus().isRead()) {
                        markMessageRead(message);
                    }
                }
            });

            dialog.show();
        }
    }

    /**
     * Writes received status 1 for the message id through RongIMClient; on success the fragment's
     * adapter reloads and scrolls to the bottom, and on error nothing happens, so the list is not
     * refreshed.
     */
    private void markMessageRead(final Message message) {
        RongIMClient.getInstance().setMessageReceivedStatus(message.getMessageId(), new Message.ReceivedStatus(1), new RongIMClient.ResultCallback() {

                    @Override
                    public void onSuccess(Object o) {
                        onReadSaved((Boolean) o);
                    }

                    public void onReadSaved(Boolean aBoolean) {
                        // update ui
                        chatFragment.getAdapter().refreshAndScrollToBottom();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                }
        );
    }

    @Override
    public void onUserMenuAction(EaseUser user, String roomId, int action) {

    }

    @Override
    public void onConversationClick(String weddingId) {

    }

    @Override
    public void onUserAction(int action, String targetId, String originName) {

    }
}

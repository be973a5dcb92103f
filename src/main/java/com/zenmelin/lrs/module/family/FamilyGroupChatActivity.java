/*
 * Runs a family group chat screen that hosts a chat fragment for the family's conversation. It
 * blocks sending and navigation when the user is not a member or the family is disbanded. The
 * family info comes from an intent extra read in initSavedState, and every later method depends on
 * it. Outgoing text from the inline field or the bottom dialog goes sendTextMessage, then
 * presenter.sendMessage, then onResult, then sendWithRank, and only then to the fragment.
 * Presenter callbacks and main-thread event-bus subscriptions share the familyDisbanded flag with
 * the click handlers; they also open notice and wedding dialogs, refresh the list and play gift
 * effects.
 */
package com.zenmelin.lrs.module.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.app.chat.event.PendingMessage;
import com.zenmelin.app.chat.fragment.FamilyEaseChatFragment;
import com.zenmelin.app.chat.model.EaseUser;
import com.zenmelin.app.chat.model.TextMessageExtra;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.FamilyStateEvent;
import com.zenmelin.lrs.event.MainThreadEvent;
import com.zenmelin.lrs.http.result.ClanResults;
import com.zenmelin.lrs.http.result.NoticeResult;
import com.zenmelin.lrs.http.result.SimpleInfo;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.EffectController;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.lrs.module.family.dialog.FamilyNoticeDetailDialog;
import com.zenmelin.lrs.module.home.RoomEntry;
import com.zenmelin.lrs.module.home.contract.LobbyContract;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.home.presenter.HomeActionPresenter;
import com.zenmelin.lrs.module.present.EasyPresentManager;
import com.zenmelin.lrs.module.present.GiftInfo;
import com.zenmelin.lrs.module.present.PresentActionListener;
import com.zenmelin.lrs.module.present.PresentMessage;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;
import com.zenmelin.lrs.module.wedding.ui.WeddingInviteInfoDialog;
import com.zenmelin.lrs.util.AnalyticsEvents;
import com.zenmelin.lrs.widget.RoomEffectLayout;
import com.zenmelin.lrs.widget.WolfImageView;
import com.zenmelin.lrs.widget.dialog.ChatBottomInputDialog;
import com.zenmelin.lrs.widget.gifteffects.PresentEffectLayout;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.NetworkUtils;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives presenter replies through LobbyView, chat-row actions through ChatActionListener, and
 * draft and send events from the bottom input dialog through ChatInputCallback.
 */
public class FamilyGroupChatActivity extends LrsCommonMVPActivity<Presenter> implements ChatManager.ChatActionListener, LobbyContract.LobbyView,
        PresentActionListener, ChatBottomInputDialog.ChatInputCallback {

    private FrameLayout frameLayout;

    /**
     * Shows the current draft; the text in this view is what the send button sends, and onHidden
     * copies the dialog's text back into it.
     */
    TextView sendTextView;

    WolfImageView sendButton;

    /**
     * Created once in initSavedState; editing happens here, and results come back through onShown,
     * onHidden and onSend.
     */
    private ChatBottomInputDialog inputDialog;
    /**
     * Its title serves as the family id: it is compared with the user's familyId and, after
     * prefixWithEnv, used as the conversation id. Its count decides the owner flag and is passed
     * as the last argument in onMessageAction.
     */
    private SimpleInfo familyDetail;
    private FamilyEaseChatFragment chatFragment;

    private WolfImageView familyButton;
    private WolfImageView settingsButton;

    private EffectController effectController;

    /**
     * Only ever set to true, by a null result in onInfoLoaded or by any FamilyStateEvent; once
     * set, the family, settings and input entry points show a toast instead.
     */
    private boolean familyDisbanded = false;

    /**
     * The extra key here must match the key read in initSavedState, and info must not be null
     * because later code dereferences familyDetail without checks.
     */
    public static void start(Context context, SimpleInfo info) {
        Intent starter = new Intent(context, FamilyGroupChatActivity.class);
        starter.putExtra("family_detail", info);
        context.startActivity(starter);
    }

    @Override
    public Presenter createPresenter() {
        // Every later presenter call casts presenter to HomeActionPresenter, so this must keep
        // returning that type.
        return createHomeActionPresenter();
    }

    public HomeActionPresenter createHomeActionPresenter() {
        return new HomeActionPresenter(this);
    }

    @Override
    protected void initSavedState(Bundle savedState) {
        super.initSavedState(savedState);

        if (getIntent() != null) {
            familyDetail = (SimpleInfo) getIntent().getSerializableExtra("family_detail");
        }

        frameLayout = (FrameLayout) findViewById(ResourceHelper.getIdId("frameLayout"));

        // On first creation the fragment is built and added under tag "message"; after recreation
        // the fragment manager has already restored it, so it is looked up by that tag instead of
        // being added twice.
        if (savedState == null) {
            User user = UserSession.getInstance().getUser();
            // The sender identity is the family title plus the user's chat id, nickname, avatar,
            // head wear and bubble id.
            EaseUser easeUser = EaseUser.create(familyDetail.title, user.getEaseId(), user.nickname, user.avatar)
                    .withHeadWear(user.headWear).withChatBubbleId(user.bubbleId);
            // The conversation id is the family title with the environment prefix; sendWithRank
            // and onMessageAction apply the same prefix, so all three refer to one conversation.
            chatFragment = FamilyEaseChatFragment.newInstance(easeUser, AppConfig.prefixWithEnv(familyDetail.title));
            getSupportFragmentManager().beginTransaction().replace(ResourceHelper.getIdId("frameLayout"), chatFragment, "message").commit();
        } else {
            chatFragment = (FamilyEaseChatFragment) getSupportFragmentManager().findFragmentByTag("message");
        }

        sendTextView = (TextView) findViewById(ResourceHelper.getIdId("tv_send_message"));
        sendButton = (WolfImageView) findViewById(ResourceHelper.getIdId("btn_send"));

        inputDialog = ChatBottomInputDialog.newInstance(this);
        inputDialog.setCallback(this);

        setTitle(familyDetail.getSubtitle(), 0);

        familyButton = (WolfImageView) findViewById(ResourceHelper.getIdId("btn_family"));
        settingsButton = (WolfImageView) findViewById(ResourceHelper.getIdId("btn_settings"));

        PresentEffectLayout presentLayout = (PresentEffectLayout) findViewById(ResourceHelper.getIdId("presentLayout"));
        RoomEffectLayout roomLayout = (RoomEffectLayout) findViewById(ResourceHelper.getIdId("effectLayout"));
        // Routes gift effects to presentLayout and room effects to roomLayout; the third slot is
        // passed as null.
        effectController = new EffectController(presentLayout, roomLayout, null);
        // Lets the controller follow the activity lifecycle; release removes it again.
        getLifecycle().addObserver(effectController);
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("layout_base_group_chat_page");
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("layout_chat_single");
    }

    @Override
    protected int getBottomLayoutId() {
        return ResourceHelper.getLayoutId("layout_chat_bottom_content");
    }

    @Override
    protected void initData() {
        familyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    if (familyDisbanded) {
                        showToast("当前家族已经解散");
                    } else {
                        FamilyDetailActivity.start(activity, familyDetail.title);
                    }
                }
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    if (familyDisbanded) {
                        showToast("当前家族已经解散");
                    } else if (!TextUtils.isEmpty(UserSession.getInstance().getUser().familyId)
                            && familyDetail.title.equals(UserSession.getInstance().getUser().familyId)) {
                        // Owner status comes only from count: count 1 gives isOwner true, and any
                        // other value gives false.
                        boolean isOwner = familyDetail.count == 1;
                        FamilySettingsActivity.start(activity, isOwner, familyDetail.title);
                    } else {
                        showToast("你已经退出当前家族~");
                    }
                }
            }
        });

        sendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (familyDisbanded) {
                    showToast("当前家族已经解散");
                } else if (!TextUtils.isEmpty(UserSession.getInstance().getUser().familyId)
                        && familyDetail.title.equals(UserSession.getInstance().getUser().familyId)) {
                    // Skips show when the dialog is already open, so repeated taps do not stack
                    // it.
                    if (inputDialog != null && !inputDialog.isShowing()) {
                        inputDialog.show();
                    }
                } else {
                    showToast("你已经退出当前家族~");
                }
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks device connectivity first; sendTextMessage then separately checks the
                // chat connection.
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    if (!TextUtils.isEmpty(sendTextView.getText())) {
                        DensityUtil.toggleSoftInput(FamilyGroupChatActivity.this, v);
                        sendTextMessage(sendTextView.getText().toString());
                        // Clears the inline draft and tells the dialog to drop its content on the
                        // next show, so already-sent text does not reappear.
                        sendTextView.setText("");
                        if (inputDialog != null) {
                            inputDialog.clearOnNextShow();
                        }
                    }
                } else {
                    showToast(getString(ResourceHelper.getStringId("no_network")));
                }
            }
        });

        // Makes this activity the chat manager's action listener; release sets it back to null.
        ChatManager.getInstance().setActionListener(this);
    }

    @Override
    protected void initViews() {
        ((HomeActionPresenter)presenter).loadDetail(familyDetail.title, ProfileStorageUtil.getFamilyNoticeVersionCode());
        // Presenter replies to these loads arrive through the LobbyView callbacks below; the
        // stored notice version code is passed along with the title.
        if (familyDetail != null) {
            ((HomeActionPresenter)presenter).loadSummary(familyDetail.getTitle());
        }
    }

    @Override
    public void release() {
        super.release();
        // Detaches from the chat manager so it stops calling back into this finished activity.
        ChatManager.getInstance().setActionListener(null);
        effectController.release();
        getLifecycle().removeObserver(effectController);
    }

    @Override
    public void onShown(final EditText editText, String initContent) {
        if (editText != null) {
            // Defers the keyboard toggle by 100 ms, until after the dialog has been shown, instead
            // of toggling it at once.
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DensityUtil.toggleSoftInput(FamilyGroupChatActivity.this, editText);
                }
            }, 100L);
        }
    }

    @Override
    public void onHidden(EditText editText) {
        if (sendTextView != null) {
            // Mirrors the dialog's text into the inline field, so the send button sends what was
            // typed in the dialog.
            sendTextView.setText(editText.getText());
        }
    }

    @Override
    public boolean onSend(View sendView, String content, String initContent) {
        // The return value tells the dialog whether a send was attempted; it stays false when the
        // device has no network.
        boolean success = false;
        if (NetworkUtils.isNetworkAvailable(activity)) {
            DensityUtil.toggleSoftInput(this, sendView);
            sendTextMessage(content);
            success = true;
        } else {
            showToast(getString(ResourceHelper.getStringId("no_network")));
        }
        return success;
    }

    protected void sendTextMessage(String content) {
        // Falls back to the no-network toast when the chat connection is down, even if the device
        // network is up.
        if (!ChatManager.getInstance().isConnected()) {
            showToast(getString(ResourceHelper.getStringId("no_network")));
        } else {
            ((HomeActionPresenter)presenter).sendMessage(familyDetail.title, content);
        }
    }

    /**
     * On success msg is the text to send and goes to sendWithRank with the user's rank; on failure
     * msg is shown as a toast.
     */
    @Override
    public void onResult(boolean success, String msg) {
        if (success) {
            sendWithRank(msg, UserSession.getInstance().getUser().uRank);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onFamilyApplyHandled(boolean success, boolean accepted, String requestId, String familyId, String msg) {

    }

    @Override
    public void onStatusLoaded(NoticeResult result, String msg) {
        if (result != null) {
            // An empty notice opens no dialog, but the version is still stored below.
            if (!TextUtils.isEmpty(result.notice)) {
                new FamilyNoticeDetailDialog(activity, result.notice).show();
            }
            // Stores the version so the next loadDetail call in initViews passes it.
            ProfileStorageUtil.setFamilyNoticeVersionCode(result.version);
        }
    }

    @Override
    public void onInfoLoaded(ClanResults.ClanResult clanResult, String msg) {
        // A null clan result is treated as a disbanded family; a non-null result leaves the flag
        // unchanged.
        if (clanResult == null) {
            familyDisbanded = true;
        }
    }

    @Override
    public void onWeddingLoaded(WeddingInviteInfo info) {
        new WeddingInviteInfoDialog(activity, info).show();
    }

    protected void sendWithRank(String msg, int rank) {
        // Skips both the analytics event and the send when msg is null or the fragment does not
        // exist yet.
        if (msg != null && chatFragment != null) {
            AnalyticsEvents.trackSendMessage(0, UserSession.getInstance().getSessionKey());
            User user = UserSession.getInstance().getUser();
            chatFragment.sendTextMessage(AppConfig.prefixWithEnv(familyDetail.title), user.nickname, user.avatar, user.bubbleId, user.headWear, msg, rank);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainThreadAccept(MainThreadEvent event) {
        // Refreshes only when the event names this family's unprefixed title and the fragment has
        // an adapter; events about other families are ignored.
        if (isFinishing() || familyDetail == null || !familyDetail.getTitle().equals(event.message) || chatFragment == null || chatFragment.getAdapter() == null) {
            return;
        }
        chatFragment.getAdapter().requestRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainThreadAccept(FamilyStateEvent event) {
        // Any FamilyStateEvent marks the family disbanded, whatever it contains.
        familyDisbanded = true;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onMessageAvatarClick(Message message, EaseUser user, View anchor) {
        // Tapping another user's avatar opens their profile. Messages whose userId equals
        // the session key are ignored.
        if (user != null && !user.userId.equals(UserSession.getInstance().getSessionKey())) {
            UserDetailLauncher.openUserDetail(activity, ChatOne.create(user.avatar, user.nickname, user.userId), false, true);
        }
    }

    @Override
    public void onMessageAction(int eventType, Message message) {
        if (chatFragment != null) {
            // Marks the message SENT, then sends its content again through the fragment, passing
            // familyDetail.count where sendWithRank passes the user's rank.
            message.setSentStatus(Message.SentStatus.SENT);
            User user = UserSession.getInstance().getUser();
            chatFragment.sendMessage(AppConfig.prefixWithEnv(familyDetail.title), user.nickname, user.avatar, user.bubbleId, user.headWear, message.getContent(), familyDetail.count);
        }
    }

    @Override
    public void onItemClick(TextMessageExtra msg) {

    }

    @Override
    public void onConfessionLinkClick(EaseUser user, String fromHouseId) {

    }

    @Override
    public void onMessageUserClick(Message msg, EaseUser user) {

    }

    @Override
    public void onUserMenuAction(EaseUser user, String conversationId, int action) {
        // Replaces the top activity's transition with the "anim_none" animation before joining the
        // room.
        ActivityStack.getInstance().getTopBaseActivity().overridePendingTransition(
                ResourceHelper.getAnimId("anim_none"),
                ResourceHelper.getAnimId("anim_none"));
        // Action 8 joins with game type LIVE; any other action passes null, for example action 3
        // gives null.
        RoomEntry.joinRoom(action == 8 ? Defined.GameType.LIVE : null, conversationId);
    }

    /**
     * The wedding info loaded for this id is shown by onWeddingLoaded in a
     * WeddingInviteInfoDialog.
     */
    @Override
    public void onConversationClick(String weddingId) {
        ((HomeActionPresenter)presenter).loadWeddingInfo(weddingId);
    }

    @Override
    public void onUserAction(int actionType, String conversationId, String messageContent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessageEvent(PendingMessage event) {
        // Only a TextMessage can carry a gift; other content types are skipped.
        if (!(event.getMessage().getContent() instanceof TextMessage)) {
            return;
        }
        TextMessage textMessage = (TextMessage)event.getMessage().getContent();
        TextMessageExtra extra = new TextMessageExtra(textMessage);
        // A missing sub type defaults to 0, so no effect plays.
        int subType = extra.getInt("message_sub_type", 0);
        // sub type 1 carries a gift
        if (subType == 1) {
            String presentId = extra.getString("giftId", null);
            // The gift id defaults to null when the extra lacks it, and the lookup result is used
            // as returned.
            GiftInfo gift = EasyPresentManager.getInstance().getGiftById(presentId);
            String toUid = extra.getString("toUid", "");
            String toNickname = extra.getString("toNickname", "");
            // Builds the effect message with type 3, the looked-up gift, null in the third slot,
            // and the recipient id and nickname, which default to empty strings.
            PresentMessage message = new PresentMessage(3, gift, null, toUid, toNickname);
            effectController.showPresentEffect(message);
        }
    }

    @Override
    public void onPresentSend(PresentMessage message) {
    }
}

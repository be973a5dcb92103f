/*
 * Runs a one-to-one chat with the user described by the ChatOne extra. initSavedState reads that
 * extra and caches the partner's profile. It then creates or restores the MessageListFragment
 * tagged "message" and builds the gift effect controller. initData wires the inline text field and
 * send button and registers the activity as ChatManager's action listener; release clears that
 * listener and the IM client's target user. Outgoing text passes sendMessage's connection check,
 * and doSendMessage then hands it to the fragment and to HomeActionPresenter, while EventBus
 * subscriptions close the screen on blacklist or relation changes, refresh rows, and play gift
 * effects.
 */
package com.zenmelin.lrs.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.app.chat.event.PendingMessage;
import com.zenmelin.app.chat.fragment.MessageListFragment;
import com.zenmelin.app.chat.model.EaseUser;
import com.zenmelin.app.chat.model.TextMessageExtra;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.BlackListEvent;
import com.zenmelin.lrs.event.MainThreadEvent;
import com.zenmelin.lrs.event.RelationEvent;
import com.zenmelin.lrs.event.WeddingHolder;
import com.zenmelin.lrs.http.result.ClanResults;
import com.zenmelin.lrs.http.result.NoticeResult;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.manager.UserInfoCache;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.db.pojo.RankMember;
import com.zenmelin.lrs.module.basic.EffectController;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.lrs.module.home.contract.LobbyContract;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.home.presenter.HomeActionPresenter;
import com.zenmelin.lrs.module.lovers.LoversMainActivity;
import com.zenmelin.lrs.module.present.EasyPresentManager;
import com.zenmelin.lrs.module.present.GiftInfo;
import com.zenmelin.lrs.module.present.PersonPopItem;
import com.zenmelin.lrs.module.present.PresentActionButton;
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
import com.zenmelin.wolf.common.util.KeyboardUtils;
import com.zenmelin.wolf.common.util.NetworkUtils;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends LrsCommonMVPActivity
    implements ChatManager.ChatActionListener
    , LobbyContract.LobbyView
    , PresentActionListener
    , ChatBottomInputDialog.ChatInputCallback {

    FrameLayout fragmentContainer;
    TextView sendTextView;
    WolfImageView sendButton;

    private PresentActionButton presentButton;

    private ChatBottomInputDialog inputDialog;

    private MessageListFragment messageFragment;

    /**
     * Partner user id copied from chatOne; it stays null when the intent has no usable ChatOne,
     * and initSavedState then finishes the screen.
     */
    private String chatTargetId;

    private ChatOne chatOne;

    private EffectController effectController;

    @Override
    public Presenter createPresenter() {
        return createHomeActionPresenter();
    }

    public HomeActionPresenter createHomeActionPresenter() {
        return new HomeActionPresenter(this);
    }

    public static void start(Context context, ChatOne chatOne) {
        if (context instanceof Activity) {
            EaseUser currentUser = ChatManager.getInstance().getImClient().getTargetUser();
            // When started from an Activity while the IM client already targets this same user,
            // the calling activity is finished and no new intent is sent. Non-Activity contexts
            // skip this check and always start a new screen.
            if (currentUser != null && currentUser.userId.equals(chatOne.userId)) {
                ((Activity) context).finish();
                return;
            }
        }
        Intent intent = new Intent(context, ChatActivity.class);
        // ChatOne travels as a Parcelable extra under the key "chatOne", which initSavedState
        // reads back.
        intent.putExtra("chatOne", chatOne);
        context.startActivity(intent);
    }

    @Override
    protected void initSavedState(Bundle bundle) {
        super.initSavedState(bundle);
        if (getIntent() != null) {
            chatOne = getIntent().getParcelableExtra("chatOne");
            if (chatOne != null) {
                chatTargetId = chatOne.userId;
            }
        }
        // Covers a missing intent, a missing extra, or a ChatOne whose userId is null. The early
        // return stops the rest of this method, which reads chatOne fields without null checks.
        if (chatTargetId == null) {
            showToast("聊天对象不存在");
            finish();
            return;
        }
        fragmentContainer = (FrameLayout) findViewById(ResourceHelper.getIdId("frameLayout"));
        // On a fresh start (null bundle) the fragment is built and added. After a restore the
        // framework re-creates it, so it is found by the "message" tag instead of adding a second
        // copy.
        if (bundle == null) {
            User me = UserSession.getInstance().getUser();
            // The partner's id, nickname, avatar, head wear and bubble id go into UserInfoCache.
            // OnMainThreadAccept later reads this entry back by the same partner id.
            UserInfoCache.getInstance().saveUser(new RankMember(chatOne.userId, chatOne.nickname, chatOne.avatar, chatOne.headWear, chatOne.chatBubbleId));
            // The fragment gets two EaseUsers, first the session user and then the partner, each
            // with its IM id from getEaseId plus head wear and bubble id.
            messageFragment = MessageListFragment.newInstance(
                    EaseUser.create(me.id, me.getEaseId(), me.nickname, me.avatar).withHeadWear(me.headWear).withChatBubbleId(me.bubbleId),
                    EaseUser.create(chatOne.userId, chatOne.getEaseId(), chatOne.nickname, chatOne.avatar).withHeadWear(chatOne.headWear).withChatBubbleId(chatOne.chatBubbleId)
            );
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction()
                    .replace(ResourceHelper.getIdId("frameLayout"), messageFragment,"message")
                    .commit();
        } else {
            messageFragment = (MessageListFragment) getSupportFragmentManager().findFragmentByTag("message");
        }
        sendTextView = (TextView) findViewById(ResourceHelper.getIdId("tv_send_message"));
        sendButton = (WolfImageView) findViewById(ResourceHelper.getIdId("btn_send"));
        // The dialog reports back through onShown, onHidden and onSend below.
        inputDialog = ChatBottomInputDialog.newInstance(this);
        inputDialog.setCallback(this);
        // The title falls back to the raw partner id when the nickname is null or empty.
        String title = TextUtils.isEmpty(chatOne.nickname) ? chatTargetId : chatOne.nickname;
        setTitle(title, ResourceHelper.getDrawableId("ui_btn_common_home_page"));
        presentButton = (PresentActionButton) findViewById(ResourceHelper.getIdId("btn_present"));
        PresentEffectLayout presentEffectLayout = (PresentEffectLayout) findViewById(ResourceHelper.getIdId("presentLayout"));
        RoomEffectLayout roomEffectLayout = (RoomEffectLayout) findViewById(ResourceHelper.getIdId("effectLayout"));
        // The controller is added as a lifecycle observer here and removed in release. It draws
        // the effects for onPresentSend and for incoming gift messages.
        effectController = new EffectController(presentEffectLayout, roomEffectLayout, null);
        getLifecycle().addObserver(effectController);
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("layout_base_chat_page");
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
        // Tapping the inline field opens the full input dialog; a tap while the dialog is already
        // showing does nothing.
        sendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputDialog != null && !inputDialog.isShowing()) {
                    inputDialog.show();
                }
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Device network is checked first, and then only non-empty text is sent.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    showToast(getString(ResourceHelper.getStringId("no_network")));
                    return;
                }
                if (!TextUtils.isEmpty(sendTextView.getText())) {
                    DensityUtil.hideKeyboard(ChatActivity.this, v);
                    sendMessage(sendTextView.getText().toString());
                    // The inline field is emptied and the dialog is told to clear its text on its
                    // next show, so the two do not hold different text after a send.
                    sendTextView.setText("");
                    if (inputDialog != null) {
                        inputDialog.clearOnNextShow();
                    }
                }
            }
        });
        // This routes avatar, item, user, conversation and confession clicks from the message list
        // to the handlers below until release sets the listener back to null.
        ChatManager.getInstance().setActionListener(this);
    }

    @Override
    protected void initViews() {
        if (chatOne != null) {
            // The gift button gets a recipient list holding only the partner, copied into a new
            // ArrayList because Collections.singletonList returns an immutable list.
            presentButton.setInitData(0, null, new ArrayList<>(Collections.singletonList(PersonPopItem.create(chatOne.userId, chatOne.nickname, chatOne.avatar).setHeadWear(chatOne.headWear).setBubbleId(chatOne.chatBubbleId))), false);
        }
    }

    @Override
    public void release() {
        // Undoes the setup from initSavedState and initData. Clearing the IM client's target user
        // matters because start() compares against it when deciding whether to open a new screen.
        super.release();
        ChatManager.getInstance().setActionListener(null);
        ChatManager.getInstance().getImClient().setTargetUser(null);
        effectController.release();
        getLifecycle().removeObserver(effectController);
    }

    @Override
    public void onShown(final EditText editText, String content) {
        if (editText != null) {
            // The keyboard is shown through the EditText's message queue 100 ms after the dialog
            // reports it is shown, not at once.
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DensityUtil.showKeyboard(ChatActivity.this, editText);
                }
            }, 100L);
        }
    }

    @Override
    public void onHidden(EditText view) {
        // Copies the dialog's text back into the inline field, so the send button can send what
        // was typed in the dialog.
        if (sendTextView != null) {
            sendTextView.setText(view.getText());
        }
    }

    @Override
    public boolean onSend(View v, String text, String pid) {
        // Returns true when the device network is up, even if sendMessage then finds the chat
        // connection down and only shows a toast; false tells the dialog nothing was sent.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            DensityUtil.hideKeyboard(ChatActivity.this, v);
            sendMessage(text);
            return true;
        } else {
            showToast(getString(ResourceHelper.getStringId("no_network")));
            return false;
        }
    }

    /**
     * Device network is checked by the callers; this checks ChatManager's own connection and shows
     * the same no_network toast when it is down.
     */
    protected void sendMessage(String toSend) {
        if (!ChatManager.getInstance().isConnected()) {
            showToast(getString(ResourceHelper.getStringId("no_network")));
        } else {
            doSendMessage(toSend);
        }
    }

    protected void doSendMessage(String toSend) {
        // Null text or a missing fragment drops the message silently. Otherwise the send is
        // tracked for analytics, passed to the fragment, and then submitted to HomeActionPresenter
        // with the partner id.
        if (toSend != null && messageFragment != null) {
            AnalyticsEvents.trackSendMessage(0, UserSession.getInstance().getSessionKey());
            messageFragment.sendText(toSend);
            ((HomeActionPresenter) presenter).submit(chatOne.userId, toSend);
        }
    }

    @Override
    public void onSubmitClicked() {
        // The keyboard is hidden before the partner's detail page opens.
        KeyboardUtils.hideKeyboard(activity);
        UserDetailLauncher.openUserDetail(this, chatOne);
    }

    @Override
    public void onResult(boolean isSuccess, String rawContent) {

    }

    @Override
    public void onFamilyApplyHandled(boolean success, boolean accepted, String requestId, String familyId, String message) {

    }

    @Override
    public void onStatusLoaded(NoticeResult status, String rawContent) {

    }

    @Override
    public void onInfoLoaded(ClanResults.ClanResult clanResult, String rawContent) {

    }

    @Override
    public void onWeddingLoaded(WeddingInviteInfo info) {
        // Receives the result of presenter.loadWeddingInfo, which onConversationClick starts.
        new WeddingInviteInfoDialog(activity, info).show();
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returning true enables EventBus delivery for the @Subscribe methods below, all of which
        // run on the main thread.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackEvent(BlackListEvent event) {
        // Any BlackListEvent closes the chat, whatever user the event concerns.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainThreadAccept(MainThreadEvent event) {
        // The refresh happens only when the event's message equals the current partner id and the
        // fragment's adapter exists, so events for other users are ignored.
        if (!isFinishing() &&
                chatTargetId != null &&
                chatTargetId.equals(event.message) &&
                messageFragment != null &&
                messageFragment.getAdapter() != null) {
            // Copies the cached head wear and bubble id onto the IM client's target user before
            // the rows are redrawn; nothing is copied if either object is missing.
            RankMember data = UserInfoCache.getInstance().getUser(event.message);
            EaseUser cacheUser = ChatManager.getInstance().getImClient().getTargetUser();
            if (data != null && cacheUser != null) {
                cacheUser.withHeadWear(data.getHead()).withChatBubbleId(data.getChatBubbleId()).avatar = cacheUser.avatar;
            }
            messageFragment.getAdapter().refreshMessages();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationEvent(RelationEvent event) {
        // Relation values 0, 1 and 2 keep the chat open. Any other value for this partner clears
        // the conversation under the env-prefixed id and closes the screen; for example, relation
        // 3 for the current partner does both.
        if (event.userId != null &&
                event.userId.equals(chatTargetId) &&
                (event.relation != 1 && event.relation != 2 && event.relation != 0)) {
            ChatManager.getInstance().getMessenger().clearConversation(AppConfig.prefixWithEnv(event.userId), true);
            finish();
        }
    }

    @Override
    public void onMessageAvatarClick(Message message, EaseUser user, View v) {
        if (user == null) {
            return;
        }
        // Tapping the avatar of someone other than the session user opens the partner's detail
        // page. Tapping one's own opens one's own detail page, built from the message's user.
        if (!user.userId.equals(UserSession.getInstance().getSessionKey())) {
            UserDetailLauncher.openUserDetail(this, chatOne);
        } else {
            UserDetailLauncher.openUserDetail(activity, ChatOne.create(user.avatar, user.nickname, user.userId), false);
        }
    }

    @Override
    public void onMessageUserClick(Message message, EaseUser user) {

    }

    @Override
    public void onMessageAction(int action, Message message) {
        // Marks the given message SENT, then sends its content again as a new message through the
        // fragment; the action value is not checked.
        if (messageFragment != null) {
            message.setSentStatus(Message.SentStatus.SENT);
            messageFragment.sendMessage(message.getContent());
        }
    }

    @Override
    public void onItemClick(TextMessageExtra extra) {
        // Room links are refused while a game is running.
        if (GameState.getInstance().isRunning()) {
            ToastUtil.show3("你已经在房间内，请先退出");
        } else {
            // Sub types 2, 3 and 4 join a LIVE room using roomNo, which defaults to "0" when
            // absent. A missing sub type reads as 0 and is ignored, like any other value.
            int subType = extra.getInt("message_sub_type", 0);
            switch (subType) {
                case 2:
                case 3:
                case 4: {
                    String roomNo = extra.getString("roomNo", "0");
                    RoomEntry.joinRoom(Defined.GameType.LIVE, roomNo);
                }
                break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onUserAction(int action, String target, String from) {
        // Only action 6 is handled, and from is unused. The top activity's transition animation is
        // replaced with "anim_none" before a CP_LIVE room numbered target is joined.
        if (action == 6) {
            ActivityStack.getInstance().getTopBaseActivity()
                    .overridePendingTransition(ResourceHelper.getAnimId("anim_none"), ResourceHelper.getAnimId("anim_none"));
            RoomEntry.joinRoom(Defined.GameType.CP_LIVE, target);
        }
    }

    @Override
    public void onUserMenuAction(EaseUser user, String tag, int action) {

    }

    @Override
    public void onConversationClick(String senderId) {
        // The cast holds because createPresenter builds a HomeActionPresenter; the wedding info
        // arrives later in onWeddingLoaded.
        HomeActionPresenter presenter = (HomeActionPresenter) this.presenter;
        presenter.loadWeddingInfo(senderId);
    }

    @Override
    public void onConfessionLinkClick(EaseUser user, String fromHouseId) {
        if (user != null && activity != null) {
            LoversMainActivity.startWithUser(activity, user, fromHouseId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateWeddingInviteSuccessEvent(WeddingHolder event) {
        // The dialog opens only when the event carries data.
        if (event.getData() != null) {
            new WeddingInviteInfoDialog(activity, event.getData()).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onReceiveMessageEvent(PendingMessage pendingMessage) {
        Message message = pendingMessage.getMessage();
        // Only TextMessage content is examined; its extra supplies the sub type, which defaults to
        // 0 when absent.
        if (!(message.getContent() instanceof TextMessage)) {
            return;
        }
        TextMessage content = (TextMessage) message.getContent();
        TextMessageExtra extra = new TextMessageExtra(content);
        int subType = extra.getInt("message_sub_type", 0);
        switch (subType) {
            case 1: {
                //礼物
                String giftId = extra.getString("giftId", null);
                // Sub type 1 plays a gift effect: the gift is looked up by giftId, and the
                // PresentMessage takes the partner id in both id slots, since chatTargetId was
                // copied from chatOne.userId.
                GiftInfo giftInfo = EasyPresentManager.getInstance().getGiftById(giftId);
                PresentMessage presentMessage = new PresentMessage(1, giftInfo, null, chatOne.userId, chatTargetId);
                effectController.showPresentEffect(presentMessage);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onPresentSend(PresentMessage presentMessage) {
        // Gifts sent from the present button use the same controller as incoming gift messages.
        effectController.showPresentEffect(presentMessage);
    }
}

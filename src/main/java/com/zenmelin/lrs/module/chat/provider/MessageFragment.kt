/*
 * Hosts the message tab: it embeds a conversation list as a child fragment, puts a header row
 * above it for mail and like/comment notices, and opens private, family system or family group
 * chat screens from conversation callbacks. loadData, the mail callbacks and the record-list
 * request feed the header through Rx subscriptions that all go into one CompositeDisposable, which
 * onDestroyView disposes. The header view exists only after the child fragment's listener fires,
 * so header updates that arrive earlier are dropped by the null-safe calls. recentNotice keeps the
 * latest like/comment notice so that onEmailReady can redraw it over its placeholder text.
 * EventBus delivery is turned on through useEventBus.
 */
package com.zenmelin.lrs.module.chat.provider

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.zenmelin.app.chat.ChatManager
import com.zenmelin.app.chat.fragment.ConversationListFragment
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.base.BaseLazyMvpFragment
import com.zenmelin.lrs.event.DynamicUnReadEvent
import com.zenmelin.lrs.event.EmailReadEvent
import com.zenmelin.lrs.event.MainThreadEvent
import com.zenmelin.lrs.event.NewFollowEvent
import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.result.PostNotice
import com.zenmelin.lrs.http.result.SimpleInfo
import com.zenmelin.lrs.manager.AppConfig
import com.zenmelin.lrs.manager.EmailManager
import com.zenmelin.lrs.manager.ProfileStorageUtil
import com.zenmelin.lrs.manager.SessionCounter
import com.zenmelin.lrs.manager.UserInfoCache
import com.zenmelin.lrs.manager.UserSession
import com.zenmelin.lrs.manager.db.pojo.AppEmail
import com.zenmelin.lrs.module.family.FamilyDetailActivity
import com.zenmelin.lrs.module.family.FamilyGroupChatActivity
import com.zenmelin.lrs.module.family.FamilyListActivity
import com.zenmelin.lrs.module.family.FamilySysMessageActivity
import com.zenmelin.lrs.module.home.ChatActivity
import com.zenmelin.lrs.module.home.EmailListActivity
import com.zenmelin.lrs.module.home.FriendListActivity
import com.zenmelin.lrs.module.home.PraiseListActivity
import com.zenmelin.lrs.module.home.contract.ProfileContract
import com.zenmelin.lrs.module.home.model.ChatOne
import com.zenmelin.lrs.module.home.presenter.ChannelPresenter
import com.zenmelin.lrs.module.home.weidget.ConversationItemView
import com.zenmelin.lrs.util.AppUtils
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.lrs.widget.WolfImageView
import com.zenmelin.wolf.common.ResourceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.rong.imlib.model.Conversation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class MessageFragment : BaseLazyMvpFragment<ChannelPresenter>(), ChatManager.ConversationListener, EmailManager.EmailListener, ProfileContract.ProfileView {

    private var contentContainer: FrameLayout? = null
    /**
     * Collects every Rx subscription made by this fragment; it is created in loadData and disposed
     * in onDestroyView.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Header row of the conversation list; it stays null until the child fragment's listener runs
     * setupConversationHeader.
     */
    private var conversationItem: ConversationItemView? = null
    private var conversationFragment: ConversationListFragment? = null
    private var friendButton:WolfImageView? = null
    private var familyButton:WolfImageView? = null
    /**
     * Last notice passed to updateSysMessage, cached so each header reset in onEmailReady can show
     * it again.
     */
    private var recentNotice: PostNotice? = null

    /**
     * Every call builds a fresh ChannelPresenter through createPresenter instead of reusing an
     * earlier one.
     */
    override fun getPresenter(): ChannelPresenter? {
        return createPresenter()
    }

    override fun loadData() {
        disposables = CompositeDisposable()
        // Passes this fragment as the EmailListener, so the first-email result comes back through
        // this fragment's listener methods.
        disposables!!.add(EmailManager.getInstance().observeFirstEmail(this))

        loadRecordList()
        // The count is loaded on the io scheduler and delivered on the main thread; if the header
        // does not exist yet, the count is discarded.
        disposables?.add(
                EmailManager.getInstance().countEmails()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { conversationItem?.setMessageCount(it!!) }, ErrorConsumer)
        )
    }

    override fun initViews(view: View?) {
        super.initViews(view)
        view?.let {
            // View ids are looked up by resource name through ResourceHelper, not through
            // generated R constants.
            contentContainer = view.findViewById(ResourceHelper.getIdId("frameLayout"))
            friendButton = view.findViewById(ResourceHelper.getIdId("btn_friend"))
            familyButton = view.findViewById(ResourceHelper.getIdId("btn_family"))
        }
        conversationFragment = ConversationListFragment.newInstance(ResourceHelper.getLayoutId("layout_conversation_item"))
        val transaction = childFragmentManager.beginTransaction()
        // The list fragment replaces whatever is in frameLayout and is tagged "conversation".
        transaction.replace(ResourceHelper.getIdId("frameLayout"), conversationFragment!!, "conversation").commit()

        // Runs once the child fragment reports it is ready; the header has to be added before the
        // adapter is told to show the header together with the empty view.
        conversationFragment!!.setListener {
            setupConversationHeader()
            conversationFragment?.adapter?.setHeaderAndEmpty(true)
            conversationFragment?.adapter?.enableSwipeItem()

        }
    }

    override fun onResume() {
        super.onResume()
        // Resets the header on every resume; the last loaded notice is shown again. This also
        // posts EmailReadEvent.
        onEmailReady(AppEmail.empty())
        // Refreshes the friend dot on each resume, because follow events may have arrived while
        // the fragment was hidden.
        updateFriendDot()
        val chatManager = ChatManager.getInstance()
        // Registers this fragment again on each resume as ChatManager's conversation listener, so
        // it receives the long-click and update callbacks.
        chatManager.setConversationListener(this)
    }

    private fun setupConversationHeader() {
        // A new header view is created each time this runs.
        conversationItem = ConversationItemView(activity)
        conversationItem!!.setClickCallback(object : ConversationItemView.ClickCallback {
            override fun onWolfClick() {
                EmailListActivity.start(activity)
            }

            override fun onSysClick() {
                PraiseListActivity.start(activity)
                // Clears the stored unread like/comment count; the badge shows the cleared value
                // on the next DynamicUnReadEvent or on resume, when onEmailReady runs.
                ProfileStorageUtil.setDynamicUnreadMessage(0)
            }
        })
        conversationFragment?.adapter?.addHeaderView(conversationItem)
    }

    override fun initListeners() {
        friendButton?.setOnClickListener {
            FriendListActivity.start(activity)
        }

        familyButton?.setOnClickListener {
            // A null or empty familyId opens the family list; otherwise it opens that family's
            // detail page.
            if (TextUtils.isEmpty(UserSession.getInstance().user.familyId)) {
                FamilyListActivity.start(activity)
            } else {
                FamilyDetailActivity.start(activity, UserSession.getInstance().user.familyId)
            }
        }
    }

    override fun createPresenter(): ChannelPresenter? {
        return ChannelPresenter(this)
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("fragment_message")
    }

    override fun getPageName(): String {
        return "MessageFragment"
    }

    override fun onMailNotify(reload: Boolean) {
        if (reload) {
            // With reload set, subscribes to the first email again and adds the new subscription
            // to the same composite; false does nothing.
            disposables?.add(EmailManager.getInstance().observeFirstEmail(this@MessageFragment))
        }
    }

    override fun onSocialMsg(reload: Boolean) {
        // The reload flag is ignored and the notice list is always requested again.
        loadRecordList()
    }

    private fun loadRecordList() {
        // Requests the record list with an empty first argument and 10 as the second, and uses
        // only the first item returned.
        val disposable = ApiClient.getApi().getRecordList("", 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { g: ApiResult<List<PostNotice>> ->
                    val list: List<PostNotice>? = g.data
                    // A failed result, a null list or an empty list leaves the header as it was.
                    if (g.isSuccess && list != null && list.isNotEmpty()) {
                        val notice = list[0]
                        updateSysMessage(notice)
                    }
                }, ErrorConsumer)

        disposables?.add(disposable)
    }

    private fun updateSysMessage(message: PostNotice?) {
        if (message != null) {
            // The notice is cached even while the header is null, so the next onEmailReady can
            // still show it.
            recentNotice = message
            conversationItem?.setSysMessageContent(String.format(Locale.getDefault(),
                    "%s%s了我的%s", message.operatorNickname,
                    AppUtils.getLikeActionText(message.operation),
                    AppUtils.getCommentTypeText(message.commentType)))
            conversationItem?.setSysMessageTime(message.createTime)
        }
    }

    /**
     * Resets each header field to its placeholder text, then lays the cached notice over it, so a
     * resume without a new email still shows the latest notice.
     */
    override fun onEmailReady(email: AppEmail?) {
        conversationItem?.setNickname("小狼小助手")
        conversationItem?.setAvatar(ResourceHelper.getDrawableId("icon_app"))

        //设置系统消息 点赞和评论
        conversationItem?.setSysMessageContent("点击获取评论和点赞详情")
        conversationItem?.setSysMessageTime(AppController.get().systemCurrentTime)
        updateSysMessage(recentNotice)
        conversationItem?.setSysMessageCount(ProfileStorageUtil.getDynamicUnreadMessage())
        // A null email or one with an empty title gets the placeholder text; a null email also
        // gets the current time as its message time.
        conversationItem?.setMessageContent(if (email != null && !TextUtils.isEmpty(email.title)) email.title else "点击获取邮件详情")
        conversationItem?.setMessageTime(if (email != null) email.createTime else AppController.get().systemCurrentTime)
        // Posted on every call, including the call that onResume makes with an empty email.
        EventBus.getDefault().post(EmailReadEvent())
    }

    override fun onConversationUpdated(position: Int, conversation: Conversation?) {
        // Conversation types other than private and group are ignored, as is a missing user
        // provider.
        if (conversation?.conversationType == Conversation.ConversationType.PRIVATE) {
            val userProvider = ChatManager.getInstance().userProvider
            if (userProvider != null) {
                val user = userProvider.resolveConversationUser(conversation.targetId, conversation)
                // The user id "10010" opens FamilySysMessageActivity instead of a normal
                // one-to-one chat.
                if ("10010" == user.userId) {
                    FamilySysMessageActivity.start(activity, user.userId)
                } else {
                    // The chat screen gets the target id with its environment prefix removed.
                    ChatActivity.start(activity, ChatOne.create(user.avatar, user.nickname, AppConfig.stripEnvPrefix(conversation.targetId))
                            .withHeadWear(user.headWear)
                            .withChatBubbleId(user.chatBubbleId)
                    )
                }
            }
        } else if (conversation?.conversationType == Conversation.ConversationType.GROUP) {
            val userProvider = ChatManager.getInstance().userProvider
            if (userProvider != null) {
                val user = userProvider.resolveConversationUser(conversation.targetId, conversation)
                // The resolved user's fields are packed into SimpleInfo: content holds the avatar,
                // title the id, subtitle the nickname and count the rank.
                val family = SimpleInfo()
                family.content = user.avatar
                family.title = user.userId
                family.subtitle = user.nickname
                family.count = user.rank
                FamilyGroupChatActivity.start(activity, family)
            }
        }
    }

    override fun onConversationLongClick(position: Int, conversation: Conversation?): Boolean {
        DialogUtils.showDeleteSessionDialog(activity, DialogInterface.OnClickListener { dialog, which ->
            if (which == 0) {
                UserInfoCache.getInstance().removeUser(AppConfig.stripEnvPrefix(conversation?.targetId))
                if (conversation?.conversationType == Conversation.ConversationType.GROUP) {
                    // Group conversations are cleared with false and all other conversations with
                    // true, and the list is then reloaded through scheduleLoad.
                    ChatManager.getInstance().messenger.clearConversation(conversation.targetId, false)
                } else {
                    ChatManager.getInstance().messenger.clearConversation(conversation?.targetId, true)
                }
                conversationFragment?.scheduleLoad()
            }
        })
        // Returning true consumes the long click.
        return true
    }

    override fun onErrorLoginStatusClick(view: View?) {
        val loginManager = ChatManager.getInstance().imClient
        // Logs in again with the environment-prefixed session key, then shakes the tapped view as
        // feedback.
        loginManager.login(AppConfig.prefixWithEnv(UserSession.getInstance().sessionKey))
        val animator = ObjectAnimator.ofFloat(view, "translationX", -20.0f, 20.0f)
        animator.repeatMode = ValueAnimator.REVERSE
        // 6 reversed repeats give 7 passes of 100 ms between -20 and 20 px, about 700 ms in all
        // after a 100 ms delay.
        animator.repeatCount = 6
        animator.duration = 100
        animator.interpolator = LinearInterpolator()
        animator.startDelay = 100
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The view stays disabled while the shake runs to block repeated taps; at the end
                // it is re-enabled and moved back to its resting position.
                view!!.isEnabled = true
                view.translationX = 0f
                animator.removeAllListeners()
            }

            override fun onAnimationStart(animation: Animator) {
                view?.isEnabled = false
            }
        })
        animator.start()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewFollowEvent(event: NewFollowEvent) {
        updateFriendDot()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnMainThreadAccept(event: MainThreadEvent) {
        // Notifies the child list only while this fragment is attached and the child fragment is
        // added.
        if (!isDetached && conversationFragment != null && conversationFragment?.isAdded == true) {
            conversationFragment?.scheduleNotify()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicUnReadCountRefreshEvent(event: DynamicUnReadEvent) {
        conversationItem?.setSysMessageCount(ProfileStorageUtil.getDynamicUnreadMessage())
    }

    private fun updateFriendDot() {
        // The dot is shown only while SessionCounter holds a count greater than 0.
        friendButton?.setShowDot(SessionCounter.getCount() > 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The composite stays non-null but disposed; a disposed CompositeDisposable disposes
        // anything added to it later, so late subscriptions are cancelled at once until loadData
        // creates a new composite.
        disposables?.dispose()
    }
}

/*
 * Shows a profile card for one live-room user, with action buttons picked by who is looking,
 * whether the user is seated and the room's game and role state. The base dialog supplies the
 * layout through getLayoutId. bindViews must run before initData and initListeners, because every
 * view field is lateinit and would throw if read unbound. initData decides visibility, and
 * initListeners routes each tap either to the presenter directly or to EventBus as a
 * LiveUserDetailEvent. Every action dismisses the dialog after firing.
 */
package com.zenmelin.lrs.module.game.live.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.manager.UserSession
import com.zenmelin.lrs.module.game.live.LiveContract
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.module.game.live.LiveUserStatusHelper
import com.zenmelin.lrs.module.home.model.ChatOne
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2
import com.zenmelin.lrs.util.DisplayTextUtil
import com.zenmelin.lrs.widget.AvatarImageView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.dialog.CompatDialog
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.util.DensityUtil
import org.greenrobot.eventbus.EventBus

/**
 * position is nullable, so the microphone and seat actions quietly do nothing when it is missing;
 * isSeated and isHost are supplied by the caller, not read from the room.
 */
class LiveUserDetailDialog(
        context: Context?,
        val presenter: LiveContract.LivePresenter,
        val user: Live.User,
        val position: Live.Position?,
        private val isSeated:Boolean,
        private val isHost: Boolean
) : CompatDialog(context), View.OnClickListener {

    private lateinit var avatarView: AvatarImageView
    private lateinit var nameView: TextView
    private lateinit var moreButton: ImageButton

    private lateinit var presentButton: TextView
    private lateinit var atButton: TextView
    private lateinit var douButton: TextView
    private lateinit var followButton: TextView
    private lateinit var downButton: TextView
    private lateinit var forbidButton: TextView
    private lateinit var closeButton: TextView
    private lateinit var kickButton: TextView
    private lateinit var bottomLayout : View

    private lateinit var sexView: ImageView

    override fun getLayoutId(): Int = ResourceHelper.getLayoutId("dialog_live_user_detail")

    override fun bindViews(view: View) {
        avatarView = view.findViewById(ResourceHelper.getIdId("avatarView"))
        nameView = view.findViewById(ResourceHelper.getIdId("nameView"))

        sexView = view.findViewById(ResourceHelper.getIdId("sexView"))

        atButton = view.findViewById(ResourceHelper.getIdId("btn_at"))
        douButton = view.findViewById(ResourceHelper.getIdId("btn_dou"))
        followButton = view.findViewById(ResourceHelper.getIdId("btn_follow"))
        presentButton = view.findViewById(ResourceHelper.getIdId("btn_present"))
        downButton = view.findViewById(ResourceHelper.getIdId("btn_down"))
        forbidButton = view.findViewById(ResourceHelper.getIdId("btn_forbid"))
        closeButton = view.findViewById(ResourceHelper.getIdId("btn_close"))
        kickButton = view.findViewById(ResourceHelper.getIdId("btn_kick"))
        moreButton = view.findViewById(ResourceHelper.getIdId("btn_more"))
        bottomLayout = view.findViewById(ResourceHelper.getIdId("bottomLayout"))

        // The label names the action a tap will take, matching the forbidButton listener: an open
        // microphone shows "禁麦" and gets closed. A null position also shows "开麦", but tapping it
        // then only dismisses.
        forbidButton.text = if (position != null && position.microphoneOpen) "禁麦" else "开麦"
    }

    /**
     * The branches are checked in order and the first match wins, so the self-check comes before
     * any role check. For example, a manager opening their own card lands in the first branch,
     * never the manager branch. followButton and presentButton are set only in the first branch
     * and otherwise keep whatever the layout gives them.
     */
    override fun initData(){
        avatarView.setAvatarUrl(user.avatar)
        avatarView.setHeadWearUrl(user.head)
        nameView.text = user.nickName
        sexView.setImageResource(DisplayTextUtil.getGenderIconRes(user.sex))

        // Hidden up front so only the branches that need it turn it back on.
        setVisible(moreButton,false)
        if (user.userId == UserSession.getInstance().sessionKey) {
            setVisible(atButton, true)
            setVisible(douButton, false)
            setVisible(followButton, false)
            setVisible(presentButton, false)
            if(isHost){
                setVisible(bottomLayout, true)
                setVisible(forbidButton, false)
                setVisible(closeButton, false)
                setVisible(kickButton, false)
                setVisible(downButton, true)
            }else{
                setVisible(bottomLayout, false)
            }
        }else if (isSeated && LiveGame.isPending()){//已经上麦并且在准备情况下
            // An anchor's card in a pending live game never offers forbid, close or kick, and
            // douButton appears only for a host viewer.
            if(LiveGame.isLiveGame() && LiveGame.isAnchor(user.userId)){
                setVisible(moreButton,false)
                setVisible(atButton, true)
                setVisible(bottomLayout, true)
                setVisible(forbidButton, false)
                setVisible(closeButton, false)
                setVisible(kickButton, false)

                setVisible(douButton, isHost)
                setVisible(downButton,true)
            }else{
                // Owner or couple users get only at and dou here; the bottom row keeps its layout
                // default.
                if(!LiveUserStatusHelper.isOwnerOrCouple(user.userStatus)) {
                    setVisible(moreButton,LiveGame.isLiveGame())
                    setVisible(atButton, true)
                    setVisible(bottomLayout, true)
                    setVisible(forbidButton, true)
                    setVisible(closeButton, true)
                    setVisible(kickButton, true)
                    setVisible(douButton,true)
                    setVisible(downButton,true)
                }else{
                    setVisible(atButton,true)
                    setVisible(douButton,true)
                }
            }
        }else if (isSeated && LiveGame.isLiveGame() &&LiveGame.isCurrentUserAnchor()) {
                setVisible(moreButton,true)
                setVisible(atButton, true)
                setVisible(bottomLayout,true)
                // Anchors, owners and couples can be muted or have their seat closed but are never
                // kicked.
                if (LiveGame.isAnchor(user.userId) || LiveUserStatusHelper.isOwnerOrCouple(user.userStatus)) {
                    setVisible(forbidButton, true)
                    setVisible(closeButton, true)
                    setVisible(kickButton,false)
                    setVisible(douButton,true)
                    setVisible(downButton,true)
                }else {
                    setVisible(forbidButton, true)
                    setVisible(closeButton, true)
                    // Kick is withheld from managers and comperes, so for example a seated compere
                    // shows forbid, close, dou and down but no kick.
                    setVisible(kickButton, !LiveUserStatusHelper.isManagerOrCompere(user.userStatus))
                    setVisible(douButton,true)
                    setVisible(downButton,true)
                }
        }else if(isSeated&&LiveGame.isManager(UserSession.getInstance().sessionKey)){
                // isSeated is already true in this branch, so this reduces to isHost.
                setVisible(douButton,isHost&&isSeated)
                //管理员不能操作座位上的主播、房主或情侣，也不能操作其他管理员
                if(position!=null&&(LiveGame.isAnchor(user.userId)||LiveUserStatusHelper.isOwnerOrCouple(user.userStatus))){
                    setVisible(bottomLayout,false)
                }else if(LiveGame.isManager(user.userId)){
                    setVisible(bottomLayout,false)
                    setVisible(forbidButton,false)
                    setVisible(closeButton,false)
                    setVisible(kickButton,false)
                    setVisible(downButton,false)
                }else {
                    setVisible(bottomLayout, true)
                    setVisible(forbidButton,true)
                    setVisible(closeButton,true)
                    setVisible(kickButton,true)
                    setVisible(downButton,true)
                }
        } else {
                setVisible(bottomLayout, false)
                setVisible(forbidButton,false)
                setVisible(closeButton,false)
                setVisible(kickButton,false)
                setVisible(downButton,false)
                setVisible(atButton, true)
                setVisible(douButton, isSeated&&isHost)
        }
    }

    override fun initListeners() {
        // Event codes distinguish the buttons for the subscriber: 0 at, 1 dou, 2 present, 3 down.
        // The user and possibly null position go along with each.
        atButton.setOnClickListener {
            //[@某人]
            EventBus.getDefault().post(LiveUserDetailEvent(0, user, position))
            dismiss()
        }
        // Unlike the event-based buttons, follow goes straight to the presenter.
        followButton.setOnClickListener {
            presenter.followUser(user)
            dismiss()
        }
        presentButton.setOnClickListener {
            //[礼物]
            EventBus.getDefault().post(LiveUserDetailEvent(2, user, position))
            dismiss()
        }
        douButton.setOnClickListener {
            //[抱]
            EventBus.getDefault().post(LiveUserDetailEvent(1, user, position))
            dismiss()
        }
        downButton.setOnClickListener {
            //[下麦]
            EventBus.getDefault().post(LiveUserDetailEvent(3, user, position))
            dismiss()
        }
        forbidButton.setOnClickListener {
            // Reads microphoneOpen at tap time from the same position object used to set the label
            // in bindViews.
            position?.let {position->
                if (position.microphoneOpen) {
                    presenter.closeUserMicrophone(position, user)
                }else{
                    presenter.openUserMicrophone(position,user)
                }
            }
            dismiss()
        }
        closeButton.setOnClickListener {
            position?.let { position->
                presenter.closeUserPosition(position,user)
            }
            dismiss()
        }

        // Kick needs only the user, so it runs even when position is null.
        kickButton.setOnClickListener {
            presenter.kickFromMicrophone(user)
            dismiss()
        }

        // Opens the manage menu by user id and nickname rather than passing the whole user.
        moreButton.setOnClickListener {
            LiveBottomMenus.showManageMenu(context, user.userId, user.nickName)
            dismiss()
        }

        // The avatar and the name both open the same user detail screen with a chat entry built
        // from avatar, nickname and id.
        avatarView.setOnClickListener{
            UserDetailActivityV2.startWithChat(context,ChatOne.create(user.avatar,user.nickName,user.userId))
            dismiss()
        }

        nameView.setOnClickListener{
            UserDetailActivityV2.startWithChat(context,ChatOne.create(user.avatar,user.nickName,user.userId))
            dismiss()
        }
    }


    override fun applyWindowStyle(dialog: Dialog, window: Window) {
        super.applyWindowStyle(dialog, window)
        window.attributes.apply {
            // Width is 90% of the screen, truncated to an int: 1080 px gives 972 px.
            this.width = (DensityUtil.getScreenWidth(context) * 0.9f).toInt()
            // Writing the attributes back is what makes the window apply the new width; changing
            // the returned object alone does not update the window.
            window.attributes = this
        }
        // Back press and taps outside both dismiss the card.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onClick(v: View?) {

    }
}

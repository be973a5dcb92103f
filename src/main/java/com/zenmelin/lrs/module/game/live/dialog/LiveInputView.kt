/*
 * Provides a bottom input bar for sending plain text chat to the current live room. It opens with
 * optional initialText, places the cursor at its end and brings up the keyboard shortly after
 * creation. On send it rejects blank input and, in wedding games only, input from users without
 * chat permission. Otherwise it sends a CRoomMessage through NettyManager, then clears the field,
 * hides the keyboard and dismisses itself.
 */
package com.zenmelin.lrs.module.game.live.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageButton
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.module.game.live.LiveUserStatusHelper
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.communication.netty.NettyManager
import com.zenmelin.wolf.common.dialog.CompatDialog
import com.zenmelin.wolf.common.protocol.Room
import com.zenmelin.wolf.common.util.DensityUtil
import com.zenmelin.wolf.common.util.ToastUtil
import io.reactivex.schedulers.Schedulers

class LiveInputView(context: Context?, private val initialText: String? = null) : CompatDialog(context) {

    private var inputView: EditText? = null
    private var sendButton: ImageButton? = null

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("dialog_live_inputview")
    }

    override fun bindViews(view: View?) {
        // The views are looked up through the dialog itself by ids resolved from their names; the
        // view parameter is not used.
        inputView = findViewById(ResourceHelper.getIdId("inputView"))
        sendButton = findViewById(ResourceHelper.getIdId("btn_send"))
    }

    override fun initData() {
        initialText?.let {
            inputView?.setText(it)
            // Setting the selection to the text length puts the cursor after the prefilled text.
            inputView?.setSelection(it.length)
        }
    }

    /**
     * Chat is allowed if any one of these holds: the user is owner or couple, manager or compere,
     * the room allows messages, or the current user is the anchor.
     */
    private fun isChatAllowed(): Boolean {
        return (LiveUserStatusHelper.isOwnerOrCouple(LiveGame.instance.getUserStatus())
                || LiveUserStatusHelper.isManagerOrCompere(LiveGame.instance.getUserStatus())
                || LiveGame.instance.isAllowMsg() || LiveGame.instance.isCurrentUserAnchor())
    }

    override fun initListeners() {
        sendButton?.setOnClickListener {
            if (inputView?.text.isNullOrBlank()) {
                ToastUtil.showShort("请输入聊天内容")
            } else if (!isChatAllowed() && LiveGame.isWeddingGame()) {
                ToastUtil.showShort("公屏聊天已关闭")
            } else {
                // The room number and game type come from LiveGame at send time. The text is
                // trimmed, and the blank check above guarantees it is not empty. subscribeOn(io)
                // runs the send off the main thread.
                NettyManager.send(Room.CRoomMessage.newBuilder()
                        .setRoomNo(LiveGame.instance.getGameId())
                        .setText(inputView?.text.toString().trim())
                        .setGameType(LiveGame.instance.getGameType())
                        .setType(Room.RoomMessageType.PLAIN)
                        .build()).subscribeOn(Schedulers.io()).subscribe()
                inputView?.setText(null)
                (context as? Activity)?.let { DensityUtil.hideKeyboard(it) }
                dismiss()
            }

        }
    }

    override fun applyWindowStyle(dialog: Dialog, window: Window) {
        super.applyWindowStyle(dialog, window)
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        // A zero dim amount leaves the screen behind the input bar undimmed; the transparent
        // background shows only the layout's own drawing.
        attributes.dimAmount = 0f
        attributes.width = DensityUtil.getScreenWidth(context)
        window.attributes = attributes
        window.setBackgroundDrawableResource(ResourceHelper.getColorId("colorTransparent"))
        window.setWindowAnimations(ResourceHelper.getStyleableId("NoneDialogStyle"))
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inputView?.let {
            // The keyboard request is delayed 200ms to give the window time to show and the field
            // time to take focus. If inputView is still null at this point, no keyboard is
            // requested.
            it.postDelayed({ DensityUtil.showKeyboard(context, it) }, 200L)
        }
    }

}

/*
 * A vertical card that shows either a player's role, as an icon and a role name, or a spectator's
 * avatar with a spectator label. The layout, views, strings and images are looked up by name
 * through ResourceHelper.
 */
package com.zenmelin.lrs.module.game.silent

import android.content.Context
import android.support.v7.widget.LinearLayoutCompat
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.lrs.widget.SimpleAvatarView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Avalon

class UserActorUiLayout
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val avatarView: SimpleAvatarView
    private val nameView: TextView
    private val actorView: ImageView

    init {
        // Inflating into this must come before the findViewById calls, since the child views exist
        // only after it.
        inflate(context, ResourceHelper.getLayoutId("layout_silent_actor_info"), this)

        orientation = LinearLayoutCompat.VERTICAL

        actorView = findViewById(ResourceHelper.getIdId("actorView"))
        nameView = findViewById(ResourceHelper.getIdId("nameView"))
        avatarView = findViewById(ResourceHelper.getIdId("avatarView"))

        setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_shenfen_01"))
    }

    fun showActor(actor: Avalon.Actor?, avatar: String?) {
        // Both views are hidden first so a reused view drops what it showed before; the branch
        // below shows only what applies.
        actorView.visibility = View.GONE
        avatarView.visibility = View.GONE
        // A role takes precedence over an avatar: the avatar stays hidden whenever actor is set.
        if (actor != null) {
            actorView.visibility = View.VISIBLE
            val drawableId = when(actor) {
                Avalon.Actor.AVALON_DISTURBER -> ResourceHelper.getDrawableId("ui_icon_langren")
                Avalon.Actor.AVALON_WITNESS -> ResourceHelper.getDrawableId("ui_icon_yuyanjia")
                Avalon.Actor.AVALON_VILLAGE -> ResourceHelper.getDrawableId("ui_icon_pingmin")
            }
            actorView.setImageResource(drawableId)

            val name = when(actor) {
                Avalon.Actor.AVALON_DISTURBER -> ResourceHelper.getString("avalon_disturber")
                Avalon.Actor.AVALON_WITNESS -> ResourceHelper.getString("avalon_witness")
                Avalon.Actor.AVALON_VILLAGE -> ResourceHelper.getString("avalon_village")
            }
            nameView.text = name
        } else if (!avatar.isNullOrEmpty()) {
            avatarView.visibility = View.VISIBLE
            ImageLoader2.loadAvatarUrl(context, avatarView, avatar)
            nameView.text = "观众"
        }
    }
}

/*
 * Shows two seated users side by side, with a shared intimacy score and one MVP badge for each
 * seat. Init inflates the layout, finds the views by name, styles both avatar names and hides the
 * badges. It also opens an explanation dialog when the score view is tapped. Users are bound to
 * the two avatar views elsewhere. setCharmMVP and setRichMVP resolve a user id to seat 0 or 1
 * through those bindings, and updateHot pushes the level and score into the score view.
 */
package com.zenmelin.lrs.module.game.live.widget

import android.content.Context
import android.content.DialogInterface
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.widget.ImageView
import com.zenmelin.lrs.ktx.dpToPx
import com.zenmelin.lrs.ktx.dpToPxFloat
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.inflate
import com.zenmelin.lrs.ktx.setOnSafeClickListener
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.wolf.common.ResourceHelper

class BDSweetConfessionUserLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    val avatarView1: LiveAvatarView
    val avatarView2: LiveAvatarView

    private val hotView: WeddingHotView
    private val mvpView1: ImageView
    private val mvpView2: ImageView

    var uniqueId = ""

    var cpEnabled = false

    var score = 0

    init {
        inflate(this, "layout_bd_sweet_confession_user")
        avatarView1 = findViewByName(this, "avatarView1")
        avatarView2 = findViewByName(this, "avatarView2")
        avatarView1.setNameStyle(false, dpToPxFloat(8f), dpToPx(4))
        avatarView2.setNameStyle(false, dpToPxFloat(8f), dpToPx(4))
        hotView = findViewByName(this, "hotView")
        mvpView1 = findViewByName(this, "mvpView1")
        mvpView2 = findViewByName(this, "mvpView2")

        // The score view here shows only text, with its image and animation turned off.
        hotView.setHotImageVisible(false)
        hotView.animateEnabled = false

        // Badges start hidden, and only setCharmMVP or setRichMVP make one visible again.
        hideMvpViews()

        // Tapping the score view opens a one-button dialog whose button only dismisses it.
        setOnSafeClickListener(hotView) {
            DialogUtils.showSingleButtonDialog(this@BDSweetConfessionUserLayout.context,
                    "亲密度说明",
                    "1、亲密度是CP间亲密程度的体现。\n" +
                                "2、给互相牵手的玩家赠送礼物即可增长其亲密度，1魅力礼物=1亲密度。\n" +
                                "3、亲密度达到100，游戏结束时展示心有灵犀动效。",
                    "确定", DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            })
        }
    }

    /**
     * Marks a seat with the charm badge. An id that matches neither seat changes nothing, and a
     * later setRichMVP call for the same seat swaps its icon.
     */
    fun setCharmMVP(uid: String) {
        val index = indexOfUser(uid)
        if (index != -1) {
            if (index == 0) {
                setVisible(mvpView1, true)
                mvpView1.setImageResource(ResourceHelper.getDrawableId("ui_icon_blind_date_meilimvp"))
            } else if (index == 1) {
                setVisible(mvpView2, true)
                mvpView2.setImageResource(ResourceHelper.getDrawableId("ui_icon_blind_date_meilimvp"))
            }
        }
    }

    fun setRichMVP(uid: String) {
        val index = indexOfUser(uid)
        if (index != -1) {
            if (index == 0) {
                setVisible(mvpView1, true)
                mvpView1.setImageResource(ResourceHelper.getDrawableId("ui_icon_blind_date_tuhaomvp"))
            } else if (index == 1) {
                setVisible(mvpView2, true)
                mvpView2.setImageResource(ResourceHelper.getDrawableId("ui_icon_blind_date_tuhaomvp"))
            }
        }
    }

    fun hideMvpViews() {
        setVisible(mvpView1, false)
        setVisible(mvpView2, false)
    }

    /**
     * Compares against the user currently bound to each avatar view, so users are found only after
     * positions are set. Seat 0 is checked first, so if both views hold the same id the result is
     * 0. Unbound views never match.
     */
    private fun indexOfUser(uid: String): Int {
        return if (avatarView1.positionWrapper?.user?.userId == uid) {
            0
        } else if (avatarView2.positionWrapper?.user?.userId == uid) {
            1
        } else {
            -1
        }
    }

    /**
     * The stored score is the value last pushed here, and the score view shows it as plain digits,
     * e.g. 100 becomes "100".
     */
    fun updateHot(hotLevel: Int, score: Int) {
        this.score = score
        hotView.hotLevel = hotLevel
        hotView.setHotText(score.toString())
    }

    fun getAvatarViews(): List<LiveAvatarView> = listOf(avatarView1, avatarView2)
}

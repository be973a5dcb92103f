/*
 * A single ranking row that inflates a layout looked up by name and fills the same child views
 * (rank number, score, avatar, name, level, subtitle, icon) from one of several data types. Each
 * bind method sets the rank through setRankNumber, writes the score with its own formatter, and
 * shows or hides the level, subtitle and icon itself. bindRankItem and bindRankUser record their
 * argument in giftRank, and bindRoomItem records roomItemInfo, so callers can read back what the
 * row shows. Child views are found once in init, so every setter relies on the constructor having
 * finished.
 */
package com.zenmelin.lrs.module.home.rank

import android.content.Context
import android.graphics.Typeface
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenmelin.lrs.http.result.RankData
import com.zenmelin.lrs.http.result.RankingResult
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.module.game.live.data.RoomRanking
import com.zenmelin.lrs.module.wedding.data.GuardListResponse
import com.zenmelin.lrs.util.DisplayTextUtil
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.lrs.widget.AvatarImageView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Live

/**
 * 榜单通用Item
 */
class RankItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val numberView: TextView
    private val scoreView: TextView
    private val icon: ImageView
    private val avatarView: AvatarImageView
    private val nameView: TextView
    private val subTitle: TextView
    private val levelView: TextView
    private val lineView: View

    /**
     * Set by bindRankItem and bindRankUser, including to null when they get no data; the private
     * setter keeps those binds as the only writers.
     */
    var giftRank: MultiItemEntity? = null
        private set

    /**
     * Written only by bindRoomItem; other binds leave it unchanged.
     */
    var roomItemInfo: RoomRanking.RankItem? = null
        private set

    init {
        // The layout must be inflated into this view before the findViewById calls below, because
        // the ids are resolved by name at runtime and searched among the inflated children.
        inflate(this.context, ResourceHelper.getLayoutId("layout_rank_user"), this)
        numberView = findViewById(ResourceHelper.getIdId("numberView"))
        scoreView = findViewById(ResourceHelper.getIdId("scoreView"))
        icon = findViewById(ResourceHelper.getIdId("icon"))
        avatarView = findViewById(ResourceHelper.getIdId("avatarView"))
        nameView = findViewById(ResourceHelper.getIdId("nameView"))
        subTitle = findViewById(ResourceHelper.getIdId("sub_title_text"))
        levelView = findViewById(ResourceHelper.getIdId("levelView"))
        lineView = findViewById(ResourceHelper.getIdId("line"))
    }
    /**
     * @param rank 排位。如果为0或负数，设置为未上榜
     * @param showDistance 为true且未上榜时显示 [-]
     */
    fun setRankNumber(rank: Int, showDistance: Boolean = false) {
        // Both branches set typeface and size, so a row that switches between ranked and unranked
        // never keeps the other style; e.g. rank 0 with showDistance gives "-" in plain 10sp, and
        // rank 3 gives "3" in bold 16sp.
        if (rank <= 0) {
            numberView.text = if (showDistance) {
                "-"
            } else {
                "未上榜"
            }
            numberView.paint.typeface = Typeface.DEFAULT
            numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        } else {
            this.numberView.text = rank.toString()
            numberView.paint.typeface = Typeface.DEFAULT_BOLD
            numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
    }
    /**
     * @param scoreValue 积分值
     * @param scoreLabel 目前未使用
     * @param showDistance 目前未使用
     */
    fun setScoreValue(scoreValue: Int, scoreLabel: String = "", showDistance: Boolean = false) {
        // Only scoreValue affects the output; scoreLabel and showDistance are not read.
        scoreView.text = DisplayTextUtil.formatLargeCount(scoreValue)
    }
    /**
     * @param labelText 会显示中文，与积分同样位置
     */
    fun setRankScoreLabel(labelText: String?) {
        scoreView.text = labelText
    }
    /**
     * @param showUID 显示ID
     */
    fun bindUser(user: RankData.RankUser,
                 showScore: Boolean = false,
                 scoreLabel: String? = null,
                 rankLabel: String? = null,
                 showUID: Boolean = false) {
        // A null range becomes 0, which setRankNumber shows as the not-ranked text.
        setRankNumber(user.range ?: 0)
        val score = user.score ?: 0
        // With showScore, a positive score is shown (labeled when scoreLabel is non-empty) and
        // zero or less shows rankLabel instead; e.g. score 0 with rankLabel "x" shows "x". Without
        // showScore the score is shown even when it is 0.
        if (showScore) {
            if (score > 0) {
                if (TextUtils.isEmpty(scoreLabel)) {
                    setScoreValue(score)
                } else {
                    // TextUtils.isEmpty returned false here, so scoreLabel is non-null at this
                    // point.
                    scoreView.text = DisplayTextUtil.formatLabeledValue(score, scoreLabel!!)
                }
            } else {
                setRankScoreLabel(rankLabel)
            }
        } else {
            if (TextUtils.isEmpty(scoreLabel)) {
                setScoreValue(score)
            } else {
                scoreView.text = DisplayTextUtil.formatLabeledValue(score, scoreLabel!!)
            }
        }
        avatarView.setAvatarUrl(user.avatar)
        avatarView.setHeadWearUrl(user.head)
        nameView.text = user.nickname
        levelView.text = "LV" + user.level
        // The subtitle holds the user id only when showUID is set; otherwise it is removed from
        // layout with GONE.
        if (showUID) {
            subTitle.text = "ID:${user.id}"
            subTitle.visibility = View.VISIBLE
        } else {
            subTitle.visibility = View.GONE
        }
    }

    fun bindLiveUser(user: Live.User,
                     rank: Int,
                     showScore: Boolean = false,
                     rankLabel: String? = null) {
        val score = user.score
        // The rank comes from the caller rather than from the user object.
        setRankNumber(rank)
        if (showScore) {
            if (score > 0) {
                setScoreValue(score)
            } else {
                setRankScoreLabel(rankLabel)
            }
        } else {
            setScoreValue(score)
        }
        avatarView.setAvatarUrl(user.avatar)
        avatarView.setHeadWearUrl(user.head)
        nameView.text = user.nickName
        levelView.visibility = View.GONE
        subTitle.visibility = View.GONE
        // sex 0 and 1 pick their own small icons, and any other value picks the shared one; the
        // icon is drawn at the end of the name text.
        context.resources.apply {
            val genderIconId: Int
            when(user.sex) {
                0 -> genderIconId = ResourceHelper.getDrawableId("ui_icon_nan_sm")
                1 -> genderIconId = ResourceHelper.getDrawableId("ui_icon_nv_sm")
                else -> genderIconId = ResourceHelper.getDrawableId("ui_icon_nannv_sm")
            }
            val drawable = getDrawable(genderIconId)
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
    }

    fun bindWeddingUser(user: GuardListResponse.GuardMember,
                        showScore: Boolean = false,
                        rankLabel: String? = null) {
        val rank = user.rank
        val score = user.guardianLevel
        // guardianLevel takes the place of the score and goes through setGuardScore in both
        // branches; no head wear is set for this kind of row.
        setRankNumber(rank)
        if (showScore) {
            if (score > 0) {
                setGuardScore(score)
            } else {
                setRankScoreLabel(rankLabel)
            }
        } else {
            setGuardScore(score)
        }
        avatarView.setAvatarUrl(user.avatarUrl)
        nameView.text = user.nickname
        levelView.visibility = View.GONE
        subTitle.visibility = View.GONE
    }
    /**
     * @param showDistance 显示距上一名的距离
     * @param showUID 显示ID
     */
    fun bindRoomItem(user: RoomRanking.RankItem,
                     showRankNumber: Boolean = false,
                     rankLabel: String? = null,
                     showDistance: Boolean = false,
                     distance: Int? = 0,
                     showUID: Boolean = false) {
        roomItemInfo = user
        // showDistance is always passed as true, so an unranked room shows "-" whatever the caller
        // passes.
        setRankNumber(user.rank, showDistance = true)
        if (showDistance) {
            // The caller must supply a non-null distance whenever showDistance is true, because
            // the !! operator throws on null.
            scoreView.text = DisplayTextUtil.formatDistanceToPrevious(distance!!)
        } else {
            // Without distance mode the score is shown as charm text formatted by DisplayTextUtil.
            val charmValueText = DisplayTextUtil.getCharmValueText(user.score)
            scoreView.text = charmValueText
        }
        avatarView.setAvatarUrl(user.cover)
        nameView.text = user.roomName
        levelView.visibility = View.GONE
        if (showUID) {
            subTitle.text = "ID:${user.id}"
            subTitle.visibility = View.VISIBLE
        } else {
            subTitle.visibility = View.GONE
        }
    }
    /**
     * 隐藏级别与图标
     */
    fun hideExtras() {
        // Uses the setVisible extension from the ktx package; the subtitle and line are left as
        // they are.
        levelView.setVisible(false)
        icon.setVisible(false)
    }

    fun setLineVisible(visible: Boolean) {
        lineView.visibility = if (visible) View.VISIBLE else View.GONE
    }
    /**
     * 婚礼守护显示积分的特殊处理
     */
    fun setGuardScore(score: Int) {
        // Every guard score shown in this class goes through here, so guard formatting changes
        // only in this method.
        scoreView.text = DisplayTextUtil.getGuardValueText(score)
    }

    /**
     * Returns false only when item is null and showRankValue is set; then the rank shows "-" and
     * the whole row is hidden. A null item without showRankValue returns true and leaves the
     * previous contents in place.
     */
    fun bindRankItem(item: RankingResult.RoomRankItem?, showRankValue: Boolean = false): Boolean {
        giftRank = item
        if (item == null) {
            if (showRankValue) {
                setRankNumber(0, showDistance = true)
                setVisible(false)
                return false
            }
            return true
        }
        setVisible(true)
        // The raw rank is written first; only with showRankValue does setRankNumber restyle it and
        // replace a rank of 0 or less with "-".
        numberView.text = item.rank.toString()
        avatarView.setAvatarUrl(item.cover)
        nameView.text = item.roomName
        subTitle.text = "ID:${item.id}"
        levelView.setVisible(false)
        subTitle.setVisible(true)
        icon.setVisible(true)
        ImageLoader2.loadUrlIntoView(context, icon, item.icon)
        // The score is formatted with formatTenThousand.
        scoreView.text = DisplayTextUtil.formatTenThousand(item.score)
        if (showRankValue) {
            setRankNumber(item.rank, showDistance = true)
        }
        return true
    }

    fun bindRankUser(user: RankingResult.RankUser?, showRankValue: Boolean = false): Boolean {
        giftRank = user
        // Unlike bindRankItem, a null user always returns false and never hides the row.
        if (user == null) {
            if (showRankValue) {
                setRankNumber(0, showDistance = true)
            }
            return false
        }
        numberView.text = user.range.toString()
        avatarView.setAvatarUrl(user.avatar)
        avatarView.setHeadWearUrl(user.head)
        nameView.text = user.nickname
        context.apply {
            val genderIcon = when (user.sex) {
                0 -> ResourceHelper.getDrawableId("ui_icon_nan_sm")
                1 -> ResourceHelper.getDrawableId("ui_icon_nv_sm")
                else -> ResourceHelper.getDrawableId("ui_icon_nannv_sm")
            }
            // Inside apply, this is the context, which ContextCompat uses to resolve the gender
            // drawable.
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, genderIcon), null)
        }
        levelView.setVisible(false)
        subTitle.setVisible(false)
        icon.setVisible(true)
        ImageLoader2.loadUrlIntoView(context, icon, user.icon)
        scoreView.text = DisplayTextUtil.formatTenThousand(user.score)
        // As in bindRankItem, the styled rank overrides the raw number set above only when
        // showRankValue is true.
        if (showRankValue) {
            setRankNumber(user.range, showDistance = true)
        }
        return true
    }
}

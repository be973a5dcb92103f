/*
 * Renders one top-three slot of a ranking screen: avatar, rank badge, nickname with gender icon,
 * score line, optional level label and optional small icon. The constructor inflates the layout
 * and applies the rankLevel and topMargin attributes once. Callers then use the bind method that
 * matches their data (ranked user, guard member, room entry, live user, gift-rank user or
 * gift-rank room). Each bind method fills the same child views and stores its item in its own
 * read-only property, which the other bind methods leave alone. A null item shows the vacant-slot
 * text instead, and reset returns the shared text views to that state.
 */
package com.zenmelin.lrs.module.home.rank

import android.content.Context
import android.support.v7.widget.LinearLayoutCompat
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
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
import com.zenmelin.wolf.common.AppContext
import com.zenmelin.wolf.common.protocol.Live

/**
 * 用于前三名的头像View
 */
class RankTopAvatarView : LinearLayoutCompat {

    // 榜一榜二等
    private val rankView: ImageView
    private val frameLayout: FrameLayout
    private val avatarView: ImageView
    private val nicknameView: TextView
    private val levelView: TextView
    private val scoreView: TextView
    private val iconView: ImageView //礼物榜条目的小图标
    /**
     * Set only by bindUser with a non-null argument, so a later null bind keeps the previous user.
     */
    var user: RankData.RankUser? = null
        private set
    var guardItem: GuardListResponse.GuardMember? = null
        private set

    var roomItem: RoomRanking.RankItem? = null
        private set

    var liveUser: Live.User? = null
        private set

    /**
     * Both bindGiftRank overloads write this property, and unlike the other properties it is
     * assigned even when the argument is null.
     */
    var giftRank: MultiItemEntity? = null
        private set
    // 礼物榜

    @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Inflates with this view as the parent, so the findViewById lookups below only succeed
        // after this call.
        inflate(context, AppContext.getLayoutResId("layout_rank_top_avatar"), this)
        gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL

        rankView = findViewById(AppContext.getResourceId("rankView"))
        frameLayout = findViewById(AppContext.getResourceId("fl"))
        avatarView = findViewById(AppContext.getResourceId("avatarView"))
        nicknameView = findViewById(AppContext.getResourceId("nickname"))
        levelView = findViewById(AppContext.getResourceId("levelView"))
        scoreView = findViewById(AppContext.getResourceId("scoreView"))
        iconView = findViewById(AppContext.getResourceId("icon"))

        // A null context yields a null typed array, which skips both attribute blocks and keeps
        // the layout's own values.
        val typedArray = context?.obtainStyledAttributes(attrs, AppContext.getStyleableResIds("RankTopAvatarView"))
        try {
            typedArray?.apply {
                // Without the rankLevel attribute the resource id is 0, which clears the badge
                // image.
                rankView.setImageResource(getResourceId(AppContext.getStyleableResId("RankTopAvatarView_rankLevel"), 0))
            }

            typedArray?.apply {
                // The fallback of 34 is used as raw pixels, not dp, because getDimensionPixelSize
                // returns its default value unconverted.
                val topMargin = getDimensionPixelSize(AppContext.getStyleableResId("RankTopAvatarView_topMargin"), 34)
                // The cast requires the fl view's parent to supply margin layout params, otherwise
                // it throws ClassCastException.
                val params = frameLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = topMargin
                frameLayout.layoutParams = params
            }
        } finally {
            // Recycled in finally, so the typed array is returned even if a lookup or the cast
            // throws.
            typedArray?.recycle()
        }
    }

    /**
     * textLabel picks the score format: an empty label gives formatLargeCount, and any other label
     * is passed with the score to formatLabeledValue. For a null user only the nickname and level
     * view change, and the avatar, badge, score and stored user keep their earlier values.
     */
    fun bindUser(user: RankData.RankUser?, textLabel: String = "") {
        if (user == null) {
            nicknameView.text = "虚位以待"
            levelView.visibility = GONE
        } else {
            this.user = user
            ImageLoader2.loadUrlInto(context, avatarView, user.avatar)

            // Ranks 1 to 3 map to their badge drawables, and any other rank, such as 4, yields 0
            // and so no badge. The other bind methods repeat this mapping.
            val rankRes = when (user.range) {
                1 -> AppContext.getDrawableResId("abc_rank_no1")
                2 -> AppContext.getDrawableResId("abc_rank_no2")
                3 -> AppContext.getDrawableResId("abc_rank_no3")
                else -> 0
            }
            rankView.setImageResource(rankRes)
            nicknameView.text = user.nickname
            // A missing sex becomes -1 here and a missing score becomes 0 below, so incomplete
            // users still bind.
            val sexRes = DisplayTextUtil.getGenderIconRes(user.sex?:-1)
            nicknameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, sexRes, 0)
            if (TextUtils.isEmpty(textLabel)) {
                scoreView.text = DisplayTextUtil.formatLargeCount(user.score?:0)
            } else {
                scoreView.text = DisplayTextUtil.formatLabeledValue(user.score?:0, textLabel)
            }
            levelView.text = "LV" + user.level
        }
    }

    /**
     * Binds a guard member: the score line shows the guardian level instead of a score, and the
     * level view is hidden.
     */
    fun setup(item: GuardListResponse.GuardMember?) {
        if (item == null) {
            nicknameView.text = "虚位以待"
            levelView.visibility = GONE
        } else {
            guardItem = item
            ImageLoader2.loadUrlInto(context, avatarView, item.avatarUrl)

            val rankRes = when (item.rank) {
                1 -> AppContext.getDrawableResId("abc_rank_no1")
                2 -> AppContext.getDrawableResId("abc_rank_no2")
                3 -> AppContext.getDrawableResId("abc_rank_no3")
                else -> 0
            }
            rankView.setImageResource(rankRes)
            nicknameView.text = item.nickname
            val sexRes = DisplayTextUtil.getGenderIconRes(item.sex)
            nicknameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, sexRes, 0)
            scoreView.text = DisplayTextUtil.formatLargeCount(item.guardianLevel)
            levelView.visibility = GONE
        }
    }

    /**
     * With showDistance false the score line shows item.score through getCharmValueText. With
     * showDistance true, a non-empty textLabel is shown as it is. An empty textLabel makes it
     * format distance instead, so distance must then be non-null because of the !! below.
     */
    fun bindRoomItem(item: RoomRanking.RankItem?, showDistance: Boolean = false, textLabel: String = "", distance: Int? = 0) {
        if (item == null) {
            nicknameView.text = "虚位以待"
            levelView.visibility = GONE
        } else {
            roomItem = item
            ImageLoader2.loadUrlInto(context, avatarView, item.cover)

            val rankRes = when (item.rank) {
                1 -> AppContext.getDrawableResId("abc_rank_no1")
                2 -> AppContext.getDrawableResId("abc_rank_no2")
                3 -> AppContext.getDrawableResId("abc_rank_no3")
                else -> 0
            }
            rankView.setImageResource(rankRes)
            nicknameView.text = item.roomName
            
            //是否显示与上一名中间差的距离
            if (showDistance) {
                if (TextUtils.isEmpty(textLabel)) {
                    scoreView.text = DisplayTextUtil.formatDistanceToPrevious(distance!!)
                } else {
                    scoreView.text = textLabel
                }
            } else {
                scoreView.text = DisplayTextUtil.getCharmValueText(item.score)
            }
            levelView.visibility = GONE
        }
    }

    /**
     * The badge comes from the rank argument, not from the item, so the caller has to supply the
     * position.
     */
    fun bindLiveUser(item: Live.User?, rank: Int) {
        if (item == null) {
            nicknameView.text = "虚位以待"
            levelView.visibility = GONE
        } else {
            liveUser = item
            ImageLoader2.loadUrlInto(context, avatarView, item.avatar)

            val rankRes = when (rank) {
                1 -> AppContext.getDrawableResId("abc_rank_no1")
                2 -> AppContext.getDrawableResId("abc_rank_no2")
                3 -> AppContext.getDrawableResId("abc_rank_no3")
                else -> 0
            }
            rankView.setImageResource(rankRes)
            nicknameView.text = item.nickName
            val sexRes = DisplayTextUtil.getGenderIconRes(item.sex)
            nicknameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, sexRes, 0)
            scoreView.text = DisplayTextUtil.formatLargeCount(item.score)
            levelView.setVisible(false)
        }
    }

    /**
     * Unlike the earlier binds, this one shows the small icon view and loads the item's icon into
     * it, and a null item hides the icon again.
     */
    fun bindGiftRank(rankUser: RankingResult.RankUser?, rank: Int) {
        this.giftRank = rankUser
        if (rankUser == null) {
            nicknameView.text = "虚位以待"
            levelView.visibility = GONE
            iconView.setVisible(false)
        } else {
            iconView.setVisible(true)
            ImageLoader2.loadUrlInto(context, avatarView, rankUser.avatar)

            val rankRes = when (rank) {
                1 -> AppContext.getDrawableResId("abc_rank_no1")
                2 -> AppContext.getDrawableResId("abc_rank_no2")
                3 -> AppContext.getDrawableResId("abc_rank_no3")
                else -> 0
            }
            rankView.setImageResource(rankRes)
            nicknameView.text = rankUser.nickname
            val sexRes = DisplayTextUtil.getGenderIconRes(rankUser.sex)
            nicknameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, sexRes, 0)
            scoreView.text = DisplayTextUtil.formatTenThousand(rankUser.score)
            ImageLoader2.loadUrlInto(context, iconView, rankUser.icon)
            levelView.setVisible(false)
        }
    }

    /**
     * Clears the gender icon as well as the text, but leaves the avatar, badge, score and stored
     * items unchanged.
     */
    fun reset() {
        nicknameView.text = "虚位以待"
        levelView.visibility = GONE
        iconView.setVisible(false)
        nicknameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    /**
     * Room variant of bindGiftRank. Rooms carry no gender, so the compound drawable is cleared to
     * remove any icon left from an earlier user binding.
     */
    fun bindGiftRank(item: RankingResult.RoomRankItem?, rank: Int) {
        this.giftRank = item
        if (item == null) {
            nicknameView.text = "虚位以待"
            levelView.visibility = GONE
            iconView.setVisible(false)
        } else {
            iconView.setVisible(true)
            ImageLoader2.loadUrlInto(context, avatarView, item.cover)

            val rankRes = when (rank) {
                1 -> AppContext.getDrawableResId("abc_rank_no1")
                2 -> AppContext.getDrawableResId("abc_rank_no2")
                3 -> AppContext.getDrawableResId("abc_rank_no3")
                else -> 0
            }
            rankView.setImageResource(rankRes)
            nicknameView.text = item.roomName
            nicknameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            scoreView.text = DisplayTextUtil.formatTenThousand(item.score)
            ImageLoader2.loadUrlInto(context, iconView, item.icon)
            levelView.setVisible(false)
        }
    }
}

/*
 * A vertical podium cell for one top-ranked couple, with two avatars, nicknames with gender icons,
 * a shared score and a rank badge shown on two image views. The constructor inflates a layout
 * found by name and reads an optional rankLevel badge and top margin from the RankTopAvatarView
 * styleable. bind later overwrites that badge based on the rank number. bind also stores the users
 * and item in fields, exposes rankItem publicly, and wires avatar taps to open a user's detail
 * screen with chat.
 */
package com.zenmelin.lrs.module.home.rank

import android.content.Context
import android.content.res.TypedArray
import android.support.v7.widget.LinearLayoutCompat
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenmelin.lrs.http.result.RankData
import com.zenmelin.lrs.http.result.RankResults
import com.zenmelin.lrs.module.home.model.ChatOne
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2
import com.zenmelin.lrs.util.DisplayTextUtil
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.wolf.common.ResourceHelper

class CoupleRankTopAvatarView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayoutCompat(context, attrs, defStyle) {

    private val rankView: ImageView
    private val secondRankView: ImageView
    private val avatarContainer: LinearLayout
    private val leftAvatarView: ImageView
    private val rightAvatarView: ImageView
    private val leftNickname: TextView
    private val rightNickname: TextView
    private val scoreView: TextView
    private val leftAvatarContent: FrameLayout
    private val rightAvatarContent: FrameLayout
    /**
     * These fields hold the users from the last non-empty bind; the click listeners read the bind
     * parameters instead.
     */
    private var leftUser: RankData.RankUser? = null
    private var rightUser: RankData.RankUser? = null
    var rankItem: RankResults.RankItem? = null

    init {
        inflate(context, ResourceHelper.getLayoutId("layout_couple_rank_top_avatar"), this)
        setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        orientation = VERTICAL

        rankView = findViewById(ResourceHelper.getIdId("rankView"))
        secondRankView = findViewById(ResourceHelper.getIdId("rankView1"))
        avatarContainer = findViewById(ResourceHelper.getIdId("fl"))
        leftAvatarView = findViewById(ResourceHelper.getIdId("avatarView"))
        rightAvatarView = findViewById(ResourceHelper.getIdId("avatarView1"))
        leftNickname = findViewById(ResourceHelper.getIdId("nickname"))
        rightNickname = findViewById(ResourceHelper.getIdId("nickname1"))
        scoreView = findViewById(ResourceHelper.getIdId("scoreView"))
        leftAvatarContent = findViewById(ResourceHelper.getIdId("left_avatar_content"))
        rightAvatarContent = findViewById(ResourceHelper.getIdId("right_avatar_content"))

        // context is nullable, so ta is null without one and every attribute step below is
        // skipped.
        val ta: TypedArray? = context?.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("RankTopAvatarView"))
        try {
            // A missing rankLevel yields 0, which leaves both badge images cleared.
            ta?.getResourceId(ResourceHelper.getStyleableId("RankTopAvatarView_rankLevel"), 0)?.apply {
                rankView.setImageResource(this)
                secondRankView.setImageResource(this)
            }
            // The default 34 is used as raw pixels, since getDimensionPixelSize returns the
            // default unconverted. The cast requires the container's parent to supply margin
            // params, and reassigning layoutParams applies the new margin.
            ta?.getDimensionPixelSize(ResourceHelper.getStyleableId("RankTopAvatarView_topMargin"), 34)?.let { margin ->
                avatarContainer.layoutParams = (avatarContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = margin
                }
            }
        } finally {
            // Recycling in finally returns the TypedArray even if the cast above throws.
            ta?.recycle()
        }
    }

    /**
     * When both users are null, only the nicknames change; images, badge, score, listeners and
     * fields from any earlier bind stay as they were.
     */
    fun bind(leftUser: RankData.RankUser?, rightUser: RankData.RankUser?, score: Int?, rank: Int?, rankItem: RankResults.RankItem?) {
        // Empty slot: only show the placeholder names
        if (leftUser == null && rightUser == null) {
            leftNickname.text = "虚位以待"
            rightNickname.text = "虚位以待"
            return
        }
        this.leftUser = leftUser
        this.rightUser = rightUser
        this.rankItem = rankItem
        ImageLoader2.loadUrlIntoView(context, leftAvatarView, leftUser?.avatar)
        ImageLoader2.loadUrlIntoView(context, rightAvatarView, rightUser?.avatar)
        // Only ranks 1 to 3 map to a badge, so rank 2 puts abc_rank_no2 on both views. Any other
        // or null rank gives 0, which clears the images and replaces the attribute badge.
        val rankRes = when (rank) {
            1 -> ResourceHelper.getDrawableId("abc_rank_no1")
            2 -> ResourceHelper.getDrawableId("abc_rank_no2")
            3 -> ResourceHelper.getDrawableId("abc_rank_no3")
            else -> 0
        }
        rankView.setImageResource(rankRes)
        secondRankView.setImageResource(rankRes)

        leftNickname.text = leftUser?.nickname
        rightNickname.text = rightUser?.nickname

        // A null user or sex becomes -1 before the icon lookup.
        leftNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, DisplayTextUtil.getGenderIconRes(leftUser?.sex ?: -1), 0)
        rightNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, DisplayTextUtil.getGenderIconRes(rightUser?.sex ?: -1), 0)

        // A null score is shown as the formatted value of 0.
        scoreView.text = DisplayTextUtil.formatLargeCount(score ?: 0)

        // The lambdas capture the parameters, not the fields, so each tap opens the users from
        // this bind.
        leftAvatarView.setOnClickListener {
            UserDetailActivityV2.startWithChat(context, ChatOne.create(leftUser?.avatar, leftUser?.nickname, leftUser?.id))
        }
        rightAvatarView.setOnClickListener {
            UserDetailActivityV2.startWithChat(context, ChatOne.create(rightUser?.avatar, rightUser?.nickname, rightUser?.id))
        }

    }


}

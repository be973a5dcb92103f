/*
 * A list row for couple rankings that inflates a layout looked up by name and shows a rank, a
 * score, and two users' avatars and nicknames. bind is the entry point: it defaults a missing rank
 * or score to zero, then routes through setRankPosition and either setLoveScore or setBlessScore.
 * Finally it wires each avatar tap to open that user's detail screen with a chat target.
 */
package com.zenmelin.lrs.module.home.rank

import android.content.Context
import android.graphics.Typeface
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.zenmelin.lrs.http.result.RankResults
import com.zenmelin.lrs.module.home.model.ChatOne
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2
import com.zenmelin.lrs.util.DisplayTextUtil
import com.zenmelin.lrs.widget.AvatarImageView
import com.zenmelin.wolf.common.ResourceHelper

class CoupleRankItemView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private val numberView: TextView
    private val scoreView: TextView
    private val avatarView: AvatarImageView
    private val avatarView1: AvatarImageView
    private val nameView: TextView
    private val nameView1: TextView
    private val lineView: View

    init {
        // inflate attaches the layout to this view, so the findViewById calls below search the row
        // itself.
        inflate(context, ResourceHelper.getLayoutId("layout_couple_rank_user"), this)

        numberView = findViewById(ResourceHelper.getIdId("numberView"))
        scoreView = findViewById(ResourceHelper.getIdId("scoreView"))
        avatarView = findViewById(ResourceHelper.getIdId("avatarView"))
        avatarView1 = findViewById(ResourceHelper.getIdId("avatarView1"))
        nameView = findViewById(ResourceHelper.getIdId("nameView"))
        nameView1 = findViewById(ResourceHelper.getIdId("nameView1"))
        lineView = findViewById(ResourceHelper.getIdId("line"))
    }

    /**
     * Both branches set text, typeface and size, so a recycled row switching between ranked and
     * unranked never keeps the other style. For example, rank 3 shows "3" bold at 17sp, and rank 0
     * shows the label at 10sp.
     */
    fun setRankPosition(rank: Int) {
        // Unranked entries show a small plain label instead of a position number
        if (rank <= 0) {
            numberView.text = "未上榜"
            numberView.paint.typeface = Typeface.DEFAULT
            numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        } else {
            numberView.text = "$rank"
            numberView.paint.typeface = Typeface.DEFAULT_BOLD
            numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        }
    }

    fun setLoveScore(score: Int) {
        scoreView.text = DisplayTextUtil.getLoveValueText(score)
    }

    fun setBlessScore(score: Int) {
        scoreView.text = DisplayTextUtil.getBlessingValueText(score)
    }

    fun bind(item: RankResults.RankItem, type: Int) {
        val rank = item.rank ?: 0
        val score = item.score ?: 0
        setRankPosition(rank)
        // Type 1 formats the score as a love value, and any other type, unknown ones included,
        // uses the blessing format.
        if (type == 1) {
            setLoveScore(score)
        } else {
            setBlessScore(score)
        }
        val user1 = item.user1
        avatarView.setAvatarUrl(user1?.avatar)
        avatarView.setHeadWearUrl(user1?.head)
        val user2 = item.user2
        avatarView1.setAvatarUrl(user2?.avatar)
        avatarView1.setHeadWearUrl(user2?.head)

        // Setting a null nickname empties the text, so a missing user does not keep a recycled
        // row's old name.
        nameView.text = user1?.nickname
        nameView1.text = user2?.nickname

        // Listeners are replaced on every bind, so a recycled row opens the current item's users.
        // A missing user passes null fields to ChatOne.create.
        avatarView.setOnClickListener {
            UserDetailActivityV2.startWithChat(context, ChatOne.create(item.user1?.avatar, item.user1?.nickname, item.user1?.id))
        }
        avatarView1.setOnClickListener {
            UserDetailActivityV2.startWithChat(context, ChatOne.create(item.user2?.avatar, item.user2?.nickname, item.user2?.id))
        }
    }

}

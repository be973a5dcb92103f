/*
 * Binds tracks into ranked list rows, each with the singer's avatar with rounded corners, the song
 * and singer names, gift and like counts, a play or pause icon and a like icon. A display mode
 * fixed at construction decides whether the rank is shown and which count is hidden. Rank comes
 * from the row's position, so the list order is the ranking. Presses on the operate icon and on
 * the two counts are reported as child clicks to whoever listens on the adapter.
 */
package com.zenmelin.lrs.module.music.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.module.music.song.AlbumMusicItem
import com.zenmelin.lrs.util.RoundedCornerTransform
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.wolf.common.ResourceHelper.getDrawableId
import com.zenmelin.wolf.common.ResourceHelper.getIdId
import com.zenmelin.wolf.common.ResourceHelper.getLayoutId

/**
 * displayMode:
 *  1  :  不显示排名
 *  2  :  显示排名，隐藏礼物数
 *  其他 :  显示排名，隐藏点赞数
 */
class MusicListAdapter(
        private val displayMode: Int
) : BaseQuickAdapter<AlbumMusicItem, BaseViewHolder>(getLayoutId("item_music_list")) {

    /**
     * Built once and reused for every avatar load, so each row gets the same rounded-corner
     * transform.
     */
    private var roundOptions: RequestOptions = RequestOptions()

    init {
        roundOptions = roundOptions.transform(RoundedCornerTransform(8))
    }

    override fun convert(helper: BaseViewHolder, item: AlbumMusicItem) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: AlbumMusicItem) {
        val songCover = helper.getView<ImageView>(getIdId("song_cover"))
        val operateIcon = helper.getView<ImageView>(getIdId("operate_icon"))
        val numberIcon = helper.getView<ImageView>(getIdId("number_icon"))
        val numberText = helper.getView<TextView>(getIdId("number_text"))
        val giftAmountText = helper.getView<TextView>(getIdId("gift_amount"))
        val praiseAmountText = helper.getView<TextView>(getIdId("praise_amount"))

        // A null singer passes a null avatar URL straight to the loader.
        ImageLoader2.loadUrlWithOptions(mContext, songCover, item.singer?.avatar, roundOptions)

        helper.setText(getIdId("song_name"), item.name)
        helper.setText(getIdId("singer_name"), item.singer?.nickname)
        // A count of zero shows as blank text rather than 0.
        helper.setText(getIdId("gift_amount"), if (item.giftNum == 0) "" else item.giftNum.toString())
        helper.setText(getIdId("praise_amount"), if (item.likeNum == 0) "" else item.likeNum.toString())

        // Mode 1 hides the rank, and both counts stay visible because neither is hidden in this
        // branch.
        if (displayMode == 1) {
            numberIcon.visibility = View.GONE
            numberText.visibility = View.GONE
        } else {
            // Positions 0, 1 and 2 each get their own icon in place of a number. From position 3
            // on, the text shows the one-based rank, so position 3 shows 4.
            when (helper.layoutPosition) {
                0 -> {
                    numberIcon.visibility = View.VISIBLE
                    numberText.visibility = View.GONE
                    numberIcon.setImageResource(getDrawableId("ui_icon_renqi_jin"))
                }
                1 -> {
                    numberIcon.visibility = View.VISIBLE
                    numberText.visibility = View.GONE
                    numberIcon.setImageResource(getDrawableId("ui_icon_renqi_yin"))
                }
                2 -> {
                    numberIcon.visibility = View.VISIBLE
                    numberText.visibility = View.GONE
                    numberIcon.setImageResource(getDrawableId("ui_icon_renqi_tong"))
                }
                else -> {
                    numberIcon.visibility = View.GONE
                    numberText.visibility = View.VISIBLE
                    numberText.text = (helper.layoutPosition + 1).toString()
                }
            }

            // Views hidden here are never made visible again. This holds only because the mode
            // cannot change for the adapter's lifetime, so recycled rows always hide the same
            // view.
            if (displayMode == 2) {
                giftAmountText.visibility = View.GONE
            } else {
                praiseAmountText.visibility = View.GONE
            }
        }

        // The icon follows the item's playing flag, and it changes only when this row is bound
        // again.
        if (item.playing) {
            operateIcon.setImageResource(getDrawableId("ui_btn_zanting"))
        } else {
            operateIcon.setImageResource(getDrawableId("ui_btn_bofang"))
        }

        if (item.liked) {
            praiseAmountText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, getDrawableId("ui_icon_dianzan2")), null, null, null)
        } else {
            praiseAmountText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, getDrawableId("ui_icon_zan_03")), null, null, null)
        }

        // These are registered on every bind, and presses are delivered to the adapter's item
        // child click listener along with the view id.
        helper.addOnClickListener(getIdId("operate_icon"))
        helper.addOnClickListener(getIdId("gift_amount"))
        helper.addOnClickListener(getIdId("praise_amount"))
    }
}

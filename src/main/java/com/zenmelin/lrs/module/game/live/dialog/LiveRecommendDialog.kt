/*
 * Shows a grid of recommended live rooms and lets the user jump into one or just close the dialog.
 * bindViews attaches an initially empty ArrayAdapter to the grid, and initData then fills it from
 * the room list passed in. Both a grid tap and the OK button go through dismissAndFinish, which
 * closes the dialog and may also finish every activity except home. After that, a tap joins the
 * chosen room.
 */
package com.zenmelin.lrs.module.game.live.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zenmelin.lrs.manager.ActivityManager
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.module.basic.Marker
import com.zenmelin.lrs.module.game.live.data.LiveRoomList
import com.zenmelin.lrs.module.home.RoomEntry
import com.zenmelin.lrs.util.RoundedCornerTransform
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.dialog.CompatDialog
import com.zenmelin.wolf.common.protocol.Defined
import com.zenmelin.wolf.common.util.DensityUtil
import java.util.Locale

class LiveRecommendDialog(context: Context, private val rooms: List<LiveRoomList.RoomInfo>): CompatDialog(context) {

    private var gridView: GridView? = null
    private var okButton: TextView? = null


    /**
     * Starts empty, so the grid stays blank until initData adds rooms.
     */
    private val adapter = RecommendAdapter(context, mutableListOf())

    override fun getLayoutId(): Int = ResourceHelper.getLayoutId("dialog_live_recommend")

    override fun bindViews(view: View) {
        gridView = findViewById(ResourceHelper.getIdId("gridLayout"))
        okButton = findViewById(ResourceHelper.getIdId("btn_ok"))
        gridView?.adapter = adapter
    }

    override fun initListeners() {

        gridView?.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val room = adapter.getItem(position)
            if (room != null) {
                // The dialog is closed and the activity stack possibly trimmed before the join
                // starts.
                dismissAndFinish()
                // Room type maps through GameType.forNumber; when roomType is null or forNumber
                // yields null, the join falls back to LIVE.
                RoomEntry.joinRoom((room.roomType?.let {
                    Defined.GameType.forNumber(it)
                }) ?: Defined.GameType.LIVE, room.roomId)
            }
        }

        okButton?.setOnClickListener {
            dismissAndFinish()
        }

    }

    override fun initData() {
        adapter.addAll(rooms)
    }

    override fun applyWindowStyle(dialog: Dialog, window: Window) {
        super.applyWindowStyle(dialog, window)
        val attr = window.attributes
        // Dialog width is 88% of the screen width, truncated: a 1080 px screen gives 950.
        attr.width = (DensityUtil.getScreenWidth(context) * 0.88f).toInt()
        window.attributes = attr
    }

    private fun dismissAndFinish() {
        if (isShowing) {
            dismiss()
        }
        val channelInfo = AgoraManager.getInstance().channelInfo
        val top = ActivityManager.get().getTopBaseActivity()
        // Operator precedence reads this as top is Marker || (channelInfo != null &&
        // !channelInfo.isPublished). So the stack is trimmed to home when the top activity carries
        // Marker or when an unpublished channel exists; otherwise only the dialog closes.
        if (top is Marker || channelInfo != null && !channelInfo.isPublished) {
            ActivityManager.get().finishAllExceptHome()
        }
    }

    /**
     * Resource id 0 is passed because getView inflates item_live_recommend itself.
     */
    private class RecommendAdapter(context: Context, list: MutableList<LiveRoomList.RoomInfo>) : ArrayAdapter<LiveRoomList.RoomInfo>(context, 0, list) {

        class ViewHolder(view: View) {
            val containerView: View = view
            val imageView: ImageView = view.findViewById(ResourceHelper.getIdId("room_theme_image"))
            val voiceRoomType: TextView = view.findViewById(ResourceHelper.getIdId("voice_room_type"))
            val personNum: TextView = view.findViewById(ResourceHelper.getIdId("current_person_num"))
            val description: TextView = view.findViewById(ResourceHelper.getIdId("short_description"))
        }

        /**
         * One shared option set rounds the corners of every cover with RoundedCornerTransform(8).
         */
        private val requestOptions: RequestOptions = RequestOptions().transform(RoundedCornerTransform(8))

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            // Recycled rows reuse the ViewHolder stored in their tag, so the findViewById lookups
            // run only when a row is first inflated.
            if (convertView == null) {
                val view = LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("item_live_recommend"), parent, false)
                holder = ViewHolder(view)
                view.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
            }

            val room = getItem(position)
            if (room != null) {
                Glide.with(holder.containerView).load(room.coverUrl).apply(requestOptions).into(holder.imageView)
                holder.voiceRoomType.text = room.tag
                holder.personNum.text = formatOnlineNum(room.onlineNum)
                holder.description.text = room.topic
            }

            return holder.containerView
        }

        /**
         * Below 999 the count is shown, raised to 1 when zero or negative, and 999 or more is
         * capped: 0 gives 1人, 42 gives 42人, 1500 gives 999人.
         */
        private fun formatOnlineNum(num: Int): String {
            return if (num < 999) {
                String.format(Locale.getDefault(), "%d人", if (num <= 0) 1 else num)
            } else {
                "999人"
            }
        }

    }


}

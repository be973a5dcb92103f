/*
 * Lets the user pick a theme tag from a grid and edit the topic text of the current live room,
 * then sends the changed room to the presenter. initData reads the room from LiveGame, preselects
 * its tag among themes and fills the input. The sure button compares the current choice with those
 * initial values and calls updateRoom only when something differs. ThemeAdapter keeps one selected
 * index that decides which background each cell draws.
 */
package com.zenmelin.lrs.module.game.live.dialog

import android.app.Dialog
import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.GridView
import android.widget.TextView
import com.zenmelin.lrs.module.game.live.LiveContract
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.dialog.CompatDialog
import com.zenmelin.wolf.common.util.DensityUtil
import com.zenmelin.wolf.common.util.ToastUtil

class VoiceThemeEditDialog protected constructor() : CompatDialog(null) {

    private var gridView: GridView? = null
    private var inputView: AppCompatEditText? = null
    private var cancelButton: TextView? = null
    private var sureButton: TextView? = null


    private var themes: List<String> = emptyList()
    /**
     * Built lazily from gridView's context, so it must not be read before bindViews sets gridView,
     * or the !! throws.
     */
    private val adapter by lazy { ThemeAdapter(gridView!!.context) }

    /**
     * Tag position and topic captured by initData for the change check; initialIndex is -1 when
     * the room's tag is not among themes.
     */
    private var initialIndex = 0
    private var initialTopic: String? = null

    /**
     * updateRoom is skipped while this is null.
     */
    var presenter: LiveContract.LivePresenter? = null
        private set

    override fun bindViews(view: View) {
        gridView = findViewById(ResourceHelper.getIdId("gridView"))
        inputView = findViewById(ResourceHelper.getIdId("inputView"))
        cancelButton = findViewById(ResourceHelper.getIdId("btn_cancel"))
        sureButton = findViewById(ResourceHelper.getIdId("btn_sure"))

        gridView?.adapter = adapter
    }

    override fun initListeners() {
        gridView?.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            adapter.select(position, true)
        }

        cancelButton?.setOnClickListener {
            dismiss()
        }

        sureButton?.setOnClickListener {
            val index = adapter.getSelectedIndex()
            if (index < 0) {
                ToastUtil.showShort("请选择主题")
                return@setOnClickListener
            }
            // The untrimmed text is compared with initialTopic. If the tag was not among themes,
            // initialIndex is -1 while the adapter holds 0, so the choice counts as changed. When
            // nothing differs, the dialog just closes.
            if (!(index == initialIndex && inputView?.text?.toString() == initialTopic)) { // 和初始信息不一样 ->刷新状态
                val roomInfo = LiveGame.getRoomInfo()
                if (roomInfo != null && roomInfo.room != null) {
                    // Copies the current room through its builder, replacing only the tag and the
                    // trimmed topic; if LiveGame has no room, the dialog stays open.
                    val room = roomInfo.room.toBuilder()
                            .setTag(themes[adapter.getSelectedIndex()])
                            .setTopic((inputView?.text?.toString() ?: "").trim())
                            .build()
                    if (room != null) {
                        presenter?.updateRoom(room)
                        dismiss()
                    }
                }
            } else {
                dismiss()
            }
        }

    }

    override fun initData() {
        val roomInfo = LiveGame.getRoomInfo()
        if (roomInfo != null && roomInfo.room != null) {
            initialIndex = themes.indexOf(roomInfo.room.tag)
            // An unknown tag falls back to highlighting the first theme.
            adapter.select(if (initialIndex < 0) 0 else initialIndex, true)
            initialTopic = roomInfo.room.topic
            inputView?.setText(roomInfo.room.topic)
            // Puts the cursor after the prefilled topic.
            inputView?.setSelection(inputView?.text?.length ?: 0)
        }
    }

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("dialog_voice_theme_edit")
    }

    override fun applyWindowStyle(dialog: Dialog, window: Window) {
        super.applyWindowStyle(dialog, window)
        val attr = window.attributes
        // Width is 77% of the screen width, truncated: 1080 px gives 831.
        attr.width = (DensityUtil.getScreenWidth(context) * 0.77f).toInt()
        window.attributes = attr
    }

    /**
     * Holds the theme strings and one selected position, starting at 0. select changes it and,
     * when notify is true, redraws the grid so the highlight moves.
     */
    private class ThemeAdapter(context: Context) : ArrayAdapter<String>(context, 0) {

        class ViewHolder(view: View) {
            val containerView: View = view
            val textView: TextView = containerView.findViewById(android.R.id.text1)
        }

        private var selected = 0

        fun getSelectedIndex(): Int = selected

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            if (convertView == null) {
                val view = LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("item_voice_theme"), parent, false)
                holder = ViewHolder(view)
                view.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
            }

            holder.textView.text = getItem(position)
            // Every recycled cell is reset to the normal background unless it is the selected one,
            // so an old highlight never lingers.
            if (selected == position) {
                holder.textView.setBackgroundResource(ResourceHelper.getDrawableId("bg_theme_selected_button_radius_4dp"))
            } else {
                holder.textView.setBackgroundResource(ResourceHelper.getDrawableId("bg_theme_normal_button_radius_4dp"))
            }

            return holder.containerView
        }

        fun select(index: Int, notify: Boolean) {
            this.selected = index
            if (notify) {
                notifyDataSetChanged()
            }
        }


    }

}

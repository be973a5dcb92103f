/*
 * Edits one text value described by the FiledEditInfo extra and returns it to the activity that
 * started it. initToolbar binds the input field and counter layout, initViews reads info and
 * configures them, and initData relies on both having run. When maxCount is positive, a length
 * filter caps input and a counter tracks typed length. Submitting with submitType 0 returns the
 * text together with the original info, while any other submit type only shows a toast.
 */
package com.zenmelin.lrs.module.game.live.ui

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.listener.SimpleTextWatcher

class LiveFiledEditActivity : LrsCommonMVCActivity(){

    companion object {
        /**
         * Callers receive the result in onActivityResult under requestCode, with extras "content"
         * and "info".
         */
        fun start(activity: Activity, info: FiledEditInfo, requestCode: Int) {
            val intent = Intent(activity, LiveFiledEditActivity::class.java)
            intent.putExtra("info", info)
            activity.startActivityForResult(intent, requestCode)
        }
    }


    private lateinit var inputView: EditText
    private lateinit var countLayout: LinearLayout

    private lateinit var info: FiledEditInfo

    private var currentCountView: TextView? = null
    private var maxCountView: TextView? = null

    override fun initToolbar() {
        super.initToolbar()
        inputView = findViewByName("inputView") as EditText
        countLayout = findViewByName("countLayout") as LinearLayout
    }

    override fun initViews() {
        info = intent.getParcelableExtra("info")
        inputView.minLines = info.minLines
        inputView.isSingleLine = info.singleLine
        if (info.maxCount > 0) {
            // Appends to the field's existing filters instead of replacing them, so any filters
            // already set on the field stay active.
            val filters = inputView.filters.toMutableList()
            filters.add(InputFilter.LengthFilter(info.maxCount))/*可以设置最大长度*/
            inputView.filters = filters.toTypedArray()
        }
        inputView.hint = info.hint
        inputView.setText(info.text)
        // With maxCount 10 and a 15-character text, the length filter has already cut the text to
        // 10, so the caret goes to 10.
        if (info.text.length > info.maxCount) {
            inputView.setSelection(info.maxCount)
        } else {
            inputView.setSelection(info.text.length)
        }
        // submitType 0 and every other value get different button drawables, matching the two
        // branches in onBtnSubmitClicked.
        if (info.submitType == 0) setTitle(info.title, ResourceHelper.getDrawableId("ui_btn_queding"))
        else setTitle(info.title, ResourceHelper.getDrawableId("ui_btn_fabu"))

        if (info.maxCount > 0) {
            countLayout.setVisible(true)
            // Children 0 and 2 of countLayout hold the current and maximum counts, and the first
            // count is read from the filtered field, not from info.text.
            currentCountView = countLayout.getChildAt(0) as TextView
            currentCountView?.text = inputView.text.length.toString()
            if (info.text.length >= info.maxCount) {
                currentCountView?.setTextColor(0xfffe2d2d.toInt())
            } else {
                currentCountView?.setTextColor(0xff703d12.toInt())
            }
            maxCountView = countLayout.getChildAt(2) as TextView
            maxCountView?.text = info.maxCount.toString()

        } else {
            countLayout.setVisible(false)
        }
    }

    override fun getContentLayoutId(): Int = ResourceHelper.getLayoutId("activity_live_filed_edit")

    override fun initData() {
        if (info.maxCount > 0) {
            // Registered only when a limit exists, since the counter views are set only in that
            // case.
            inputView.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Reaching exactly maxCount already switches to the at-limit color.
                    if (s.length >= info.maxCount) {
                        currentCountView?.setTextColor(0xfffe2d2d.toInt())
                    } else {
                        currentCountView?.setTextColor(0xff703d12.toInt())
                    }
                    currentCountView?.text = s.length.toString()
                }
            })
        }

    }

    override fun onBtnSubmitClicked(view: View) {
        super.onBtnSubmitClicked(view)
        if (info.submitType == 0) {
            // Whitespace-only input is rejected, but accepted text is returned untrimmed.
            if (inputView.text.toString().trim().isEmpty()) {
                showToast("请输入内容")
            } else {
                val intent = Intent()
                intent.putExtra("content", inputView.text.toString())
                intent.putExtra("info", info)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } else {
            showToast("特殊处理")
        }
    }

}

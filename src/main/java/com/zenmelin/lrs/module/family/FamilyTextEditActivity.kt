/*
 * Edits a family's description (type 1) or notice (any other type) and returns the saved text to
 * the caller. initToolbar reads the extras and sets the title, hint and length cap, while a
 * TextWatcher keeps a live character counter. Submitting sends the trimmed text to
 * FamilyPublishPresenter, whose showDescResult or showNoticeResult callback puts the text in the
 * result Intent and finishes. Backing out with changed text asks for confirmation first.
 */
package com.zenmelin.lrs.module.family

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.support.v7.widget.AppCompatEditText
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.getLayoutIdByName
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.family.contract.FamilyContract
import com.zenmelin.lrs.module.family.presenter.FamilyPublishPresenter
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.DensityUtil
import java.util.Locale

class FamilyTextEditActivity : LrsCommonMVPActivity<FamilyPublishPresenter>(),
    TextWatcher,
    FamilyContract.FamilyOperationView {

    companion object Launcher {
        /**
         * A null familyId or text is simply not put, so the reader gets null and the original text
         * falls back to empty. The result reaches the caller under requestCode.
         */
        @JvmStatic fun start(context: Activity, familyId: String?, text: String?, type: Int, requestCode: Int) {
            Intent(context, FamilyTextEditActivity::class.java).also {
                if (familyId != null) {
                    it.putExtra("family_id", familyId)
                }
                if (text != null) {
                    it.putExtra("text", text)
                }
                it.putExtra("type", type)
                context.startActivityForResult(it, requestCode)
            }
        }
    }

    private var inputView: AppCompatEditText? = null
    private var countView: TextView? = null
    private var labelView: TextView? = null
    private var familyId: String? = null

    /**
     * This is the baseline the trimmed input is compared with to decide whether leaving needs
     * confirmation.
     */
    private var originalText = ""
    private var type = 0
    /**
     * Set in initToolbar to 300 for descriptions or 100 for notices; it drives the input filter,
     * the label and the counter colour.
     */
    private var maxLength = 0

    override fun createPresenter() = createFamilyPublishPresenter()

    override fun getContentLayoutId(): Int = getLayoutIdByName("activity_family_text_edit")

    fun createFamilyPublishPresenter(): FamilyPublishPresenter = FamilyPublishPresenter(this)

    override fun initToolbar() {
        super.initToolbar()
        familyId = intent.getStringExtra("family_id")
        originalText = intent.getStringExtra("text") ?: ""
        type = intent.getIntExtra("type", 0)
        setTitle(if (type == 1) "编辑家族介绍" else "编辑家族公告", ResourceHelper.getDrawableId("ui_btn_fabu"))
        inputView = findViewByName("inputView")
        countView = findViewByName("text")
        labelView = findViewByName("label")
        if (type == 1) {
            inputView?.hint = "填写家族介绍，最多300字"
            maxLength = 300
        } else {
            inputView?.hint = "填写家族公告，最多100字"
            maxLength = 100
        }
        // The filter is installed before setText, so an original text longer than maxLength is
        // also cut to that length.
        inputView?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        if (!TextUtils.isEmpty(originalText)) {
            inputView?.setText(originalText, TextView.BufferType.EDITABLE)
        }
        // The label shows the limit after a slash, e.g. "/100", beside the counter's current
        // length.
        labelView?.text = String.format(Locale.getDefault(), "/%d", maxLength)
    }

    override fun initViews() {
        // The counter starts without the toast, so text that already fills the limit turns the
        // counter red without a warning.
        updateCounter(false)
    }

    override fun initData() {
        inputView?.addTextChangedListener(this)
    }

    override fun onBackClicked() {
        onBackPressed()
    }

    override fun onBackPressed() {
        DensityUtil.hideKeyboard(this)
        // DismissListener only closes the dialog and leaves the editor open; the other listener
        // finishes without setting a result.
        if (isTextUnchanged()) {
            super.onBackPressed()
        } else {
            DialogUtils.showCommonAlertDialog(this, false, "提示",
                    "您已修改信息，如果退出，修改无效", "返回修改",
                    "确认退出", DismissListener, DialogInterface.OnClickListener { di, _ ->
                di.dismiss()
                finish()
            })
        }
    }

    /**
     * Only the input is trimmed. With original "ab", input "ab " counts as unchanged; with
     * original "ab ", the same input trims to "ab" and counts as changed.
     */
    private fun isTextUnchanged(): Boolean {
        return inputView?.text.toString().trim() == originalText
    }

    /**
     * The trimmed text is submitted. The loading indicator is hidden in showDescResult or
     * showNoticeResult.
     */
    override fun onSubmitClicked() {
        showLoading("正在发布...")
        if (type == 1) {
            presenter.updateDesc(familyId, inputView?.text.toString().trim())
        } else {
            presenter.updateNotice(familyId, inputView?.text.toString().trim())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Each change refreshes the counter and shows the toast while the length is at the cap.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, before: Int) {
        updateCounter(true)
    }

    override fun afterTextChanged(s: Editable?) {

    }

    private fun updateCounter(showError: Boolean) {
        countView?.text = inputView?.text?.length.toString()
        // The !! throws if inputView was never bound. Reaching the cap exactly, e.g. 100 of 100,
        // already counts as full.
        if (inputView?.length()!! >= maxLength) {
            countView?.setTextColor(-119507)
            if (showError) {
                showToast("最多可输入" + maxLength + "字符")
            }
        } else {
            countView?.setTextColor(-7055871)
        }
    }

    /**
     * hideLoading runs on both outcomes. The text the presenter hands back goes under "desc",
     * while showNoticeResult uses "notice".
     */
    override fun showDescResult(success: Boolean, text: String, message: String?) {
        hideLoading()
        if (success) {
            Intent().also {
                it.putExtra("desc", text)
                setResult(Activity.RESULT_OK, it)
            }
            finish()
        } else {
            showToast(message)
        }
    }

    override fun showNoticeResult(success: Boolean, text: String, message: String?) {
        hideLoading()
        if (success) {
            Intent().also {
                it.putExtra("notice", text)
                setResult(Activity.RESULT_OK, it)
            }
            finish()
        } else {
            showToast(message)
        }
    }

    /**
     * Stateless and shared; it only dismisses, so the user stays on the editor.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }
}

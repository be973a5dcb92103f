/*
 * Settings screen for one family, configured by the owner flag and the family id passed to start.
 * initToolbar reads those extras, binds the views and wires each row: owners get a dissolve button
 * and no report row, and other members get a leave button. Confirmed actions go to
 * FamilyPresenter, which answers through showDissolveResult or showExitResult. On success, both
 * callbacks clear the cached user's family id, post change events and close the screen. The
 * message switch mirrors a stored group-message flag.
 */
package com.zenmelin.lrs.module.family

import android.content.DialogInterface
import android.content.Context
import android.content.Intent
import android.support.v7.widget.SwitchCompat
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.zenmelin.lrs.event.FamilyDetailChangeEvent
import com.zenmelin.lrs.event.FamilyStateEvent
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.getLayoutIdByName
import com.zenmelin.lrs.manager.ActivityStack
import com.zenmelin.lrs.manager.ProfileStorageUtil
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.family.contract.FamilyContract
import com.zenmelin.lrs.module.family.presenter.FamilyPresenter
import com.zenmelin.lrs.module.main.ReportActivity
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.lrs.util.share.ShareHelper
import com.zenmelin.lrs.util.share.ShareRoomData
import com.zenmelin.lrs.widget.WFTextView
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class FamilySettingsActivity : LrsCommonMVPActivity<FamilyPresenter>(), FamilyContract.SimpleResultView {

    /**
     * These extra keys must match the ones read in initToolbar, and familyId is read back there
     * with no default.
     */
    companion object Launcher {
        @JvmStatic fun start(context: Context, familyOwner: Boolean, familyId: String) {
            Intent(context, FamilySettingsActivity::class.java).also {
                it.putExtra("familyOwner", familyOwner)
                it.putExtra("familyId", familyId)
                context.startActivity(it)
            }
        }
    }

    private var messageSwitch: SwitchCompat? = null
    private var reportLayout: LinearLayout? = null
    private var inviteMemberLayout: LinearLayout? = null
    private var memberManagerLayout: LinearLayout? = null
    private var operateButton: WFTextView? = null

    /**
     * These defaults apply only until initToolbar reads the launch extras; the click lambdas read
     * the fields when they run.
     */
    private var familyOwner: Boolean = false
    private var familyId = ""

    override fun createPresenter() = createFamilyPresenter()

    override fun getContentLayoutId(): Int = getLayoutIdByName("activity_family_settings")

    fun createFamilyPresenter(): FamilyPresenter = FamilyPresenter(this)

    override fun initToolbar() {
        super.initToolbar()
        setTitle("家族设置", 0)
        familyOwner = intent.getBooleanExtra("familyOwner", false)
        familyId = intent.getStringExtra("familyId")

        messageSwitch = findViewByName("switch_message")
        reportLayout = findViewByName("report_family")
        inviteMemberLayout = findViewByName("invite_member")
        memberManagerLayout = findViewByName("member_manager")
        operateButton = findViewByName("family_operate")

        // For owners, the report row is hidden and the operate button dissolves the family; for
        // everyone else, the button leaves it.
        if (familyOwner) {
            reportLayout?.visibility = View.GONE
            operateButton?.setText("解散家族")
            operateButton?.setOnClickListener {
                DialogUtils.showConfirmDialog(this, null, "是否解散家族？", DialogInterface.OnClickListener { di, _ ->
                    di.dismiss()
                    presenter.dissolveFamily(familyId)
                })
            }
        } else {
            operateButton?.setText("退出家族")
            operateButton?.setOnClickListener {
                DialogUtils.showConfirmDialog(this, null, "是否退出家族？", DialogInterface.OnClickListener { di, _ ->
                    di.dismiss()
                    // exitFamily takes a list of user ids; leaving sends a one-element list
                    // holding the current user's id.
                    val uids = ArrayList<String>().apply {
                        add(UserManager.get().userId)
                    }
                    presenter.exitFamily(familyId, uids)
                })
            }
        }
        reportLayout?.setOnClickListener {
            ReportActivity.startForFamily(activity, 4, familyId)
        }
        memberManagerLayout?.setOnClickListener {
            FamilyMemberListActivity.start(activity!!, familyId, familyOwner)
        }
        inviteMemberLayout?.setOnClickListener {
            // The invite carries the family id as its title and again, under a label line, as its
            // subtitle.
            val shareData = ShareRoomData("", "")
            shareData.subtitle = "家族ID:\n" + familyId
            shareData.title = familyId
            ShareHelper.shareLrsInvite(this, shareData, true)
        }
        // This only sets the initial state; the stored flag is written only by the listener
        // attached in initData.
        messageSwitch?.isChecked = ProfileStorageUtil.isGroupMessageFlag()
    }

    override fun initViews() {

    }

    override fun initData() {
        messageSwitch?.setOnCheckedChangeListener(CheckedChangeListener)
    }

    /**
     * On success, the family detail screen is finished through the activity stack, both events are
     * posted and the user is stored with an empty familyId before this screen closes. On failure,
     * only the message is shown.
     */
    override fun showDissolveResult(success: Boolean, message: String?) {
        if (success) {
            ActivityStack.getInstance().finishFamilyDetail()
            EventBus.getDefault().post(FamilyDetailChangeEvent())
            EventBus.getDefault().post(FamilyStateEvent())
            // The user is fetched, its familyId blanked, and the object is assigned back through
            // the setter.
            val user = UserManager.get().user
            user.familyId = ""
            UserManager.get().user = user
            finish()
        } else {
            showToast(message)
        }
    }

    /**
     * Same success path as showDissolveResult, but the family detail screen stays open and no
     * FamilyStateEvent is posted.
     */
    override fun showExitResult(success: Boolean, message: String?) {
        if (success) {
            EventBus.getDefault().post(FamilyDetailChangeEvent())
            val user = UserManager.get().user
            user.familyId = ""
            UserManager.get().user = user
            finish()
        } else {
            showToast(message)
        }
    }

    /**
     * A stateless singleton, so one instance serves every switch; each toggle is written straight
     * to ProfileStorageUtil.
     */
    private object CheckedChangeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            ProfileStorageUtil.setGroupMessageFlag(isChecked)
        }
    }
}

/*
 * Dispatches a LinkData jump target to the screen or room it names. openLink switches on the
 * upper-cased type. Most branches start an activity or join a room directly. Tab targets go
 * through EventBus. ANY builds an explicit intent from the value. MUSIC_AUTH starts an async
 * singer-status request that ExamineStatusConsumer answers.
 */
package com.zenmelin.lrs.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.zenmelin.lrs.event.TabSwitchEvent
import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.manager.ActivityManager
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.basic.WebViewActivity
import com.zenmelin.lrs.module.family.FamilyListActivity
import com.zenmelin.lrs.module.game.live.ui.voice.AuthenticationActivity
import com.zenmelin.lrs.module.home.RoomEntry
import com.zenmelin.lrs.module.index.HomeActivity
import com.zenmelin.lrs.module.music.MusicMainActivity
import com.zenmelin.lrs.module.singer.SongDetailActivity
import com.zenmelin.lrs.module.usercenter.ui.DynamicPublishActivity
import com.zenmelin.wolf.common.protocol.Defined.GameType
import com.zenmelin.wolf.common.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale

/**..........................................
 * describe ：${统一跳转逻辑}
 * ..........................................*/
object LinkRouter {

    /**
     * Returns false for a null or unknown type, for an empty value on branches that need one, and
     * when ANY cannot launch. The room branches also show a toast when they fail.
     */
    fun openLink(activity: Activity, link: LinkData): Boolean {
        val fileSeparator = File.separator
        // Upper-casing with the default locale makes "room" and "Room" the same type.
        return when (link.type?.uppercase(Locale.getDefault())) {
            "REAL_NAME" -> {
                AuthenticationActivity.start(activity)
                true
            }
            "ROOM" -> {
                if (!TextUtils.isEmpty(link.value)) {
                    // Passes a null game type, whereas VOICE and WEDDING pass a fixed one.
                    RoomEntry.joinRoom(null, link.value)
                    true
                } else {
                    ToastUtil.show3("房间不存在")
                    false
                }
            }
            "VOICE" -> {
                if (!TextUtils.isEmpty(link.value)) {
                    RoomEntry.joinRoom(GameType.LIVE, link.value)
                    true
                } else {
                    ToastUtil.show3("房间不存在")
                    false
                }
            }
            "WEDDING" -> {
                if (!TextUtils.isEmpty(link.value)) {
                    RoomEntry.joinRoom(GameType.WEDDING, link.value)
                    true
                } else {
                    ToastUtil.show3("房间不存在")
                    false
                }
            }
            "MUSIC" -> {
                MusicMainActivity.start(activity)
                true
            }
            "MUSIC_DETAIL" -> {
                if (!TextUtils.isEmpty(link.value)) {
                    SongDetailActivity.start(activity, link.value!!)
                    true
                } else {
                    ToastUtil.showShort("歌曲详情不存在")
                    false
                }
            }
            "POST" -> {
                // Away from the home screen, all other activities are closed first, so the home
                // screen is on top when the tab switch is posted. SHOP and CHURCH do the same with
                // tabs 1 and 3.
                if (ActivityManager.get().topBaseActivity !is HomeActivity) {
                    ActivityManager.get().finishAllExceptHome()
                }
                EventBus.getDefault().post(TabSwitchEvent(2))
                true
            }
            "SHOP" -> {
                if (ActivityManager.get().topBaseActivity !is HomeActivity) {
                    ActivityManager.get().finishAllExceptHome()
                }
                EventBus.getDefault().post(TabSwitchEvent(1))
                true
            }
            "CHURCH" -> {
                if (ActivityManager.get().topBaseActivity !is HomeActivity) {
                    ActivityManager.get().finishAllExceptHome()
                }
                EventBus.getDefault().post(TabSwitchEvent(3))
                true
            }
            "WEB" -> {
                // A null title falls back to a fixed default. The value is passed on as-is, even
                // when it is null.
                WebViewActivity.start(activity, link.title ?: "详情", link.value)
                true
            }
            "MUSIC_AUTH" -> {
                // Returns true at once; the result arrives later through checkExamineStatus.
                checkExamineStatus(activity)
                true
            }
            "FAMILY_LIST" -> {
                FamilyListActivity.start(activity)
                true
            }
            "PUBLISH_DYNAMIC" -> {
                DynamicPublishActivity.start(activity)
                true
            }
            "ANY" -> {
                if (!TextUtils.isEmpty(link.value)) launchLinkIntent(link, activity)
                else false
            }
            "ANY_ROOM" -> {
                if (!TextUtils.isEmpty(link.value)) {
                    // Expects "GAMETYPE:roomId". For example, "LIVE:1024" joins room 1024 as
                    // GameType.LIVE. Any other number of parts shows the toast and returns false.
                    val roomInfo = link.value?.split(":")
                    if (roomInfo?.size == 2) {
                        try {
                            // valueOf is case-sensitive and throws for an unknown name, which the
                            // catch turns into the room-missing toast.
                            val gameType = GameType.valueOf(roomInfo[0])
                            RoomEntry.joinRoom(gameType, roomInfo[1])
                            true
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            ToastUtil.show3("房间不存在")
                            false
                        }
                    } else {
                        ToastUtil.show3("房间不存在")
                        false
                    }
                } else {
                    ToastUtil.show3("房间不存在")
                    false
                }
            }
            else -> {
                false
            }
        }
    }

    /**
     * Requires a login token; without one it returns false before parsing anything.
     */
    private fun launchLinkIntent(link: LinkData, activity: Activity): Boolean {
        if (!UserManager.get().hasToken()) {
            return false
        }
        try {
            val intent = Intent()
            // The first comma item is the activity class name. Each further item is a key, a type
            // and a value joined by the separator split on below. For example, key "id", type
            // "int" and value "5" become an int extra id=5.
            var infoList = link.value!!.split(",")
            if (infoList.isNotEmpty()) {
                val className = infoList[0]
                intent.setClassName(activity, className)
                infoList = infoList.drop(1)
            }
            infoList.forEach {
                val param = it.split("#*0732*#")
                // Items without exactly three parts, and types other than string, int or bool, are
                // skipped. A non-numeric int value throws, and the whole launch then returns
                // false.
                if (param.size == 3) {
                    val key = param[0]
                    val type = param[1]
                    val value = param[2]
                    when (type) {
                        "string" -> intent.putExtra(key, value)
                        "int" -> intent.putExtra(key, Integer.parseInt(value))
                        "bool" -> intent.putExtra(key, "true" == value)
                        else -> {}
                    }
                }
            }
            // Starting the activity only when the intent resolves avoids an
            // ActivityNotFoundException for a class name this app does not have.
            return if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
                true
            }  else {
                false
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }
    }

    @SuppressLint("CheckResult")
    private fun checkExamineStatus(activity: Activity) {
        // The activity is held weakly, so the pending request does not keep it alive. The response
        // is handled on the main thread, and errors show ErrorConsumer's generic toast.
        val ref = WeakReference(activity)
        ApiClient.getGameApi().getSinger(UserManager.get().userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ExamineStatusConsumer(ref), ErrorConsumer)
    }

}

/*
 * Fires a single 500 ms vibration. It uses VibrationEffect on Android O and later, and the older
 * pattern call before that.
 */
package com.zenmelin.lrs.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View

/**
 * ..........................................
 * description : 震动
 * ..........................................
 */
class VibrationHelper(context: Context) {

    private var vibrator: Vibrator? = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    fun vibrate(vararg views: View) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val effect = VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
            vibrator?.vibrate(effect)
        } else {
            // The pattern waits 0 ms and then vibrates for 500 ms. Repeat index -1 plays it once.
            vibrator?.vibrate(longArrayOf(0, 500), -1)
        }
    }

}

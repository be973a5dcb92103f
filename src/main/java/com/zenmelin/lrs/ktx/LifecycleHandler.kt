/*
 * A Handler on the constructing thread's looper that can also be registered as a
 * LifecycleObserver.
 */
package com.zenmelin.lrs.ktx

import android.arch.lifecycle.LifecycleObserver
import android.os.Handler

class LifecycleHandler : Handler(), LifecycleObserver

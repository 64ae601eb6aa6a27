/*
 * Holds one lazily created shared instance. Its registration method attaches a fragment callback
 * whose resume override only calls super, and init does nothing.
 */
package com.ixrarel.doctor

import android.app.Activity
import android.app.Application
import android.app.Fragment
import android.app.FragmentManager
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 *  说明：展示每个activity的页面名
 */
class ShowDebugActivityUtil {
    fun init(application: Application) {
    }

    fun registerFragmentLifecycleCallBacks(act: Activity) {
        // Passing true makes fragments in nested child managers report as well.
        act.fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager?, f: Fragment?) {
                super.onFragmentResumed(fm, f)
            }
        }, true)
    }

    companion object {
        /**
         * NONE skips locking, so the first access should happen on a single thread.
         */
        val instance: ShowDebugActivityUtil by lazy(LazyThreadSafetyMode.NONE) {
            ShowDebugActivityUtil()
        }
    }

}

/*
 * Adds a small red label with the activity's class name to each activity's content view when the
 * activity resumes. A tag on the label keeps a content view from getting a second copy on later
 * resumes. On API 26 and above, it also asks the shared ShowDebugActivityUtil to register fragment
 * lifecycle callbacks, once per activity instance. A weak-keyed set tracks which instances are
 * done. All other lifecycle callbacks are empty.
 */
package com.ixrarel.doctor

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Collections
import java.util.WeakHashMap

class ShowDebugActivityLifecycleCallbacks(private val util: ShowDebugActivityUtil) : Application.ActivityLifecycleCallbacks {

    /**
     * Keys are held weakly, so this set does not keep finished activities in memory. add() returns
     * false for an instance already present, and that is what limits registration to once per
     * activity.
     */
    private val fragmentCallbacksRegistered: MutableSet<Activity> =
            Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())

    override fun onActivityResumed(activity: Activity?) {
        if (activity == null) {
            return
        }

        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
        // Fragment lifecycle callbacks on the platform FragmentManager exist only from API 26 (O).
        // Older devices still get the label.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && fragmentCallbacksRegistered.add(activity)) {
            util.registerFragmentLifecycleCallBacks(activity)
        }
        // onActivityResumed runs every time the activity returns to the front, so this tag lookup
        // stops the label from being added again.
        if (rootView.findViewWithTag<TextView>(LABEL_TAG) != null) {
            return
        }
        val textView = TextView(activity)
        textView.tag = LABEL_TAG
        textView.setBackgroundColor(Color.parseColor("#EE4239"))
        textView.setTextColor(Color.parseColor("#ffffff"))
        // Padding and margins are in raw pixels, while the textSize setter takes sp.
        textView.setPadding(4, 2, 4, 2)
        textView.textSize = 10.toFloat()
        textView.text = activity::class.java.simpleName
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        //设置margin参数
        layoutParams.setMargins(10, 20, 0, 0)
        textView.layoutParams = layoutParams
        rootView.addView(textView, layoutParams)

    }

    override fun onActivityPaused(activity: Activity?) {
    }

    override fun onActivityStarted(activity: Activity?) {
    }

    override fun onActivityDestroyed(activity: Activity?) {
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
    }

    override fun onActivityStopped(activity: Activity?) {
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
    }

    private companion object {
        const val LABEL_TAG = "show_debug_activity_label"
    }
}

/*
 * Gives the activity's content root FrameLayout, looked up on each access.
 */
package ic.android.ui.activity.ext.overlays

import android.app.Activity
import android.widget.FrameLayout

val Activity.overlayContainerView: FrameLayout
    get() = findViewById<FrameLayout>(android.R.id.content)!!

package ic.android.ui.view.group.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates a layout with this group's layout params, without attaching the result to the group.
 */
fun ViewGroup.inflateChild (layoutResId: Int): View {
	return LayoutInflater.from(context).inflate(layoutResId, this, false)!!
}

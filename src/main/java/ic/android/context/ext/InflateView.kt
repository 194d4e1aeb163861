/*
 * Inflates a layout resource, using the optional parent for layout params without attaching the
 * view to it.
 */
package ic.android.context.ext

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

fun Context.inflateView(layoutResId: Int, parentView: ViewGroup?): android.view.View =
    LayoutInflater.from(this).inflate(layoutResId, parentView, false)

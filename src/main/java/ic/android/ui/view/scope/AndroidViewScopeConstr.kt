/*
 * Builds an AndroidViewScope that exposes the given context and optional parent view group.
 */
package ic.android.ui.view.scope

import android.content.Context
import android.view.ViewGroup

fun AndroidViewScope (
	context: Context,
	parentView: ViewGroup? = null
): AndroidViewScope = object : AndroidViewScope {
	override val context = context
	override val parentView: ViewGroup? = parentView
}

/*
 * Sets a long-click listener that runs a lambda.
 */
package ic.android.ui.view.ext

import android.view.View

@Deprecated("Use platform call setOnLongClickListener")
fun View.setOnLongClickAction(

	onLongClickAction : () -> Unit

) {

	setOnLongClickListener(object : View.OnLongClickListener {

		override fun onLongClick(view: View): Boolean {

			onLongClickAction.invoke()

			// Returning true marks the long click as consumed.
			return true

		}

	})

}

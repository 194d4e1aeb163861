/*
 * Sets a view's click listener to run a no-argument lambda.
 */
package ic.android.ui.view.ext

import android.view.View

fun View.setOnClickAction(onClickAction: () -> Unit) {

	setOnClickListener(object : View.OnClickListener {

		override fun onClick(view: View) = onClickAction()

	})

}

/*
 * Wraps a context, a nullable parentView and a close lambda as a PopupViewEnvironment. parentView
 * becomes containerView, and closePopup calls the lambda.
 */
package ic.android.ui.popup

import android.content.Context
import android.view.ViewGroup

fun PopupViewEnvironment(
	context: Context,
	parentView: ViewGroup?,
	closePopup: () -> Unit
): PopupViewEnvironment =
	object: PopupViewEnvironment {

		override val context get() = context

		override val containerView get() = parentView

		override fun closePopup() { closePopup.invoke() }

	}

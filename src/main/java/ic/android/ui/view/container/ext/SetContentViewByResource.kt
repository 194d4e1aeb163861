/*
 * Shows a layout resource in a ContainerView: a new controller inflates it against the
 * environment's parent view without attaching it, so the container adds it.
 */
package ic.android.ui.view.container.ext

import android.view.LayoutInflater
import android.view.View

import ic.android.ui.view.container.ContainerView
import ic.android.ui.view.control.gen.BaseGenerativeViewController

fun ContainerView.setContentView(layoutResId : Int) {
	setContentView(object : BaseGenerativeViewController() {
		override fun initSubject(): View {
			return LayoutInflater.from(environment.context).inflate(
				layoutResId,
				environment.parentView,
				false
			)
		}
	})
}

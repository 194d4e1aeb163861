package ic.android.ui.view.slide.impl

import ic.android.ui.view.slide.HorizontalSlideView
import ic.util.recycler.Recycler

internal fun HorizontalSlideView.initRecycler() : Recycler<Any?, Entry> = object : Recycler<Any?, Entry>() {

	override fun generateValue(): Entry {
		// Each new entry gets its own controller, and its view is opened once here.
		val env = generateItemController()
		val view = env.open(itemAndroidViewScope)
		return Entry(env, view)
	}

	override fun onSeize(key: Any, value: Entry) {
		// A reused entry is retargeted to its new key rather than given a new view.
		value.itemController.setState(key, Unit)
	}

	// The controller stays open on release, so the entry can be seized again.
	override fun onRelease(value: Entry) {}

	override fun onClose(value: Entry) {
		value.itemController.close()
	}

}

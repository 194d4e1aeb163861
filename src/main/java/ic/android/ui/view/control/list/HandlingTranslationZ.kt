package ic.android.ui.view.control.list

/**
 * An item controller that follows its item's depth in the list: the list hands it a translation Z
 * in pixels as the item moves.
 */
interface HandlingTranslationZ {

	fun setTranslationZPx(translationZPx: Float)

}

package ic.android.ui.viewcarrier

/**
 * A page's view carrier that follows the pager's scrolling: progress is the page's offset from the
 * settled position, -1 one page to the left, 0 in place, 1 one page to the right.
 */
interface PageViewCarrier {

	fun onPageScroll(progress: Float)

}

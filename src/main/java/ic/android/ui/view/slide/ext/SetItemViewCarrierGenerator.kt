/*
 * Adds an open overload that accepts a plain factory for item view carriers and wraps it in a
 * Getter before delegating.
 */
package ic.android.ui.view.slide.ext

import android.view.View
import ic.android.ui.view.slide.HorizontalSlideRecyclerListView
import ic.android.ui.viewcarrier.ViewCarrier
import ic.ifaces.getter.Getter
import ic.pattern.carrier.GenerativeCarrier

fun <Item : Any> HorizontalSlideRecyclerListView<Item>.open(
	generateItemViewCarrier: () -> GenerativeCarrier<View, Item, ViewCarrier.Environment, Nothing>
) = open(Getter(generateItemViewCarrier))

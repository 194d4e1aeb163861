package ic.android.ui.view.control.list

import android.view.View

import ic.design.control.list.ListController
import ic.util.recycler.list.RecyclingListControllerWithEnv

/**
 * Keeps one item view controller per item, reused across state changes; the subject is the list of
 * item views, kept in the order of the state.
 */
internal abstract class RecyclingViewListControllerWithEnv<Item : Any, Environment> :
	RecyclingListControllerWithEnv<View, Item, Environment>(),
	ListController<Item>

package ic.android.ui.view.control.list

import android.view.View

import ic.android.ui.view.scope.AndroidViewScope
import ic.design.control.gen.GenerativeSetStateControllerWithTransAndEnv

/**
 * Fixes the recycling list controller to AndroidViewScope. Subclasses must supply item controllers
 * built on View that take Item as state and Unit as transition.
 */
internal abstract class RecyclingViewListController<Item : Any> : RecyclingViewListControllerWithEnv<Item, AndroidViewScope>() {

	abstract override fun generateItemController(): GenerativeSetStateControllerWithTransAndEnv<View, Item, Unit, AndroidViewScope>

}

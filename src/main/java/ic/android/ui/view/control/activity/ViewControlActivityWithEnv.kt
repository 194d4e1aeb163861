/*
 * Stateless activity base: the state is Unit, serialized as an empty Bundle and rebuilt without
 * reading the saved bundle.
 */
package ic.android.ui.view.control.activity

import android.os.Bundle

import ic.android.ui.view.scope.AndroidViewScope

abstract class ViewControlActivityWithEnv <Environment: AndroidViewScope>
	: StatefulViewControlActivityWithEnv<Unit, Environment>()
{

	override fun initState() {}

	override fun implementSerializeState(state: Unit): Bundle { return Bundle() }

	override fun implementParseState(bundle: Bundle) {}

}

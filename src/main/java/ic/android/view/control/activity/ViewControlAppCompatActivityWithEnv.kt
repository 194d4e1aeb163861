/*
 * Specializes the stateful activity to Unit state: nothing is parsed, an empty bundle is saved,
 * and the initial state is Unit.
 */
package ic.android.view.control.activity

import android.os.Bundle
import ic.android.ui.view.scope.AndroidViewScope

abstract class ViewControlAppCompatActivityWithEnv<Environment : AndroidViewScope> :
	StatefulViewControlAppCompatActivityWithEnv<Unit, Environment>() {

	override fun implementSerializeState(state: Unit) =
		Bundle()

	override fun implementParseState(bundle: Bundle) {}

	override fun initState() {}

}

/*
 * Android view controller whose environment is the plain AndroidViewScope.
 */
package ic.android.ui.view.control

import ic.android.ui.view.scope.AndroidViewScope

interface ViewController: ViewControllerWithEnv<AndroidViewScope>

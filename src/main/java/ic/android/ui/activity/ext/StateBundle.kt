/*
 * Captures the current instance state by calling onSaveInstanceState into a fresh Bundle, passing
 * an empty PersistableBundle.
 */
package ic.android.ui.activity.ext

import android.app.Activity
import android.os.Bundle
import android.os.PersistableBundle

val Activity.stateBundle: Bundle get() {
    val stateBundle = Bundle()
    onSaveInstanceState(stateBundle, PersistableBundle())
    return stateBundle

}

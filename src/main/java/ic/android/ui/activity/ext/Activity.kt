/*
 * Returns the receiver itself, so `activity` resolves to this Activity within extension scopes.
 */
package ic.android.ui.activity.ext

import android.app.Activity

inline val Activity.activity: Activity
    get() {
        return this
    }

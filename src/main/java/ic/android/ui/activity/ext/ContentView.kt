/*
 * Finds an activity's content view, preferring AbstractActivity's own and otherwise the
 * android.R.id.content view; the non-null form throws when it is absent.
 */
package ic.android.ui.activity.ext

import android.app.Activity
import android.view.View

import ic.android.ui.activity.AbstractActivity

val Activity.contentViewOrNull: View? get() {
    if (this is AbstractActivity) return contentViewOrNull
    return findViewById(android.R.id.content)
}

val Activity.contentView: View get() {
    return contentViewOrNull!!
}

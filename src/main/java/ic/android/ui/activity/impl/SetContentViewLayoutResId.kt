/*
 * Inflates a layout resource and passes the view on to the View overload of setContentView.
 */
package ic.android.ui.activity.impl

internal fun ActivityImpl.setContentView(layoutResId: Int) {
    // With a null root, the layout_ attributes of the root XML element are not applied as layout
    // params.
    val view = activity.layoutInflater.inflate(layoutResId, null)
    setContentView(view)
}

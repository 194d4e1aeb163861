package ic.android.ui.view.linear

/**
 * The name the app uses for ic's LinearLayout, which stands in ic.android.ui.view.layout.linear.
 */
typealias LinearLayout = ic.android.ui.view.layout.linear.LinearLayout

package ic.android.ui.view.deprecated.rll

/**
 * The name the app uses for the recycling linear layout of ic.android.ui.view.rll.
 */
typealias RecyclerLinearLayout<Item> = ic.android.ui.view.rll.RecyclerLinearLayout<Item>

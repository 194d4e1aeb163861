package ic.android.ui.view.touch

/**
 * The name the app uses for the touchable view of ic.android.ui.touch.view.
 */
typealias TouchableView = ic.android.ui.touch.view.TouchableView

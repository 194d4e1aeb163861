/*
 * Implements ViewScope by forwarding its screen info properties and view factory methods to
 * sourceViewScope. The info getters have no backing fields, so each read fetches the delegate's
 * current value, such as a keyboard that has opened since the last read. Each factory call creates
 * a new view through the delegate, so the views come from its implementation rather than from the
 * proxy.
 */
package ic.gui.scope.proxy

import ic.gui.scope.ViewScope
import ic.gui.view.datepicker.DatePickerView

interface ProxyViewScope : ViewScope {

    /**
     * Consulted on every property read and factory call, and ProxyGuiScope supplies it from its
     * sourceGuiScope.
     */
    val sourceViewScope: ViewScope

    // Info
    override val screenWidth get() = sourceViewScope.screenWidth
    /**
     * Types are inferred from the delegate's members, and these overrides compile only while those
     * types stay compatible with ViewScope.
     */
    override val screenHeight get() = sourceViewScope.screenHeight
    override val topDecorHeight get() = sourceViewScope.topDecorHeight
    override val bottomDecorHeight get() = sourceViewScope.bottomDecorHeight
    /**
     * Shows the delegate's state at read time, so a stored copy can fall out of date.
     */
    override val isKeyboardShown get() = sourceViewScope.isKeyboardShown

    // Factories
    override fun createLottieAnimationView() = sourceViewScope.createLottieAnimationView()
    override fun createAspectRatioView() = sourceViewScope.createAspectRatioView()
    override fun createCameraScannerView() = sourceViewScope.createCameraScannerView()
    override fun createCanvasView() = sourceViewScope.createCanvasView()
    override fun createClickableView() = sourceViewScope.createClickableView()
    override fun createColumnView() = sourceViewScope.createColumnView()
    /**
     * A null style is passed on as null, and the delegate decides which default, if any, applies.
     */
    override fun createDatePickerView(style: DatePickerView.Style?) = sourceViewScope.createDatePickerView(style)
    override fun createHorizontalScroll() = sourceViewScope.createHorizontalScroll()
    /**
     * ItemState must be passed explicitly, because no argument lets the compiler infer it for the
     * delegate call.
     */
    override fun <ItemState : Any> createHorizontalSlideView() = sourceViewScope.createHorizontalSlideView<ItemState>()
    override fun createHorizontalSlider() = sourceViewScope.createHorizontalSlider()
    override fun createImageView() = sourceViewScope.createImageView()
    override fun createIndeterminateProgressIndicator() = sourceViewScope.createIndeterminateProgressIndicator()
    override fun createLinearGradientView() = sourceViewScope.createLinearGradientView()
    override fun createMapView() = sourceViewScope.createMapView()
    override fun createMaterialView() = sourceViewScope.createMaterialView()
    override fun createPadding() = sourceViewScope.createPadding()
    override fun createProgressBar() = sourceViewScope.createProgressBar()
    override fun createSolidView() = sourceViewScope.createSolidView()
    override fun createRowView() = sourceViewScope.createRowView()
    override fun createStackView() = sourceViewScope.createStackView()
    override fun createSwitchView() = sourceViewScope.createSwitchView()
    override fun createTextView() = sourceViewScope.createTextView()
    override fun createTextInputView() = sourceViewScope.createTextInputView()
    override fun createTouchScreeningView() = sourceViewScope.createTouchScreeningView()
    override fun createTouchableView() = sourceViewScope.createTouchableView()
    override fun createTranslateView() = sourceViewScope.createTranslateView()
    override fun createTumblerView() = sourceViewScope.createTumblerView()
    override fun createVerticalScrollView() = sourceViewScope.createVerticalScrollView()
    override fun createWebView() = sourceViewScope.createWebView()
    override fun createPullToRefreshView() = sourceViewScope.createPullToRefreshView()

}

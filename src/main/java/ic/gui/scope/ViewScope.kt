package ic.gui.scope

import ic.gui.view.anim.LottieAnimationView
import ic.gui.view.aspectratio.AspectRatioView
import ic.gui.view.camera.CameraScannerView
import ic.gui.view.canvas.CanvasView
import ic.gui.view.click.ClickableView
import ic.gui.view.datepicker.DatePickerView
import ic.gui.view.gradient.LinearGradientView
import ic.gui.view.group.column.ColumnView
import ic.gui.view.group.row.RowView
import ic.gui.view.group.stack.StackView
import ic.gui.view.hscroll.HorizontalScrollView
import ic.gui.view.hslide.HorizontalSlideView
import ic.gui.view.hslider.HorizontalSlider
import ic.gui.view.image.ImageView
import ic.gui.view.map.MapView
import ic.gui.view.material.MaterialView
import ic.gui.view.padding.PaddingView
import ic.gui.view.progress.IndeterminateProgressIndicator
import ic.gui.view.progress.ProgressBar
import ic.gui.view.pulltorefresh.PullToRefreshView
import ic.gui.view.solid.SolidView
import ic.gui.view.switch_.SwitchView
import ic.gui.view.text.TextView
import ic.gui.view.textinput.TextInputView
import ic.gui.view.touch.TouchableView
import ic.gui.view.touch.screening.TouchScreeningView
import ic.gui.view.translate.TranslateView
import ic.gui.view.tumbler.TumblerView
import ic.gui.view.vscroll.VerticalScrollView
import ic.gui.view.web.WebView

/**
 * Factory for every view kind this GUI layer supports, plus read-only screen and keyboard state.
 */
interface ViewScope {
    fun createLinearGradientView(): LinearGradientView
    fun createRowView(): RowView
    fun createColumnView(): ColumnView
    fun createStackView(): StackView
    fun createSolidView(): SolidView
    fun createTextView(): TextView
    fun createAspectRatioView(): AspectRatioView
    fun createPullToRefreshView(): PullToRefreshView
    /**
     * Named createPadding, not createPaddingView; search by the return type when looking for it.
     */
    fun createPadding(): PaddingView

    fun createCameraScannerView(): CameraScannerView

    fun createClickableView(): ClickableView
    fun createTouchableView(): TouchableView

    fun createImageView(): ImageView

    fun createMaterialView(): MaterialView
    fun createProgressBar(): ProgressBar
    fun createIndeterminateProgressIndicator(): IndeterminateProgressIndicator

    /**
     * The style is fixed when the picker is created; there is no default.
     */
    fun createDatePickerView(style: DatePickerView.Style): DatePickerView

    fun createWebView(): WebView
    fun createTextInputView(): TextInputView
    fun createCanvasView(): CanvasView
    fun createTouchScreeningView(): TouchScreeningView
    fun createTranslateView(): TranslateView

    fun createTumblerView(): TumblerView
    fun createSwitchView(): SwitchView

    fun createVerticalScrollView(): VerticalScrollView
    /**
     * Named createHorizontalScroll, while its vertical counterpart is createVerticalScrollView.
     */
    fun createHorizontalScroll(): HorizontalScrollView

    fun createHorizontalSlider(): HorizontalSlider
    /**
     * The caller picks ItemState at each call, so one scope can create slide views over different
     * item types.
     */
    fun <ItemState : Any> createHorizontalSlideView(): HorizontalSlideView<ItemState>

    fun createLottieAnimationView(): LottieAnimationView
    fun createMapView(): MapView

    /**
     * The properties below are read-only; this interface gives no way to set keyboard or screen
     * metrics.
     */
    val isKeyboardShown: Boolean
    val bottomDecorHeight: Float
    val topDecorHeight: Float
    val screenWidth: Float
    val screenHeight: Float

}

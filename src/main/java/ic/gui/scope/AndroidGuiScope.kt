package ic.gui.scope

import android.app.AlertDialog
import android.content.Context
import android.widget.Toast
import ic.android.app.getThisApp
import ic.android.ui.activity.AbstractActivity
import ic.android.ui.activity.ext.getScreenSizeDp
import ic.android.ui.activity.ext.setScreenBrightness
import ic.android.ui.activity.ext.keyboard.hideKeyboard
import ic.android.ui.activity.ext.keyboard.showKeyboard
import ic.android.ui.activity.ext.nav.external.goToImageViewer
import ic.android.ui.activity.ext.nav.external.goToMapsNavigator
import ic.android.ui.activity.ext.nav.external.openEmailSender
import ic.android.ui.activity.ext.nav.external.openPhoneDialer
import ic.android.ui.activity.ext.popup.showPopup
import ic.android.ui.activity.ext.popup.toast.ToastController
import ic.android.ui.activity.ext.popup.toast.showToast
import ic.android.ui.alert.showAlert
import ic.android.ui.view.scope.AndroidViewScope
import ic.base.throwables.NotSupportedException
import ic.graphics.color.Color
import ic.graphics.image.Image
import ic.graphics.image.ext.getAsAndroidBitmap
import ic.gui.popup.Popup
import ic.gui.scope.ext.getActivity
import ic.gui.view.View
import ic.gui.view.anim.LottieAnimationView
import ic.gui.view.group.column.ColumnView
import ic.gui.view.group.row.RowView
import ic.gui.view.group.stack.StackView
import ic.gui.view.hscroll.HorizontalScrollView
import ic.gui.view.map.MapView
import ic.gui.view.material.MaterialView
import ic.gui.view.padding.PaddingView
import ic.gui.view.progress.IndeterminateProgressIndicator
import ic.gui.view.progress.ProgressBar
import ic.gui.view.solid.SolidView
import ic.gui.view.switch_.SwitchView
import ic.gui.view.textinput.TextInputView
import ic.gui.view.anim.AndroidLottieAnimationView
import ic.gui.view.aspectratio.AndroidAspectRatioView
import ic.gui.view.camera.AndroidCameraScannerView
import ic.gui.view.canvas.AndroidCanvasView
import ic.gui.view.click.AndroidClickableView
import ic.gui.view.column.AndroidColumnView
import ic.gui.view.datepicker.AndroidDatePickerView
import ic.gui.view.datepicker.DatePickerView
import ic.gui.view.gradient.AndroidLinearGradientView
import ic.gui.view.gradient.LinearGradientView
import ic.gui.view.hscroll.AndroidHorizontalScrollView
import ic.gui.view.hslide.AndroidHorizontalSlideView
import ic.gui.view.hslide.HorizontalSlideView
import ic.gui.view.hslider.AndroidHorizontalSlider
import ic.gui.view.image.AndroidImageView
import ic.gui.view.map.AndroidMapView
import ic.gui.view.material.AndroidMaterialView
import ic.gui.view.padding.AndroidPaddingView
import ic.gui.view.progress.AndroidIndeterminateProgressIndicator
import ic.gui.view.progress.AndroidProgressBar
import ic.gui.view.pulltorefresh.AndroidPullToRefreshView
import ic.gui.view.pulltorefresh.PullToRefreshView
import ic.gui.view.row.AndroidRowView
import ic.gui.view.solid.AndroidSolidView
import ic.gui.view.stack.AndroidStackView
import ic.gui.view.switch_.AndroidSwitchView
import ic.gui.view.text.AndroidTextView
import ic.gui.view.textinput.AndroidTextInputView
import ic.gui.view.touch.AndroidTouchableView
import ic.gui.view.touch.TouchableView
import ic.gui.view.touch.screening.AndroidTouchScreeningView
import ic.gui.view.touch.screening.TouchScreeningView
import ic.gui.view.translate.AndroidTranslateView
import ic.gui.view.tumbler.AndroidTumblerView
import ic.gui.view.vscroll.AndroidVerticalScrollView
import ic.gui.view.web.AndroidWebView
import ic.struct.list.fromarray.ListFromArray
import ic.util.geo.Location
import kotlin.time.Duration
import ua.mellevo.common.log.logDebug

interface AndroidGuiScope : GuiScope {


    /**
     * Read from the activity on every access, never cached.
     */
    override val screenWidth get() = getActivity().getScreenSizeDp().x


    override val screenHeight get() = getActivity().getScreenSizeDp().y


    /**
     * Every Android view created below is built on this context.
     */
    val context: Context


    override fun createLottieAnimationView(): LottieAnimationView = AndroidLottieAnimationView(context = context)


    override fun createAspectRatioView() = AndroidAspectRatioView(context = context)


    override fun createCameraScannerView() = AndroidCameraScannerView(context = context)


    override fun createCanvasView() = AndroidCanvasView(context = context)


    override fun createClickableView() = AndroidClickableView(context = context)


    override fun createColumnView(): ColumnView = AndroidColumnView(context = context)


    override fun createDatePickerView(style: DatePickerView.Style): DatePickerView = AndroidDatePickerView(
        context = context,
        style = style
    )


    override fun createHorizontalScroll(): HorizontalScrollView = AndroidHorizontalScrollView(context = context)


    override fun createHorizontalSlider() = AndroidHorizontalSlider(context = context)


    override fun createImageView() = AndroidImageView(context = context)


    override fun createIndeterminateProgressIndicator(): IndeterminateProgressIndicator = AndroidIndeterminateProgressIndicator(
        context = context
    )


    override fun createLinearGradientView(): LinearGradientView = AndroidLinearGradientView(context = context)


    override fun createMapView(): MapView = AndroidMapView(context = context)


    override fun createMaterialView(): MaterialView = AndroidMaterialView(context = context)


    override fun createPadding(): PaddingView = AndroidPaddingView(context = context)


    override fun createProgressBar(): ProgressBar = AndroidProgressBar(context = context)


    override fun createSolidView(): SolidView = AndroidSolidView(context = context)


    override fun createRowView(): RowView = AndroidRowView(context = context)


    /**
     * Unlike the other views, the slide view also receives this scope, not just the context.
     */
    override fun <ItemState : Any> createHorizontalSlideView(): HorizontalSlideView<ItemState> =
        AndroidHorizontalSlideView<ItemState>(context = context, guiScope = this)


    override fun createStackView(): StackView = AndroidStackView(context = context)


    override fun createSwitchView(): SwitchView = AndroidSwitchView(context = context)


    override fun createTextView() = AndroidTextView(context = context)


    override fun createTextInputView(): TextInputView = AndroidTextInputView(context = context)


    override fun createTouchScreeningView(): TouchScreeningView = AndroidTouchScreeningView(context = context)


    override fun createTouchableView(): TouchableView = AndroidTouchableView(context = context)


    override fun createTranslateView() = AndroidTranslateView(context = context)


    override fun createTumblerView() = AndroidTumblerView(context = context)


    override fun createVerticalScrollView() = AndroidVerticalScrollView(context = context)


    override fun createWebView() = AndroidWebView(context = context)


    override fun createPullToRefreshView(): PullToRefreshView = AndroidPullToRefreshView(context = context)


    override fun showToast(
        horizontalAlign: Float,
        verticalAlign: Float,
        duration: Duration,
        createView: GuiScope.() -> View
    ) = showToast(
        getActivity(),
        object : ToastController {
            // Toast content gets a fresh AndroidGuiScope on the toast's own context, whose redraw
            // does nothing, so nothing redraws this view later.
            override fun AndroidViewScope.createView(): android.view.View {
                val view = createView.invoke(
                    AndroidGuiScope(context = this.context)
                )
                // Update once here, before the view is handed to the toast.
                view.update()
                // Every view built by an AndroidGuiScope must be an android.view.View, or this
                // cast throws ClassCastException.
                return view as android.view.View
            }
        },
        horizontalAlign,
        verticalAlign,
        duration
    )


    /**
     * The popup is shown on the activity and is handed this scope.
     */
    override fun showPopup(
        popup: Popup,
        horizontalAlign: Float,
        verticalAlign: Float,
        isCloseable: Boolean,
        backgroundTintColor: Color,
        backgroundBlurRadius: Float
    ) = getActivity().showPopup(
        popup = popup,
        guiScope = this,
        horizontalAlign = horizontalAlign,
        verticalAlign = verticalAlign,
        isCloseable = isCloseable,
        backgroundTintColor = backgroundTintColor,
        backgroundBlurRadius = backgroundBlurRadius
    )


    override fun showAlert(message: String) {
        getActivity().showAlert(message)
    }


    override fun showAlert(
        message: String,
        yesButtonText: String,
        onClickYes: () -> Unit,
        noButtonText: String,
        onClickNo: () -> Unit
    ) {
        val activity = getActivity()
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(
            yesButtonText,
            { _, _ -> onClickYes() }
        )
        builder.setNegativeButton(
            noButtonText,
            { _, _ -> onClickNo() }
        )
        // Cancelling finishes the whole activity, not just the dialog; setCancelable(false) stops
        // the back key from cancelling.
        builder.setOnCancelListener(
            { activity.finish() }
        )
        val alert = builder.create()
        // Called before show() and only on an AbstractActivity; other activities skip it.
        if (activity is AbstractActivity) activity.deferFinish()
        alert.show()
    }


    override fun goToMapsNavigator(destination: Location) {
        getActivity().goToMapsNavigator(destination)
    }


    override fun goToImageViewer(image: Image) {
        // The image is converted to an Android bitmap before it is handed to the viewer.
        getActivity().goToImageViewer(image.getAsAndroidBitmap())
    }


    override fun goToImageViewer(imageUrl: String) {
        getActivity().goToImageViewer(imageUrl)
    }


    /**
     * False when the activity is not an AbstractActivity or has no impl.
     */
    override val isKeyboardShown get() = (getActivity() as? AbstractActivity)?.impl
        ?.isKeyboardShown ?: false


    override fun showKeyboard() {
        getActivity().showKeyboard()
    }


    override fun hideKeyboard() {
        getActivity().hideKeyboard()
    }


    /**
     * Only an AbstractActivity can listen for location. The message holds the class name,
     * "Unknown" for anonymous classes, or "null" with no activity.
     */
    override fun startListenLocation() {
        when (val activity = getActivity()) {
            is AbstractActivity -> activity.startListenLocation()
            else -> throw NotSupportedException.Runtime(
                "className: ${activity?.let { it::class.qualifiedName ?: "Unknown" }}"
            )
        }
    }


    /**
     * Same rule and message as startListenLocation.
     */
    override fun stopListenLocation() {
        when (val activity = getActivity()) {
            is AbstractActivity -> activity.stopListenLocation()
            else -> throw NotSupportedException.Runtime(
                "className: ${activity?.let { it::class.qualifiedName ?: "Unknown" }}"
            )
        }
    }


    /**
     * The package-qualified call is needed: an unqualified name here would resolve to this
     * override and recurse.
     */
    override fun copyToClipboard(text: String) = ic.android.util.clipboard.copyToClipboard(text = text)


    override fun getStringFromClipboard() = ic.android.util.clipboard.getStringFromClipboard()


    override fun setScreenBrightness(brightness: Float) =
        getActivity().setScreenBrightness(brightness)


    override fun setAppLanguage(languageCode: String?) {
        // Package-qualified for the same reason as copyToClipboard; a null code is passed on
        // unchanged.
        ic.android.util.locale.setAppLanguage(languageCode = languageCode)
    }


    /**
     * The single address is wrapped in a list; cc and body are left empty.
     */
    override fun openEmailSender(email: String) =
        getActivity().openEmailSender(
            emailAddresses = ListFromArray(arrayOf(email), true),
            subject = "",
            text = ""
        )


    override fun openPhoneDialer(phoneNumber: String) =
        getActivity().openPhoneDialer(
            phoneNumber = phoneNumber
        )


    /**
     * Uses the application context rather than the activity; the message is logged first.
     */
    override fun showToast(message: String) {
        logDebug { "showToast: $message" }
        Toast.makeText(getThisApp(), message, Toast.LENGTH_LONG).show()
    }


    /**
     * Does nothing by default; the AndroidGuiScope constructor overrides it with its callback.
     */
    override fun redraw() {}


}

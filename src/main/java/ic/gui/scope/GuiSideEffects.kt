package ic.gui.scope

import ic.graphics.color.Color
import ic.graphics.image.Image
import ic.gui.align.bottom
import ic.gui.align.center
import ic.gui.popup.Popup
import ic.gui.view.View
import ic.ifaces.lifecycle.closeable.Closeable
import ic.util.geo.Location
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Window-level actions a GUI scope can perform beyond building views: alerts, toasts, popups,
 * clipboard, keyboard, system apps, language and location updates.
 */
interface GuiSideEffects {

    fun showAlert(
        message: String,
        yesButtonText: String,
        onClickYes: () -> Unit,
        noButtonText: String,
        onClickNo: () -> Unit = {},
    )

    fun showAlert(message: String)

    fun showToast(message: String)

    fun showToast(
        horizontalAlign: Float = center,
        verticalAlign: Float = bottom,
        duration: Duration = 2.seconds,
        createView: GuiScope.() -> View
    )

    /**
     * isCloseable has no default, so every caller must choose it; the returned Closeable belongs
     * to the caller.
     */
    fun showPopup(
        popup: Popup,
        horizontalAlign: Float = center,
        verticalAlign: Float = center,
        isCloseable: Boolean,
        backgroundTintColor: Color = Color.transparent,
        backgroundBlurRadius: Float = 0f
    ): Closeable

    fun setScreenBrightness(brightness: Float)

    fun openEmailSender(email: String)

    fun openPhoneDialer(phoneNumber: String)

    fun copyToClipboard(text: String)

    /**
     * Nullable, so callers must handle a null result.
     */
    fun getStringFromClipboard(): String?

    fun goToImageViewer(imageUrl: String)

    fun goToImageViewer(image: Image)

    fun goToMapsNavigator(destination: Location)

    fun showKeyboard()

    fun hideKeyboard()

    fun setAppLanguage(languageCode: String?)

    fun startListenLocation()

    fun stopListenLocation()

}

/*
 * Implements GuiSideEffects by handing each overridden call, with its arguments unchanged, to
 * sourceGuiSideEffects, so an implementer only has to supply that property; ProxyGuiScope does
 * this by pointing it at its sourceGuiScope.
 */
package ic.gui.scope.proxy

import ic.graphics.color.Color
import ic.graphics.image.Image
import ic.gui.popup.Popup
import ic.gui.scope.GuiScope
import ic.gui.scope.GuiSideEffects
import ic.gui.view.View
import ic.ifaces.lifecycle.closeable.Closeable
import ic.util.geo.Location
import kotlin.time.Duration

interface ProxyGuiSideEffects : GuiSideEffects {

    /**
     * Read anew on every call, so if it is a computed property, later calls follow whatever scope
     * it returns at that moment.
     */
    val sourceGuiSideEffects: GuiScope

    /**
     * Listening state lives in the delegate, so stopListenLocation reaches the same listener only
     * if this property returns the same scope for both calls.
     */
    override fun startListenLocation() {
        sourceGuiSideEffects.startListenLocation()
    }

    override fun stopListenLocation() {
        sourceGuiSideEffects.stopListenLocation()
    }

    override fun showToast(message: String) {
        sourceGuiSideEffects.showToast(message = message)
    }

    /**
     * createView is passed through, so it runs with the GuiScope receiver the delegate chooses,
     * not this proxy.
     */
    override fun showToast(
        horizontalAlign: Float,
        verticalAlign: Float,
        duration: Duration,
        createView: GuiScope.() -> View
    ) {
        sourceGuiSideEffects.showToast(
            horizontalAlign = horizontalAlign,
            verticalAlign = verticalAlign,
            duration = duration,
            createView = createView,
        )
    }

    /**
     * Returns the delegate's Closeable unchanged, and closing that handle is left to the caller.
     */
    override fun showPopup(
        popup: Popup,
        horizontalAlign: Float,
        verticalAlign: Float,
        isCloseable: Boolean,
        backgroundTintColor: Color,
        backgroundBlurRadius: Float
    ): Closeable {
        return sourceGuiSideEffects.showPopup(
            popup = popup,
            horizontalAlign = horizontalAlign,
            verticalAlign = verticalAlign,
            isCloseable = isCloseable,
            backgroundTintColor = backgroundTintColor,
            backgroundBlurRadius = backgroundBlurRadius,
        )
    }

    override fun showAlert(message: String) {
        sourceGuiSideEffects.showAlert(message = message)
    }

    /**
     * onClickYes and onClickNo are handed over as they are, and the delegate decides when, and
     * whether, either runs.
     */
    override fun showAlert(
        message: String,
        yesButtonText: String,
        onClickYes: () -> Unit,
        noButtonText: String,
        onClickNo: () -> Unit
    ) {
        sourceGuiSideEffects.showAlert(
            message = message,
            yesButtonText = yesButtonText,
            onClickYes = onClickYes,
            noButtonText = noButtonText,
            onClickNo = onClickNo,
        )
    }

    override fun goToMapsNavigator(destination: Location) {
        sourceGuiSideEffects.goToMapsNavigator(destination = destination)
    }

    override fun goToImageViewer(image: Image) {
        sourceGuiSideEffects.goToImageViewer(image = image)
    }

    override fun goToImageViewer(imageUrl: String) {
        sourceGuiSideEffects.goToImageViewer(imageUrl = imageUrl)
    }

    override fun showKeyboard() {
        sourceGuiSideEffects.showKeyboard()
    }

    override fun hideKeyboard() {
        sourceGuiSideEffects.hideKeyboard()
    }

    override fun copyToClipboard(text: String) {
        sourceGuiSideEffects.copyToClipboard(text = text)
    }

    /**
     * A null from the delegate comes back as null, and nothing is put in its place.
     */
    override fun getStringFromClipboard(): String? {
        return sourceGuiSideEffects.getStringFromClipboard()
    }

    /**
     * brightness is passed on unchecked, so any limit on its range is up to the delegate.
     */
    override fun setScreenBrightness(brightness: Float) {
        sourceGuiSideEffects.setScreenBrightness(brightness = brightness)
    }

    /**
     * A null languageCode is forwarded as null, leaving its meaning to the delegate.
     */
    override fun setAppLanguage(languageCode: String?) {
        sourceGuiSideEffects.setAppLanguage(languageCode = languageCode)
    }

    override fun openPhoneDialer(phoneNumber: String) {
        sourceGuiSideEffects.openPhoneDialer(phoneNumber = phoneNumber)
    }

    override fun openEmailSender(email: String) {
        sourceGuiSideEffects.openEmailSender(email = email)
    }

}

/*
 * Adapts a lambda into the deprecated TouchHandler interface by forwarding each event to it.
 */
package ic.android.ui.touch

@Deprecated(message = "Use new TouchHandler")
fun TouchHandler(
    handleTouchEvent: (touchEvent: TouchEvent) -> TouchDirective
): TouchHandler = object : TouchHandler {
    override fun handleTouchEvent(touchEvent: TouchEvent): TouchDirective = handleTouchEvent.invoke(touchEvent)
}

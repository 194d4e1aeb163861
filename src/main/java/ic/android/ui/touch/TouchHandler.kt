package ic.android.ui.touch

@Deprecated(message = "Use ic.gui.touch.TouchHandler")
interface TouchHandler {

    /**
     * Кожна послідовність подій починається з [TouchEvent.Down] і закінчується
     * [TouchEvent.Up] (або [TouchEvent.Cancel])
     *
     * Метод [handleTouchEvent] повертає значення типу [TouchDirective].
     * [TouchDirective] визначає як працювати з цією послідовністю.
     * */
    fun handleTouchEvent(touchEvent: TouchEvent): TouchDirective

    /**
     * Returns Screen for every event, whatever its type.
     */
    object AlwaysScreen : TouchHandler {
        override fun handleTouchEvent(touchEvent: TouchEvent) = TouchDirective.Screen
    }

    /**
     * Returns Forget for every event, whatever its type.
     */
    object AlwaysForget : TouchHandler {
        override fun handleTouchEvent(touchEvent: TouchEvent) = TouchDirective.Forget
    }

}

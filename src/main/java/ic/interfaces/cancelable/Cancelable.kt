package ic.interfaces.cancelable

interface Cancelable {

    /**
     * Has a single method, so a lambda can back it through the Cancelable factory.
     */
    fun cancel()

}

package ic.ifaces.action

/** Common interface for all actions – callbacks which have no parameters. */
@Suppress("EXPERIMENTAL_FEATURE_WARNING")
fun interface Action {

    /**
     * Empty companion lets extension functions be attached to Action itself.
     */
    companion object

    fun run()

}

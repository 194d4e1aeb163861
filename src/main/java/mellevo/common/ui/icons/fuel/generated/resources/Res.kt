/*
 * Holds the fuel icons module's Res object. Its empty nested objects are receivers for resource
 * properties such as Res.drawable.fuel_92. readBytes and getUri resolve a path under
 * composeResources/mellevo.common.ui.icons.fuel.generated.resources/ through the Compose resources
 * library.
 */
package mellevo.common.ui.icons.fuel.generated.resources

public object Res {

    public object drawable

    public object font

    public object string

    public object plurals

    public object array

    /**
     * readBytes suspends, so it must be called from a coroutine. For example,
     * "drawable-xxxhdpi/fuel_92.webp" reads the same file that the fuel_92 item points to.
     */
    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    public suspend fun readBytes(path: kotlin.String): kotlin.ByteArray = org.jetbrains.compose.resources.readResourceBytes("composeResources/mellevo.common.ui.icons.fuel.generated.resources/$path")

    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    @kotlin.Throws(java.net.URISyntaxException::class, org.jetbrains.compose.resources.MissingResourceException::class)
    public fun getUri(path: kotlin.String): kotlin.String = org.jetbrains.compose.resources.getResourceUri("composeResources/mellevo.common.ui.icons.fuel.generated.resources/$path")
}

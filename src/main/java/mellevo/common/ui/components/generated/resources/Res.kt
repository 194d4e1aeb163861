/*
 * Res groups this module's resource accessors. The nested drawable, font, string, plurals and
 * array objects act only as receivers for extension properties. readBytes and getUri prefix a
 * relative path with the module's composeResources folder and pass the result to the Compose
 * resources library.
 */
package mellevo.common.ui.components.generated.resources

public object Res {

    public object drawable

    public object font

    public object string

    public object plurals

    public object array

    /**
     * The path is resolved under this module's prefix. For example, "files/a.bin" reads
     * "composeResources/mellevo.common.ui.components.generated.resources/files/a.bin".
     */
    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    public suspend fun readBytes(path: kotlin.String): kotlin.ByteArray = org.jetbrains.compose.resources.readResourceBytes("composeResources/mellevo.common.ui.components.generated.resources/$path")

    /**
     * Declares URISyntaxException and MissingResourceException so that Java callers see them as
     * checked exceptions; the path is prefixed the same way as in readBytes.
     */
    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    @kotlin.Throws(java.net.URISyntaxException::class, org.jetbrains.compose.resources.MissingResourceException::class)
    public fun getUri(path: kotlin.String): kotlin.String = org.jetbrains.compose.resources.getResourceUri("composeResources/mellevo.common.ui.components.generated.resources/$path")
}

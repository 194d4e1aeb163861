package mellevo.features.purse_transfer.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
object Res {
    /**
     * Uses the same prefix as getUri, so "a.png" reads
     * composeResources/mellevo.features.purse_transfer.generated.resources/a.png. The path is not
     * checked, and a leading slash doubles the separator.
     */
    suspend fun readBytes(path: String): ByteArray = 
        readResourceBytes("composeResources/mellevo.features.purse_transfer.generated.resources/" + path)

    fun getUri(path: String): String = 
        getResourceUri("composeResources/mellevo.features.purse_transfer.generated.resources/" + path)

    object drawable

    object font

    object string

    object array

    object plurals
}

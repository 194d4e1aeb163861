/*
 * Res is the entry point to the faq feature's resources: readBytes and getUri prepend the
 * feature's resource folder to a relative path, and the empty nested objects only group the
 * extension properties, as in Res.drawable.ic_email.
 */
package mellevo.features.faq.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
internal object Res {
  @OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/mellevo.features.faq.generated.resources/" + path)

  @OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class)
  public fun getUri(path: String): String = getResourceUri("composeResources/mellevo.features.faq.generated.resources/" + path)

  internal object array

  internal object drawable

  internal object font

  internal object plurals

  internal object string
}

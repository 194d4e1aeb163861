/*
 * Supplies the Res namespace objects that resource extensions attach to, along with helpers that
 * turn a path relative to this module's resource root into file bytes or a URI.
 */
@file:OptIn(InternalResourceApi::class)

package mellevo.features.certificates.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

internal object Res {
  public object drawable

  public object string

  public object plurals

  public object array

  public object font
  /**
   * Plain string concatenation: "drawable/ic_send.xml" becomes the root followed directly by that
   * path. The function suspends, so callers must be inside a coroutine.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/mellevo.features.certificates.generated.resources/"+path)

  public fun getUri(path: String): String =
      getResourceUri("composeResources/mellevo.features.certificates.generated.resources/"+path)
}

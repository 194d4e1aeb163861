/*
 * Provides the Res namespace, whose nested objects are the receivers for resource extension
 * properties. It also provides helpers that read a bundled file, or resolve its URI, from a path
 * relative to this module's resource root.
 */
@file:OptIn(InternalResourceApi::class)

package mellevo.features.certificate_details.generated.resources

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
   * The relative path is appended with no separator added, so "drawable/ic_coins.xml" gives the
   * same path that Res.drawable.ic_coins stores. This function suspends, so it must be called from
   * a coroutine.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/mellevo.features.certificate_details.generated.resources/"+path)

  public fun getUri(path: String): String =
      getResourceUri("composeResources/mellevo.features.certificate_details.generated.resources/"+path)
}

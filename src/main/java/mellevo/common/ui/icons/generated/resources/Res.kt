@file:OptIn(InternalResourceApi::class)

package mellevo.common.ui.icons.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * Every path given to readBytes or getUri gets this module's composeResources prefix, so callers
 * pass paths relative to that folder.
 */
internal object Res {
  /**
   * Reads bytes from a resource file.
   *
   * Example:
   * ```
   * val byteArray = Res.readBytes("files/mydata.bin")
   * ```
   *
   * @param path The path of the file to read, relative to the composeResources directory.
   * @return The bytes of the file.
   */
  suspend fun readBytes(path: String): ByteArray =
    readResourceBytes("composeResources/mellevo.common.ui.icons.generated.resources/" + path)

  /**
   * Returns URI of a resource file.
   *
   * Example:
   * ```
   * val uri = Res.getUri("files/mydata.bin")
   * ```
   *
   * @param path The path of the file to read, relative to the composeResources directory.
   * @return The URI of the file.
   */
  fun getUri(path: String): String =
    getResourceUri("composeResources/mellevo.common.ui.icons.generated.resources/" + path)

  /**
   * Empty objects that exist only as receivers for extension accessors, like Res.font.name.
   */
  object drawable

  object string

  object font

  object plurals

  object array
}

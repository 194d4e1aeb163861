@file:OptIn(InternalResourceApi::class)

package ua.mellevo.common.ui.localization

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * The empty nested objects are receivers for the resource extension properties, such as
 * Res.array.months.
 */
object Res {
  object array

  object drawable

  object font

  object plurals

  object string

  /**
   * path is relative to this module's resource folder and is simply appended to the prefix.
   */
  suspend fun readBytes(path: String): ByteArray =
    readResourceBytes("composeResources/ua.mellevo.common.ui.localization/" + path)

  fun getUri(path: String): String = getResourceUri("composeResources/ua.mellevo.common.ui.localization/" + path)
}

/*
 * Holds the months string-array handle, initialized once on first read and then cached.
 */
package ua.mellevo.common.ui.localization

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringArrayResource

@OptIn(InternalResourceApi::class)
internal object CommonMainArray0 {
  public val months: StringArrayResource by 
      lazy { init_months() }
}

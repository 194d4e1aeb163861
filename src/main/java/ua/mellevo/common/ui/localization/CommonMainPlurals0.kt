/*
 * Holds one plural-string handle, created lazily on first read. Callers resolve it with a quantity
 * so the locale's plural form is picked.
 */
package ua.mellevo.common.ui.localization

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource

@OptIn(InternalResourceApi::class)
internal object CommonMainPlurals0 {
  public val certificate_details_picker_plurals: PluralStringResource by 
      lazy { init_certificate_details_picker_plurals() }
}

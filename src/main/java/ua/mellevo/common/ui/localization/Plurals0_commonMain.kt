/*
 * Declares one plural string resource and a function that registers it by name in the plural
 * table.
 */
@file:OptIn(InternalResourceApi::class)

package ua.mellevo.common.ui.localization

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/ua.mellevo.common.ui.localization/"

/**
 * Only a default item is listed, so every locale reads the same entry, at offset 10 with length
 * 171.
 */
internal val Res.plurals.certificate_details_picker_plurals: PluralStringResource by lazy {
      PluralStringResource(
      "plurals:certificate_details_picker_plurals", "certificate_details_picker_plurals",
      setOf(
         ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 10, 171),
      )
   )
}

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("certificate_details_picker_plurals", Res.plurals.certificate_details_picker_plurals)
}

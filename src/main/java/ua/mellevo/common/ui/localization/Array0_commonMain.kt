/*
 * Declares the "months" string array. It has a Russian-qualified variant and a default variant,
 * each pointing at an entry inside a packed strings file.
 */
@file:OptIn(InternalResourceApi::class)

package ua.mellevo.common.ui.localization

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringArrayResource

private const val MD: String = "composeResources/ua.mellevo.common.ui.localization/"

/**
 * The two numbers in each ResourceItem are the entry's byte offset and length in that file. The
 * default item has an empty qualifier set, so it serves any locale other than ru.
 */
internal val Res.array.months: StringArrayResource by lazy {
      StringArrayResource(
      "string-array:months", "months",
      setOf(
         ResourceItem(setOf(LanguageQualifier("ru")), "${MD}values-ru/strings.commonMain.cvr", 10, 231),
         ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 182, 239),
      )
   )
}

@InternalResourceApi
internal fun _collectCommonMainArray0Resources(map: MutableMap<String, StringArrayResource>) {
  // The key "months" is the name callers use to look this resource up in
  // Res.allStringArrayResources.
  map.put("months", Res.array.months)
}

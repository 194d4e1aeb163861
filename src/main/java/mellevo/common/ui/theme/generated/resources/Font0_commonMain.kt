/*
 * Declares four font resources (bold, light, medium and regular) as lazily built accessors on
 * Res.font. It also declares a filler that records all four under their bare names in a map the
 * caller supplies. Each font has one variant with no qualifiers, pointing at an .otf file under
 * the MD prefix.
 */
@file:OptIn(InternalResourceApi::class)

package mellevo.common.ui.theme.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Shared path prefix, so each font path resolves to MD followed by font/<name>.otf.
 */
private const val MD: String = "composeResources/mellevo.common.ui.theme.generated.resources/"

internal val Res.font.mellevo_sans_pro_bold: FontResource by lazy {
  // The id has a font: prefix, but the filler keys the entry by the bare name, for example
  // font:mellevo_sans_pro_bold becomes mellevo_sans_pro_bold.
  FontResource("font:mellevo_sans_pro_bold", setOf(
    ResourceItem(setOf(), "${MD}font/mellevo_sans_pro_bold.otf", -1, -1),
  ))
}

internal val Res.font.mellevo_sans_pro_light: FontResource by lazy {
  FontResource("font:mellevo_sans_pro_light", setOf(
    ResourceItem(setOf(), "${MD}font/mellevo_sans_pro_light.otf", -1, -1),
  ))
}

internal val Res.font.mellevo_sans_pro_medium: FontResource by lazy {
  FontResource("font:mellevo_sans_pro_medium", setOf(
    ResourceItem(setOf(), "${MD}font/mellevo_sans_pro_medium.otf", -1, -1),
  ))
}

internal val Res.font.mellevo_sans_pro_regular: FontResource by lazy {
  FontResource("font:mellevo_sans_pro_regular", setOf(
    ResourceItem(setOf(), "${MD}font/mellevo_sans_pro_regular.otf", -1, -1),
  ))
}

@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  map.put("mellevo_sans_pro_bold", Res.font.mellevo_sans_pro_bold)
  map.put("mellevo_sans_pro_light", Res.font.mellevo_sans_pro_light)
  map.put("mellevo_sans_pro_medium", Res.font.mellevo_sans_pro_medium)
  map.put("mellevo_sans_pro_regular", Res.font.mellevo_sans_pro_regular)
}

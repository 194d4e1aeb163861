/*
 * Declares the ic_info_filled drawable as a lazily built accessor on Res.drawable. A filler stores
 * it under its bare name, and this is the only entry the drawable table exposes.
 */
@file:OptIn(InternalResourceApi::class)

package mellevo.features.certificate_confirm.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/mellevo.features.certificate_confirm.generated.resources/"

internal val Res.drawable.ic_info_filled: DrawableResource by lazy {
  // It has one variant with no qualifiers, an XML file under the MD prefix.
  DrawableResource("drawable:ic_info_filled", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_info_filled.xml", -1, -1),
  ))
}

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("ic_info_filled", Res.drawable.ic_info_filled)
}

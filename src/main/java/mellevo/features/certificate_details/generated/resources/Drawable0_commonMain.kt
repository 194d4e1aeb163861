/*
 * Declares this module's two drawables as lazily created DrawableResource extensions on
 * Res.drawable. It also registers them by plain name into a map the caller supplies, which is how
 * allDrawableResources is populated.
 */
@file:OptIn(InternalResourceApi::class)

package mellevo.features.certificate_details.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

// Root path of this module's bundled resources.
private const val MD: String = "composeResources/mellevo.features.certificate_details.generated.resources/"

/**
 * The single ResourceItem has an empty qualifier set, so this one file serves every configuration;
 * its path is MD plus "drawable/ic_coins.xml".
 */
internal val Res.drawable.ic_coins: DrawableResource by
        lazy { DrawableResource("drawable:ic_coins", setOf(
                ResourceItem(setOf(), "${MD}drawable/ic_coins.xml", -1, -1),
            )) }

internal val Res.drawable.img_certificates: DrawableResource by
        lazy { DrawableResource("drawable:img_certificates", setOf(
                ResourceItem(setOf(), "${MD}drawable/img_certificates.webp", -1, -1),
            )) }

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Keys drop the "drawable:" prefix used in the resource id, so "ic_coins" maps to the resource
  // whose id is "drawable:ic_coins".
  map.put("ic_coins", Res.drawable.ic_coins)
  map.put("img_certificates", Res.drawable.img_certificates)
}

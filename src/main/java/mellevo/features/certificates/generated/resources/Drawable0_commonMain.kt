/*
 * Declares the certificates module's three drawables as lazy DrawableResource extensions on
 * Res.drawable and registers them by bare name into a map the caller passes in. Because each path
 * is built from this module's MD root, img_certificates here is a different resource from the one
 * with the same name in the certificate_details package.
 */
@file:OptIn(InternalResourceApi::class)

package mellevo.features.certificates.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

// Root path of this module's bundled resources.
private const val MD: String = "composeResources/mellevo.features.certificates.generated.resources/"

/**
 * Each resource holds one ResourceItem with no qualifiers, so the same file applies in every
 * configuration.
 */
internal val Res.drawable.ic_repeat: DrawableResource by
        lazy { DrawableResource("drawable:ic_repeat", setOf(
                ResourceItem(setOf(), "${MD}drawable/ic_repeat.xml", -1, -1),
            )) }

internal val Res.drawable.ic_send: DrawableResource by
        lazy { DrawableResource("drawable:ic_send", setOf(
                ResourceItem(setOf(), "${MD}drawable/ic_send.xml", -1, -1),
            )) }

internal val Res.drawable.img_certificates: DrawableResource by
        lazy { DrawableResource("drawable:img_certificates", setOf(
                ResourceItem(setOf(), "${MD}drawable/img_certificates.webp", -1, -1),
            )) }

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Entries are added in declaration order, and the keys omit the "drawable:" id prefix. A
  // repeated key would replace the earlier entry.
  map.put("ic_repeat", Res.drawable.ic_repeat)
  map.put("ic_send", Res.drawable.ic_send)
  map.put("img_certificates", Res.drawable.img_certificates)
}

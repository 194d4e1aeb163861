/*
 * Declares this module's two common drawables as lazy extension properties on Res.drawable, plus a
 * collector that registers both by bare name into a map the caller supplies.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package mellevo.features.wallet.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Prefix shared by both item paths, so each path points inside this module's own composeResources
 * folder.
 */
private const val MD: kotlin.String = "composeResources/mellevo.features.wallet.generated.resources/"

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<kotlin.String, org.jetbrains.compose.resources.DrawableResource>) {
    // Keys omit the "drawable:" prefix used in the resource ids, so lookups use the plain name,
    // for example "ic_canister".
    map.put("ic_canister", Res.drawable.ic_canister)
    map.put("img_certificates", Res.drawable.img_certificates)
}

/**
 * A single item with an empty qualifier set means one XML file serves every configuration.
 */
internal val Res.drawable.ic_canister: org.jetbrains.compose.resources.DrawableResource by lazy {
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_canister",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}drawable/ic_canister.xml", -1, -1),
    )
)
}

/**
 * Built like ic_canister, but backed by a WebP file instead of an XML file.
 */
internal val Res.drawable.img_certificates: org.jetbrains.compose.resources.DrawableResource by lazy {
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:img_certificates",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}drawable/img_certificates.webp", -1, -1),
    )
)
}

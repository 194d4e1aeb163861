/*
 * Declares the fuel icon drawables as extension properties on Res.drawable, each a
 * DrawableResource built lazily on first read. Every resource has an id of the form
 * drawable:<name> and a single item qualified for XXXHDPI density. That item's path joins the MD
 * prefix, the drawable-xxxhdpi folder, and the name with a .webp extension.
 * _collectCommonMainDrawable0Resources reads every property and stores it under its bare name,
 * which is how Res.allDrawableResources in this package gets filled. The file-level opt-in covers
 * the InternalResourceApi types used throughout.
 */
@file:OptIn(InternalResourceApi::class)

package mellevo.common.ui.icons.fuel.generated.resources

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * This prefix is shared by every item path. With it, fuel_92 resolves to
 * "composeResources/mellevo.common.ui.icons.fuel.generated.resources/drawable-xxxhdpi/fuel_92.webp".
 */
private const val MD: kotlin.String = "composeResources/mellevo.common.ui.icons.fuel.generated.resources/"

/**
 * Each resource here lists just one item tagged XXXHDPI, so no other density variant is declared
 * for it.
 */
private val fuel_92Delegate = lazy {
    // For this entry the id comes out as "drawable:fuel_92", and the one item's path ends in
    // drawable-xxxhdpi/fuel_92.webp after the MD prefix.
    org.jetbrains.compose.resources.DrawableResource(
        id = "drawable:fuel_92",
        items = setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(DensityQualifier.XXXHDPI),
            "${MD}drawable-xxxhdpi/fuel_92.webp", -1, -1),
        )
    )
}

/**
 * Delegating to the Lazy means the DrawableResource is built once, on the first read of
 * Res.drawable.fuel_92. Every later read returns that same instance.
 */
public val Res.drawable.fuel_92: org.jetbrains.compose.resources.DrawableResource by fuel_92Delegate

private val fuel_95Delegate = lazy {
    org.jetbrains.compose.resources.DrawableResource(
        id = "drawable:fuel_95",
        items = setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(DensityQualifier.XXXHDPI),
            "${MD}drawable-xxxhdpi/fuel_95.webp", -1, -1),
        )
    )
}

public val Res.drawable.fuel_95: org.jetbrains.compose.resources.DrawableResource by fuel_95Delegate

private val fuel_95_nanoDelegate = lazy {
    org.jetbrains.compose.resources.DrawableResource(
        id = "drawable:fuel_95_nano",
        items = setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(DensityQualifier.XXXHDPI),
            "${MD}drawable-xxxhdpi/fuel_95_nano.webp", -1, -1),
        )
    )
}

public val Res.drawable.fuel_95_nano: org.jetbrains.compose.resources.DrawableResource by fuel_95_nanoDelegate

private val fuel_95_premiumDelegate = lazy {
    org.jetbrains.compose.resources.DrawableResource(
        id = "drawable:fuel_95_premium",
        items = setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(DensityQualifier.XXXHDPI),
            "${MD}drawable-xxxhdpi/fuel_95_premium.webp", -1, -1),
        )
    )
}

public val Res.drawable.fuel_95_premium: org.jetbrains.compose.resources.DrawableResource by fuel_95_premiumDelegate

private val fuel_95_wogDelegate = lazy {
    org.jetbrains.compose.resources.DrawableResource(
        id = "drawable:fuel_95_wog",
        items = setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(DensityQualifier.XXXHDPI),
            "${MD}drawable-xxxhdpi/fuel_95_wog.webp", -1, -1),
        )
    )
}

public val Res.drawable.fuel_95_wog: org.jetbrains.compose.resources.DrawableResource by fuel_95_wogDelegate

private val fuel_98Delegate = lazy {
    org.jetbrains.compose.resources.DrawableResource(
        id = "drawable:fuel_98",
        items = setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(DensityQualifier.XXXHDPI),
            "${MD}drawable-xxxhdpi/fuel_98.webp", -1, -1),
        )
    )
}

public val Res.drawable.fuel_98: org.jetbrains.compose.resources.DrawableResource by fuel_98Delegate

private val fuel_98_nanoDelegate = lazy {
    org.jetbrains.compose.resources.DrawableResource(
        id = "drawable:fuel_98_nano",
        items = setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(DensityQualifier.XXXHDPI),
            "${MD}drawable-xxxhdpi/fuel_98_nano.webp", -1, -1),
        )
    )
}

public val Res.drawable.fuel_98_nano: org.jetbrains.compose.resources.DrawableResource by fuel_98_nanoDelegate

private val fuel_adblueDelegate = lazy {
    org.jetbrains.compose.resources.DrawableResource(
        id = "drawable:fuel_adblue",
        items = setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(DensityQualifier.XXXHDPI),
            "${MD}drawable-xxxhdpi/fuel_adblue.webp", -1, -1),
        )
    )
}

public val Res.drawable.fuel_adblue: org.jetbrains.compose.resources.DrawableResource by fuel_adblueDelegate

private val fuel_diesel_nano_extroDelegate = lazy {
    org.jetbrains.compose.resources.DrawableResource(
        id = "drawable:fuel_diesel_nano_extro",
        items = setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(DensityQualifier.XXXHDPI),
            "${MD}drawable-xxxhdpi/fuel_diesel_nano_extro.webp", -1, -1),
        )
    )
}

/**
 * The delegate reference wraps onto the next line, but the property is lazy and read-only like the
 * others.
 */
public val Res.drawable.fuel_diesel_nano_extro: org.jetbrains.compose.resources.DrawableResource by
        fuel_diesel_nano_extroDelegate

private val fuel_dpDelegate = lazy {
    org.jetbrains.compose.resources.DrawableResource(
        id = "drawable:fuel_dp",
        items = setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(DensityQualifier.XXXHDPI),
            "${MD}drawable-xxxhdpi/fuel_dp.webp", -1, -1),
        )
    )
}

public val Res.drawable.fuel_dp: org.jetbrains.compose.resources.DrawableResource by fuel_dpDelegate

/**
 * Each name appears in three places that must match: the id, the webp path and the collector key.
 * Renaming one without the others breaks either lookup by name or loading of the file.
 */
private val fuel_dp_euroDelegate = lazy {
    org.jetbrains.compose.resources.DrawableResource(
        id = "drawable:fuel_dp_euro",
        items = setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(DensityQualifier.XXXHDPI),
            "${MD}drawable-xxxhdpi/fuel_dp_euro.webp", -1, -1),
        )
    )
}

public val Res.drawable.fuel_dp_euro: org.jetbrains.compose.resources.DrawableResource by fuel_dp_euroDelegate

private val fuel_dp_nanoDelegate = lazy {
    org.jetbrains.compose.resources.DrawableResource(
        id = "drawable:fuel_dp_nano",
        items = setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(DensityQualifier.XXXHDPI),
            "${MD}drawable-xxxhdpi/fuel_dp_nano.webp", -1, -1),
        )
    )
}

public val Res.drawable.fuel_dp_nano: org.jetbrains.compose.resources.DrawableResource by fuel_dp_nanoDelegate

private val fuel_lpgDelegate = lazy {
    org.jetbrains.compose.resources.DrawableResource(
        id = "drawable:fuel_lpg",
        items = setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(DensityQualifier.XXXHDPI),
            "${MD}drawable-xxxhdpi/fuel_lpg.webp", -1, -1),
        )
    )
}

public val Res.drawable.fuel_lpg: org.jetbrains.compose.resources.DrawableResource by fuel_lpgDelegate

/**
 * fuel_nano_95 and fuel_95_nano are separate resources with distinct ids and files, so the word
 * order in the name decides which webp is loaded.
 */
private val fuel_nano_95Delegate = lazy {
    org.jetbrains.compose.resources.DrawableResource(
        id = "drawable:fuel_nano_95",
        items = setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(DensityQualifier.XXXHDPI),
            "${MD}drawable-xxxhdpi/fuel_nano_95.webp", -1, -1),
        )
    )
}

public val Res.drawable.fuel_nano_95: org.jetbrains.compose.resources.DrawableResource by fuel_nano_95Delegate

/**
 * Call sites must opt in to InternalResourceApi. The function fills the caller's map instead of
 * creating one, writing one key for each of the fourteen drawables declared in this file.
 */
@org.jetbrains.compose.resources.InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<kotlin.String,
        org.jetbrains.compose.resources.DrawableResource>) {
  // Keys are the bare names without the drawable: prefix used in the ids; for example, key fuel_92
  // maps to the resource whose id is drawable:fuel_92. MutableMap.put replaces any value already
  // under a key, so calling this twice on one map still leaves the same fourteen entries.
  map.put("fuel_92", Res.drawable.fuel_92)
  map.put("fuel_95", Res.drawable.fuel_95)
  map.put("fuel_95_nano", Res.drawable.fuel_95_nano)
  map.put("fuel_95_premium", Res.drawable.fuel_95_premium)
  map.put("fuel_95_wog", Res.drawable.fuel_95_wog)
  map.put("fuel_98", Res.drawable.fuel_98)
  map.put("fuel_98_nano", Res.drawable.fuel_98_nano)
  map.put("fuel_adblue", Res.drawable.fuel_adblue)
  map.put("fuel_diesel_nano_extro", Res.drawable.fuel_diesel_nano_extro)
  map.put("fuel_dp", Res.drawable.fuel_dp)
  map.put("fuel_dp_euro", Res.drawable.fuel_dp_euro)
  map.put("fuel_dp_nano", Res.drawable.fuel_dp_nano)
  map.put("fuel_lpg", Res.drawable.fuel_lpg)
  // After this last put, all fourteen lazy delegates have been forced and every DrawableResource
  // instance exists.
  map.put("fuel_nano_95", Res.drawable.fuel_nano_95)
}

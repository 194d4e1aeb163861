/*
 * Maps a fuel's numeric id or its text label to a bundled drawable, returning null when nothing
 * matches so the caller can draw its own fallback. The two lookups are independent and resolve to
 * different drawables for the same grade.
 */
package ua.mellevo.common.ui.icons.fuel

import org.jetbrains.compose.resources.DrawableResource

import mellevo.common.ui.icons.fuel.generated.resources.Res
import mellevo.common.ui.icons.fuel.generated.resources.fuel_95
import mellevo.common.ui.icons.fuel.generated.resources.fuel_95_nano
import mellevo.common.ui.icons.fuel.generated.resources.fuel_95_premium
import mellevo.common.ui.icons.fuel.generated.resources.fuel_98
import mellevo.common.ui.icons.fuel.generated.resources.fuel_98_nano
import mellevo.common.ui.icons.fuel.generated.resources.fuel_dp
import mellevo.common.ui.icons.fuel.generated.resources.fuel_dp_nano
import mellevo.common.ui.icons.fuel.generated.resources.fuel_lpg

/**
 * Only ids 2 through 5 have icons, and these are the nano variants except for LPG. Any other id,
 * negative ones included, yields null.
 */
fun fuelIconById(fuelId: Long): DrawableResource? =
    when (fuelId) {
        2L -> Res.drawable.fuel_95_nano
        3L -> Res.drawable.fuel_98_nano
        4L -> Res.drawable.fuel_dp_nano
        5L -> Res.drawable.fuel_lpg
        else -> null
    }

/**
 * The label must match exactly, including case, spacing and punctuation. A label with extra
 * whitespace or other casing returns null.
 */
fun fuelIconByLabel(label: String): DrawableResource? =
    when (label) {
        "\u0410-95+" -> Res.drawable.fuel_95_premium
        "\u0410-95" -> Res.drawable.fuel_95
        "\u0410-98" -> Res.drawable.fuel_98
        "\u0414\u0438\u0437. \u041f\u0430\u043b\u0438\u0432\u043e" -> Res.drawable.fuel_dp
        else -> null
    }

/*
 * Declares the drawable resources of the localization package as lazily built Compose resource
 * entries, each pointing at one file under the MD prefix; the opt-in is needed for the internal
 * resource constructors.
 */
@file:OptIn(InternalResourceApi::class)

package ua.mellevo.common.ui.localization

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Prefix shared by every resource path below.
 */
private const val MD: String = "composeResources/ua.mellevo.common.ui.localization/"

/**
 * The two icons the screens read from this package; one unqualified vector file each.
 */
internal val Res.drawable.back_button_gray: DrawableResource by lazy {
  DrawableResource("drawable:back_button_gray", setOf(
    ResourceItem(setOf(), "${MD}drawable/back_button_gray.xml", -1, -1),
  ))
}

internal val Res.drawable.ic_info_circle_outlined_24: DrawableResource by lazy {
  DrawableResource("drawable:ic_info_circle_outlined_24", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_info_circle_outlined_24.xml", -1, -1),
  ))
}

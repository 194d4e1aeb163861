/*
 * Builds name-keyed lookup tables of this module's resources and exposes them as extension
 * properties on Res. Each table is created lazily on first read. The string, string-array and
 * plural tables are filled by calling the matching collector function, and the drawable and font
 * tables stay empty.
 */
@file:OptIn(InternalResourceApi::class)

package ua.mellevo.common.ui.localization

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Nothing is ever added to this map or to fontResourceMap, so lookups in them return null for
 * every name.
 */
private val drawableResourceMap: Map<String, DrawableResource> by lazy {
   mutableMapOf<String, DrawableResource>()
}

private val stringResourceMap: Map<String, StringResource> by lazy {
   mutableMapOf<String, StringResource>().apply { _collectCommonMainString0Resources(this) }
}

private val stringArrayResourceMap: Map<String, StringArrayResource> by lazy {
   mutableMapOf<String, StringArrayResource>().apply { _collectCommonMainArray0Resources(this) }
}

private val pluralStringResourceMap: Map<String, PluralStringResource> by lazy {
   mutableMapOf<String, PluralStringResource>().apply { _collectCommonMainPlurals0Resources(this) }
}

private val fontResourceMap: Map<String, FontResource> by lazy {
   mutableMapOf<String, FontResource>()
}

/**
 * Each property returns the same shared lazy map, so the first read of a table runs its collector
 * and later reads reuse the result.
 */
val Res.allDrawableResources: Map<String, DrawableResource>
   get() = drawableResourceMap

val Res.allStringResources: Map<String, StringResource>
   get() = stringResourceMap

val Res.allStringArrayResources: Map<String, StringArrayResource>
   get() = stringArrayResourceMap

val Res.allPluralStringResources: Map<String, PluralStringResource>
   get() = pluralStringResourceMap

val Res.allFontResources: Map<String, FontResource>
   get() = fontResourceMap

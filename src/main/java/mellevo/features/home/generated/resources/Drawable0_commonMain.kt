/*
 * Declares the home feature's two animated drawables as lazy DrawableResource values, each with
 * one item that points at a .gif under MD. The collector function reads both properties, which
 * creates them, and adds them to the map that the drawable table uses.
 */
@file:OptIn(InternalResourceApi::class)

package mellevo.features.home.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Has to match the prefix hardcoded in Res, so Res.getUri("drawable/animated_circle_liters.gif")
 * names the same file as that drawable's item.
 */
private const val MD: String = "composeResources/mellevo.features.home.generated.resources/"

@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class)
internal val Res.drawable.animated_circle_liters: DrawableResource by lazy {
      DrawableResource("drawable:animated_circle_liters", setOf(
        ResourceItem(setOf(), 
    "${MD}drawable/animated_circle_liters.gif", -1, -1),
      ))
    }

@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class)
internal val Res.drawable.animated_circle_liters_full: DrawableResource by lazy {
      DrawableResource("drawable:animated_circle_liters_full", setOf(
        ResourceItem(setOf(), 
    "${MD}drawable/animated_circle_liters_full.gif", -1, -1),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("animated_circle_liters", Res.drawable.animated_circle_liters)
  // A key that is already present would be overwritten, leaving the later resource.
  map.put("animated_circle_liters_full", Res.drawable.animated_circle_liters_full)
}

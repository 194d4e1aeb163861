/*
 * Declares the faq feature's three drawables as lazily created DrawableResource values, each with
 * the id "drawable:" plus its name and one item that points at a .webp file under MD; the
 * collector function reads each property and registers it under its bare name.
 */
@file:OptIn(InternalResourceApi::class)

package mellevo.features.faq.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Must equal the prefix in Res.readBytes, so Res.readBytes("drawable/ic_email.webp") reads the
 * same file as ic_email's item.
 */
private const val MD: String = "composeResources/mellevo.features.faq.generated.resources/"

@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class)
internal val Res.drawable.ic_email: DrawableResource by lazy {
      DrawableResource("drawable:ic_email", setOf(
        ResourceItem(setOf(), 
    "${MD}drawable/ic_email.webp", -1, -1),
      ))
    }

@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class)
internal val Res.drawable.ic_facebook: DrawableResource by lazy {
      DrawableResource("drawable:ic_facebook", setOf(
        ResourceItem(setOf(), 
    "${MD}drawable/ic_facebook.webp", -1, -1),
      ))
    }

@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class)
internal val Res.drawable.ic_instagram: DrawableResource by lazy {
      DrawableResource("drawable:ic_instagram", setOf(
        ResourceItem(setOf(), 
    "${MD}drawable/ic_instagram.webp", -1, -1),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // put replaces the value for a key already present, so a repeated name would keep only the last
  // resource.
  map.put("ic_email", Res.drawable.ic_email)
  map.put("ic_facebook", Res.drawable.ic_facebook)
  map.put("ic_instagram", Res.drawable.ic_instagram)
}

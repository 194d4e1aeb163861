/*
 * Builds name-keyed lookup tables of the faq feature's resources as lazy properties on Res, each
 * created once on first access. Only the drawable table gets entries, through
 * _collectCommonMainDrawable0Resources; the string, string-array, plural and font tables start
 * empty, so any lookup in them returns null.
 */
@file:OptIn(InternalResourceApi::class)

package mellevo.features.faq.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

internal actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
      val map = mutableMapOf<String, DrawableResource>()
      // Fills the fresh map in place under bare names such as "ic_email", without the "drawable:"
      // prefix that the resource ids carry.
      _collectCommonMainDrawable0Resources(map)
      map
}

internal actual val Res.allStringResources: Map<String, StringResource> by lazy {
      val map = mutableMapOf<String, StringResource>(
      )
      map
}

internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
      val map = mutableMapOf<String, StringArrayResource>(
      )
      map
}

internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
      val map = mutableMapOf<String, PluralStringResource>(
      )
      map
}

internal actual val Res.allFontResources: Map<String, FontResource> by lazy {
      val map = mutableMapOf<String, FontResource>(
      )
      map
}

/*
 * Holds one lazily built drawable resource, which is created by its init function the first time
 * it is read.
 */
package mellevo.features.certificate_confirm.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

@InternalResourceApi
internal object CommonMainDrawable0 {
  val ic_info_filled: DrawableResource
    by lazy { init_ic_info_filled() }
}

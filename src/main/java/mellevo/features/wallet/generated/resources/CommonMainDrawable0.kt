/*
 * Holds a single drawable handle, computed by init_img_certificates on first read and then reused.
 */
package mellevo.features.wallet.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

@OptIn(InternalResourceApi::class)
internal object CommonMainDrawable0 {
  public val img_certificates: DrawableResource by 
      lazy { init_img_certificates() }
}

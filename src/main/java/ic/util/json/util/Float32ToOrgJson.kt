package ic.util.json.util

import org.json.JSONObject
import java.math.BigDecimal

/**
 * The value as org.json stores it: by its decimal text, so 0.1f is written as 0.1 and not as its
 * widened binary value. NaN and the infinities, which JSON has no number for, become null.
 */
fun Float.float32ToOrgJson () : Any {
	return if (isNaN() || isInfinite()) JSONObject.NULL else BigDecimal(toString())
}

package ic.util.json.util

import org.json.JSONObject
import java.math.BigDecimal

/**
 * The value as org.json stores it, by its decimal text. NaN and the infinities, which JSON has no
 * number for, become null.
 */
fun Double.float64ToOrgJson () : Any {
	return if (isNaN() || isInfinite()) JSONObject.NULL else BigDecimal(toString())
}

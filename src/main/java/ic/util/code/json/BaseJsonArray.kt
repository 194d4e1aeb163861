/*
 * Abstract JSON array base, where plain toString calls toString with toIndent set to true.
 */
package ic.util.code.json

import ic.struct.array.BaseArray

abstract class BaseJsonArray : BaseArray<Any?>(), JsonArray {

    override fun toString(): String = toString(true)

}

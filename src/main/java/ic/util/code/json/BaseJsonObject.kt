/*
 * Abstract JSON object base, where plain toString calls toString with toIndent set to true.
 */
package ic.util.code.json

import ic.struct.map.editable.BaseEditableMap

abstract class BaseJsonObject : BaseEditableMap<String, Any?>(), JsonObject {

    override fun toString(): String = toString(true)

}

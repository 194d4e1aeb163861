/*
 * Process-wide in-memory product cache, keyed first by modified station id, then by product id.
 */
package com.lanvovel.mellevo.io.market.products.web

import com.lanvovel.mellevo.model.products.Product
import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.default_.DefaultEditableMap

val cachedProductsByStationId: EditableMap<Long, EditableMap<Long, Product>> =
    DefaultEditableMap()

/*
 * An abstract base that joins the finite-map base class with the editable map interface.
 */
package ic.struct.map.editable

import ic.struct.map.finite.BaseFiniteMap

abstract class BaseEditableMap<Key, Value> : BaseFiniteMap<Key, Value>(), EditableMap<Key, Value>

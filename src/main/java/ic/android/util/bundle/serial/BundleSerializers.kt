/*
 * Shared mutable registry of serializers that Bundle.set tries in order before its built-in types.
 */
package ic.android.util.bundle.serial

import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList

val bundleSerializers: EditableList<BundleSerializer> = DefaultEditableList()

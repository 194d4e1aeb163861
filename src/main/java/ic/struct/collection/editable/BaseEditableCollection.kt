/*
 * Base for editable collections: BaseCollection behaviour plus the EditableCollection contract.
 */
package ic.struct.collection.editable

import ic.struct.collection.BaseCollection

abstract class BaseEditableCollection<Item> : BaseCollection<Item>(), EditableCollection<Item>

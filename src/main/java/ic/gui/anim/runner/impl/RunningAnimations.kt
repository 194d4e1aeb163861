/*
 * Shared set of active animation tasks, added on creation and removed on Break or cancel.
 */
package ic.gui.anim.runner.impl

import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet

val runningAnimations: EditableSet<AnimationTask> = DefaultEditableSet()

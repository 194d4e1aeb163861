/*
 * Cancelable work; a Task adds nothing beyond Cancelable's cancel.
 */
package ic.design.task

import ic.ifaces.cancelable.Cancelable

interface Task: Cancelable

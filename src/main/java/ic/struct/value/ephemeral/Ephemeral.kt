/*
 * Marks Val types whose referent may be reclaimed, such as soft or weak references.
 */
package ic.struct.value.ephemeral

import ic.struct.value.Val

interface Ephemeral<Value>: Val<Value>

/*
 * Names a kind of Var and adds no members of its own.
 */
package ic.struct.value.lateinit

import ic.struct.value.Var

interface LateInitVar<Value> : Var<Value>

/*
 * Binds a public method to a receiver so it can be called with loose arguments and a caller-chosen
 * result type. Reflective failures are translated. Access errors become AccessException.Runtime,
 * exceptions thrown by the method body are rethrown unwrapped, and argument mismatches become
 * NotSupportedException.Runtime. That last message names the method and lists the expected and
 * actual argument classes.
 */
package ic.base.reflect

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.skippable.Skip
import ic.base.throwables.AccessException
import ic.base.throwables.NotSupportedException
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.fromarray.ListFromArray

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class MethodOfObject internal constructor(
    val receiver: Any,
    private val javaMethod: Method,
    val signature: MethodSignature
) {

    /**
     * The cast to Result is unchecked under erasure, so a wrong type argument only fails later,
     * where the caller uses the value.
     */
    fun <Result> invoke(vararg args: Any?): Result {
        return try {
            javaMethod.invoke(receiver, *args) as Result
        } catch (e: IllegalAccessException) {
            throw AccessException.Runtime(e)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        } catch (e: IllegalArgumentException) {
            // For example, calling a method that takes one int with a String gives the message
            // "methodName: ..., expectedArgClasses: [int], actualArgClasses: [kotlin.String]"
            // (list rendering depends on DefaultEditableList).
            val methodName = signature.name
            val signatureArgClasses = signature.argClasses
            val expectedArgClasses: EditableList<String> = DefaultEditableList()
            for (index in 0 until signatureArgClasses.length) {
                val argClass = signatureArgClasses.get(index)
                try {
                    expectedArgClasses.add(argClass.name)
                } catch (skip: Skip) {
                    Firebase.crashlytics.recordException(skip)
                }
            }
            val actualArgs: List<Any?> = ListFromArray(args, true)
            val actualArgClasses: EditableList<String> = DefaultEditableList()
            for (index in 0 until actualArgs.length) {
                val arg = actualArgs.get(index)
                try {
                    // A null argument is reported as "null", and a class without a qualified name,
                    // such as an anonymous or local class, is reported as "Unknown".
                    actualArgClasses.add(
                        if (arg == null) "null" else arg::class.qualifiedName ?: "Unknown"
                    )
                } catch (skip: Skip) {
                    Firebase.crashlytics.recordException(skip)
                }
            }
            throw NotSupportedException.Runtime(
                "methodName: $methodName" +
                ", expectedArgClasses: $expectedArgClasses" +
                ", actualArgClasses: $actualArgClasses"
            )
        }
    }
}

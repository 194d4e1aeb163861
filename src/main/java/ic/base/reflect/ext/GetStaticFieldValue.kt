/*
 * Reads a public static field by name through Java reflection and turns each reflection failure
 * into a library exception. getStaticFieldValue wraps the first function and turns the
 * NotExistsException object into a RuntimeException that names the field.
 */
package ic.base.reflect.ext

import ic.base.throwables.AccessException
import ic.base.throwables.NotExistsException
import ic.base.throwables.WrongValueException

@Throws(NotExistsException::class)
fun <Receiver, Value> Class<Receiver>.getStaticFieldValueOrThrowNotExists(
    staticFieldName : String
) : Value {
    try {
        // getField finds only public fields, inherited ones included. The cast to Value is
        // unchecked, so a wrong type shows up only where the caller uses the result.
        return this.getField(staticFieldName).get(null) as Value
    } catch (e: NoSuchFieldException) {
        throw NotExistsException
    } catch (e: SecurityException) {
        throw AccessException.Runtime("Field $name.$staticFieldName is not visible")
    } catch (e: IllegalArgumentException) {
        throw WrongValueException.Runtime("Field $name.$staticFieldName is not static")
    } catch (e: IllegalAccessException) {
        throw AccessException.Runtime("Field $name.$staticFieldName is not visible")
    }
}


/**
 * A missing field becomes a RuntimeException such as "No such field com.example.Config.MODE".
 * Other failures pass through unchanged.
 */
fun <Receiver, Value> Class<Receiver>.getStaticFieldValue(staticFieldName : String) : Value {
    try {
        return getStaticFieldValueOrThrowNotExists(staticFieldName)
    } catch (e: NotExistsException) {
        throw RuntimeException("No such field $name.$staticFieldName")
    }
}

/*
 * Takes the first space-separated token of the sun.java.command property as a class name and loads
 * it, throwing NotExists.Runtime when it is absent.
 */
package ic.app

import ic.base.reflect.getClassByNameOrNull
import ic.base.throwables.NotExists
import ic.text.SplitString

fun getMainClass(): Class<*> {
    val className: String = SplitString(
        System.getProperty("sun.java.command"),
        ' '
    ).first
    return getClassByNameOrNull(className)
        ?: throw NotExists.Runtime("className: $className")
}

/*
 * Sealed type for the platform kind; Android is the only JVM case.
 */
package ic.base.platform

sealed class PlatformType {

    sealed class Jvm : PlatformType() {

        object Android : PlatformType.Jvm()

    }

}

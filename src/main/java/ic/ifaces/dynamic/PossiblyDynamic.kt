/*
 * Deprecated marker interface for objects that report whether they are dynamic.
 */
package ic.ifaces.dynamic

@Deprecated("To remove")
interface PossiblyDynamic {
    @Deprecated("To remove") val isDynamic: Boolean
}

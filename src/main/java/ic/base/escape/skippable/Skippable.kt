/*
 * Runtime-retained marker annotation that is allowed on functions and on value parameters.
 */
package ic.base.escape.skippable

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class Skippable()

/*
 * Runtime-retained marker for functions and parameters; breakable puts it on its action lambda.
 */
package ic.base.escape.breakable

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class Breakable()

/*
 * Double-precision circle constants, where tau is a full turn, two times pi.
 */
package ic.math

val pi = 3.1415926535897932384626433832795028841971693993751

val tau = 2 * pi

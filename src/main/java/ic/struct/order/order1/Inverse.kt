/*
 * Wraps an Order1 in InverseOrder1, making a new wrapper on each read.
 */
package ic.struct.order.order1

val<Item : Any> Order1<Item>.inverse :
            Order1<Item> get () = InverseOrder1(this)

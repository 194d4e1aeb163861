package ic.struct.list

/**
 * A Java (Kotlin) list, as named next to the ic List.
 */
typealias JavaList<Item> = kotlin.collections.List<Item>

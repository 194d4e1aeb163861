/*
 * Immutable pairing of an item with its integer position, held in public final fields.
 */
package ic.struct.list;

public class Index<Item> {
    public final int index;
    public final Item item;

    public Index(int index, Item item) {
        this.index = index;
        this.item = item;
    }
}

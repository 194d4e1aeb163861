/*
 * Base for iterables whose implementForEach may stop early by throwing Break. forEach swallows
 * that Break, so an early stop ends iteration quietly instead of reaching the caller.
 */
package ic.interfaces.iterable;

import ic.base.escape.breakable.Break;
import ic.interfaces.action.Action1;

public abstract class BaseSafeIterable<Item, ThrowableType extends Throwable> implements SafeIterable<Item, ThrowableType> {

    @Override
    public void forEach(Action1<Item> action) throws ThrowableType {
        try {
            implementForEach(action);
        } catch (Break b) {}
    }

    protected abstract void implementForEach(Action1<Item> action) throws ThrowableType, Break;

}

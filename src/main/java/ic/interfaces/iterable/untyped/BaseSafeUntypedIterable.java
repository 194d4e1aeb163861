/*
 * Untyped base iterable. implementForEach sees items as Object, and forEach adapts the caller's
 * typed action with an unchecked cast and swallows any Break thrown to stop early.
 */
package ic.interfaces.iterable.untyped;

import ic.base.escape.breakable.Break;
import ic.interfaces.action.Action1;

public abstract class BaseSafeUntypedIterable<ThrowableType extends Throwable> implements SafeUntypedIterable<ThrowableType> {

    @Override
    public <Item> void forEach(Action1<Item> action) throws ThrowableType {
        try {
            implementForEach(item -> ((Action1<Object>) action).run(item));
        } catch (Break b) {}
    }

    protected abstract void implementForEach(Action1<Object> action) throws ThrowableType, Break;

}

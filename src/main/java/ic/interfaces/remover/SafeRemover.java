/*
 * Removal contract built on removeOrThrow, offering a strict variant and a lenient variant.
 */
package ic.interfaces.remover;

import ic.base.throwables.NotExists;

public interface SafeRemover<ThrowableType extends Throwable> {

    default void remove() throws ThrowableType {
        try {
            removeOrThrow();
        } catch (NotExists e) {
            // Here a missing target is an error, rethrown unchecked so callers need not declare
            // NotExists.
            throw new NotExists.Runtime(e);
        }
    }

    /**
     * Treats a missing target as a no-op.
     */
    default void removeIfExists() throws ThrowableType {
        try {
            removeOrThrow();
        } catch (NotExists e) {}
    }

    void removeOrThrow() throws NotExists, ThrowableType;

}

package ic.interfaces.condition;

import ic.base.throwables.ThrowAsUncheckedKt;

import kotlin.jvm.functions.Function0;

/**
 * A condition with no argument whose check can throw a checked throwable. It also serves as a
 * Kotlin () -> Boolean.
 */
public interface SafeCondition<Thrown extends Throwable> extends Function0<Boolean> {

    boolean is() throws Thrown;

    /**
     * Any throwable from is, checked or not, goes to throwAsUnchecked.
     */
    @Override
    default Boolean invoke() {
        try {
            return is();
        } catch (Throwable thrown) {
            ThrowAsUncheckedKt.throwAsUnchecked(thrown);
            // not reached: throwAsUnchecked rethrows
            return false;
        }
    }

}

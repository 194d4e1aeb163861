package ic.interfaces.condition;

import ic.base.throwables.ThrowAsUncheckedKt;

/**
 * Holds the default method bodies for SafeCondition, each taking the receiver as condition.
 */
public final class SafeConditionDefaults {


    public static Object $default$get (SafeCondition condition) throws Throwable {
        return condition.get_2();

    }


    public static Object $default$invoke (SafeCondition condition) {
        return condition.invoke_2();

    }


    /**
     * By default get_2 boxes is, and get reaches is through get_2.
     */
    public static Boolean $default$get_2 (SafeCondition condition) throws Throwable {
        return condition.is();

    }


    public static Boolean $default$invoke_2 (SafeCondition condition) {
        try {
            return condition.is();
        } catch (Throwable thrown) {
            ThrowAsUncheckedKt.throwAsUnchecked(thrown);
            // not reached: throwAsUnchecked rethrows
            return false;
        }

    }
}

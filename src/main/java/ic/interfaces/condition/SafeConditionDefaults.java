package ic.interfaces.condition;

import ic.base.throwables.ThrowAsUncheckedKt;

/**
 * Holds the default method bodies for SafeCondition, each taking the receiver as $this.
 */
public final class SafeConditionDefaults {


    public static Object $default$get (SafeCondition $this) throws Throwable {
        return $this.get_2();

    }


    public static Object $default$invoke (SafeCondition $this) {
        return $this.invoke_2();

    }


    /**
     * By default get_2 boxes is, and get reaches is through get_2.
     */
    public static Boolean $default$get_2 (SafeCondition $this) throws Throwable {
        return $this.is();

    }


    public static Boolean $default$invoke_2 (SafeCondition $this) {
        try {
            return $this.is();
        } catch (Throwable $thrown) {
            ThrowAsUncheckedKt.throwAsUnchecked($thrown);
            // not reached: throwAsUnchecked rethrows
            return false;
        }

    }
}

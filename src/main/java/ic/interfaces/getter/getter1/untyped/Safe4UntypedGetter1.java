/*
 * Declares a one-argument lookup whose result type is chosen by each caller, plus default helpers
 * that all call get and treat a null result as absent. The helpers differ only in how absence is
 * reported: the shared NotExists.NOT_EXISTS instance, a new NotExists.Runtime, the shared
 * Skip.SKIP, a fallback Getter, or trying several arguments in order. Every helper casts without a
 * check, so a wrong Value type shows up only at the caller.
 */
package ic.interfaces.getter.getter1.untyped;

import ic.base.throwables.NotExists;
import ic.base.escape.skippable.Skip;
import ic.interfaces.getter.Getter;
import ic.interfaces.getter.getter1.abstr.Safe4AbstractGetter1;

public interface Safe4UntypedGetter1<Arg, Throwable1 extends Throwable, Throwable2 extends Throwable,
        Throwable3 extends Throwable, Throwable4 extends Throwable>
        extends Safe4AbstractGetter1<Arg, Throwable1, Throwable2, Throwable3, Throwable4> {

    <Value> Value get(Arg key) throws Throwable1, Throwable2, Throwable3, Throwable4;

    /**
     * Absence throws the shared NOT_EXISTS instance, which callers must catch or declare as
     * NotExists.
     */
    default <Value> Value getOrThrowNotExists(Arg arg) throws NotExists, Throwable1, Throwable2, Throwable3,
            Throwable4 {
        Object value = get(arg);
        if (value == null) {
            throw NotExists.NOT_EXISTS;
        }
        return (Value) value;
    }

    /**
     * Absence throws a new NotExists.Runtime, which must be unchecked because the throws clause
     * omits it.
     */
    default <Value> Value getNotNull(Arg arg) throws Throwable1, Throwable2, Throwable3, Throwable4 {
        Object value = get(arg);
        if (value == null) {
            throw new NotExists.Runtime();
        }
        return (Value) value;
    }

    /**
     * Absence throws the shared Skip.SKIP, declared as Skip in the throws clause.
     */
    default <Value> Value getOrSkip(Arg arg) throws Throwable1, Throwable2, Throwable3, Throwable4, Skip {
        Object value = get(arg);
        if (value == null) {
            throw Skip.SKIP;
        }
        return (Value) value;
    }

    /**
     * The fallback getter is called only when get returns null; a non-null value skips it
     * entirely.
     */
    default <Value> Value get(Arg arg, Getter<Value> getter) throws Throwable1, Throwable2, Throwable3, Throwable4 {
        Object value = get(arg);
        return value != null ? (Value) value : getter.get();
    }

    /**
     * Tries each argument in order and returns the first non-null result; an empty array or
     * all-null results throw NOT_EXISTS. Example: args (a, b) with get(a) null and get(b)
     * returning 5 gives 5.
     */
    default <Value> Value getOrThrowNotExists(Arg... args) throws NotExists, Throwable1, Throwable2, Throwable3,
            Throwable4 {
        for (Arg arg : args) {
            Object value = get(arg);
            if (value != null) {
                return (Value) value;
            }
        }
        throw NotExists.NOT_EXISTS;
    }

    /**
     * Same first-non-null search, but absence throws a new unchecked NotExists.Runtime.
     */
    default <Value> Value getNotNull(Arg... args) throws Throwable1, Throwable2, Throwable3, Throwable4 {
        for (Arg arg : args) {
            Object value = get(arg);
            if (value != null) {
                return (Value) value;
            }
        }
        throw new NotExists.Runtime();
    }

}

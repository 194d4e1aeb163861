package ic.interfaces.getter;

import ic.base.throwables.NotExists;
import ic.base.throwables.ThrowAsUncheckedKt;
import ic.interfaces.getter.abstr.Safe4AbstractGetter;

import kotlin.jvm.functions.Function0;

/**
 * It is a function with no arguments that can throw checked exceptions. It
 * provides a thin wrapper around {@link kotlin.jvm.functions.Function0} functions.
 * 
 * @param <Value>
 *            Type of the function result
 * @param <Throwable1>
 *            First checked exception type that can be thrown
 * @param <Throwable2>
 *            Second checked exception type that can be thrown
 * @param <Throwable3>
 *            Third checked exception type that can be thrown
 * @param <Throwable4>
 *            Fourth checked exception type that can be thrown
 */
public interface Safe4Getter<Value, Throwable1 extends Throwable, Throwable2 extends Throwable, Throwable3 extends Throwable, Throwable4 extends Throwable>
		extends Safe4AbstractGetter<Throwable1, Throwable2, Throwable3, Throwable4>, Function0<Value> {

	/**
	 * @return not null value
	 * @throws NotExists      thrown if get() returns null
	 * @throws Throwable1 if get() throws it
	 * @throws Throwable2 if get() throws it
	 * @throws Throwable3 if get() throws it
	 * @throws Throwable4 if get() throws it
	 */
	default Value getOrThrow() throws NotExists, Throwable1, Throwable2, Throwable3, Throwable4 {
		Value value = get();
		// Throws the shared NotExists.NOT_EXISTS instance rather than a new one, so no new stack
		// trace is captured here.
		if (value == null) throw NotExists.NOT_EXISTS;
		return value;
	}

	/**
	 * @return not null value
	 * @throws NotExists.Runtime thrown if get() returns null
	 * @throws Throwable1 if get() throws it
	 * @throws Throwable2 if get() throws it
	 * @throws Throwable3 if get() throws it
	 * @throws Throwable4 if get() throws it
	 */
	default Value getNotNull() throws Throwable1, Throwable2, Throwable3, Throwable4 {
		Value value = get();
		// Unlike getOrThrow, this throws a new NotExists.Runtime, which is unchecked, so callers
		// need not declare it.
		if (value == null) throw new NotExists.Runtime();
		return value;
	}

	/**
	 * Lets this serve as a Kotlin Function0. Any throwable from get, checked or not, goes to
	 * throwAsUnchecked, and a null result is returned as is.
	 */
	@Override
	default Value invoke() {
		try {
			return get();
		} catch (Throwable throwable) {
			ThrowAsUncheckedKt.throwAsUnchecked(throwable);
			// not reached: throwAsUnchecked rethrows
			return null;
		}
	}

	/**
	 * @return value, may be null
	 * @throws Throwable1 ]-∞, + ∞[
	 * @throws Throwable2 ]-∞, + ∞[
	 * @throws Throwable3 ]-∞, + ∞[
	 * @throws Throwable4 ]-∞, + ∞[
	 */
	Value get() throws Throwable1, Throwable2, Throwable3, Throwable4;
}

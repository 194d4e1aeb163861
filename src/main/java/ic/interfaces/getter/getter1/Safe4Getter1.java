package ic.interfaces.getter.getter1;

import ic.base.throwables.NotExists;
import ic.base.throwables.ThrowAsUncheckedKt;
import ic.interfaces.getter.getter1.abstr.Safe4AbstractGetter1;

import kotlin.jvm.functions.Function1;

/**
 * It is a function with one argument that can throw checked exceptions.
 * It provides a thin wrapper around {@link kotlin.jvm.functions.Function1} functions.
 *
 * @param <Value> Type of the function result
 * @param <Arg> Type of the function argument
 * @param <Throwable1> First checked exception type that can be thrown
 * @param <Throwable2> Second checked exception type that can be thrown
 * @param <Throwable3> Third checked exception type that can be thrown
 * @param <Throwable4> Fourth checked exception type that can be thrown
 */
public interface Safe4Getter1<Value, Arg, Throwable1 extends Throwable, Throwable2 extends Throwable,
		Throwable3 extends Throwable, Throwable4 extends Throwable>
		extends Safe4AbstractGetter1<Arg, Throwable1, Throwable2, Throwable3, Throwable4>, Function1<Arg, Value> {

	/**
	 * @param type function argument
	 * @return not a null value
	 * @throws NotExists thrown if get(type) returns null
	 * @throws Throwable1 if get(type) throws it
	 * @throws Throwable2 if get(type) throws it
	 * @throws Throwable3 if get(type) throws it
	 * @throws Throwable4 if get(type) throws it
	 */
	default Value getOrThrowNotExists(Arg type) throws NotExists, Throwable1, Throwable2, Throwable3, Throwable4 {
		// Only a null result is turned into NotExists. Throwables from get propagate unchanged.
		Value value = get(type);
		// Throws the shared NotExists.NOT_EXISTS instance rather than a new one, so no new stack
		// trace is captured here.
		if (value == null) throw NotExists.NOT_EXISTS;
		return value;
	}
	
	/**
	 * @param type function argument
	 * @return not null value
	 * @throws NotExists.Runtime thrown if get(type) returns null
	 * @throws Throwable1 if get(type) throws it
	 * @throws Throwable2 if get(type) throws it
	 * @throws Throwable3 if get(type) throws it
	 * @throws Throwable4 if get(type) throws it
	 */
	default Value getNotNull(Arg type) throws Throwable1, Throwable2, Throwable3, Throwable4 {
		Value value = get(type);
		// Unlike getOrThrowNotExists, this throws a new NotExists.Runtime, which is unchecked, so
		// callers need not declare it.
		if (value == null) throw new NotExists.Runtime();
		return value;
	}

	/**
	 * Lets this serve as a Kotlin Function1. Any throwable from get goes to throwAsUnchecked, and
	 * a null result is returned as is.
	 */
	@Override
	default Value invoke(Arg type) {
		try {
			return get(type);
		} catch (Throwable throwable) {
			ThrowAsUncheckedKt.throwAsUnchecked(throwable);
			// not reached: throwAsUnchecked rethrows
			return null;
		}
	}

	/**
	 * @param type function argument
	 * @return value, may be null
	 * @throws Throwable1 ]-∞, + ∞[
	 * @throws Throwable2 ]-∞, + ∞[
	 * @throws Throwable3 ]-∞, + ∞[
	 * @throws Throwable4 ]-∞, + ∞[
	 */
	Value get(Arg type) throws Throwable1, Throwable2, Throwable3, Throwable4;
}

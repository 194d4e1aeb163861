package ic.math.random;

public class GetRandomFloat64 {

private GetRandomFloat64() {}

/**
 * Delegates to the shared Random.INSTANCE.
 */
public static double GetRandomFloat64() {
	return Random.INSTANCE.getNextFloat64();
}

}

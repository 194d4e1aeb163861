package ic.math.random;

public class GetRandomFloat64 {

private GetRandomFloat64() {}

/**
 * Delegates to the shared Random.Global.
 */
public static double GetRandomFloat64() {
	return Random.Global.getKotlinRandom().nextDouble();
}

}

package ic.math.random;

public class GetRandomFloat64 {

private GetRandomFloat64() {}

/**
 * Delegates to getRandomFloat64, which draws from the shared Random.Global.
 */
public static double GetRandomFloat64() {
	return GetRandomFloat64Kt.getRandomFloat64();
}

}

package ic.math.random;

public class GetRandomFloat32 {

private GetRandomFloat32() {}

/**
 * Delegates to the shared Random.Global.
 */
public static float GetRandomFloat32() {
	return Random.Global.getKotlinRandom().nextFloat();
}

/**
 * Delegates to the shared Random.Global with the given bounds.
 */
public static float GetRandomFloat32(float min, float max) {
	return min + Random.Global.getKotlinRandom().nextFloat() * (max - min);
}

}

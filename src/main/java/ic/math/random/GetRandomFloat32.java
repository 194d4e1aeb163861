package ic.math.random;

public class GetRandomFloat32 {

private GetRandomFloat32() {}

/**
 * Delegates to getRandomFloat32, which draws from the shared Random.Global.
 */
public static float GetRandomFloat32() {
	return GetRandomFloat32Kt.getRandomFloat32();
}

/**
 * Delegates to getRandomFloat32 with the given bounds, which draws from the shared Random.Global.
 */
public static float GetRandomFloat32(float min, float max) {
	return GetRandomFloat32Kt.getRandomFloat32(min, max);
}

}

package ic.math.random;

public class GetRandomFloat32 {

private GetRandomFloat32() {}

/**
 * Delegates to the shared Random.INSTANCE.
 */
public static float GetRandomFloat32() {
	return Random.INSTANCE.getNextFloat32();
}

/**
 * Delegates to the shared Random.INSTANCE with the given bounds.
 */
public static float GetRandomFloat32(float min, float max) {
	return Random.INSTANCE.getNextFloat32(min, max);
}

}

/*
 * Float square root computed by Math.sqrt in double and cast back; negatives give NaN.
 */
package ic.math;

public class Sqrt {

private Sqrt() {}

public static float Sqrt(float value) {
	return (float) Math.sqrt(value);
}

}

/*
 * Listens to the accelerometer and magnetometer and reports the compass heading in degrees until
 * the returned Cancelable unregisters the listener. Both sensors feed one listener whose smoothed
 * gravity and geomagnetic vectors persist between events. Each event updates only the matching
 * vector, then recomputes the heading from both vectors.
 */
package ic.android.util.geo

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import ic.android.application.BaseApplication
import ic.interfaces.cancelable.Cancelable

fun listenOrientation(onOrientationUpdate: (Float) -> Unit): Cancelable {
	val mSensorManager = BaseApplication.instance.getSystemService(Context.SENSOR_SERVICE) as SensorManager
	val mGravity = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
	val mMagnetic = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
	val orientationListener = object : SensorEventListener {
		var gravity = FloatArray(3)
		var geomagnetic = FloatArray(3)

		override fun onSensorChanged(event: SensorEvent) {
			// Low-pass weight: each new reading contributes 3% and the previous value 97%, so
			// starting from 0, a steady reading of 9.8 gives 0.294 after one event.
			val alpha = 0.97f

			// Isolate the force of gravity with the low-pass filter.
			if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
				gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0]
				gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1]
				gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2]
			}

			// Get the magnetic field
			if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
				geomagnetic[0] = alpha * geomagnetic[0] + (1 - alpha) * event.values[0]
				geomagnetic[1] = alpha * geomagnetic[1] + (1 - alpha) * event.values[1]
				geomagnetic[2] = alpha * geomagnetic[2] + (1 - alpha) * event.values[2]
			}

			val R = FloatArray(9)
			val I = FloatArray(9)
			// Returns false when the vectors cannot give a rotation, for instance while they are
			// still near zero at start, and then no heading is reported.
			val success = SensorManager.getRotationMatrix(R, I, gravity, geomagnetic)
			if (success) {
				val orientation = FloatArray(3)
				SensorManager.getOrientation(R, orientation)
				// Azimuth arrives in radians within -π..π and is converted to degrees and shifted
				// into 0..360, so -90° becomes 270.
				val azimut =
					((Math.toDegrees(orientation[0].toDouble()).toFloat() + 360) % 360)
				onOrientationUpdate(azimut)
			}
		}

		override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
	}
	mSensorManager.registerListener(
		orientationListener,
		mGravity,
		SensorManager.SENSOR_DELAY_NORMAL
	)
	mSensorManager.registerListener(
		orientationListener,
		mMagnetic,
		SensorManager.SENSOR_DELAY_NORMAL
	)

	return object : Cancelable {

		override fun cancel() {
			mSensorManager.unregisterListener(orientationListener)
		}

	}
}

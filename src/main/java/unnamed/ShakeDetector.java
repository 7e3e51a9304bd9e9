/*
 * Turns accelerometer readings into shake events by comparing each reading with the one before it;
 * a jump of at least THRESHOLD calls the controller. start and stop register and unregister this
 * listener. start also clears the stored reading, so the first event after a restart only seeds
 * it. The dead time stops one long shake from firing repeatedly.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Accelerometer listener of the shake page: a change of acceleration between two readings above
 * THRESHOLD (m/s²) is a shake, and calls the controller at most once per DEAD_TIME_MS. Without
 * an accelerometer it never fires.
 */
public final class ShakeDetector implements SensorEventListener {
	static final float THRESHOLD = 15f;
	static final long DEAD_TIME_MS = 1000;

	private SensorManager sensorManager;
	private Sensor sensor;
	private ShakeController controller;
	private boolean listening;
	private boolean hasReading;
	private float lastX, lastY, lastZ;
	/**
	 * Starting at minus the dead time lets the first shake fire at once: with now = 500 ms, 500 -
	 * (-1000) = 1500, which is not below 1000.
	 */
	private long lastShake = -DEAD_TIME_MS;

	public ShakeDetector(Context context, ShakeController controller) {
		this.controller = controller;
		this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager != null)
			this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	}

	/** Starts listening. */
	public final void start() {
		if (sensor == null || listening)
			return;
		listening = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		hasReading = false;
	}

	/** Stops listening. */
	public final void stop() {
		if (sensor == null)
			return;
		sensorManager.unregisterListener(this);
		listening = false;
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		float dx = x - lastX, dy = y - lastY, dz = z - lastZ;
		boolean first = !hasReading;
		lastX = x;
		lastY = y;
		lastZ = z;
		hasReading = true;
		// Example: (0, 9.8, 0) followed by (12, 0, 9) gives sqrt(144 + 96.04 + 81) ≈ 17.9, at
		// least 15, so it counts as a shake.
		if (first || Math.sqrt(dx * dx + dy * dy + dz * dz) < THRESHOLD)
			return;
		long now = SystemClock.elapsedRealtime();
		if (now - lastShake < DEAD_TIME_MS)
			return;
		lastShake = now;
		controller.execute();
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}

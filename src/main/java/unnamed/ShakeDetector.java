/*
 * Reports shakes from accelerometer readings, starting once the constructor registers for updates.
 * A reading that changes enough from the last one, at least two seconds after the previous shake,
 * calls the listener and vibrates for 500 ms.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

public final class ShakeDetector implements SensorEventListener {

	private static final int FORCE_THRESHOLD = 1500;
	private static final int TIME_THRESHOLD = 100;
	private static final int SHAKE_TIMEOUT = 2000;

	private Context context;
	private SensorManager sensorManager;
	private Sensor accelerometer;
	private Vibrator vibrator;
	private ShakeHandler listener;

	private long lastShakeTime;
	private float lastX;
	private float lastY;
	private float lastZ;

	public ShakeDetector(Context context) {
		this.context = context;
		register();
	}

	public final void register() {
		sensorManager = (SensorManager) 
			context.getSystemService(Context.SENSOR_SERVICE);

		vibrator = (Vibrator)
			context.getSystemService(Context.VIBRATOR_SERVICE);

		// Without a sensor service or an accelerometer nothing is registered, and no shake is
		// reported.
		if (sensorManager != null) {
			accelerometer = 
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}

		if (accelerometer != null) {
			sensorManager.registerListener(this, accelerometer, 
					SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public final void unregister() {
		sensorManager.unregisterListener(this);
	}

	public final void setListener(ShakeHandler listener) {
		this.listener = listener;
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		long now = System.currentTimeMillis();
		long delta = now - this.lastShakeTime;

		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];

		float dx = x - lastX;
		float dy = y - lastY;
		float dz = z - lastZ;

		lastX = x;
		lastY = y;
		lastZ = z;
		
		// The first reading is measured against (0, 0, 0), since the last values start at zero.
		double force = Math.sqrt((dx * dx) + (dy * dy) + (dz * dz));

		// The change must reach 15, which is 1500 divided by 100. For example dx 10, dy 10 and dz
		// 5 give sqrt(225) = 15, which fires. lastShakeTime starts at 0, so the first reading that
		// is large enough always passes the time test.
		if ((force * TIME_THRESHOLD) >= FORCE_THRESHOLD 
				&& delta >= SHAKE_TIMEOUT) {

			lastShakeTime = now;
			listener.onShake();

			vibrator.vibrate(500L);
		}
	}
}

/*
 * Switches the camera torch from ambient light readings. start registers this object with the
 * default light sensor only when the camera settings enable auto torch, and stop unregisters it.
 * Each reading may post a torch change through a handler. Readings between the two thresholds
 * leave the torch as it is, so light near one limit does not make it flicker.
 */
package app.scanner;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.journeyapps.barcodescanner.camera.CameraManager;
import com.journeyapps.barcodescanner.camera.CameraSettings;

/**
 * Handles auto light
 */
public final class AutoTorchListener implements SensorEventListener {

    /**
     * Lux at or below this turns the torch on; lux at or above the bright limit turns it off.
     */
    public static final float TOO_DARK_LUX = 45.0f;
    public static final float BRIGHT_ENOUGH_LUX = 450.0f;

    public Context context;
    public Sensor lightSensor;
    public CameraManager cm;
    public CameraSettings cs;
    public Handler handler;

    public AutoTorchListener(Context context, CameraManager cm, CameraSettings cs) {
        this.context = context;
        this.cm = cm;
        this.cs = cs;
        // The handler binds to the Looper of the constructing thread, and setTorch calls run
        // there.
        handler = new Handler();
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // For example, 30 lux posts on, 500 posts off, and 200 posts nothing.
        float ambientLightLux = sensorEvent.values[0];
        if (cm != null) {
            if (ambientLightLux <= TOO_DARK_LUX) {
                postTorch(true);
            } else if (ambientLightLux >= BRIGHT_ENOUGH_LUX) {
                postTorch(false);
            }
        }
    }

    public final void postTorch(final boolean on) {
        handler.post(() -> setTorch(on));
    }

    public final void setTorch(boolean on) {
        cm.setTorch(on);
    }

    public void start() {
        if (cs.isAutoTorchEnabled()) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            if (lightSensor != null) {
                sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    public void stop() {
        if (lightSensor != null) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            sensorManager.unregisterListener(this);
            // Clearing the sensor makes a second stop do nothing.
            lightSensor = null;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        // do nothing
    }
}

package h.b.a.i.a;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the game engine this app was built against (a whole engine and renderer, not rebuilt here),
 * under the shortened names the app calls: the input of the view: accelerometer values go into y, touch drags on the view to the processor.
 */
public class l extends k {

    public l(h.b.a.a_2 application, Context context, Object view, d_2 config) {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensors.registerListener(new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    System.arraycopy(event.values, 0, y, 0, y.length);
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) { }
            }, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
        ((View) view).setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && processor != null) {
                for (int i = 0; i < event.getPointerCount(); i++) {
                    processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                }
            }
            return true;
        });
    }
}

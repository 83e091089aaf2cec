/*
 * Tracks device attitude from Android sensors: a caller registers a SensorEventListener through
 * the register methods, then forwards each SensorEvent to updateDirection, updateOrientation or
 * updateVertical. Each of these stores the event's values in the shared accelerometerValues or
 * magnetometerValues array according to sensor type. It then rebuilds a rotation matrix from both
 * arrays and reads azimuth, pitch and roll from it. Azimuth is logged as a compass label, while
 * pitch and roll are classified into the OrientationCallback constants. logOrientation instead
 * derives a 0–359 angle from one event's raw values, and getDefault hands out one shared instance.
 */
package app.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.context.AppContextHolder;
import log.Logger;

/**
 * Sensor传感器辅助类
 * SensorManager.getRotationMatrix()可以得到一个包含旋转信息的R矩阵
 */
public class SensorHelper {

    /* 用来保存加速度传感器的值*/
    public float[] accelerometerValues = new float[3];

    /* 用来保存地磁场传感器的值*/
    public float[] magnetometerValues = new float[3];


    /**
     * Each sensor field is assigned by the matching register method below and holds whatever
     * getDefaultSensor returned.
     */
    public Sensor accelerometer;// 加速度
    public Sensor gravity; // 重力
    public Sensor magnetometer;// 磁力

    // 传感器管理器
    public SensorManager sensorManager;

    /**
     * 通过计算accelerometer和magnetometer获取方位
     */
    private void calculateDirection(OrientationCallback callback) {
        float[] values = new float[3];

        // 3 * 3 的旋转矩阵
        float[] R = new float[9];
        // Combines the latest accelerometer and magnetic-field readings into the 3×3 matrix R;
        // passing null skips the inclination matrix.
        SensorManager.getRotationMatrix(R, null, accelerometerValues, magnetometerValues);
        // Fills values with azimuth, pitch and roll in radians, with azimuth in -π..π.
        SensorManager.getOrientation(R, values);

        // values数组中返回的3个数值的意义：
        // values[0]:z轴方向(第一个弧度值）
        // values[1]:x轴方向
        // values[2]:y轴方向
        values[0] = (float) Math.toDegrees(values[0]);

        // values[0]即为手机绕着z轴转动的角度。
        if (values[0] >= -5 && values[0] < 5) {
            Logger.e("正北");

        } else if (values[0] >= 5 && values[0] < 85) {
            // Bands are tested in order, so exactly 95 lands in 正东 before 东南 is checked; e.g. an
            // azimuth of 1.0 rad becomes about 57.3° and logs 东北.
            Logger.e("东北");

        } else if (values[0] >= 85 && values[0] <= 95) {
            Logger.e("正东");
        } else if (values[0] >= 95 && values[0] < 175) {
            Logger.e("东南");
        } else if ((values[0] >= 175 && values[0] <= 180) || (values[0] >= -180 && values[0] < -175)) {
            // South straddles the ±180 wrap-around, so it needs two ranges.
            Logger.e("正南");
        } else if (values[0] >= -175 && values[0] < -95) {
            Logger.e("西南");
        } else if (values[0] >= -95 && values[0] < -85) {
            Logger.e("正西");
        } else if (values[0] >= -85 && values[0] < -5) {
            Logger.e("西北");
        }
    }

    /**
     * 通过计算accelerometer和magnetometer获取方位
     * x、y、z
     */
    private void calculateOrientation(OrientationCallback callback) {
        float[] values = new float[3];

        // 3 * 3 的旋转矩阵
        float[] R = new float[9];
        SensorManager.getRotationMatrix(R, null, accelerometerValues, magnetometerValues);
        SensorManager.getOrientation(R, values);

        // values数组中返回的3个数值的意义：
        // values[0]:z轴方向(第一个弧度值）
        // values[1]:x轴方向
        // values[2]:y轴方向
        values[1] = (float) Math.toDegrees(values[1]);
        // Azimuth in values[0] stays in radians because only pitch and roll are compared here.
        values[2] = (float) Math.toDegrees(values[2]);

        // Worked cases: pitch 0 and roll 0 give HORIZONTAL; pitch -80 with roll 5 gives VERTICAL;
        // pitch -80 with roll 15 gives SLOPE. The callback is invoked once per call and must not
        // be null.
        if (values[1] >= -25 && values[1] <= 25 && values[2] >= -25 && values[2] <= 25) {
            Logger.e("SensorHelper 水平");
            callback.onResult(OrientationCallback.HORIZONTAL);

        } else if (values[1] >= -88 && values[1] <= -70 && values[2] >= -10 && values[2] <= 10) {
            Logger.e("SensorHelper 垂直");
            callback.onResult(OrientationCallback.VERTICAL);
        } else {
            Logger.e("SensorHelper 斜");

            callback.onResult(OrientationCallback.SLOPE);
        }
    }

    private void calculateVertical(OrientationCallback callback) {
        float[] values = new float[3];

        // 3 * 3 的旋转矩阵
        float[] R = new float[9];
        SensorManager.getRotationMatrix(R, null, accelerometerValues, magnetometerValues);
        SensorManager.getOrientation(R, values);

        // values数组中返回的3个数值的意义：
        // values[0]:z轴方向(第一个弧度值）
        // values[1]:x轴方向
        // values[2]:y轴方向
        values[1] = (float) Math.toDegrees(values[1]);
        values[2] = (float) Math.toDegrees(values[2]);

        // Only pitch is checked and roll is ignored, so pitch -50 with any roll reports VERTICAL
        // here, where calculateOrientation would report SLOPE.
        if (values[1] >= -88 && values[1] <= -40) {
            callback.onResult(OrientationCallback.VERTICAL);
        } else {//斜着
            callback.onResult(OrientationCallback.SLOPE);
        }

    }

    public static class SensorHelperHolder {
        /**
         * Created when the holder class is first initialised, which happens on the first
         * getDefault or getInstance call.
         */
        public static final SensorHelper INSTANCE = new SensorHelper();

        public static SensorHelper getInstance() {
            return INSTANCE;
        }
    }

    public static SensorHelper getDefault() {
        return SensorHelperHolder.getInstance();
    }

    public SensorHelper() {
        // Runs during that first access, so AppContextHolder must already be able to supply an
        // application context.
        sensorManager = (SensorManager) AppContextHolder.getConfig().getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }


    /**
     * 更新方向并输出方位
     */
    public void updateDirection(SensorEvent event) {

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Only the array for the event's sensor type is replaced and the other keeps its last
            // reading; events from any other sensor type change neither array but still trigger a
            // recalculation.
            accelerometerValues = event.values;
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetometerValues = event.values;
        }
        // calculateDirection only logs, so no callback is passed.
        calculateDirection(null);
    }


    /**
     * Estimates an in-plane rotation angle from the event's first three values and logs it: 0–359
     * degrees, or -1 when the reading is too close to flat.
     */
    public void logOrientation(SensorEvent event) {
        int orientation = -1;
        float X = -event.values[SensorManager.DATA_X];
        float Y = -event.values[SensorManager.DATA_Y];
        float Z = -event.values[SensorManager.DATA_Z];
        // This is the squared in-plane length. The test below, 4·(X²+Y²) ≥ Z², accepts only when
        // the in-plane part is at least half of |Z|; otherwise orientation stays -1.
        float magnitude = X * X + Y * Y;
        // Don't trust the angle if the magnitude is small compared to the z value
        if (magnitude * 4 >= Z * Z) {
            float OneEightyOverPi = 57.29577957855f;
            float angle = (float) Math.atan2(-Y, X) * OneEightyOverPi;
            // Example: values (0, 9.8, 0) give X=0 and Y=-9.8, so angle=atan2(9.8,0)=90° and
            // orientation 0. An angle of 150 gives -60, which the loops turn into 300.
            orientation = 90 - Math.round(angle);
            // normalize to 0 - 359 range
            while (orientation >= 360) {
                orientation -= 360;
            }

            while (orientation < 0) {
                orientation += 360;
            }
        }
        Logger.e("SensorHelper orientation=" + orientation);
    }

    /**
     * 更新方位
     */
    public void updateOrientation(SensorEvent event, OrientationCallback callback) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues = event.values;
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetometerValues = event.values;
        }
        // Same storage rule as updateDirection; the callback is passed through and called once per
        // event.
        calculateOrientation(callback);
    }

    public void updateVertical(SensorEvent event, OrientationCallback callback) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues = event.values;
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetometerValues = event.values;
        }
        calculateVertical(callback);
    }

    /**
     * 注册加速度传感器
     */
    public void registerAccelerometer(SensorEventListener listener) {
        this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The same listener receives events from every sensor it is registered on, so it has to
        // dispatch by sensor type, as the update methods do.
        sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * 注册重力传感器
     */
    public void registerGravity(SensorEventListener listener) {
        this.gravity = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        sensorManager.registerListener(listener, gravity, SensorManager.SENSOR_DELAY_NORMAL);
    }


    /**
     * 注册磁场传感器
     */
    public void registerMagnetometer(SensorEventListener listener) {
        this.magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(listener, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);

    }


    //注销传感器监听器
    public void unregister(SensorEventListener listener) {
        // Removes the listener from all sensors it was registered with, not just one.
        sensorManager.unregisterListener(listener);
    }


    /**
     * 传感器方向结果回调
     */
    public interface OrientationCallback {
        //水平
        int HORIZONTAL = 1;
        //垂直
        int VERTICAL = 2;
        //斜
        int SLOPE = 3;

        /**
         * type is HORIZONTAL, VERTICAL or SLOPE.
         */
        void onResult(int type);
    }


}

/*
 * Reports whether the device has a proximity sensor, as "1" or "0", in the check report.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.android.volley.R$1;

public class SensorInfo implements SecurityCheck 
{
    @Override
    public String getName() {
        return R$1.toString("", 399);
    }

    @Override
    public void check(Context context, CheckReport report)
    {
        // A SensorException raised here means no entry is added at all.
        try {
            SensorManager sensorManager = (SensorManager) context.getSystemService(XorStrings.getChars(51, ""));
            Integer result = hasProximitySensor(sensorManager);
            report.addResult(R$1.toString("", 24), result.toString()); 
        }
        catch (SensorException se) {}
    }

    /**
     * 8 is the platform value of Sensor.TYPE_PROXIMITY. A null default sensor gives 0 and a
     * present one gives 1, while a caught SensorException leaves null.
     */
    public final Integer hasProximitySensor(SensorManager sensorManager) {
        Integer prox = null;
        final int SENSOR_TYPE_PROXIMITY = 8;
        
        try {
            Sensor sensor = sensorManager.getDefaultSensor(SENSOR_TYPE_PROXIMITY);
            prox = (sensor != null) ? 1 : 0;
        }
        catch (SensorException se) {}
        return prox;
    }
}

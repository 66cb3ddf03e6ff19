// Stand-in for the Sensors Data analytics SDK: click and tab tracking only logs.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.view.View;

public class SensorsDataAutoTrackHelper {
    private static final String TAG = "SensorsData";

    public static void trackViewOnClick(View view) {
        Log.d(TAG, "click " + view);
    }

    public static void trackTabLayoutSelected(Object listener, Object tab) {
        Log.d(TAG, "tab selected " + tab);
    }
}

/*
 * Stand-in for the Baidu location SDK's LocationClient (not served by any registry). There is no positioning here:
 * start() reports one fix, on the main looper, to the registered listeners, read from the system properties
 * stub.location.latitude / .longitude / .province / .city / .district (default 39.98, 116.31, 北京市, 北京市, 海淀区).
 * stop() before it is delivered cancels it.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = new BDLocation(
                    Double.parseDouble(System.getProperty("stub.location.latitude", "39.98")),
                    Double.parseDouble(System.getProperty("stub.location.longitude", "116.31")),
                    System.getProperty("stub.location.province", "北京市"),
                    System.getProperty("stub.location.city", "北京市"),
                    System.getProperty("stub.location.district", "海淀区"));
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                if (started) listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }
}

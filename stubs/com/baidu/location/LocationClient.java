// Stands in for the Baidu location SDK's LocationClient (7.x-era API). Plain stand-in: no GPS or Baidu
// server; each fix is the location set in assets/standins.properties (location.latitude, location.longitude,
// and, when the option asks for the address, location.address and location.city), reported to the
// registered listeners on the main thread: once on start() and on each requestLocation(), and every scan
// span while started when the option sets one of 1000 ms or more.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.norlaro.standin.StandInSettings;

public class LocationClient {

    private final Context                          context;
    private final Handler                          handler   = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
            BDLocation location = locate();
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
            if (started && option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void requestLocation() {
        if (started) handler.post(report);
    }

    private BDLocation locate() {
        Properties s = StandInSettings.get(context);
        BDLocation location = new BDLocation();
        // A missing location.latitude or location.longitude makes parseDouble throw a
        // NullPointerException on the main thread.
        location.latitude = Double.parseDouble(s.getProperty("location.latitude"));
        location.longitude = Double.parseDouble(s.getProperty("location.longitude"));
        if (option.needAddress) {
            location.addrStr = s.getProperty("location.address");
            location.city = s.getProperty("location.city");
        }
        return location;
    }
}

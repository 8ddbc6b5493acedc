/*
 * Measures this app's download rate from TrafficStats and passes it to a listener as a text label.
 * The updater runnable runs through a main-thread handler and reposts itself every 500 ms. It
 * returns without reposting when running is false or no listener is set, so either condition ends
 * the loop. Between runs, lastRxBytes and lastTime hold the previous sample.
 */
package app.common;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import java.text.DecimalFormat;

import kotlin.Unit;

public final class NetworkSpeedMonitor {

    public final int uid = android.os.Process.myUid();
    public kotlin.jvm.functions.Function1<? super String, Unit> listener;
    public boolean running;

    public long lastRxBytes;
    public long lastTime;
    public final Handler handler = new Handler(Looper.getMainLooper());

    // Reports this app's download speed to the listener every 500 ms while running
    public final Runnable updater = new Runnable() {
        @Override
        public void run() {
            kotlin.jvm.functions.Function1 listener = NetworkSpeedMonitor.this.listener;
            if (!running || listener == null) return;
            try {
                long rxBytes = TrafficStats.getUidRxBytes(uid);
                long newTime = System.currentTimeMillis();
                // The first run only records a baseline. A rate is reported from the next run on,
                // once both stored values are positive.
                if (lastRxBytes > 0 && lastTime > 0) {
                    long differRxBytes = Math.abs(rxBytes - lastRxBytes);
                    float seconds = Math.abs(newTime - lastTime) / 1000.0F;
                    // Example: 1,536,000 bytes over 0.5 s gives 3,072,000 B/s; a zero interval or
                    // zero byte change gives 0.
                    double bps = seconds > 0 && differRxBytes > 0 ? differRxBytes / seconds : 0;
                    if (Double.isNaN(bps)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    String spd = "";
                    long bpsINT = Math.round(bps);
                    // Under 1024 B/s the rate is shown in bytes. Under 1 MiB/s it is shown as
                    // whole Kb by integer division, so 2048 becomes "2 Kb/s". Above that it is
                    // shown in megabytes with one decimal, so 3,072,000 becomes "2.9 Mb/s".
                    if (bpsINT > 0) {
                        if (bpsINT < 1024) {
                            spd = bpsINT + " Byte/s";
                        } else if (bpsINT < 1024 * 1024) {
                            spd = bpsINT / 1024 + " Kb/s";
                        } else {
                            spd = new DecimalFormat("#.0").format((float) bpsINT / (float) (1024 * 1024)) + " Mb/s";
                        }
                    } else {
                        // A rounded rate of zero is labelled 0 Kb/s, not in bytes.
                        spd = "0 Kb/s";
                    }
                    listener.invoke(spd);
                }
                lastRxBytes = rxBytes;
                lastTime = newTime;
            } catch (Exception ignored) {
            } finally {
                // Reposting in finally keeps the loop going after an exception, and a failed run
                // keeps the previous baseline.
                handler.postDelayed(this, 500);
            }
        }
    };

    /** The names LivePlayerFragment uses: isRunning, lastTimestamp and updateRunnable. */
    public boolean isRunning() {
        return running;
    }

    /**
     * Setting false makes the next scheduled run return without reposting, which stops the
     * updates.
     */
    public void setRunning(boolean running) {
        this.running = running;
    }

    public long getLastTimestamp() {
        return lastTime;
    }

    /**
     * Setting 0 makes the next run record a new baseline instead of reporting a rate.
     */
    public void setLastTimestamp(long lastTimestamp) {
        this.lastTime = lastTimestamp;
    }

    public Runnable getUpdateRunnable() {
        return updater;
    }
}

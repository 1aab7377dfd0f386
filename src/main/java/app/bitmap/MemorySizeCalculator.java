/*
 * Captures the context, ActivityManager and display metrics once at construction and picks a scale
 * factor for the device.
 */
package app.bitmap;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import android.util.DisplayMetrics;

public final class MemorySizeCalculator {
    /**
     * This is 4 below API 26 and 1 from API 26 on, and it is read once when the class loads.
     */
    public static final int defaultScale = Build.VERSION.SDK_INT < 26 ? 4 : 1;
    public final ActivityManager activityManager;
    public final Context context;
    public final DisplayMetrics screenSizes;
    public float scale;

    public MemorySizeCalculator(Context context) {
        float lowRamScale;
        this.scale = defaultScale;
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.screenSizes = context.getResources().getDisplayMetrics();
        // On low-RAM devices at API 26 or higher, scale becomes 0; otherwise the constructor
        // returns early and keeps defaultScale.
        if (Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice()) {
            lowRamScale = 0.0f;
        } else {
            return;
        }
        this.scale = lowRamScale;
    }
}

package b0;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public class r_2 {
    public final Handler handler = new Handler(Looper.getMainLooper());
}

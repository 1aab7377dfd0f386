/*
 * Wraps its context through LocaleContext before creation, shows the hint layout, and gives the
 * close control a MultiClickListener of kind 3 with this activity.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.equalizer.ui.MultiClickListener;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;
import app.util.LocaleContext;

/**
 * Shown over the system's notification-access screen: tells the user to switch this app on there,
 * and closes on its button. REQUEST_CODE is the settings screen's request.
 */
public final class NotifListenerPermiHintActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 1301;

    @Override
    protected void attachBaseContext(Context context) {
        // attachBaseContext runs before onCreate, so the layout inflated there already uses the
        // wrapped context; a null context is passed on as null.
        super.attachBaseContext(context != null ? LocaleContext.wrap(context) : null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notif_listener_hint);
        findViewById(R.id.notifHintClose).setOnClickListener(new MultiClickListener(3, this));
    }
}

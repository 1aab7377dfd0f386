/*
 * Handles the main activity's options menu, implementing both the framework and the AppCompat
 * toolbar menu interfaces so one instance serves either. The upgrade item opens the subscription
 * screen. The settings item logs an analytics event and then opens settings.
 */
package app.main.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.SettingsActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.SubscriptionActExt;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;
import app.util.Analytics;

public final class OptionsMenuListener implements MenuItem.OnMenuItemClickListener, Toolbar.OnMenuItemClickListener {

    public final MainActivity activity;

    public OptionsMenuListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        Context context = this.activity;
        if (itemId != R.id.upgradeNow) {
            if (itemId != R.id.settings) {
                // Returning false marks the item as not consumed, so other handlers can still
                // process it.
                return false;
            }
            Analytics.logEvent(context, "setting_clk");
            Intent intent = new Intent(context, SettingsActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP
            intent.setFlags(67108864);
            context.startActivity(intent);
            return true;
        }
        Intent intent = new Intent(context, SubscriptionActExt.class);
        // This is the same FLAG_ACTIVITY_CLEAR_TOP value as above; unlike the settings path, the
        // upgrade path logs no analytics event.
        intent.setFlags(67108864);
        context.startActivity(intent);
        return true;
    }
}

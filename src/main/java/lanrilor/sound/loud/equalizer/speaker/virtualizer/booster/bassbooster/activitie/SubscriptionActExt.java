/*
 * Declares an app-level activity that inherits SubscriptionActivity and adds no members.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie;

import com.shady.billing.SubscriptionActivity;

public final class SubscriptionActExt extends SubscriptionActivity {
}

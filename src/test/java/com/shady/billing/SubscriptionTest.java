/*
 * Opens the subscription screen the way a user does. The billing manager is created, the home
 * screen comes up with its music service bound, and the toolbar's upgrade item is activated. The
 * intent that item started is then used to build the subscription screen, so any extras the home
 * screen adds reach it. One test checks the screen before any purchase, and the other feeds a
 * purchase to BillingManager.instance and checks that it is stored and the screen closes.
 */
package com.shady.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import app.billing.BillingManager;
import com.android.billingclient.api.Purchase;
import java.util.Collections;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.SubscriptionActExt;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The subscription screen as the home screen's menu opens it, with the unpaid billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    private Application app;
    private SubscriptionActExt screen;

    @Before
    public void open() {
        app = RuntimeEnvironment.getApplication();
        // The new object is not kept here; the second test reaches a manager through
        // BillingManager.instance.
        new BillingManager(app); // as the splash screen does at start
        // The home screen binds the music service; Robolectric hands over its binder when told to.
        MusicService music = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                music.onBind(new Intent(app, MusicService.class)));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the home screen posted to the main thread before its menu is used.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getBinding().toolbar.getMenu().performIdentifierAction(R.id.upgradeNow, 0));
        Intent next = shadowOf(app).getNextStartedActivity();
        // Screens started before the subscription screen are skipped; if its intent never comes
        // up, the loop ends on null and the assertion below fails.
        while (next != null && !SubscriptionActExt.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        screen = Robolectric.buildActivity(SubscriptionActExt.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void opensUnpaidWithoutPricesRefusesThePurchaseAndCloses() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The flag must already be written, not merely absent; the default of true on the next
        // line would also fail for a missing key.
        assertTrue(prefs.contains("is_subscribe"));
        assertFalse(prefs.getBoolean("is_subscribe", true));
        assertEquals(screen.getString(R.string.sub_not_loaded), text(R.id.sub_status));
        // Joining the three price texts checks in one assertion that all of them are empty.
        assertEquals("", text(R.id.sub_price_monthly) + text(R.id.sub_price_yearly) + text(R.id.sub_price_lifetime));

        screen.findViewById(R.id.sub_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no products loaded, buying starts no activity, keeps the screen open and leaves the
        // flag false.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertFalse(prefs.getBoolean("is_subscribe", true));

        screen.findViewById(R.id.sub_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPurchaseTheStoreReportsIsSavedAndClosesTheScreen() throws Exception {
        Purchase purchase = new Purchase("{\"purchaseToken\":\"token-1\",\"purchaseState\":1}", "");
        // The purchase arrives the way the billing client reports an update, as a one-item list;
        // idling afterwards runs the posted work that saves it and closes the screen.
        BillingManager.instance.onPurchasesUpdated(q1.k_2.i, Collections.singletonList(purchase));
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(prefs.getBoolean("is_subscribe", false));
        assertEquals("token-1", prefs.getString("purchase_key", ""));
        assertTrue(screen.isFinishing());
    }
}

/*
 * Opens the home screen, selects its second tab and drives the equalizer page there through its
 * band seek bars, preset radio buttons, dials and power button. Results are read back from the
 * page's Equalizer, BassBoost and Virtualizer objects and from the stored preferences. Band
 * positions 0..100 map linearly onto the shadow's -1500..1500 mB range, so position p gives -1500
 * + 30p, and dial values give effect strengths ten times as large. A page built later from a new
 * home screen shows which settings survive in storage.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.audiofx.Equalizer;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.databinding.EqualizerBinding;
import app.equalizer.ui.EqualizerFragment;
import app.views.ControlBarBinding;

import at.grabner.circleprogress.CircleProgressView;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.utils.VerticalSeekBar;

import org.junit.Before;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService;
import storage.AppPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

/** The equalizer page as the home screen shows it on its second tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EqualizerTest.RangedEqualizer.class)
public class EqualizerTest {
    /** Robolectric's equalizer with a device's band level range of -15..+15 dB. */
    @Implements(Equalizer.class)
    public static class RangedEqualizer extends ShadowEqualizer {
        /**
         * Answers only the level-range query; every other parameter gets Robolectric's own answer.
         */
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            // The first int is the query id, read from a duplicate in native order so the caller's
            // buffer position stays put; a buffer shorter than 4 bytes can't hold one and goes to
            // the default.
            if (parameter.remaining() >= 4 && parameter.duplicate().order(ByteOrder.nativeOrder()).getInt() == Equalizer.PARAM_LEVEL_RANGE) {
                ByteBuffer range = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder());
                // Minimum then maximum as two native-order shorts, rewound so the reader starts at
                // the first.
                range.putShort((short) -1500).putShort((short) 1500).rewind();
                return Optional.of(range);
            }
            return super.getDefaultParameter(parameter);
        }
    }

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The store the page reads and writes; the assertions read it directly.
        prefs = AppPreferences.createMediaSession(app).prefs;
        // The home screen binds the music service; Robolectric hands over its binder when told to.
        MusicService music = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, MusicService.class),
                music.onBind(new Intent(app, MusicService.class)));
    }

    private static EqualizerFragment openEqualizer() {
        // Each call builds a new home screen, so a second page sees only what the first one
        // stored.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.getBinding().tabs.getTabAt(1).select();
        // Selecting the tab makes the pager create the page, and idling runs that before the
        // fragment is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (EqualizerFragment) home.adapter.fragments.get(1);
    }

    private static ControlBarBinding controls(EqualizerFragment page) {
        return (ControlBarBinding) page.getBinding().controlBar;
    }

    private static EqualizerBinding dials(EqualizerFragment page) {
        return (EqualizerBinding) page.getBinding().equalizerBinding;
    }

    /**
     * A radio group's change listener fires only when the check actually changes; idling
     * afterwards runs what the change posted.
     */
    private static void pickPreset(EqualizerFragment page, int position) {
        ((RadioButton) ((RadioGroup) controls(page).presetGroup).getChildAt(position)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bandMovedByHandReachesTheEqualizerAndBecomesTheCustomPreset() {
        EqualizerFragment page = openEqualizer();
        pickPreset(page, 0);
        // Set in code without the tracking hooks, so the preset stays at 0, as the next assertion
        // checks.
        page.bandSeekBars[2].setProgress(60);
        assertEquals(0, prefs.getInt("currentPresetPos", -1));
        VerticalSeekBar band = page.bandSeekBars[2];
        // Calling the start and stop hooks the way a drag does is what makes the move count as one
        // made by hand.
        band.getOnStartTracking().invoke(band.getProgress());
        band.setProgress(75);
        band.getOnStopTracking().invoke(75);
        // Position 75 gives -1500 + 75 × 30 = 750 mB.
        assertEquals(750, page.equalizer.getBandLevel((short) 2));
        assertEquals(75, prefs.getInt("eqBand2", 0));
        // A hand move switches to preset 10, the custom one, and checks its radio button.
        assertEquals(10, prefs.getInt("currentPresetPos", 0));
        assertTrue(((RadioButton) ((RadioGroup) controls(page).presetGroup).getChildAt(10)).isChecked());
    }

    @Test
    public void customPresetAppliesItsStoredLevels() {
        EqualizerFragment page = openEqualizer();
        prefs.edit().putInt("eqBand0", 80).putInt("eqBand4", 20).apply();
        // Picking 0 first makes checking 10 a real change even if 10 was already checked.
        pickPreset(page, 0);
        pickPreset(page, 10);
        // Stored 80 gives -1500 + 80 × 30 = 900 mB; stored 20 gives -1500 + 600 = -900 mB.
        assertEquals(900, page.equalizer.getBandLevel((short) 0));
        assertEquals(-900, page.equalizer.getBandLevel((short) 4));
        assertEquals(10, prefs.getInt("currentPresetPos", 0));
    }

    @Test
    public void knobsSetTheirEffectsStrength() {
        EqualizerFragment page = openEqualizer();
        ((CircleProgressView) dials(page).bassBoostDial).setValue(40f);
        ((CircleProgressView) dials(page).virtualizerDial).setValue(70f);
        // The dial's value is stored as is and multiplied by 10 for the effect: 40 gives 400, 70
        // gives 700.
        assertEquals(400, page.bassBoost.getRoundedStrength());
        assertEquals(700, page.virtualizer.getRoundedStrength());
        assertEquals(40, prefs.getInt("bbStrength", 0));
        assertEquals(70, prefs.getInt("virStrength", 0));
    }

    @Test
    public void powerOffDisablesTheEffects() {
        EqualizerFragment page = openEqualizer();
        ImageButton power = (ImageButton) controls(page).powerButton;
        // The effects start switched on, which the selected button shows.
        assertTrue(power.isSelected());
        power.performClick();
        assertFalse(page.equalizer.getEnabled());
        assertFalse(page.bassBoost.getEnabled());
        assertFalse(page.virtualizer.getEnabled());
        assertFalse(prefs.getBoolean("isEqOn", true));
        // While everything is off, the overlay covers the controls.
        assertEquals(View.VISIBLE, ((View) controls(page).overlay).getVisibility());
        power.performClick();
        assertTrue(page.equalizer.getEnabled());
    }

    @Test
    public void settingsComeBackOnANewPage() {
        EqualizerFragment first = openEqualizer();
        pickPreset(first, 10);
        first.bandSeekBars[1].setProgress(30);
        ((CircleProgressView) dials(first).bassBoostDial).setValue(60f);
        ((ImageButton) controls(first).powerButton).performClick();

        EqualizerFragment second = openEqualizer();
        assertFalse(((ImageButton) controls(second).powerButton).isSelected());
        assertEquals(60f, ((CircleProgressView) dials(second).bassBoostDial).getValue(), 0.5f);
        // Position 30 set on the first page gives -1500 + 30 × 30 = -600 mB on the new one.
        assertEquals(-600, second.equalizer.getBandLevel((short) 1));
        // The bass strength returns as 600 even though the power was left off.
        assertEquals(600, second.bassBoost.getRoundedStrength());
        assertEquals(10, prefs.getInt("currentPresetPos", 0));
    }
}

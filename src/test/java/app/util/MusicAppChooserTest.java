/*
 * Registers fake audio players with the shadow package manager and checks which ones findMusicApps
 * keeps. It then opens the choice dialog, clicks one row and reads back the saved preferences and
 * the callback count.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;
import storage.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Settings' music-app chooser: which apps it lists, and what choosing one stores. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicAppChooserTest {

    private static void addAudioPlayer(Application app, String packageName) {
        ComponentName player = new ComponentName(packageName, packageName + ".PlayerActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(player);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        try {
            filter.addDataType("audio/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // The wrap only turns addDataType's checked exception into a test failure.
            throw new AssertionError(e);
        }
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(player, filter);
    }

    @Test
    public void choosingAnotherPlayerStoresItAsTheExternalPlayer() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The app theme is set before any dialog is built from this activity.
        activity.setTheme(R.style.AppTheme);
        Application application = activity.getApplication();
        addAudioPlayer(application, "com.example.musicplayer");
        addAudioPlayer(application, "com.example.notes");

        ArrayList<ResolveInfo> apps = AppUtils.findMusicApps(activity);
        ArrayList<String> packages = new ArrayList<>();
        for (ResolveInfo info : apps) {
            packages.add(info.activityInfo.packageName);
        }
        // A player whose package name holds a music keyword is listed, an unrelated app is not.
        assertTrue(packages.contains("com.example.musicplayer"));
        // Both apps answer the same intent, so the package-name filter alone separates them.
        assertTrue(!packages.contains("com.example.notes"));

        AtomicInteger chosen = new AtomicInteger();
        app.util2.AppUtils.showChoiceDialog(activity, apps, () -> chosen.incrementAndGet());
        // The looper is drained so the dialog is showing before its list is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        // Measure and layout make the RecyclerView bind view holders; before layout,
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1000, 2000);
        // The row index comes from packages, which assumes the list shows the apps in the order
        // findMusicApps returned them.
        list.findViewHolderForAdapterPosition(packages.indexOf("com.example.musicplayer")).itemView.performClick();

        AppPreferences prefs = app.util2.AppUtils.createMediaSession(activity);
        assertEquals("com.example.musicplayer", prefs.getOwnerPackage());
        // Picking a row saves the package, switches the player choice to other and calls the
        // callback once.
        assertEquals("other", prefs.getPlayerChoice());
        assertEquals(1, chosen.get());
    }
}

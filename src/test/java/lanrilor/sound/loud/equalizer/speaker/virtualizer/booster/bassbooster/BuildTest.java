/*
 * Checks that the app's own string resources and the Material library's view resources both
 * resolve under Robolectric. A TabLayout built under the app theme has to read the library's
 * attributes, so creating one and adding a tab succeeds only when those resources are linked in.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.appcompat.view.ContextThemeWrapper;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build links the app's resources with the libraries' and Robolectric reads them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildTest {
    @Test
    public void appAndLibraryResourcesResolve() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Volume Booster", app.getString(R.string.app_name));
        TabLayout tabs = new TabLayout(new ContextThemeWrapper(app, R.style.AppTheme));
        tabs.addTab(tabs.newTab().setText("Booster"));
        assertEquals(1, tabs.getTabCount());
    }
}

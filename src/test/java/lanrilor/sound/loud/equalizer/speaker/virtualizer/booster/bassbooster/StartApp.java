/*
 * Walks the whole app under Robolectric with native graphics and a fixed screen size, printing and
 * saving what each screen shows instead of asserting. Its helpers stand in for platform steps
 * Robolectric leaves out. bindServices builds every service in the manifest and connects binds to
 * their binders, and deliverStartedServices passes queued start intents to those instances. next()
 * builds whichever activity the app started last, and show() lays the window out, draws it and any
 * dialogs into a bitmap, collects the visible texts and writes a numbered PNG. Audio and services
 * are set up before the first screen opens, because screens bind and query as soon as they start.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import app.databinding.ButtonGroupBinding;
import app.fragment.VolumeFragment;
import common.CommonUtils;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.LoadingActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.OnboardingActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.VolumeChangedActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;

/**
 * The README's start command: runs the app as Android does. A first run goes from the launcher
 * through the language picker and the onboarding and its demo to the home screen; from there the
 * app's own controls (tabs, buttons, the toolbar menu, the settings rows) open each page and
 * screen. It prints what each shows and saves a screenshot of each to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class StartApp {
    /**
     * Relative to the working directory the test runs in.
     */
    static final File SCREENS = new File("target/screens");
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Keyed by the service's class name, the same name a start intent's component carries.
     */
    final Map<String, Service> services = new HashMap<>();
    /**
     * Counts shown screens, giving the files a two-digit prefix in capture order.
     */
    int step;

    @Test
    public void start() throws Exception {
        // Created up front so writing the PNGs cannot fail for a missing folder.
        SCREENS.mkdirs();
        deviceAudio();
        bindServices();

        // First run: the launcher, the language picker (Done), the onboarding (Next, Next, Try the demo), the demo, home.
        show(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())), "");
        // Advances virtual time, so no real waiting happens.
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS); // the splash's countdown
        tap(show(next(), "").findViewById(R.id.languageDone));
        OnboardingActivity onboarding = (OnboardingActivity) show(next(), "page1");
        tap(onboarding.getBinding().nextButton);
        tap(onboarding.getBinding().nextButton);
        tap(show(onboarding, "page3").findViewById(R.id.onboardingDemo));
        show(next(), "");
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS); // the demo's scripted steps, then home

        // Home: the booster page (a boost button tapped), then the equalizer tab.
        MainActivity home = (MainActivity) next();
        // The casts reach the first fragment of home's page adapter and its group of boost
        // buttons.
        tap(((ButtonGroupBinding) ((VolumeFragment) home.adapter.fragments.get(0)).getBinding().boostButtons).button250);
        show(home, "booster");
        tap(home.getBinding().tabs.getTabAt(1).view);
        show(home, "equalizer");

        // The music button lists the apps that play audio; picking this app saves its own player
        // ("default") and opens the app again, whose home screen now has the music tab.
        tap(home.getBinding().fileList.musicButton);
        Dialog players = ShadowDialog.getLatestDialog();
        show(home, "music-apps", players);
        // The layout pass in show() gave the dialog's list its view holders, so position 0 can be
        // tapped.
        tap(((RecyclerView) players.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView);
        show(next(), "again");
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS); // the splash goes straight home now
        home = (MainActivity) next();
        // show(home, "music") just before has laid the list out, so its first row has a holder.
        tap(home.getBinding().tabs.getTabAt(2).view);
        show(home, "music");
        RecyclerView rows = CommonUtils.findFileList(home).binding.recyclerView;
        tap(rows.findViewHolderForAdapterPosition(0).itemView);
        // The row tap starts MusicService, which opens the player screen taken by next().
        deliverStartedServices();
        Activity player = next();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the song plays on
        show(player, "");

        // The toolbar menu: settings (its feedback and rate rows), then the upgrade screen.
        home.getBinding().toolbar.getMenu().performIdentifierAction(R.id.settings, 0);
        Activity settings = show(next(), "");
        tap(settings.findViewById(R.id.settingsFeedbackRow));
        show(next(), "");
        tap(settings.findViewById(R.id.settingsRateRow));
        show(settings, "rating", ShadowDialog.getLatestDialog());
        home.getBinding().toolbar.getMenu().performIdentifierAction(R.id.upgradeNow, 0);
        show(next(), "");

        // The booster buttons open these only along with a shown interstitial, and the ad stand-in
        // never fills one: opened as the booster would open them.
        System.out.println("Not reached by a tap (no ad is ever shown): opened directly");
        show(open(new Intent(app, VolumeChangedActivity.class).putExtra("volumeLevel", 250)), "");
        show(open(new Intent(app, LoadingActivity.class).putExtra("interAdType", "buttonsInterAd")), "");
    }

    /** MediaStore's audio, as the music test gives it: three short tracks the player can play. */
    void deviceAudio() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        File folder = Files.createTempDirectory("audio").toFile();
        String[] titles = {"Morning Run", "Night Drive", "Sunday Blues"};
        for (int i = 0; i < titles.length; i++) {
            File file = new File(folder, titles[i] + ".mp3");
            Files.write(file.toPath(), new byte[64]);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(180000, 0));
            // Same column order as MusicTest's rows: every track lasts 180000 ms, is 64 bytes, has
            // album 1, and has modified time 1, 2 or 3.
            MusicTest.AudioProvider.rows.add(new Object[] {i + 1L, titles[i], "Artist " + (i + 1), 180000L, 1L, file.getPath(), 64L, i + 1L});
        }
        // The static rows are not cleared here, so they add to any left in the same process.
        Robolectric.setupContentProvider(MusicTest.AudioProvider.class, "media");
    }

    /** As Android does, a bindService to one of the app's services connects to that service's binder. */
    void bindServices() throws Exception {
        // services is null when the manifest declares none, hence the empty array.
        ServiceInfo[] infos = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        for (ServiceInfo info : infos == null ? new ServiceInfo[0] : infos) {
            Intent intent = new Intent().setClassName(app, info.name);
            // Each service is created once, with its own intent, and the same instance answers
            // both binds and delivered starts.
            Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class), intent).create().get();
            services.put(info.name, service);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, info.name), service.onBind(intent));
        }
    }

    /** As Android does, a startService reaches that service's onStartCommand. */
    void deliverStartedServices() {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Service service = services.get(intent.getComponent().getClassName());
            // Intents for classes not in the manifest map are skipped.
            if (service != null) service.onStartCommand(intent, 0, 1);
        }
        ShadowLooper.idleMainLooper();
    }

    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the screen that the app started last. */
    Activity next() throws ClassNotFoundException {
        // Takes the most recently started intent, then clears the queue so an older start is not
        // opened by a later call.
        Intent intent = shadowOf(app).getNextStartedActivity();
        shadowOf(app).clearNextStartedActivities();
        return open(intent);
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        // The activity class comes from the intent's component, and setup runs it through to
        // resumed and visible.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Prints the texts on screen and saves a screenshot of the activity, with a dialog over it if given. */
    Activity show(Activity activity, String what, Dialog... dialogs) throws Exception {
        // For example, the third capture of OnboardingActivity with "page1" is named
        // 03-OnboardingActivity-page1.
        String name = String.format("%02d-", ++step) + activity.getClass().getSimpleName() + (what.isEmpty() ? "" : "-" + what);
        // The qualifiers give 411x731 dp at xxhdpi (density 3), so 1233x2193 pixels.
        int width = activity.getResources().getDisplayMetrics().widthPixels, height = activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<String> texts = new ArrayList<>();
        View root = activity.getWindow().getDecorView();
        // The decor view is measured exactly at screen size, then laid out and drawn into the
        // bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        root.draw(canvas);
        for (Dialog dialog : dialogs) {
            // Cleared so only the topmost window's texts are printed.
            texts.clear();
            root = dialog.getWindow().getDecorView();
            WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
            root.measure(spec(window.width, width), spec(window.height, height));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            // Dims what lies beneath with translucent black before the dialog is drawn over it.
            canvas.drawColor(0x99000000);
            // The dialog is centred horizontally. Bottom-gravity dialogs sit at the bottom, raised
            // by window.y, and others are centred vertically; a 1000-pixel-wide dialog on 1233
            // pixels is shifted 116.5.
            canvas.translate((width - root.getMeasuredWidth()) / 2f, (window.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                    ? height - root.getMeasuredHeight() - window.y : (height - root.getMeasuredHeight()) / 2f);
            root.draw(canvas);
        }
        // root is the last dialog's decor if any was given, otherwise the activity's.
        collect(root, texts);
        System.out.println("Screen " + name + " shows " + texts);
        File file = new File(SCREENS, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }

    /** A window's measure spec, as Android gives it for the window's layout size. */
    static int spec(int size, int screen) {
        // A non-negative size is exact pixels. MATCH_PARENT (-1) is exactly the screen, and
        // WRAP_CONTENT (-2) is at most the screen.
        return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(screen, size == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }

    /** The texts of the views that are on screen (not those of a page scrolled out of sight). */
    static void collect(View view, List<String> texts) {
        // A hidden view, or one with no visible area such as an off-screen pager page, returns
        // early, so none of its children are read either.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}

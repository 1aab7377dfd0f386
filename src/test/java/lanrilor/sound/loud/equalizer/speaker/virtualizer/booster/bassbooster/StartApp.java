package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService;

/**
 * The README's start command: starts the app as Android does (the launcher activity, then each
 * screen it opens), prints what each screen shows and saves a screenshot of each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    static final File SCREENS = new File("target/screens");

    @Test
    public void start() throws Exception {
        SCREENS.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        bindServices(app);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Intent intent = launcher;
        boolean relaunched = false;
        for (int step = 1; intent != null && step <= 12; step++) {
            Activity activity = open(intent);
            if (activity != null) {
                show(step, activity);
                // On the home screen, the equalizer page too (its tab, without the swipe animation).
                androidx.viewpager2.widget.ViewPager2 pages = activity.findViewById(R.id.viewPager_Booster);
                if (pages != null && pages.getAdapter().getItemCount() > 1) {
                    pages.setCurrentItem(1, false);
                    ShadowLooper.idleMainLooper();
                    show(step * 10 + 1, activity);
                }
                goOn(activity);
            }
            intent = activity == null ? null : shadowOf(app).getNextStartedActivity();
            // A first-time user gets one of language and onboarding on the first launch and the
            // other on the next one: launch again once.
            if (intent == null && !relaunched) {
                relaunched = true;
                intent = launcher;
            }
        }
    }

    /** As Android does, a bindService to one of the app's services connects to that service's binder. */
    static void bindServices(Application app) throws Exception {
        ServiceInfo[] services = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
            Intent intent = new Intent().setClassName(app, info.name);
            Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class), intent).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, info.name), service.onBind(intent));
        }
    }

    /** Goes on from a first-run screen as a user does: Done on the language screen, Next, Next, Start in onboarding. */
    static void goOn(Activity activity) {
        for (int id : new int[] {R.id.languageDone, R.id.onboardingNext, R.id.onboardingNext, R.id.onboardingStart}) {
            View button = activity.findViewById(id);
            if (button != null) {
                button.performClick();
                ShadowLooper.idleMainLooper();
            }
        }
    }

    static Activity open(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("Next screen " + intent.getComponent().getClassName() + " is not in the build yet");
            return null;
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        return activity;
    }

    static void show(int step, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("Screen " + step + ": " + name + " shows " + texts);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(SCREENS, step + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot " + file);
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}

/*
 * Shows a feedback form and sends what the user enters. onCreate inflates the layout and insists
 * that every expected view exists. It then keeps the input box, title, submit button and six
 * option rows in fields and attaches indexed click, editor-action and text-change listeners to
 * them. sendFeedback builds one text from those fields: the typed message, a tag line for each
 * activated option row, and a block of device and time details. It hands that text to
 * AppUtils.sendFeedbackEmail and closes the activity. Both methods share the view fields and
 * feedbackText, and any field left null is skipped.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie;

import app.util.AppUtils;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.appopen.AppOpenManager;
import app.appopen.SettingsHost;
import app.booster.callbacks.FeedBackClickListener;
import app.booster.callbacks.FeedBackEditorActionListener;
import app.ui.audiolist.InputTextWatcher;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import binding.BillingManager;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.AppBooster;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;
import app.util.Analytics;
import app.util.LocaleContext;

public final class FeedBackActivity extends AppCompatActivity implements SettingsHost {
    public static final int INITIAL_STATE;
    public EditText feedbackInput;
    /**
     * Accumulates the outgoing message; sendFeedback resets it to empty before building, so each
     * send starts fresh.
     */
    public String feedbackText = "";
    public TextView feedbackTitle;
    public AppCompatButton submitButton;
    /**
     * Wraps the inflated root and the back button; onCreate reads its backButton field to attach
     * the back listener.
     */
    public BillingManager viewBinding;
    /**
     * The six option rows are filled in onCreate from feedbackOptionLayout1, 3, 5, 7, 8 and 9 and
     * stay null until then; every later use null-checks them.
     */
    public RelativeLayout optionLayout1 = null;
    public RelativeLayout optionLayout2 = null;
    public RelativeLayout optionLayout3 = null;
    public RelativeLayout optionLayout4 = null;
    public RelativeLayout optionLayout5 = null;
    public RelativeLayout optionLayout6 = null;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void attachBaseContext(Context context) {
        // A null context is passed to the superclass as is rather than wrapped.
        super.attachBaseContext(context != null ? LocaleContext.wrap(context) : null);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ConstraintLayout constraintLayout;
        super.onCreate(bundle);
        // The stored language code is applied before the layout is inflated; when none is stored,
        // setAppLocale is not called at all.
        String languageCode = app.util2.AppUtils.createMediaSession(this).getLanguageCode();
        if (languageCode != null) {
            AppUtils.setAppLocale(this, languageCode);
        }
        View inflate = getLayoutInflater().inflate(2131558430, null, false);
        // Every view of the layout must be present; otherwise report the first missing id
        int i = R.id.feedbackInput;
        if (((EditText) inflate.findViewById(R.id.feedbackInput)) != null) {
            // i always names the view being checked, so when a check fails, i already holds the id
            // to report.
            i = R.id.feedbackOptionLayout1;
            if (((RelativeLayout) inflate.findViewById(R.id.feedbackOptionLayout1)) != null) {
                i = R.id.feedbackOptionLayout2;
                // Option layouts 2, 4 and 6 are checked as ConstraintLayout and the others as
                // RelativeLayout; only the RelativeLayout rows are kept in fields below.
                if (((ConstraintLayout) inflate.findViewById(R.id.feedbackOptionLayout2)) != null) {
                    i = R.id.feedbackOptionLayout3;
                    if (((RelativeLayout) inflate.findViewById(R.id.feedbackOptionLayout3)) != null) {
                        i = R.id.feedbackOptionLayout4;
                        if (((ConstraintLayout) inflate.findViewById(R.id.feedbackOptionLayout4)) != null) {
                            i = R.id.feedbackOptionLayout5;
                            if (((RelativeLayout) inflate.findViewById(R.id.feedbackOptionLayout5)) != null) {
                                i = R.id.feedbackOptionLayout6;
                                if (((ConstraintLayout) inflate.findViewById(R.id.feedbackOptionLayout6)) != null) {
                                    i = R.id.feedbackOptionLayout7;
                                    if (((RelativeLayout) inflate.findViewById(R.id.feedbackOptionLayout7)) != null) {
                                        i = R.id.feedbackOptionLayout8;
                                        if (((RelativeLayout) inflate.findViewById(R.id.feedbackOptionLayout8)) != null) {
                                            i = R.id.feedbackOptionLayout9;
                                            if (((RelativeLayout) inflate.findViewById(R.id.feedbackOptionLayout9)) != null) {
                                                // From here on, the id to report is set in each else
                                                // branch instead of before the check, so a missing
                                                // one of these five views still ends up in i.
                                                if (((ImageView) inflate.findViewById(R.id.feedbackOptionLottie)) != null) {
                                                    if (((NestedScrollView) inflate.findViewById(R.id.feedbackScrollView)) != null) {
                                                        if (((AppCompatButton) inflate.findViewById(R.id.feedbackSubmitButton)) != null) {
                                                            if (((TextView) inflate.findViewById(R.id.feedbackTextView1)) != null) {
                                                                if (((TextView) inflate.findViewById(R.id.feedbackTitle)) != null) {
                                                                    // The back button is the only view from this chain
                                                                    // that is kept, and it goes into the binding
                                                                    // together with the root.
                                                                    ImageButton imageButton = (ImageButton) inflate.findViewById(R.id.ic_back);
                                                                    if (imageButton != null) {
                                                                        // The root view itself must be a ConstraintLayout,
                                                                        // or this cast throws ClassCastException.
                                                                        constraintLayout = (ConstraintLayout) inflate;
                                                                        this.viewBinding = new BillingManager(constraintLayout, imageButton);
                                                                        setContentView(constraintLayout);
                                                                        Window window = getWindow();
                                                                        if (window != null) {
                                                                            window.setSoftInputMode(21);
                                                                        }
                                                                        Analytics.logEvent(this, "setting_feedbackscr_launch");
                                                                        // The fields are looked up again through the
                                                                        // activity now that the content view is set. Rows 1,
                                                                        // 3, 5, 7, 8 and 9 map in order to optionLayout1
                                                                        // through optionLayout6, the same RelativeLayout
                                                                        // rows verified above.
                                                                        this.optionLayout1 = (RelativeLayout) findViewById(R.id.feedbackOptionLayout1);
                                                                        this.optionLayout2 = (RelativeLayout) findViewById(R.id.feedbackOptionLayout3);
                                                                        this.optionLayout3 = (RelativeLayout) findViewById(R.id.feedbackOptionLayout5);
                                                                        this.optionLayout4 = (RelativeLayout) findViewById(R.id.feedbackOptionLayout7);
                                                                        this.optionLayout5 = (RelativeLayout) findViewById(R.id.feedbackOptionLayout8);
                                                                        this.optionLayout6 = (RelativeLayout) findViewById(R.id.feedbackOptionLayout9);
                                                                        // Outline, child and padding clipping are turned on
                                                                        // for the first option row only.
                                                                        RelativeLayout relativeLayout = this.optionLayout1;
                                                                        if (relativeLayout != null) {
                                                                            relativeLayout.setClipToOutline(true);
                                                                        }
                                                                        RelativeLayout relativeLayout2 = this.optionLayout1;
                                                                        if (relativeLayout2 != null) {
                                                                            relativeLayout2.setClipChildren(true);
                                                                        }
                                                                        RelativeLayout relativeLayout3 = this.optionLayout1;
                                                                        if (relativeLayout3 != null) {
                                                                            relativeLayout3.setClipToPadding(true);
                                                                        }
                                                                        this.feedbackInput = (EditText) findViewById(R.id.feedbackInput);
                                                                        this.feedbackTitle = (TextView) findViewById(R.id.feedbackTitle);
                                                                        AppCompatButton appCompatButton = (AppCompatButton) findViewById(R.id.feedbackSubmitButton);
                                                                        this.submitButton = appCompatButton;
                                                                        if (appCompatButton != null) {
                                                                            appCompatButton.setClipToOutline(true);
                                                                        }
                                                                        AppCompatButton appCompatButton2 = this.submitButton;
                                                                        if (appCompatButton2 != null) {
                                                                            // Submit starts disabled and not activated; nothing
                                                                            // in this method turns it back on.
                                                                            appCompatButton2.setEnabled(false);
                                                                        }
                                                                        AppCompatButton appCompatButton3 = this.submitButton;
                                                                        if (appCompatButton3 != null) {
                                                                            appCompatButton3.setActivated(false);
                                                                        }
                                                                        EditText editText2 = this.feedbackInput;
                                                                        if (editText2 != null) {
                                                                            // The text watcher receives mode 1 and this
                                                                            // activity, and the editor-action listener also
                                                                            // receives the activity, so both hold a reference to
                                                                            // its public fields.
                                                                            editText2.addTextChangedListener(new InputTextWatcher(1, this));
                                                                        }
                                                                        EditText editText3 = this.feedbackInput;
                                                                        if (editText3 != null) {
                                                                            editText3.setOnEditorActionListener(new FeedBackEditorActionListener(this));
                                                                        }
                                                                        // Each FeedBackClickListener gets this activity and
                                                                        // an index: 0 to 5 for optionLayout1 to
                                                                        // optionLayout6, 6 for the submit button and 7 for
                                                                        // the back button.
                                                                        RelativeLayout relativeLayout4 = this.optionLayout1;
                                                                        if (relativeLayout4 != null) {
                                                                            relativeLayout4.setOnClickListener(new FeedBackClickListener(this, 0));
                                                                        }
                                                                        RelativeLayout relativeLayout5 = this.optionLayout2;
                                                                        if (relativeLayout5 != null) {
                                                                            relativeLayout5.setOnClickListener(new FeedBackClickListener(this, 1));
                                                                        }
                                                                        RelativeLayout relativeLayout6 = this.optionLayout3;
                                                                        if (relativeLayout6 != null) {
                                                                            relativeLayout6.setOnClickListener(new FeedBackClickListener(this, 2));
                                                                        }
                                                                        RelativeLayout relativeLayout7 = this.optionLayout4;
                                                                        if (relativeLayout7 != null) {
                                                                            relativeLayout7.setOnClickListener(new FeedBackClickListener(this, 3));
                                                                        }
                                                                        RelativeLayout relativeLayout8 = this.optionLayout5;
                                                                        if (relativeLayout8 != null) {
                                                                            relativeLayout8.setOnClickListener(new FeedBackClickListener(this, 4));
                                                                        }
                                                                        RelativeLayout relativeLayout9 = this.optionLayout6;
                                                                        if (relativeLayout9 != null) {
                                                                            relativeLayout9.setOnClickListener(new FeedBackClickListener(this, 5));
                                                                        }
                                                                        AppCompatButton appCompatButton4 = this.submitButton;
                                                                        if (appCompatButton4 != null) {
                                                                            appCompatButton4.setOnClickListener(new FeedBackClickListener(this, 6));
                                                                        }
                                                                        // The back button comes from the binding rather than
                                                                        // a fresh lookup; it is the ic_back view verified
                                                                        // above.
                                                                        BillingManager binding = this.viewBinding;
                                                                        ((ImageButton) binding.backButton).setOnClickListener(new FeedBackClickListener(this, 7));
                                                                        // Success returns here; every failed check falls
                                                                        // through to the throw below.
                                                                        return;
                                                                    }
                                                                    i = R.id.ic_back;
                                                                } else {
                                                                    i = R.id.feedbackTitle;
                                                                }
                                                            } else {
                                                                i = R.id.feedbackTextView1;
                                                            }
                                                        } else {
                                                            i = R.id.feedbackSubmitButton;
                                                        }
                                                    } else {
                                                        i = R.id.feedbackScrollView;
                                                    }
                                                } else {
                                                    i = R.id.feedbackOptionLottie;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id in i into its full resource name (package, type and entry), so the
        // exception names the first missing view, for example the feedbackSubmitButton entry.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the message in feedbackText, sends it and finishes the activity. It reads the views
     * stored by onCreate, so it relies on onCreate having run.
     */
    public final void sendFeedback() {
        Object result;
        Analytics.logEvent(this, "suggestions_we_got");
        // Resetting first keeps a repeated call from appending to the previous message.
        this.feedbackText = "";
        EditText editText = this.feedbackInput;
        if (editText != null) {
            CharSequence text = editText.getText();
            // Only a non-empty message is added, followed by three newlines. With an empty or null
            // text, the result starts directly with tag lines or the device details.
            if (text != null && text.length() > 0) {
                String str = this.feedbackText;
                EditText editText2 = this.feedbackInput;
                this.feedbackText = str + (editText2 != null ? editText2.getText() : null) + "\n\n\n";
            }
        }
        // The two lists are paired by position: the row at index i contributes the string resource
        // at index i. Both hold six entries, so each row is checked once. For example, if only
        // optionLayout1 is activated, index 2 matches and one "\nTag: " line with that string is
        // appended.
        List partToOption = kotlin.collections.CollectionsKt.listOf(new RelativeLayout[]{this.optionLayout6, this.optionLayout5, this.optionLayout1, this.optionLayout2, this.optionLayout3, this.optionLayout4});
        List stringResIds = kotlin.collections.CollectionsKt.listOf(new Integer[]{2131951906, 2131951709, 2131951759, 2131951878, 2131951745, 2131951890});
        int size = partToOption.size();
        for (int i = 0; i < size; i++) {
            RelativeLayout relativeLayout = (RelativeLayout) partToOption.get(i);
            // A null row, or one whose activated flag is false, adds nothing.
            if (relativeLayout != null && relativeLayout.isActivated()) {
                String string = getString(((Number) stringResIds.get(i)).intValue());
                this.feedbackText = this.feedbackText + "\nTag: " + string;
            }
        }
        // Stays null unless the failure branch below finds an AppBooster application.
        AppOpenManager appOpenManager = null;
        // Append device and time details to the feedback body
        try {
            // Every value is read before the first append. If any lookup throws (getPackageInfo
            // can throw NameNotFoundException), the text gets none of the device lines.
            String str2 = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            String str3 = Build.MODEL;
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Printed as width x height in pixels, for example 1080 x 2340.
            int i2 = displayMetrics.widthPixels;
            int i3 = displayMetrics.heightPixels;
            Date time = Calendar.getInstance().getTime();
            String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(time);
            // The offset in force at that time, daylight saving included, so the printed zone
            // matches the wall-clock zone used for the timestamp.
            int rawOffset = TimeZone.getDefault().getOffset(time.getTime());
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // toHours and toMinutes truncate toward zero, so sign and remainder work for negative
            // offsets. For example, +5:30 is 19,800,000 ms, which gives 5 hours and 330 % 60 = 30
            // minutes, printed GMT+5:30. An offset of -3:30 is -12,600,000 ms, which gives -3 and
            // -210 % 60 = -30, printed GMT-3:30 after Math.abs.
            long hours = timeUnit.toHours(rawOffset);
            long minutes = timeUnit.toMinutes(rawOffset) % 60;
            // Minutes are zero-padded to two digits but hours are not, so a one-hour offset prints
            // as GMT+1:00.
            String str4 = rawOffset >= 0 ? "GMT+" + hours + ":" + String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes)}, 1)) : "GMT-" + Math.abs(hours) + ":" + String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(Math.abs(minutes))}, 1));
            // Each detail goes on its own line in this fixed order, after two newlines that
            // separate the block from the message and tags.
            this.feedbackText += "\n\nDevice Name: " + str3 + "\n";
            this.feedbackText += "Screen Resolution: " + i2 + " x " + i3 + "\n";
            this.feedbackText += "App Version: " + str2 + "\n";
            this.feedbackText += "Current Time: " + format + "\n";
            this.feedbackText += "Time Zone: " + str4 + "\n";
            // Unit marks success; a caught Throwable becomes a Result failure whose exception is
            // read below.
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        // On success, the ad controller on the application object is switched off before the email
        // is sent, but only when the application is an AppBooster.
        if (!(result instanceof kotlin.Result.Failure)) {
            Object applicationContext = getApplicationContext();
            AppBooster appBooster = applicationContext instanceof AppBooster ? (AppBooster) applicationContext : null;
            AppOpenManager appOpenManager2 = appBooster != null ? appBooster.adController : null;
            if (appOpenManager2 != null) {
                appOpenManager2.isDisabled = true;
            }
            // The string resource and the assembled text are passed on to
            // AppUtils.sendFeedbackEmail.
            String string2 = getString(2131951733);
            AppUtils.sendFeedbackEmail(this, string2, this.feedbackText);
        }
        // The feedback is still sent when the device details could not be collected
        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        // Mirrors the success branch. If the failure came from a lookup above, the text here holds
        // only the message and tags.
        if (error != null) {
            Object applicationContext2 = getApplicationContext();
            AppBooster appBooster2 = applicationContext2 instanceof AppBooster ? (AppBooster) applicationContext2 : null;
            if (appBooster2 != null) {
                appOpenManager = appBooster2.adController;
            }
            if (appOpenManager != null) {
                appOpenManager.isDisabled = true;
            }
            String string3 = getString(2131951733);
            AppUtils.sendFeedbackEmail(this, string3, this.feedbackText);
        }
        // Runs after either branch, so the screen closes once the email has been handed off.
        finish();
    }
}

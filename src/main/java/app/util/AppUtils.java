/*
 * Static helpers for an audio equalizer app, grouped into a few separate jobs. Several methods
 * drive an EqualizerFragment: they switch its audio effects and widgets on or off, push
 * percentages stored in SharedPreferences into the Equalizer, BassBoost and Virtualizer, and pull
 * levels back into the seek bars and dials. Another group writes Parcel fields as an int header
 * plus a byte length filled in afterwards, so beginObjectHeader must run before the payload and
 * finishObjectHeader after it, given the position the first returned. Other groups compute
 * directional focus geometry over Rects, RecyclerView scrollbar extents, theme-driven animation
 * interpolators, and facts about the device, packages, tracing and instant-app mode; the last two
 * cache their results in static fields.
 */
package app.util;

import app.databinding.EqualizerBinding;
import app.equalizer.ui.EqualizerFragment;
import app.rating.RatingDialogFragment;
import app.rating.ReviewResultListener;
import app.util2.PrefsHelper;
import app.views.ControlBarBinding;
import app.version.AnalyticsLogger;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Trace;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.graphics.PathParser;
import androidx.core.math.MathUtils;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.grabner.circleprogress.CircleProgressView;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.utils.VerticalSeekBar;

/**
 * Every helper is static, but the class is abstract because of onToggled: a subclass must supply
 * that callback, while onVisibilityChanged defaults to doing nothing.
 */
public abstract class AppUtils {
    /**
     * The application context for which instantAppCache was computed; isInstantApp2 reuses the
     * cached answer only when it is called with this same context object.
     */
    public static Context appContext = null;
    public static Boolean instantAppCache = null;
    /**
     * Resolved by isTracingEnabled below API 29: the TRACE_TAG_APP value read by reflection, and
     * the hidden isTagEnabled method. A null method means the lookup has not yet succeeded.
     */
    public static long traceTagApp = 0;
    public static Method isTagEnabledMethod = null;

    public abstract void onToggled(boolean z);

    public void onVisibilityChanged(boolean z) {
    }

    /**
     * Turns the bass boost and virtualizer effects on before the bands and the equalizer after
     * them, then restyles every widget for the active state. Effects that are null are skipped,
     * but the binding's views are used without checks, so the fragment's binding must already
     * exist.
     */
    public static final void enableEqualizerControls(EqualizerFragment equalizerFragment) {
        AudioEffect audioEffect = equalizerFragment.bassBoost;
        if (audioEffect != null) {
            audioEffect.setEnabled(true);
        }
        AudioEffect audioEffect2 = equalizerFragment.virtualizer;
        if (audioEffect2 != null) {
            audioEffect2.setEnabled(true);
        }
        ((ImageView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).bassBoostIcon).setSelected(true);
        ((ImageView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).virtualizerIcon).setSelected(true);
        // The band count is fixed at five, so bandSeekBars and bandLabels need at least five slots
        // or indexing throws; null slots are tolerated and skipped one by one.
        for (int i2 = 0; i2 < 5; i2++) {
            VerticalSeekBar verticalSeekBar = equalizerFragment.bandSeekBars[i2];
            if (verticalSeekBar != null) {
                verticalSeekBar.setEnabled(true);
            }
            VerticalSeekBar verticalSeekBar2 = equalizerFragment.bandSeekBars[i2];
            if (verticalSeekBar2 != null) {
                verticalSeekBar2.setUseThumbToSetProgress(true);
            }
            VerticalSeekBar verticalSeekBar3 = equalizerFragment.bandSeekBars[i2];
            if (verticalSeekBar3 != null) {
                verticalSeekBar3.setClickToSetProgress(true);
            }
            VerticalSeekBar verticalSeekBar4 = equalizerFragment.bandSeekBars[i2];
            if (verticalSeekBar4 != null) {
                verticalSeekBar4.setThumbPlaceholderDrawable(equalizerFragment.requireContext().getDrawable(2131231052));
            }
            VerticalSeekBar verticalSeekBar5 = equalizerFragment.bandSeekBars[i2];
            if (verticalSeekBar5 != null) {
                verticalSeekBar5.setBarProgressStartColor(equalizerFragment.getAppContext().getColor(2131099772));
            }
            VerticalSeekBar verticalSeekBar6 = equalizerFragment.bandSeekBars[i2];
            if (verticalSeekBar6 != null) {
                verticalSeekBar6.setBarProgressEndColor(equalizerFragment.getAppContext().getColor(2131099770));
            }
            TextView textView = equalizerFragment.bandLabels[i2];
            if (textView != null) {
                textView.setTextColor(equalizerFragment.getAppContext().getColor(2131100474));
            }
        }
        AudioEffect audioEffect3 = equalizerFragment.equalizer;
        if (audioEffect3 != null) {
            audioEffect3.setEnabled(true);
        }
        equalizerFragment.getAppContext().getColor(2131100474);
        ((TextView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).bassBoostLabel).setTextColor(equalizerFragment.getAppContext().getColor(2131100474));
        ((CircleProgressView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).bassBoostDial).setSeekModeEnabled(true);
        ((CircleProgressView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).bassBoostDial).setBarColor(equalizerFragment.requireContext().getColor(2131099770), equalizerFragment.requireContext().getColor(2131099770), equalizerFragment.requireContext().getColor(2131099771), equalizerFragment.requireContext().getColor(2131099771), equalizerFragment.requireContext().getColor(2131099772), equalizerFragment.requireContext().getColor(2131099772), equalizerFragment.requireContext().getColor(2131099772));
        ((CircleProgressView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).bassBoostDial).invalidate();
        ((TextView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).virtualizerLabel).setTextColor(equalizerFragment.getAppContext().getColor(2131100474));
        ((CircleProgressView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).virtualizerDial).setSeekModeEnabled(true);
        ((CircleProgressView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).virtualizerDial).setBarColor(equalizerFragment.requireContext().getColor(2131099770), equalizerFragment.requireContext().getColor(2131099770), equalizerFragment.requireContext().getColor(2131099771), equalizerFragment.requireContext().getColor(2131099771), equalizerFragment.requireContext().getColor(2131099772), equalizerFragment.requireContext().getColor(2131099772), equalizerFragment.requireContext().getColor(2131099772));
        ((CircleProgressView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).virtualizerDial).invalidate();
        ((ConstraintLayout) ((ControlBarBinding) equalizerFragment.getBinding().controlBar).presetContainer).setVisibility(8);
        // selectedPresetIndex is passed to findViewById, so it must equal the id of a radio button
        // inside the preset group, or setChecked is called on null. A null index leaves the group
        // untouched.
        Number number = equalizerFragment.selectedPresetIndex;
        if (number != null) {
            int intValue = number.intValue();
            ((AppCompatRadioButton) ((RadioGroup) ((ControlBarBinding) equalizerFragment.getBinding().controlBar).presetGroup).findViewById(intValue)).setChecked(true);
        }
        Number number2 = equalizerFragment.selectedPresetIndex;
        if (number2 != null) {
            int intValue2 = number2.intValue();
            ((AppCompatRadioButton) ((RadioGroup) ((ControlBarBinding) equalizerFragment.getBinding().controlBar).presetGroup).findViewById(intValue2)).setTextColor(equalizerFragment.requireContext().getColor(2131100474));
        }
    }

    /**
     * Returns the integer data of theme attribute i. It returns the fallback i2 when the attribute
     * does not resolve or its type is not 16 (TypedValue.TYPE_INT_DEC), so a hex integer or a
     * reference also yields the fallback.
     */
    public static int resolveIntAttr(Context context, int i, int i2) {
        TypedValue resolveTypedValue = MaterialAttributes.resolve(context, i);
        return (resolveTypedValue == null || resolveTypedValue.type != 16) ? i2 : resolveTypedValue.data;
    }

    /**
     * Resolves a motion easing theme attribute into an interpolator. A missing attribute returns
     * the given fallback. A string of the form cubic-bezier(...) or path(...) is parsed here, and
     * any other string is loaded as an interpolator resource. A value that is not a string throws.
     */
    public static TimeInterpolator resolveMotionInterpolator(Context context, int i, Interpolator interpolator) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(i, typedValue, true)) {
            return interpolator;
        }
        boolean z = false;
        if (typedValue.type == 3) {
            String valueOf = String.valueOf(typedValue.string);
            if (matchesFunctionCall(valueOf, "cubic-bezier") || matchesFunctionCall(valueOf, "path")) {
                if (matchesFunctionCall(valueOf, "cubic-bezier")) {
                    z = true;
                }
                if (z) {
                    // Strips the function name and both parentheses: cubic-bezier(0.2,0,0,1)
                    // leaves 0.2,0,0,1. That splits into four points, passed to PathInterpolator
                    // as x1, y1, x2 and y2.
                    String substring = valueOf.substring("cubic-bezier".length() + 1, valueOf.length() - 1);
                    String[] strArr = substring.split(",");
                    if (strArr.length == 4) {
                        return new PathInterpolator(parseControlPoint(0, strArr), parseControlPoint(1, strArr), parseControlPoint(2, strArr), parseControlPoint(3, strArr));
                    }
                    throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + strArr.length);
                } else if (matchesFunctionCall(valueOf, "path")) {
                    // Five is the length of "path(". For path(M 0,0 L 1,1) the remaining SVG-style
                    // path data goes to PathParser, which builds the curve.
                    String substring2 = valueOf.substring(5, valueOf.length() - 1);
                    Path createPath = PathParser.createPathFromPathData(substring2);
                    return new PathInterpolator(createPath);
                } else {
                    throw new IllegalArgumentException("Invalid motion easing type: ".concat(valueOf));
                }
            } else {
                // A string that is neither function form is treated as a reference and loaded
                // through its resource id.
                return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
            }
        } else {
            throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        }
    }

    /**
     * Parses control point i of the split list. Values outside 0 to 1 inclusive throw
     * IllegalArgumentException, and text that is not a number throws NumberFormatException from
     * parseFloat.
     */
    public static float parseControlPoint(int i, String[] strArr) {
        float parseFloat = Float.parseFloat(strArr[i]);
        if (parseFloat < 0.0f || parseFloat > 1.0f) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + parseFloat);
        }
        return parseFloat;
    }

    /**
     * True when str looks like a call to function str2: path(M0,0) matches path, but "path" alone
     * or "path(M0,0" without the closing parenthesis does not. Only the prefix and suffix are
     * checked, not whether the parentheses balance.
     */
    public static boolean matchesFunctionCall(String str, String str2) {
        return str.startsWith(str2.concat("(")) && str.endsWith(")");
    }

    /**
     * Sizes a dialog to 95% of the full display width with wrap-content height (-2). Gravity 81
     * anchors it at the bottom, centred horizontally, and attributes.y lifts it 25 px. The metrics
     * come from Resources.getSystem(), the whole display. A 1080 px wide screen gives (int)(1080 *
     * 0.95) = 1026. A dialog without a window is left alone.
     */
    public static final void sizeDialogWindow(android.app.Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            Rect rect = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
            window.setLayout((int) (((float) rect.width()) * 0.95f), -2);
            window.setGravity(81);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.y = 25;
            attributes.verticalMargin = 0.0f;
            window.setAttributes(attributes);
        }
    }

    /**
     * Applies language code str, for example "de", to the Resources of the given context. It
     * builds a new Configuration holding that locale and passes it to updateConfiguration with the
     * current display metrics. Views that have already loaded their text keep it.
     */
    public static final void setAppLocale(Context hostActivity, String str) {
        Locale locale = new Locale(str);
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        hostActivity.getResources().updateConfiguration(configuration, hostActivity.getResources().getDisplayMetrics());
    }

    /**
     * Tints the drawable object itself, so other holders that share its state can see the new
     * colour unless it was mutated first, as getTintedDrawable does.
     */
    public static void tintDrawable(Drawable drawable, int i) {
        drawable.setTint(i);
    }

    /** The drawable resource i, tinted with colour i2; a copy, so other users keep their tint. */
    public static Drawable getTintedDrawable(Context context, int i, int i2) {
        Drawable drawable = context.getDrawable(i).mutate();
        tintDrawable(drawable, i2);
        return drawable;
    }

    /**
     * Opens the system chooser to share plain text str with subject str2. Any failure, such as no
     * app accepting ACTION_SEND, is printed and dropped, so the caller gets no signal.
     */
    public static final void shareText(Context context, String str, String str2) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", str2);
            intent.putExtra("android.intent.extra.TEXT", str);
            context.startActivity(Intent.createChooser(intent, context.getString(2131951932)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows RatingDialogFragment as a non-cancelable dialog under the tag RateUsBottomSheet. Only
     * a FragmentActivity has the fragment manager this needs; any other Activity makes the call a
     * no-op, and the fragment already created is discarded.
     */
    public static final void showRateUsDialog(Activity activity) {
        DialogFragment ratingDialogFragment = new RatingDialogFragment();
        FragmentActivity hostActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        if (hostActivity != null) {
            FragmentManager fragmentManagerOrNull = hostActivity.getSupportFragmentManager();
            if (fragmentManagerOrNull != null) {
                ratingDialogFragment.setCancelable(false);
                ratingDialogFragment.show(fragmentManagerOrNull, "RateUsBottomSheet");
            }
        }
    }

    // Reads the whole stream into chunks of growing size, then joins them.
    public static byte[] readAllBytes(InputStream equalizerListener) throws IOException {
        // Holds each filled chunk in order, so joinChunks can later join them without reading the
        // stream again.
        ArrayDeque<byte[]> arrayDeque = new ArrayDeque<>(20);
        // highestOneBit(0) is 0, so the first chunk is max(128, 0) = 128 bytes, which is under the
        // 8192 cap.
        int i2 = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int i3 = 0;
        // i3 counts the total bytes read. The total is capped at 2147483639 bytes, which is
        // Integer.MAX_VALUE - 8.
        while (i3 < 2147483639) {
            // The last chunk shrinks to the room left under the cap.
            int min = Math.min(i2, 2147483639 - i3);
            byte[] bArr = new byte[min];
            arrayDeque.add(bArr);
            int i4 = 0;
            // read may return fewer bytes than asked for, so the inner loop keeps filling the same
            // chunk until it is full or the stream ends.
            while (i4 < min) {
                int read = equalizerListener.read(bArr, i4, min - i4);
                if (read == -1) {
                    // At end of stream the last chunk may be only partly filled. Passing the real
                    // total i3 lets joinChunks copy just the bytes that were read. An empty stream
                    // still adds one 128-byte chunk and returns an empty array.
                    return joinChunks(arrayDeque, i3);
                }
                i4 += read;
                i3 += read;
            }
            // Chunk sizes grow fourfold below 4096 and twofold from there on: 128, 512, 2048,
            // 8192, 16384 and so on. The product is computed as a long and clamped, so it cannot
            // wrap to a negative size.
            long next = ((long) i2) * (i2 < 4096 ? 4 : 2);
            if (next > 2147483647L) {
                i2 = Integer.MAX_VALUE;
            } else if (next < -2147483648L) {
                i2 = Integer.MIN_VALUE;
            } else {
                i2 = (int) next;
            }
        }
        // Reaching the cap with data still left means the content cannot fit in one array, so an
        // OutOfMemoryError is thrown instead of returning a truncated result.
        if (equalizerListener.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return joinChunks(arrayDeque, 2147483639);
    }

    /**
     * Joins chunks taken from the head of the deque into one array of exactly i bytes, consuming
     * the deque. When the first chunk alone is exactly i long, it is returned as is, without a
     * copy.
     */
    public static byte[] joinChunks(ArrayDeque<byte[]> arrayDeque, int i) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        byte[] remove = arrayDeque.remove();
        if (remove.length == i) {
            return remove;
        }
        // Example: 300 bytes read into chunks of 128 and 512. copyOf keeps the first 128 bytes and
        // pads the array to 300, length is 172, and one pass copies 172 bytes of the second chunk
        // to offset 128.
        int length = i - remove.length;
        byte[] copyOf = Arrays.copyOf(remove, i);
        // Each later chunk gives at most length bytes, so a half-filled last chunk is cut at the
        // real total. When i is smaller than the first chunk, length is negative, copyOf truncates
        // and the loop never runs: 100 bytes in a 128-byte chunk give a 100-byte array.
        while (length > 0) {
            byte[] remove2 = arrayDeque.remove();
            int min = Math.min(length, remove2.length);
            System.arraycopy(remove2, 0, copyOf, i - length, min);
            length -= min;
        }
        return copyOf;
    }

    /**
     * Shows the stored bass strength (pref bbStrength, default 0) on the dial and rotates the icon
     * to strength * 2.8 degrees minus knobSize, so strength 50 gives 140 - knobSize. This only
     * updates the display; applyEqualizerSettings sets the BassBoost effect itself.
     */
    public static final void refreshBassBoostView(EqualizerFragment equalizerFragment) {
        ((CircleProgressView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).bassBoostDial).setValue(((SharedPreferences) PrefsHelper.getInstance(equalizerFragment.getAppContext()).prefs).getInt("bbStrength", 0));
        ((ImageView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).bassBoostIcon).setRotation((((float) ((SharedPreferences) PrefsHelper.getInstance(equalizerFragment.getAppContext()).prefs).getInt("bbStrength", 0)) * 2.8f) - equalizerFragment.knobSize);
    }

    /**
     * Moves each seek bar to the Equalizer's current band level, for min(bandCount, maxBands)
     * bands. Levels in millibels are mapped to a 0 to 100 progress centred on 50.
     */
    public static final void updateEqualizerBars(EqualizerFragment equalizerFragment) {
        int i = Math.min(equalizerFragment.bandCount, equalizerFragment.maxBands);
        for (int i2 = 0; i2 < i; i2++) {
            Equalizer equalizer = equalizerFragment.equalizer;
            // progress = level * 100 / (max - min) + 50, using integer division. With levels from
            // -1500 to 1500, a band at 600 gives 600*100/3000 + 50 = 70, and a band at 0 gives 50.
            // applyEqualizerSettings turns 70 back into -1500 + 3000*70/100 = 600, so the two
            // agree when the range is symmetric around zero. A null equalizer puts every bar at
            // 50. A max equal to min divides by zero.
            int bandLevel = (((equalizer != null ? equalizer.getBandLevel((short) i2) : 0) * 100) / (equalizerFragment.maxBandLevel - equalizerFragment.minBandLevel)) + 50;
            VerticalSeekBar verticalSeekBar = equalizerFragment.bandSeekBars[i2];
            if (verticalSeekBar != null) {
                verticalSeekBar.setProgress(bandLevel);
            }
        }
    }

    /**
     * Same display as the bass view, driven by pref virStrength: the dial shows the value and the
     * icon turns 2.8 degrees per unit, offset by knobSize.
     */
    public static final void refreshVirtualizerView(EqualizerFragment equalizerFragment) {
        ((CircleProgressView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).virtualizerDial).setValue(((SharedPreferences) PrefsHelper.getInstance(equalizerFragment.getAppContext()).prefs).getInt("virStrength", 0));
        ((ImageView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).virtualizerIcon).setRotation((((float) ((SharedPreferences) PrefsHelper.getInstance(equalizerFragment.getAppContext()).prefs).getInt("virStrength", 0)) * 2.8f) - equalizerFragment.knobSize);
    }

    /**
     * A null bundle writes nothing, not even a header, so the field is simply absent. Example of
     * the framing: header int at position 100, length placeholder at 104, bundle bytes from 108 to
     * 160; finishObjectHeader then stores 52 at 104.
     */
    public static void writeBundle(Parcel parcel, int i, Bundle bundle) {
        if (bundle != null) {
            int beginObjectHeader = beginObjectHeader(parcel, i);
            parcel.writeBundle(bundle);
            finishObjectHeader(parcel, beginObjectHeader);
        }
    }

    /**
     * Same framing around a strong binder reference; a null binder writes nothing.
     */
    public static void writeBinder(Parcel parcel, int i, IBinder iBinder) {
        if (iBinder != null) {
            int beginObjectHeader = beginObjectHeader(parcel, i);
            parcel.writeStrongBinder(iBinder);
            finishObjectHeader(parcel, beginObjectHeader);
        }
    }

    /**
     * Same framing; the flags i2 are passed on to the value's own writeToParcel.
     */
    public static void writeParcelable(Parcel parcel, int i, Parcelable parcelable, int i2) {
        if (parcelable != null) {
            int beginObjectHeader = beginObjectHeader(parcel, i);
            parcelable.writeToParcel(parcel, i2);
            finishObjectHeader(parcel, beginObjectHeader);
        }
    }

    public static void writeString(Parcel parcel, int i, String str) {
        if (str != null) {
            int beginObjectHeader = beginObjectHeader(parcel, i);
            parcel.writeString(str);
            finishObjectHeader(parcel, beginObjectHeader);
        }
    }

    /**
     * Same framing around the list; a null list leaves the field absent, while an empty list still
     * writes a header.
     */
    public static void writeStringList(Parcel parcel, int i, List<String> list) {
        if (list != null) {
            int beginObjectHeader = beginObjectHeader(parcel, i);
            parcel.writeStringList(list);
            finishObjectHeader(parcel, beginObjectHeader);
        }
    }

    /**
     * Writes a framed array: the element count, then for each slot either a single 0 for null or a
     * size int followed by the element's bytes. A null array writes no field at all, while an
     * empty one writes a header and a count of 0.
     */
    public static void writeParcelableArray(Parcel parcel, int i, Parcelable[] parcelableArr, int i2) {
        if (parcelableArr != null) {
            int beginObjectHeader = beginObjectHeader(parcel, i);
            int length = parcelableArr.length;
            parcel.writeInt(length);
            for (int i3 = 0; i3 < length; i3++) {
                Parcelable parcelable = parcelableArr[i3];
                if (parcelable == null) {
                    parcel.writeInt(0);
                } else {
                    // Each element is prefixed with its byte size, written after the element itself.
                    int dataPosition = parcel.dataPosition();
                    // The 1 fills the size slot until the element's end position is known. For an
                    // element written from 208 to 240 it is replaced by 32, and the cursor then
                    // returns to 240.
                    parcel.writeInt(1);
                    int dataPosition2 = parcel.dataPosition();
                    parcelable.writeToParcel(parcel, i2);
                    int dataPosition3 = parcel.dataPosition();
                    parcel.setDataPosition(dataPosition);
                    parcel.writeInt(dataPosition3 - dataPosition2);
                    parcel.setDataPosition(dataPosition3);
                }
            }
            finishObjectHeader(parcel, beginObjectHeader);
        }
    }

    /**
     * Flag-prefixed form with no field header: 1 followed by the value written with flags 1, or a
     * lone 0 for null. readParcelable reads it back.
     */
    public static void writeNullableParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 1);
            return;
        }
        parcel.writeInt(0);
    }

    // Murmur3 32-bit mixing of a single key.
    public static int mixHash(int i) {
        // Truncating the long products to int gives the same result as wrapping 32-bit
        // multiplication, so the result is multiply, rotate left 15, multiply. Zero maps to zero.
        return (int) (((long) Integer.rotateLeft((int) (((long) i) * -862048943L), 15)) * 461845907L);
    }

    // Writes the field header with a placeholder length and returns the payload start.
    public static int beginObjectHeader(Parcel parcel, int i) {
        // Setting the high 16 bits (i | 0xFFFF0000) marks that a full length int follows. The
        // field id i must fit in the low 16 bits, because any higher bits it has are lost in the
        // OR.
        parcel.writeInt(i | -65536);
        parcel.writeInt(0);
        // The returned position is where the payload begins, and it is all finishObjectHeader
        // needs.
        return parcel.dataPosition();
    }

    // Back-fills the payload length written by beginObjectHeader.
    public static void finishObjectHeader(Parcel parcel, int i) {
        int dataPosition = parcel.dataPosition();
        // i - 4 is the placeholder written by beginObjectHeader. The cursor is restored to the end
        // afterwards, so later writes append.
        parcel.setDataPosition(i - 4);
        parcel.writeInt(dataPosition - i);
        parcel.setDataPosition(dataPosition);
    }

    /**
     * Compact header for small fields: the id goes in the low 16 bits and the size in the high 16,
     * so id 3 with size 4 becomes 0x00040003.
     */
    public static void writeShortHeader(Parcel parcel, int i, int i2) {
        parcel.writeInt(i | (i2 << 16));
    }

    /**
     * Reads the flag int written by writeNullableParcelable: any non-zero value builds an object
     * with creator, and 0 returns null. The creator must match the type that was written, since
     * nothing in the parcel names it.
     */
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    /**
     * Pushes saved percentages into the live effects. Each band pref eqBand0 to eqBand4 (0 to 100,
     * default 0) becomes min + (max - min) * pct / 100 millibels, and the bass and virtualizer
     * prefs are multiplied by 10. Any exception stops the remaining steps and is caught, so
     * callers never see it.
     */
    public static final void applyEqualizerSettings(EqualizerFragment equalizerFragment) {
        Object result;
        try {
            Equalizer equalizer = equalizerFragment.equalizer;
            // A null equalizer throws here. The catch below records it, and the bass and
            // virtualizer strengths are then skipped as well. Bands the device lacks are skipped.
            Objects.requireNonNull(equalizer);
            // Band 0 is written without a bandCount check. Multiplying before dividing keeps
            // precision: with -1500 to 1500 and 25%, 3000*25/100 = 750, which gives -750. The
            // default of 0 sets the band to its minimum.
            equalizer.setBandLevel((short) 0, (short) (equalizerFragment.minBandLevel + ((equalizerFragment.maxBandLevel - equalizerFragment.minBandLevel) * ((SharedPreferences) PrefsHelper.getInstance(equalizerFragment.getAppContext()).prefs).getInt("eqBand0", 0) / 100)));
            Equalizer equalizer2 = equalizerFragment.equalizer;
            Objects.requireNonNull(equalizer2);
            if (equalizerFragment.bandCount > 1) equalizer2.setBandLevel((short) 1, (short) (equalizerFragment.minBandLevel + ((equalizerFragment.maxBandLevel - equalizerFragment.minBandLevel) * ((SharedPreferences) PrefsHelper.getInstance(equalizerFragment.getAppContext()).prefs).getInt("eqBand1", 0) / 100)));
            Equalizer equalizer3 = equalizerFragment.equalizer;
            Objects.requireNonNull(equalizer3);
            if (equalizerFragment.bandCount > 2) equalizer3.setBandLevel((short) 2, (short) (equalizerFragment.minBandLevel + ((equalizerFragment.maxBandLevel - equalizerFragment.minBandLevel) * ((SharedPreferences) PrefsHelper.getInstance(equalizerFragment.getAppContext()).prefs).getInt("eqBand2", 0) / 100)));
            Equalizer equalizer4 = equalizerFragment.equalizer;
            Objects.requireNonNull(equalizer4);
            if (equalizerFragment.bandCount > 3) equalizer4.setBandLevel((short) 3, (short) (equalizerFragment.minBandLevel + ((equalizerFragment.maxBandLevel - equalizerFragment.minBandLevel) * ((SharedPreferences) PrefsHelper.getInstance(equalizerFragment.getAppContext()).prefs).getInt("eqBand3", 0) / 100)));
            Equalizer equalizer5 = equalizerFragment.equalizer;
            Objects.requireNonNull(equalizer5);
            if (equalizerFragment.bandCount > 4) equalizer5.setBandLevel((short) 4, (short) (equalizerFragment.minBandLevel + ((equalizerFragment.maxBandLevel - equalizerFragment.minBandLevel) * ((SharedPreferences) PrefsHelper.getInstance(equalizerFragment.getAppContext()).prefs).getInt("eqBand4", 0) / 100)));
            BassBoost bassBoost = equalizerFragment.bassBoost;
            if (bassBoost != null) {
                // A strength of 0 to 100 times 10 gives 0 to 1000, the BassBoost strength range,
                // so pref 40 sets 400. The int is cast to short before scaling.
                bassBoost.setStrength((short) (((short) ((SharedPreferences) PrefsHelper.getInstance(equalizerFragment.getAppContext()).prefs).getInt("bbStrength", 0)) * 10));
            }
            Virtualizer virtualizer = equalizerFragment.virtualizer;
            if (virtualizer != null) {
                // The virtualizer uses the same scale: pref virStrength 0 to 100 becomes a
                // strength of 0 to 1000.
                virtualizer.setStrength((short) (((short) ((SharedPreferences) PrefsHelper.getInstance(equalizerFragment.getAppContext()).prefs).getInt("virStrength", 0)) * 10));
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
    }

    /**
     * Decides whether rect2 beats rect3 as the next focus target from the source rect in direction
     * i. The directions are 17 left, 33 up, 66 right and 130 down, the View FOCUS_* values. A
     * candidate can only win if it is inside the source's beam and the other is outside it.
     */
    public static boolean isBetterCandidate(int i, Rect rect, Rect rect2, Rect rect3) {
        boolean isOverlappingInDirection = isOverlappingInDirection(i, rect, rect2);
        boolean isOverlappingInDirection2 = isOverlappingInDirection(i, rect, rect3);
        if (isOverlappingInDirection2 || !isOverlappingInDirection) {
            return false;
        }
        // If rect3 is not wholly past the source's edge in that direction, rect2, being in the
        // beam, wins outright. For example, going left with the source's left edge at 100, a rect3
        // whose right edge is 150 makes rect2 win.
        if (i == 17) {
            if (rect.left < rect3.right) {
                return true;
            }
        } else if (i == 33) {
            if (rect.top < rect3.bottom) {
                return true;
            }
        } else if (i != 66) {
            if (i != 130) {
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            } else if (rect.bottom > rect3.top) {
                return true;
            }
        } else if (rect.right > rect3.left) {
            return true;
        }
        // From here, horizontal moves always favour the in-beam rect2; vertical moves still
        // compare distances.
        if (i == 17 || i == 66) {
            return true;
        }
        // For up and down, rect2 wins when its gap is smaller than the distance to rect3's far
        // edge. Going up from a top of 500, a rect2 with bottom 450 is 50 away and a rect3 with
        // top 300 is 200 away, so rect2 wins.
        int distance = distanceInDirection(i, rect, rect2);
        // Distance from the source to the far edge of the third rectangle.
        int farEdge;
        int sourceEdge;
        if (i == 17) {
            farEdge = rect.left;
            sourceEdge = rect3.left;
        } else if (i == 33) {
            farEdge = rect.top;
            sourceEdge = rect3.top;
        } else if (i != 66) {
            if (i != 130) {
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
            farEdge = rect3.bottom;
            sourceEdge = rect.bottom;
        } else {
            farEdge = rect3.right;
            sourceEdge = rect.right;
        }
        // max(1, ...) lets a touching rect2, with a gap of 0, still win when the far edge is 0 or
        // less away.
        return distance < Math.max(1, farEdge - sourceEdge);
    }

    /**
     * True when rect2 overlaps the source's beam. For left and right the vertical spans must
     * overlap; for up and down, the horizontal spans. Edges are inclusive, so spans 100–200 and
     * 200–300 count as overlapping.
     */
    public static boolean isOverlappingInDirection(int i, Rect rect, Rect rect2) {
        if (i == 17 || i == 66) {
            return rect2.bottom >= rect.top && rect2.top <= rect.bottom;
        }
        if (i == 33 || i == 130) {
            return rect2.right >= rect.left && rect2.left <= rect.right;
        }
        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    /**
     * The platform rejects trace section names longer than 127 characters, so longer names are cut
     * to their first 127.
     */
    public static void beginTraceSection(String str) {
        Trace.beginSection(str.length() > 127 ? str.substring(0, 127) : str);
    }

    /**
     * Scrollbar extent for a RecyclerView, with view and view2 as the first and last visible
     * children. A layout with no items or a missing child gives 0. When z is false it counts
     * items, so positions 10 and 14 give 5. When z is true it measures pixels from the start of
     * view to the end of view2, capped at the list's total space.
     */
    public static int computeSpanDistance(RecyclerView.State recyclerState, OrientationHelper orientationHelper, View view, View view2, RecyclerView.LayoutManager layoutManagerHelper, boolean z) {
        if (layoutManagerHelper.getItemCount() == 0 || recyclerState.getItemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        if (!z) {
            return Math.abs(layoutManagerHelper.getPosition(view) - layoutManagerHelper.getPosition(view2)) + 1;
        }
        return Math.min(orientationHelper.getTotalSpace(), orientationHelper.getDecoratedEnd(view2) - orientationHelper.getDecoratedStart(view));
    }

    /**
     * Scrollbar offset: the number of items before the first visible one, or after the last
     * visible one when z2 reverses the layout, clamped at 0.
     */
    public static int computeScrollOffset(RecyclerView.State recyclerState, OrientationHelper orientationHelper, View view, View view2, RecyclerView.LayoutManager layoutManagerHelper, boolean z, boolean z2) {
        if (layoutManagerHelper.getItemCount() == 0 || recyclerState.getItemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        int minPosition = Math.min(layoutManagerHelper.getPosition(view), layoutManagerHelper.getPosition(view2));
        int maxPosition = Math.max(layoutManagerHelper.getPosition(view), layoutManagerHelper.getPosition(view2));
        // Reversed example: 50 items with a highest visible position of 14 give 50 - 14 - 1 = 35.
        int max = z2 ? Math.max(0, (recyclerState.getItemCount() - maxPosition) - 1) : Math.max(0, minPosition);
        if (!z) {
            return max;
        }
        // In pixels, items are converted using the average child size, and the first child's
        // scroll past the padding is added. Positions 10–14 spanning 500 px give 100 px each; 10
        // items before them, start padding 0 and a first child starting at -30 give 1000 + 30 =
        // 1030.
        return Math.round((((float) max) * (((float) Math.abs(orientationHelper.getDecoratedEnd(view2) - orientationHelper.getDecoratedStart(view))) / ((float) (Math.abs(layoutManagerHelper.getPosition(view) - layoutManagerHelper.getPosition(view2)) + 1)))) + ((float) (orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(view))));
    }

    /**
     * Scrollbar range: the item count, or when z is true, the average child size times the item
     * count, truncated to int. 500 px over 5 visible items with 50 items in total gives 5000.
     */
    public static int computeScrollRange(RecyclerView.State recyclerState, OrientationHelper orientationHelper, View view, View view2, RecyclerView.LayoutManager layoutManagerHelper, boolean z) {
        if (layoutManagerHelper.getItemCount() == 0 || recyclerState.getItemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        if (!z) {
            return recyclerState.getItemCount();
        }
        return (int) ((((float) (orientationHelper.getDecoratedEnd(view2) - orientationHelper.getDecoratedStart(view))) / ((float) (Math.abs(layoutManagerHelper.getPosition(view) - layoutManagerHelper.getPosition(view2)) + 1))) * ((float) recyclerState.getItemCount()));
    }

    /**
     * Converts j from sourceUnit to targetUnit through java.util.concurrent.TimeUnit, which
     * truncates toward zero and saturates at the Long limits: 1500 milliseconds become 1 second.
     */
    public static final long convertDuration(long j, DurationUnit sourceUnit, DurationUnit targetUnit) {
        return DurationUnitKt.toTimeUnit(targetUnit).convert(j, DurationUnitKt.toTimeUnit(sourceUnit));
    }

    /** Starts the app again from its launcher screen, as the only task, and closes this one. */
    public static final void restartApplication(Activity activity) {
        // getLaunchIntentForPackage returns null when the app has no launcher activity. In that
        // case nothing new is started and the current activities are still closed.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finishAffinity();
    }

    /**
     * Opens a mailto compose screen in one specific mail app (setPackage), addressed to a fixed
     * support address. An empty subject or body is left out of the intent. Nothing happens when
     * that app cannot be resolved, because resolveActivity then returns null.
     */
    public static final void sendFeedbackEmail(Context context, String str, String str2) {
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        intent.setPackage("com.google.android.gm");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
        if (str.length() > 0) {
            intent.putExtra("android.intent.extra.SUBJECT", str);
        }
        if (str2.length() > 0) {
            intent.putExtra("android.intent.extra.TEXT", str2);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Lists activities that can view audio from MediaStore's external collection and keeps those
     * whose package name contains a music-related keyword. This app's own launcher activity is
     * added too. The list keeps query order, with the app's own entry last.
     */
    public static final ArrayList<ResolveInfo> findMusicApps(Context context) {
        ArrayList<ResolveInfo> arrayList = new ArrayList<>();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio/*");
        List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 0);
        // Keep one entry per package.
        HashSet<String> seenPackages = new HashSet<>();
        // HashSet.add returns false for a package already seen, so only the first activity of each
        // package is kept.
        ArrayList<ResolveInfo> distinctActivities = new ArrayList<>();
        for (ResolveInfo resolveInfo : queryIntentActivities) {
            if (seenPackages.add(resolveInfo.activityInfo.packageName)) {
                distinctActivities.add(resolveInfo);
            }
        }
        arrayList.addAll(distinctActivities);
        AnalyticsLogger.log(new Object[0]);
        // The test is case-insensitive containment, so com.example.MusicBox matches "music". The
        // broad "player" also covers "musicplayer" and "audioplayer".
        List keywords = Arrays.asList(new String[]{"music", "musicplayer", "audioplayer", "player", "mp3player", "musicapps", "musicapp"});
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntentForPackage != null) {
            // This app is added even if it does not handle the audio intent, and the own-package
            // test below keeps it whatever the keywords say.
            ResolveInfo ownActivity = context.getPackageManager().resolveActivity(launchIntentForPackage, 0);
            if (ownActivity != null) {
                arrayList.add(ownActivity);
            }
        }
        ArrayList<ResolveInfo> matchingApps = new ArrayList<>();
        for (ResolveInfo resolveInfo : arrayList) {
            boolean matches = false;
            for (Object keyword : keywords) {
                String packageName = resolveInfo.activityInfo.packageName;
                // The keyword test is a case-insensitive substring match on the package name.
                if (StringsKt.contains(packageName, (String) keyword, true)) {
                    matches = true;
                    break;
                }
            }
            if (matches || Objects.equals(resolveInfo.activityInfo.packageName, context.getPackageName())) {
                matchingApps.add(resolveInfo);
            }
        }
        return new ArrayList<>(matchingApps);
    }

    /**
     * Fetches and activates remote config through the instance returned by app.util2.AppUtils, and
     * logs whether that task succeeded. A null instance or any thrown error is caught and dropped.
     */
    public static final void initAnalytics() {
        try {
            com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = app.util2.AppUtils.fetchRemoteConfig();
            Objects.requireNonNull(remoteConfig);
            remoteConfig.fetchAndActivate().addOnCompleteListener(task -> AnalyticsLogger.log(task.isSuccessful()));
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    /**
     * True when rect2 lies in direction i from the source rect. For left, the source's right edge
     * must be beyond rect2's right edge, or the source must start at or past it, and the source's
     * left edge must be beyond rect2's left edge. A source of 100–200 against a rect2 of 0–150
     * passes; a rect2 of 0–200 fails because the right edges are equal and 100 < 200.
     */
    public static boolean isCandidateInDirection(int i, Rect rect, Rect rect2) {
        if (i == 17) {
            int right = rect.right;
            int right2 = rect2.right;
            return (right > right2 || rect.left >= right2) && rect.left > rect2.left;
        } else if (i == 33) {
            int bottom = rect.bottom;
            int bottom2 = rect2.bottom;
            return (bottom > bottom2 || rect.top >= bottom2) && rect.top > rect2.top;
        } else if (i == 66) {
            int left = rect.left;
            int left2 = rect2.left;
            return (left < left2 || rect.right <= left2) && rect.right < rect2.right;
        } else if (i == 130) {
            int top = rect.top;
            int top2 = rect2.top;
            return (top < top2 || rect.bottom <= top2) && rect.bottom < rect2.bottom;
        }
        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    /**
     * From API 29 the public Trace.isEnabled answers directly. On earlier versions, the hidden
     * isTagEnabled method and the TRACE_TAG_APP constant are looked up by reflection and cached in
     * the static fields.
     */
    public static boolean isTracingEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return Trace.isEnabled();
        }
        try {
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong((Object) null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", new Class[]{Long.TYPE});
            }
            return ((Boolean) isTagEnabledMethod.invoke((Object) null, new Object[]{Long.valueOf(traceTagApp)})).booleanValue();
        } catch (Exception e) {
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new RuntimeException(cause);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            return false;
        }
    }

    /**
     * Caches the answer per application context: the cache is used only when it was computed for
     * the same application context object; otherwise the answer is computed again and the context
     * stored. synchronized keeps the two static fields consistent with each other.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = appContext;
        if (cachedContext != null) {
            Boolean cachedResult = instantAppCache;
            if (cachedResult != null && cachedContext == applicationContext) {
                return cachedResult;
            }
        }
        instantAppCache = null;
        // From API 26 the package manager answers. Before that, the answer depends on whether the
        // instant apps runtime class can be found on the class loader.
        if (Build.VERSION.SDK_INT >= 26) {
            instantAppCache = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppCache = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                instantAppCache = Boolean.FALSE;
            }
        }
        appContext = applicationContext;
        return instantAppCache;
    }

    /**
     * Reads the secure setting that lists enabled notification listeners as colon-separated
     * flattened component names, such as a/a.Svc:b/.Listener, and returns true if any entry
     * belongs to this package. Entries that cannot be parsed are skipped. An empty setting or any
     * thrown error leads to false.
     */
    public static final boolean isNotificationListenerEnabled(Activity activity) {
        try {
            String packageName = activity.getPackageName();
            String string = Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");
            if (!TextUtils.isEmpty(string)) {
                String[] components = (String[]) ((Collection) StringsKt.split(string, new String[]{":"}, false, 0)).toArray(new String[0]);
                for (String component : components) {
                    ComponentName componentName = ComponentName.unflattenFromString(component);
                    if (componentName != null && TextUtils.equals(packageName, componentName.getPackageName())) {
                        return true;
                    }
                }
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return false;
    }

    /**
     * Scans the installed applications for an exact package name match. From API 30 the list only
     * includes packages visible to this app under the package visibility rules, so an installed
     * but invisible package reads as absent.
     */
    public static final boolean isPackageInstalled(Context hostActivity, String str) {
        PackageManager packageManager = hostActivity.getPackageManager();
        List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(0);
        for (ApplicationInfo applicationInfo : installedApplications) {
            if (Objects.equals(applicationInfo.packageName, str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the review manager from the application context when there is one, falling back to
     * the activity; the activity itself is passed on to the listener.
     */
    public static void requestInAppReview(Activity hostActivity) {
        Context applicationContext = hostActivity.getApplicationContext();
        Context context = applicationContext == null ? hostActivity : applicationContext;
        ReviewManager reviewManager = ReviewManagerFactory.create(context);
        // When the request completes, ReviewResultListener launches the review flow.
        reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewResultListener(reviewManager, hostActivity, null, 0));
    }

    /**
     * Gap between the source edge and the near edge of rect2 in direction i, or 0 when they
     * overlap. Going left with a source left edge of 300 and a rect2 right edge of 250 gives 50; a
     * rect2 right edge of 320 gives 0.
     */
    public static int distanceInDirection(int i, Rect rect, Rect rect2) {
        int i2;
        int i3;
        if (i == 17) {
            i2 = rect.left;
            i3 = rect2.right;
        } else if (i == 33) {
            i2 = rect.top;
            i3 = rect2.bottom;
        } else if (i != 66) {
            if (i != 130) {
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
            i2 = rect2.top;
            i3 = rect.bottom;
        } else {
            i2 = rect2.left;
            i3 = rect.right;
        }
        return Math.max(0, i2 - i3);
    }

    // Applies the system font weight adjustment (API 31+); returns null when nothing changes.
    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
        // Integer.MAX_VALUE is the undefined value of fontWeightAdjustment. With a defined
        // adjustment of 300, a weight-400 typeface becomes 700, and the sum is clamped to 1 to
        // 1000.
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Integer.MAX_VALUE
                && configuration.fontWeightAdjustment != 0 && typeface != null) {
            int weight = typeface.getWeight();
            return Typeface.create(typeface, MathUtils.clamp(configuration.fontWeightAdjustment + weight, 1, 1000), typeface.isItalic());
        }
        return null;
    }

    // Formats a frequency given in milliHertz.
    public static final String formatFrequency(int i) {
        // Values below 1000 return an empty string. Integer division truncates: 60000 gives 60Hz,
        // 999999 gives 999Hz, 14000000 gives 14kHz, and 1500000 gives 1kHz.
        if (i < 1000) {
            return "";
        }
        StringBuilder sb;
        String unit;
        if (i < 1000000) {
            int i2 = i / 1000;
            sb = new StringBuilder();
            sb.append(i2);
            unit = "Hz";
        } else {
            int i2 = i / 1000000;
            sb = new StringBuilder();
            sb.append(i2);
            unit = "kHz";
        }
        return sb.append(unit).toString();
    }

    /**
     * Distance between the centres on the axis across the direction: vertical centres for left and
     * right, horizontal centres for up and down. Halves use integer division, so heights of 100 at
     * top 0 and 50 at top 200 give centres 50 and 225, a distance of 175.
     */
    public static int minorAxisDistance(int i, Rect rect, Rect rect2) {
        // Direction 17 skips the inner checks and reaches the vertical-centre return at the end,
        // the same as 66.
        if (i != 17) {
            if (i == 33) {
                return Math.abs((rect.width() / 2 + rect.left) - (rect2.width() / 2 + rect2.left));
            }
            if (i != 66) {
                if (i != 130) {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
                return Math.abs((rect.width() / 2 + rect.left) - (rect2.width() / 2 + rect2.left));
            }
        }
        return Math.abs((rect.height() / 2 + rect.top) - (rect2.height() / 2 + rect2.top));
    }

    /**
     * Reverses enableEqualizerControls. It restyles the widgets as inactive first, then turns off
     * the equalizer, bass boost and virtualizer. The dials become single-coloured and stop
     * accepting seeks, and the preset container is shown (visibility 0) with no preset checked.
     */
    public static final void disableEqualizerControls(EqualizerFragment equalizerFragment) {
        ((ImageView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).bassBoostIcon).setSelected(false);
        ((ImageView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).virtualizerIcon).setSelected(false);
        // The same five slots are indexed as when enabling, and null seek bars or labels are
        // skipped.
        for (int i2 = 0; i2 < 5; i2++) {
            VerticalSeekBar verticalSeekBar = equalizerFragment.bandSeekBars[i2];
            if (verticalSeekBar != null) {
                verticalSeekBar.setEnabled(false);
            }
            VerticalSeekBar verticalSeekBar2 = equalizerFragment.bandSeekBars[i2];
            if (verticalSeekBar2 != null) {
                verticalSeekBar2.setUseThumbToSetProgress(false);
            }
            VerticalSeekBar verticalSeekBar3 = equalizerFragment.bandSeekBars[i2];
            if (verticalSeekBar3 != null) {
                verticalSeekBar3.setClickToSetProgress(false);
            }
            VerticalSeekBar verticalSeekBar4 = equalizerFragment.bandSeekBars[i2];
            if (verticalSeekBar4 != null) {
                verticalSeekBar4.setThumbPlaceholderDrawable(equalizerFragment.requireContext().getDrawable(2131231053));
            }
            VerticalSeekBar verticalSeekBar5 = equalizerFragment.bandSeekBars[i2];
            if (verticalSeekBar5 != null) {
                verticalSeekBar5.setBarProgressStartColor(equalizerFragment.getAppContext().getColor(2131099774));
            }
            VerticalSeekBar verticalSeekBar6 = equalizerFragment.bandSeekBars[i2];
            if (verticalSeekBar6 != null) {
                verticalSeekBar6.setBarProgressEndColor(equalizerFragment.getAppContext().getColor(2131099774));
            }
            TextView textView = equalizerFragment.bandLabels[i2];
            if (textView != null) {
                textView.setTextColor(equalizerFragment.getAppContext().getColor(2131099785));
            }
        }
        equalizerFragment.getAppContext().getColor(2131099785);
        AudioEffect audioEffect = equalizerFragment.equalizer;
        if (audioEffect != null) {
            audioEffect.setEnabled(false);
        }
        AudioEffect audioEffect2 = equalizerFragment.bassBoost;
        if (audioEffect2 != null) {
            audioEffect2.setEnabled(false);
        }
        AudioEffect audioEffect3 = equalizerFragment.virtualizer;
        if (audioEffect3 != null) {
            audioEffect3.setEnabled(false);
        }
        ((TextView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).bassBoostLabel).setTextColor(equalizerFragment.getAppContext().getColor(2131099785));
        ((CircleProgressView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).bassBoostDial).setSeekModeEnabled(false);
        ((CircleProgressView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).bassBoostDial).setBarColor(equalizerFragment.requireContext().getColor(2131099774));
        ((CircleProgressView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).bassBoostDial).invalidate();
        ((TextView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).virtualizerLabel).setTextColor(equalizerFragment.getAppContext().getColor(2131099785));
        ((CircleProgressView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).virtualizerDial).setSeekModeEnabled(false);
        ((CircleProgressView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).virtualizerDial).setBarColor(equalizerFragment.requireContext().getColor(2131099774));
        ((CircleProgressView) ((EqualizerBinding) equalizerFragment.getBinding().equalizerBinding).virtualizerDial).invalidate();
        // The selected preset's button is recoloured before clearCheck. This method does not reset
        // selectedPresetIndex, which enableEqualizerControls uses to check that button again.
        Number number = equalizerFragment.selectedPresetIndex;
        if (number != null) {
            int intValue = number.intValue();
            ((AppCompatRadioButton) ((RadioGroup) ((ControlBarBinding) equalizerFragment.getBinding().controlBar).presetGroup).findViewById(intValue)).setTextColor(equalizerFragment.requireContext().getColor(2131099784));
        }
        ((RadioGroup) ((ControlBarBinding) equalizerFragment.getBinding().controlBar).presetGroup).clearCheck();
        ((ConstraintLayout) ((ControlBarBinding) equalizerFragment.getBinding().controlBar).presetContainer).setVisibility(0);
    }
}

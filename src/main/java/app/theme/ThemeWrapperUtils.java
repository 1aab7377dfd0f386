/*
 * Wraps a context in the theme overlay named by the material3_theme_overlay attribute. It then
 * reapplies any theme style set through the same attributes on top of that overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;

public abstract class ThemeWrapperUtils {
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] wrapperAttrs = {R.attr.material3_theme_overlay};

    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(attrs, wrapperAttrs, defStyleAttr, defStyleRes);
        int themeId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        // A zero id means no overlay is set, and a context already wrapped with this overlay is
        // returned as is, so identical wrappers never stack.
        boolean isAlreadyWrapped = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == themeId;
        if (themeId == 0 || isAlreadyWrapped) {
            return context;
        }
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeId);
        TypedArray themeArray = context.obtainStyledAttributes(attrs, themeAttrs);
        int styleId = themeArray.getResourceId(0, 0);
        int fallbackStyleId = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        // android:theme at index 0 wins, and the app theme attribute is used only when it is
        // unset. applyStyle with force set to true lets that style override values from the
        // overlay.
        if (styleId == 0) styleId = fallbackStyleId;
        if (styleId != 0) themedContext.getTheme().applyStyle(styleId, true);
        return themedContext;
    }
}

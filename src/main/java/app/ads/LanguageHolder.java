/*
 * Keeps, unchanged, the values given to its constructor: a ChooseLanguage screen, a layout
 * resource id, the onLanguageSelected callback, the FrameLayout container and the showAd flag; it
 * has no behavior of its own.
 */
package app.ads;

import kotlin.jvm.functions.Function1;

import android.widget.FrameLayout;

import com.example.myapplication.wd.languagelibrary.ChooseLanguage;

public final class LanguageHolder {
    public final ChooseLanguage activity;
    public final FrameLayout container;
    public final int layoutId;
    public final Function1 onLanguageSelected;
    public final Boolean showAd;

    public LanguageHolder(ChooseLanguage chooseLanguage, int layoutId, Function1 onLanguageSelected, FrameLayout container, Boolean showAd) {
        this.activity = chooseLanguage;
        this.layoutId = layoutId;
        this.onLanguageSelected = onLanguageSelected;
        this.container = container;
        this.showAd = showAd;
    }
}

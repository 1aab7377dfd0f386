/*
 * Fills a list with the languages in LANGUAGES order, marks the code it was opened with, and keeps
 * the current pick in selectedLangCode. The Done button's OrderOptionClickListener receives the
 * flow flag, the starting code and this activity, and from these it decides how the pick is used.
 * Saving, the settings hook and the ad are left to subclasses, which override the empty methods.
 */
package com.example.myapplication.wd.languagelibrary;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.equalizer.ui.ActionLambda;
import app.ui.audiolist.OrderOptionClickListener;

import choice.ChoiceAdapter;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;
import models.ProductRequest;

/**
 * The app's language screen. Extras: lastSelectedLangCode (the code shown as picked) and
 * isInitial (the first-run flow). A row tap sets selectedLangCode; Done applies it through
 * applyLanguage in the first-run flow, otherwise returns it with result code 500 when it changed.
 * Subclasses hook in through onLanguageSelected, onSettingsLanguageShown and showNativeAd.
 */
public class ChooseLanguage extends AppCompatActivity {
    /** The languages offered, those whose strings ship: code, and the name in that language. */
    public static final String[][] LANGUAGES = {
            {"en", "English"}, {"es", "Español"}, {"fr", "Français"}, {"de", "Deutsch"}};

    /**
     * Null when the lastSelectedLangCode extra is missing, so no row shows as picked until a tap.
     */
    public String selectedLangCode;
    public ChoiceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_choose);
        String lastSelectedLangCode = getIntent().getStringExtra("lastSelectedLangCode");
        boolean isInitial = getIntent().getBooleanExtra("isInitial", false);
        selectedLangCode = lastSelectedLangCode;

        adapter = new ChoiceAdapter();
        for (String[] language : LANGUAGES) {
            // Each row's key is the language code and its label is the native name, shown in
            // LANGUAGES order.
            adapter.items.add(new ProductRequest(language[0], language[1]));
        }
        adapter.selectedKey = selectedLangCode;
        // ActionLambda kind 1 with this activity is the callback the adapter calls on a tap.
        adapter.listener = new ActionLambda(1, this);
        RecyclerView list = findViewById(R.id.languageList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // Kind 2 of OrderOptionClickListener; it is given the starting code so that Done can
        // compare it with the current pick.
        findViewById(R.id.languageDone).setOnClickListener(
                new OrderOptionClickListener(isInitial, this, lastSelectedLangCode, 2));
        if (!isInitial) {
            onSettingsLanguageShown();
        }
        // The ad frame is filled last, once the list and the Done button are set up.
        showNativeAd((FrameLayout) findViewById(R.id.adLoadingContainer));
    }

    /** Applies the language picked in the first-run flow. */
    public void applyLanguage(String langCode) {
        // Forwards to onLanguageSelected, so a single override covers both the first-run path and
        // any direct call.
        onLanguageSelected(langCode);
    }

    /** Saves and applies the picked language; the app's screen does it. */
    public void onLanguageSelected(String langCode) {
    }

    /** Called when the screen is opened from the settings (not the first-run flow). */
    public void onSettingsLanguageShown() {
    }

    /** Fills the ad frame under the list; without an ad the frame stays empty. */
    public void showNativeAd(FrameLayout frame) {
    }
}

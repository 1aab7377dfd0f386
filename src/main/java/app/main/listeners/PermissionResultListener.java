/*
 * One class plays two unrelated roles for the main activity: it labels tabs for a
 * TabLayoutMediator, and it receives the Boolean result of a permission request. onConfigureTab
 * ignores index and labels positions 0 to 2 from string resources. For results, index 0 calls
 * onPermissionGranted only when access is granted. Other indexes show the music page on grant, or
 * a toast on denial.
 */
package app.main.listeners;

import app.util2.AppUtils;

import common.CommonUtils;

import android.os.Build;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;

public final class PermissionResultListener implements ActivityResultCallback<Boolean>, TabLayoutMediator.TabConfigurationStrategy {

    public final int index;
    public final MainActivity activity;

    public PermissionResultListener(MainActivity mainActivity, int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, final int position) {
        final MainActivity mainActivity = this.activity;
        // Positions above 2 return without setting text, so those tabs stay unlabelled.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    return;
                }
                String title = mainActivity.getString(2131951866);
                tab.setText(title);
                return;
            }
            String title = mainActivity.getString(2131951724);
            tab.setText(title);
            return;
        }
        String title = mainActivity.getString(2131951963);
        tab.setText(title);
    }

    @Override
    public void onActivityResult(Boolean obj) {
        MainActivity mainActivity = this.activity;
        switch (this.index) {
            case 0:
                // A denial with index 0 is ignored and shows no message.
                if (((Boolean) obj).booleanValue()) {
                    CommonUtils.onPermissionGranted(mainActivity);
                    return;
                }
                return;
            default:
                boolean granted = ((Boolean) obj).booleanValue();
                if (granted) {
                    mainActivity.showMusicPage();
                    return;
                }
                // API 33 replaced the broad storage read permission with READ_MEDIA_AUDIO, so the
                // permission checked for a rationale depends on the running version.
                if (Build.VERSION.SDK_INT >= 33) {
                    // The rationale check is true after an ordinary denial and false once the
                    // system will no longer show the dialog, so the two toasts separate "ask
                    // again" from the case where the dialog will no longer be shown.
                    if (mainActivity.shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_AUDIO")) {
                        String message = mainActivity.getString(2131951901);
                        AppUtils.showToastOnMainThread(mainActivity, message);
                        return;
                    }
                    String message = mainActivity.getString(2131951655);
                    AppUtils.showToastOnMainThread(mainActivity, message);
                    return;
                }
                if (mainActivity.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                    String message = mainActivity.getString(2131951901);
                    AppUtils.showToastOnMainThread(mainActivity, message);
                    return;
                } else {
                    String message = mainActivity.getString(2131951655);
                    AppUtils.showToastOnMainThread(mainActivity, message);
                    return;
                }
        }
    }
}

/*
 * Handles two kinds of activity result for the settings screen, picked by action. With action 1
 * the result is a Boolean permission grant. A grant starts the foreground service, while a denial
 * on Android 13 or later opens a dialog whose text and button codes depend on whether the system
 * still allows a rationale. Any other action receives an ActivityResult from a language picker.
 * Result code 500 with a language code that differs from the stored one saves it, logs an event,
 * reopens the home or onboarding flow and starts settings again.
 */
package app.booster.callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.fragment.DialogDismissClickListener
import app.util2.AppUtils
import app.util.Analytics
import app.util.Navigation
import androidx.appcompat.app.AlertDialog
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.AppBooster
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.SettingsActivity
import app.util.AppUtils as DialogUtils

class SettingsResultHandler(
    activity: SettingsActivity,
    action: Int
): ActivityResultCallback<Any> {

    val settingsActivity: SettingsActivity

    val action: Int

    init {
        this.action = action
        this.settingsActivity = activity
    }

    /**
     * The action code must match the contract this callback was registered with, because data is
     * cast to Boolean or ActivityResult accordingly.
     */
    override fun onActivityResult(data: Any) {
        val activity = settingsActivity
        when (action) {
            1 -> {
                val result: Boolean = data as Boolean
                if (!result) {
                    // Below Android 13 a denial is ignored, because POST_NOTIFICATIONS is a
                    // runtime permission only from that version.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // True after a plain denial and false once the system will no longer
                        // prompt, which picks between the two dialog variants.
                        val show = activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                        if (show) {
                            val builder = AlertDialog.Builder(activity)
                            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                            // Both variants inflate the same layout with no parent; the window
                            // background and size are set on the dialog afterwards.
                            val dialogView: View = inflater.inflate(2131558540, null)
                            builder.setView(dialogView)
                            val enableFeatureDialog: AlertDialog = builder.create()
                            // window can be null, hence the safe call.
                            enableFeatureDialog.window
                                ?.setBackgroundDrawableResource(2131099706)
                            DialogUtils.sizeDialogWindow(enableFeatureDialog)
                            enableFeatureDialog.show()
                            val enableBtn = dialogView
                                .findViewById<Button>(2131362318)
                            val cancelBtn = dialogView
                                .findViewById<Button>(2131361978)
                            // The enable listener gets code 0 here and 1 in the other variant, and
                            // the cancel listener gets 2 here and 3 there, so each can tell which
                            // case it serves.
                            enableBtn.setOnClickListener(
                                SettingsDialogClickListener(
                                    activity, enableFeatureDialog, 0
                                )
                            )
                            cancelBtn.setOnClickListener(
                                DialogDismissClickListener(
                                    enableFeatureDialog, 2
                                )
                            )
                        } else {
                            val builder = AlertDialog.Builder(activity)
                            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                            val dialogView: View = inflater.inflate(2131558540, null)
                            builder.setView(dialogView)
                            val enableFeatureDialog: AlertDialog = builder.create()
                            enableFeatureDialog.window
                                ?.setBackgroundDrawableResource(2131099706)
                            DialogUtils.sizeDialogWindow(enableFeatureDialog)
                            enableFeatureDialog.show()
                            val firstLabel = dialogView
                                .findViewById<TextView>(2131362043)
                            val secondLabel = dialogView
                                .findViewById<TextView>(2131362044)
                            val enableBtn = dialogView
                                .findViewById<Button>(2131362318)
                            val cancelBtn = dialogView
                                .findViewById<Button>(2131361978)
                            // Only this variant overrides the two labels, replacing the layout's
                            // own text.
                            secondLabel.text = activity.getString(2131951652)
                            firstLabel.text = activity.getString(2131951744)
                            enableBtn.setOnClickListener(
                                SettingsDialogClickListener(
                                    activity, enableFeatureDialog, 1
                                )
                            )
                            cancelBtn.setOnClickListener(
                                DialogDismissClickListener(
                                    enableFeatureDialog, 3
                                )
                            )
                        }
                    }
                } else {
                    // A grant turns the foreground service on.
                    activity.updateForegroundService(true)
                }
            }
            else -> {
                // Throws ClassCastException if this branch is registered for a contract that does
                // not yield an ActivityResult.
                val result: ActivityResult = data as ActivityResult
                // Only result code 500 carrying data is acted on; any other result is ignored.
                if (result.resultCode == 500) {
                    if (result.data != null) {
                        val selectedLangCode = result.data?.getStringExtra("selectedLangCode")
                        // Choosing the stored language again changes nothing and skips the
                        // restart.
                        if (selectedLangCode != AppUtils.createMediaSession(activity).languageCode) {
                            Analytics.logEvent(activity, "lang_changed_fr_sett")
                            (AppUtils.createMediaSession(activity).prefs as SharedPreferences).edit().putString("selectedLangCode", selectedLangCode).apply()
                            // Home or onboarding is opened first, then settings is started with
                            // FLAG_ACTIVITY_CLEAR_TOP, which clears any activities above an
                            // existing settings instance in the task.
                            Navigation.openHomeOrOnboarding(activity)
                            val intent = Intent(activity, SettingsActivity::class.java)
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            activity.startActivity(intent)
                            if ((activity.application is AppBooster)) {
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Runs the booster home screen. onCreate inflates the layout and checks each required view,
 * failing with the name of the first one missing. It then binds the music service and wires the
 * player controls, pager, tabs, share dialog and ads. The music service and the notification
 * listener service arrive later through the two MainActivityConnection fields, so their uses here
 * go through safe calls. onResume binds the listener service, registers trackReceiver and
 * refreshes the UI for the stored mode ("default" or "other"), and onPause undoes the binding and
 * the registration. updateTrackInfo and updatePlayButtons keep the title, artist, play and pause
 * buttons, playingState and the song list's highlighted row in step with the service.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import app.appopen.SettingsHost
import app.main.listeners.ControlClickListener
import app.main.listeners.MainActivityConnection
import app.main.listeners.OptionsMenuListener
import app.main.listeners.PlayerModeHelper
import app.main.listeners.PermissionResultListener
import app.main.listeners.RemoteMetadataListener
import app.onboarding.MainPagerAdapter
import app.util.AppUtils
import app.util.VolumeUiHelper
import app.logging.LoggerHolder
import androidx.appcompat.app.AppCompatActivity as HostActivity
import bindings.EqualizerBinding
import bindings.ViewBindings as ViewFinder
import callbacks.AdCallback
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import app.config.RemoteConfigHolder
import androidx.activity.result.contract.ActivityResultContracts
import binding.FileListBinding
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import java.util.Objects
import media.MediaItem
import ads.NativeAdLoader
import common.CommonUtils
import receivers.TrackReceiver
import share.ShareClickListener
import storage.AppPreferences
import com.google.android.material.tabs.TabLayoutMediator as TabPagerMediator
import tabs.TabSelectedListener
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.AppBooster
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.MusicNotificationListenerService
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService
import app.util.LocaleContext

class MainActivity : HostActivity(), SettingsHost {

    companion object {
        const val startIndex = 0
    }

    /**
     * Assigned only on the success path of onCreate; reading it before then, or after onCreate
     * threw, raises UninitializedPropertyAccessException.
     */
    lateinit var activityMainBinding: EqualizerBinding

    fun getBinding() = activityMainBinding

    /**
     * Acts only when the application is an AppBooster whose secondInterAd is non-null: it sets
     * buttonsAdShown, opens the loading screen with that ad's key and stores an inter-ad count of
     * 1.
     */
    fun showButtonsAd() {
        if ((application as? AppBooster)?.secondInterAd != null) {
            buttonsAdShown = true
            VolumeUiHelper.startLoadingActivity(this, "buttonsInterAd")
            AppPreferences.createMediaSession(this).interAdCount = 1
        }
    }

    /**
     * Updates the player bar from an item that may be null, for example while the service is still
     * unbound.
     */
    fun updateTrackInfo(item: MediaItem?) {
        Objects.toString(activityMainBinding.fileList.trackTitle.text)
        LoggerHolder.logger.logEvent(*arrayOfNulls<Any>(0))
        // A null item makes item?.title null, which never equals the TextView's text, so the
        // branch runs and shows the two loading strings. The labels are also rewritten when the
        // title still shows the R.string.track text.
        if (activityMainBinding.fileList.trackTitle.text != item?.title || activityMainBinding.fileList.trackTitle.text == getString(R.string.track)) {
            activityMainBinding.fileList.trackTitle.text = if (item != null) item.title else getString(R.string.loading)
            activityMainBinding.fileList.trackTitle.isSelected = true
            activityMainBinding.fileList.trackArtist.text = if (item != null) item.artist else getString(R.string.loading_)
            musicService?.isPlaying()
            LoggerHolder.logger.logEvent(*arrayOfNulls<Any>(0))
            // The song list highlights the service's current item, not the item passed in, and
            // only when both the service and the list fragment's adapter exist.
            musicService?.currentItem()?.let {
                adapter.findOnboardingFragment()?.adapter?.let { songAdapter ->
                    songAdapter.selectedItem = it
                    // The whole list is redrawn, because the previously highlighted row can be at
                    // any position.
                    songAdapter.notifyDataSetChanged()
                }
            }
        }
        // Refresh the play/pause buttons when they do not match the playback state
        if (musicService?.isPlaying() == true && activityMainBinding.fileList.pauseButton.visibility != View.VISIBLE ||
            musicService?.isPlaying() == false && activityMainBinding.fileList.playButton.visibility != View.VISIBLE
        ) {
            // With no service bound, isPlaying() is null on both sides of the check, so neither
            // comparison matches and the buttons are left as they are.
            updatePlayButtons()
        }
    }

    /**
     * Set by musicConnection once the bind made in onCreate completes, and null until then.
     */
    @JvmField var musicService: MusicService? = null
    @JvmField var musicBound = false
    var adsLoaded = false
    var pendingAd = false
    /**
     * Both launchers are registered while the activity is being constructed, before it starts, as
     * registerForActivityResult requires. Each asks for one permission, and its result goes to
     * PermissionResultListener with its own mode: 0 here and 1 for settingsLauncher.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultListener(this, 0))
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultListener(this, 1))
    var buttonsAdShown = false
    lateinit var adapter: MainPagerAdapter
    /**
     * Set by listenerConnection in mode 1; it can remain null after a successful bind if the
     * binder carried no service.
     */
    @JvmField var notificationService: MusicNotificationListenerService? = null
    /**
     * Created in onCreate and handed to the listener service as its metadata listener when
     * listenerConnection connects.
     */
    var homeHelper: RemoteMetadataListener? = null
    /**
     * The mode 0 connection, bound in onCreate and unbound in onDestroy.
     */
    val musicConnection = MainActivityConnection(this, 0)
    /** The listener service's binding, made in onResume and released in onPause. */
    val listenerConnection = MainActivityConnection(this, 1)
    /**
     * Holds the result of the last bindService call for the listener service; onPause reads it and
     * then clears it.
     */
    var listenerBound = false
    /**
     * Written by updatePlayButtons through setValue, which LiveData requires to run on the main
     * thread.
     */
    @JvmField val playingState = MutableLiveData<Boolean>()
    @JvmField val muteState = MutableLiveData<Boolean>()
    /**
     * Registered in onResume and unregistered in onPause, so it receives broadcasts only while the
     * activity is resumed.
     */
    private val trackReceiver = TrackReceiver(7, this)

    /**
     * A missing service counts as not playing, and that state is pushed to playingState before the
     * views change.
     */
    fun updatePlayButtons() {
        val playing: Boolean = musicService?.isPlaying() ?: false
        playingState.value = playing
        // Exactly one of the play and pause buttons is visible afterwards: playing shows pause,
        // and stopped shows play.
        activityMainBinding.fileList.playButton.visibility = if (playing) View.GONE else View.VISIBLE
        activityMainBinding.fileList.pauseButton.visibility = if (playing) View.VISIBLE else View.GONE
        adapter.findOnboardingFragment()?.apply {
            adapter?.let {
                it.playing = playing
                // Only the row at selectedPosition is redrawn with the new playing flag.
                it.notifyItemChanged(it.selectedPosition)
            }
        }
    }

    /**
     * Called from onRequestPermissionsResult; it switches the pager to page index 2 and hides the
     * music button, whatever the permission result was.
     */
    fun showMusicPage() {
        if (CommonUtils.hasPermission(this)) {
            CommonUtils.requestPermission(this)
        }
        activityMainBinding.pager.currentItem = 2
        activityMainBinding.fileList.musicButton.visibility = View.GONE
    }

    /**
     * Each required view is looked up in a fixed order. On the first miss, missingId takes that
     * view's id, and control falls through the else chain to the throw at the end. The success
     * path returns before reaching it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v = layoutInflater.inflate(R.layout.booster_home_screen, null as ViewGroup?, false)
        var missingId = 0
        // Bind the required views; a missing one ends in the NullPointerException below
        val toolbarLayout = ViewFinder.findChildViewById<LinearLayoutCompat>(v, R.id.toolbar_layout)
        if (toolbarLayout != null) {
            val frameAd = ViewFinder.findChildViewById<FrameLayout>(v, R.id.adContainer)
            if (frameAd != null) {
                val controlMusic = ViewFinder.findChildViewById<View>(v, R.id.file_list)
                if (controlMusic != null) {
                    val artistText = ViewFinder.findChildViewById<TextView>(controlMusic, R.id.track_artist)
                    if (artistText != null) {
                        val previousButton = ViewFinder.findChildViewById<ImageButton>(controlMusic, R.id.previous_button)
                        if (previousButton != null) {
                            var pauseButton = ViewFinder.findChildViewById<ImageButton>(controlMusic, R.id.pause_button)
                            if (pauseButton != null) {
                                var playButton = ViewFinder.findChildViewById<ImageButton>(controlMusic, R.id.play_button)
                                if (playButton != null) {
                                    var nextButton = ViewFinder.findChildViewById<ImageButton>(controlMusic, R.id.next_button)
                                    if (nextButton != null) {
                                        var thumbIcon = ViewFinder.findChildViewById<ImageView>(controlMusic, R.id.thumb_icon)
                                        if (thumbIcon != null) {
                                            var titleText = ViewFinder.findChildViewById<TextView>(controlMusic, R.id.track_title)
                                            if (titleText != null) {
                                                var musicButton = ViewFinder.findChildViewById<ImageButton>(controlMusic, R.id.music_button)
                                                if (musicButton != null) {
                                                    var controlsLayout = ViewFinder.findChildViewById<LinearLayout>(controlMusic, R.id.file_list_layout)
                                                    if (controlsLayout != null) {
                                                        val controlsRoot = controlMusic as ConstraintLayout
                                                        val controlEM = FileListBinding(artistText, previousButton,
                                                            pauseButton, playButton, nextButton, titleText, musicButton)
                                                        val _boom_Down = ViewFinder.findChildViewById<FrameLayout>(v, R.id.bottom_navigation)
                                                        if (_boom_Down != null) {
                                                            val _tabBottom = ViewFinder.findChildViewById<TabLayout>(v, R.id.tabLayout)
                                                            if (_tabBottom != null) {
                                                                val titleHomeScreen = ViewFinder.findChildViewById<MaterialToolbar>(v, R.id.toolbar)
                                                                if (titleHomeScreen != null) {
                                                                    val main_Container = v as ConstraintLayout
                                                                    val viewPager = ViewFinder.findChildViewById<ViewPager2>(v, R.id.viewPager_Booster)
                                                                    if (viewPager != null) {
                                                                        activityMainBinding = EqualizerBinding(main_Container, frameAd,
                                                                            controlEM, _tabBottom, titleHomeScreen, viewPager)
                                                                        // The content view is set only after every lookup
                                                                        // has succeeded, so a missing view never leaves a
                                                                        // half-built screen on display.
                                                                        setContentView(activityMainBinding.root)
                                                                        try {
                                                                            // Flag 1 is Context.BIND_AUTO_CREATE. The connection
                                                                            // callback is delivered later on the main thread, so
                                                                            // musicService stays null for the rest of onCreate.
                                                                            // Any exception from the bind is swallowed.
                                                                            bindService(Intent(this, MusicService::class.java), musicConnection, 1)
                                                                        } catch (e: Throwable) {
                                                                            Result.failure<Unit>(e)
                                                                        }
                                                                        // vibrationlevel is overwritten with "weak" on every
                                                                        // creation of the activity.
                                                                        val prefs = AppPreferences.createMediaSession(this)
                                                                        prefs.prefs.edit().putString("vibrationlevel", "weak").apply()
                                                                        activityMainBinding.toolbar.setOnMenuItemClickListener(
                                                                            OptionsMenuListener(this))
                                                                        // Every control gets the same listener class with
                                                                        // its own mode: music 0, play 1, pause 2, previous 3
                                                                        // and next 4.
                                                                        activityMainBinding.fileList.musicButton.setOnClickListener(
                                                                            ControlClickListener(this, 0))
                                                                        activityMainBinding.fileList.playButton.setOnClickListener(
                                                                            ControlClickListener(this, 1))
                                                                        activityMainBinding.fileList.pauseButton.setOnClickListener(
                                                                            ControlClickListener(this, 2))
                                                                        activityMainBinding.fileList.nextButton.setOnClickListener(
                                                                            ControlClickListener(this, 4))
                                                                        activityMainBinding.fileList.previousButton.setOnClickListener(
                                                                            ControlClickListener(this, 3))
                                                                        activityMainBinding.toolbar.title = Html.fromHtml(
                                                                            "<font color='#00B2FF'>U</font><font color='#FFFFFF'>Booster</font>")
                                                                        // offscreenPageLimit 1 keeps one page on each side
                                                                        // of the current one alive. Swiping is turned off,
                                                                        // so the page changes only through the tabs or
                                                                        // through code such as showMusicPage.
                                                                        adapter = MainPagerAdapter(this)
                                                                        activityMainBinding.pager.adapter = adapter
                                                                        activityMainBinding.pager.offscreenPageLimit = 1
                                                                        activityMainBinding.pager.isUserInputEnabled = false
                                                                        // PermissionResultListener in mode 2 serves as the
                                                                        // mediator's tab configuration strategy, called for
                                                                        // each page to set up its tab.
                                                                        TabPagerMediator(activityMainBinding.tabs, activityMainBinding.pager,
                                                                            PermissionResultListener(this, 2)
                                                                        ).attach()
                                                                        activityMainBinding.tabs.setTabTextColors(
                                                                                resources.getColor(R.color.purple_700),
                                                                                resources.getColor(R.color.dark_cyan)
                                                                        )
                                                                        activityMainBinding.tabs.setSelectedTabIndicatorColor(resources.getColor(R.color.textWhite))
                                                                        val listenerTabs = TabSelectedListener(this, 1)
                                                                        val tabLayout = activityMainBinding.tabs
                                                                        tabLayout.addOnTabSelectedListener(listenerTabs)

                                                                        // Must exist before listenerConnection connects,
                                                                        // because the mode 1 callback passes it to the
                                                                        // service. That bind starts in onResume, which runs
                                                                        // after this line.
                                                                        this.homeHelper = RemoteMetadataListener(this)
                                                                        // countForShareDialog counts creations. The dialog
                                                                        // shows when the stored value is a positive multiple
                                                                        // of 3, and both branches add one. Starting from 0,
                                                                        // the fourth, seventh and tenth creations see 3, 6
                                                                        // and 9 and show it.
                                                                        if (AppPreferences.createMediaSession(this).prefs.getInt("countForShareDialog", 0) % 3 == 0
                                                                            && AppPreferences.createMediaSession(this).prefs.getInt("countForShareDialog", 0) > 0) {
                                                                            val builder = DialogBuilder(this)
                                                                            val inflater = getSystemService("layout_inflater") as LayoutInflater
                                                                            val _dialogV = inflater.inflate(R.layout.share_dialog, null as ViewGroup?)
                                                                            builder.setView(_dialogV)
                                                                            val shareDialog = builder.create()
                                                                            val window = shareDialog.getWindow()
                                                                            if (window != null) {
                                                                                window.setBackgroundDrawableResource(R.drawable.dialog_bg)
                                                                            }
                                                                            AppUtils.sizeDialogWindow(shareDialog)
                                                                            shareDialog.show()
                                                                            val shareBtn = shareDialog.findViewById<TextView>(R.id.btnShare)
                                                                            // If btnShare is not found, the safe call leaves the
                                                                            // dialog without a share action instead of throwing.
                                                                            shareBtn?.setOnClickListener(ShareClickListener(shareDialog, this))
                                                                            val _p = AppPreferences.createMediaSession(this).prefs
                                                                            val _curr = _p.getInt("countForShareDialog", 0)
                                                                            _p.edit().putInt("countForShareDialog", _curr + 1).apply()
                                                                        } else {
                                                                            val pp = AppPreferences.createMediaSession(this).prefs
                                                                            val cc = pp.getInt("countForShareDialog", 0)
                                                                            pp.edit().putInt("countForShareDialog", cc + 1).apply()
                                                                        }

                                                                        val btn = activityMainBinding.fileList.musicButton
                                                                        // missingId is still 0 on this path, which is the
                                                                        // value of View.VISIBLE. The button therefore shows
                                                                        // unless permission is held and the mode is
                                                                        // "default".
                                                                        btn.visibility = if (CommonUtils.hasPermission(this)
                                                                            && AppPreferences.createMediaSession(this).getMode() == "default") View.GONE else missingId
                                                                        // The splash interstitial opens the loading screen
                                                                        // only when the application holds one.
                                                                        if ((application as? AppBooster)?.splashInterAd != null) {
                                                                            VolumeUiHelper.startLoadingActivity(this, "splashInterAd")
                                                                        }
                                                                        try {
                                                                            Log.d("VolumeBoosterAds===>>>", "Booster-Home-Native->onAdCalled")
                                                                            // bottom_navigation was found during the lookups
                                                                            // above, so the !! holds here. Any failure while
                                                                            // starting the native ad load is swallowed by the
                                                                            // catch.
                                                                            val adLayout = findViewById<FrameLayout>(R.id.bottom_navigation)
                                                                            val adLoader = NativeAdLoader(2)
                                                                            adLoader.load(this, adLayout!!,
                                                                                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "show_home",
                                                                                AdCallback(this, adLayout, 12, false))
                                                                        } catch (e: Throwable) {
                                                                            Result.failure<Unit>(e)
                                                                        }

                                                                        // With the remote flag off and no mode stored yet,
                                                                        // the mode is fixed to "other". With the flag on and
                                                                        // no mode stored, neither notification below is
                                                                        // shown.
                                                                        val rcEnabled = RemoteConfigHolder.getInstance().getBoolean("enable_music_feature")
                                                                        if (!rcEnabled && AppPreferences.createMediaSession(this).getMode() == null) {
                                                                            AppPreferences.createMediaSession(this).setMode("other")
                                                                        }
                                                                        if (AppPreferences.createMediaSession(this).getMode() == "default") {
                                                                            PlayerModeHelper.showDefaultNotification(this)
                                                                        } else if (AppPreferences.createMediaSession(this).getMode() == "other") {
                                                                            PlayerModeHelper.showOtherNotification(this)
                                                                        }
                                                                        // Returning here skips the throw below; only this
                                                                        // path leaves the activity usable.
                                                                        return
                                                                    }
                                                                    missingId = R.id.viewPager_Booster
                                                                } else {
                                                                    missingId = R.id.toolbar
                                                                }
                                                            } else {
                                                                missingId = R.id.tabLayout
                                                            }
                                                        } else {
                                                            missingId = R.id.bottom_navigation
                                                        }
                                                    } else {
                                                        missingId = R.id.file_list_layout
                                                    }
                                                } else {
                                                    missingId = R.id.music_button
                                                }
                                            } else {
                                                missingId = R.id.track_title
                                            }
                                        } else {
                                            missingId = R.id.thumb_icon
                                        }
                                    } else {
                                        missingId = R.id.next_button
                                    }
                                } else {
                                    missingId = R.id.play_button
                                }
                            } else {
                                missingId = R.id.pause_button
                            }
                        } else {
                            missingId = R.id.previous_button
                        }
                    } else {
                        missingId = R.id.track_artist
                    }
                } else {
                    missingId = R.id.file_list
                }
            } else {
                missingId = R.id.adContainer
            }
        } else {
            missingId = R.id.toolbar_layout
        }
        // missingId is never 0 here, because every failing branch sets it; getResourceName turns
        // it into the resource name shown in the message.
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(missingId))
    }

    override fun attachBaseContext(newBase: Context?) {
        // The activity's base context becomes the LocaleContext wrapper, so its resource lookups
        // go through that wrapper; a null newBase is passed on as null.
        super.attachBaseContext(newBase?.let { LocaleContext.wrap(it) })
    }

    public override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume.
        unregisterReceiver(trackReceiver)
        // Unbinds only when the last bindService returned true. Clearing the flag lets the next
        // onResume decide afresh.
        if (listenerBound) unbindService(listenerConnection)
        listenerBound = false
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bind in onCreate; after a failed bind this throws, which is caught.
        runCatching { unbindService(musicConnection) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 147 is handled here, and the music page opens without looking at
        // grantResults.
        if (requestCode == 147) {
            showMusicPage()
        }
    }

    override fun onResume() {
        super.onResume()
        val listenerEnabled = AppUtils.isNotificationListenerEnabled(this)
        // With notification access granted and a mode other than "default", the listener service
        // is bound on every resume with the mode 1 connection, which onPause unbinds. Otherwise
        // the metadata listener is detached from any service already held.
        if (listenerEnabled && AppPreferences.createMediaSession(this).getMode() != "default") {
            // A false result keeps listenerBound false, so onPause will not call unbindService for
            // this connection.
            listenerBound = bindService(Intent(this, MusicNotificationListenerService::class.java), listenerConnection, 1)
        } else {
            notificationService?.metadataListener = null
        }
        // trackReceiver receives all seven actions while the activity is resumed.
        val filter = IntentFilter().apply {
            addAction("com.example.ACTION_TRACK_CHANGED")
            addAction("com.example.ACTION_PLAYBACK_STATE_CHANGED")
            addAction("com.example.ACTION_PLAYBACK_COMPLETED")
            addAction("com.example.ACTION_PLAYBACK_STOPPED")
            addAction("com.example.ACTION_PLAYBACK_STARTED")
            addAction("com.example.ACTION_PLAYBACK_PAUSED")
            addAction("com.example.ACTION_TRACK_PROGRESS_UPDATE")
        }
        // The three-argument registerReceiver exists from API 26. From API 33 the receiver is
        // marked not exported, so only this app's broadcasts reach it, and on API 26 to 32 the
        // flags are 0.
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(this.trackReceiver, filter, if (Build.VERSION.SDK_INT >= 33) Context.RECEIVER_NOT_EXPORTED else 0)
        } else {
            registerReceiver(this.trackReceiver, filter)
        }

        AppPreferences.createMediaSession(this).getMode()
        LoggerHolder.logger.logEvent(*arrayOfNulls<Any>(0))
        // onResume follows onCreate, so on first start the notification call for the stored mode
        // runs in both methods.
        if (AppPreferences.createMediaSession(this).getMode() == "default") {
            PlayerModeHelper.showDefaultNotification(this)
            activityMainBinding.fileList.musicButton.visibility = View.GONE
            // If the service is not yet bound, the null item makes updateTrackInfo show the
            // loading strings.
            updateTrackInfo(musicService?.currentItem())
        } else if (AppPreferences.createMediaSession(this).getMode() == "other") {
            activityMainBinding.fileList.musicButton.visibility = View.VISIBLE
            PlayerModeHelper.showOtherNotification(this)
        }
    }
}

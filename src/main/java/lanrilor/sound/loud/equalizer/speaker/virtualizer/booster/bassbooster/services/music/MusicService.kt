/*
 * Plays local audio files from an in-memory playlist with one MediaPlayer, keeps a media-style
 * foreground notification and a MediaSession in step with it, and reacts to audio focus changes.
 * Control arrives through onStartCommand actions, bound callers and player callbacks. Next,
 * previous, index selection, completion before the last track and focus regain all end in
 * loadTrack, which either resumes the paused player or resets it onto a new file path, then
 * refreshes the notification. The position in the list lives in currentIndex and playbackState,
 * and saveState mirrors them to shared preferences so that loadTrack can tell a resume from a
 * fresh load. While audio plays, a Handler loop pushes the position once a second as a broadcast
 * and straight into the attached MusicPlayerActivity's views. onCreate must run first, because it
 * builds the player, session, channel and noisy-audio receiver that the other methods use and that
 * onDestroy tears down.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music

import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import app.version.AnalyticsLogger
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Parcel
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import databinding.TrackInfoBinding
import common.CommonUtils
import databinding.PlayerControlsBinding
import player.ClickListener
import media.MediaButtonReceiver
import media.MediaItem
import playback.AudioFocusHolder
import playback.CompletionCallback
import playback.MusicBinder
import playback.NotificationCallback
import playback.PlaybackState
import playback.ServiceCallback
import playback.TrackLoadCallback
import receivers.AudioNoisyReceiver
import sorting.SortComparator as TrackComparator
import app.ui.actions.DeferredAction
import app.equalizer.ui.UiCallbackLambda
import app.util2.AppUtils
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.MusicPlayerActivity
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity
import java.io.File
import java.lang.ref.WeakReference

class MusicService : Service(), MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
    AudioManager.OnAudioFocusChangeListener {
    
    /**
     * Index into playlist of the current track; -1 means none, and currentItem returns null for
     * any value outside the list.
     */
    var currentIndex = -1
    var mediaPlayer: MediaPlayer? = null
    /**
     * lateinit and assigned only in onCreate, so showNotification, playbackStateCompat and
     * onDestroy throw if onCreate failed before creating the session.
     */
    lateinit var mediaSessionCompat: MediaSessionCompat
    var audioManager: AudioManager? = null
    /**
     * Last focus change seen by onAudioFocusChange; a GAIN after a duck only restores volume,
     * while a GAIN after any other loss reloads the track.
     */
    var lastFocusChange = AudioManager.AUDIOFOCUS_NONE
    /**
     * loadTrack reads this together with the saved index to decide between resuming and loading
     * from scratch.
     */
    var playbackState = PlaybackState.STOPPED  // Track current state
    var playlist: ArrayList<MediaItem> = ArrayList()
    /**
     * Set when a focus loss paused audio that was playing, or when ducking, and cleared on every
     * GAIN, so audio only comes back if this service itself paused or ducked it.
     */
    var resumeAfterFocusGain: Boolean = false
    /**
     * Weak, so the service does not keep the activity alive; every use casts it to
     * MusicPlayerActivity, so only that activity may be stored here.
     */
    var activityRef: WeakReference<ClickListener>? = null
    val binder = MusicBinder(this)
    /**
     * Used as both the notification channel id and its visible name, and passed to every
     * NotificationCompat.Builder.
     */
    val CHANNEL_ID = "MusicChannel"
    /**
     * Holds the API 26+ AudioFocusRequest (r) and AudioManager (s) so that onDestroy abandons the
     * same request that requestAudioFocus made.
     */
    var focusHolder: AudioFocusHolder? = null
    var receiver: AudioNoisyReceiver? = null
    /**
     * Created during construction, so it uses the looper of the thread that builds the service,
     * and the progress runnable can touch views directly.
     */
    val handler = Handler()

    /**
     * Reorders playlist in place from the stored sort preferences, then points currentIndex back
     * at the track that was current before the sort.
     */
    fun updateSortedPlaylist() {
        // Defaults are name and ascending; a sort type that matches none of the branches below
        // leaves the order untouched.
        val sortType = (AppUtils.createMediaSession(this).prefs).getString("selectedSortType", "name").toString()
        val sortOrder = (AppUtils.createMediaSession(this).prefs).getString("selectedSortOrder", "ascending").toString()
        // Captured before sorting, because sorting moves other items under currentIndex.
        val next = currentItem() // preserve playing track identity

        // Sort your playlist based on the sort type and order
        when (sortType) {
            "name" -> {
                if (sortOrder == "ascending") {
                    // Sort by name in ascending order
                    if (playlist.size>1)
                        // Each branch sorts only when there are at least two items.
                        playlist.sortWith(TrackComparator(14))
                      } else {
                    // Sort by name in descending order
                    if (playlist.size>1)
                        playlist.sortWith(TrackComparator(17))
                       }
            }
            "size" -> {
                if (sortOrder == "ascending") {
                    // Sort by size in ascending order
                    if (playlist.size>1)
                        playlist.sortWith(TrackComparator(16))
                       } else {
                    // Sort by size in descending order
                    if (playlist.size>1)
                        playlist.sortWith(TrackComparator(19))
                       }
            }
            "lastModified" -> {
                if (sortOrder == "ascending") {
                    // Sort by last modified time in ascending order
                    if (playlist.size>1)
                        playlist.sortWith(TrackComparator(15))
                      } else {
                    // Sort by last modified time in descending order
                    if (playlist.size>1)
                        playlist.sortWith(TrackComparator(18))
                     }
            }
        }

        // Re-map currentIndex to the correct position in the new sorted list
        if (next != null) {
            // Matching is by title, so with duplicate titles the first match wins, and a title no
            // longer present resets the index to 0. Example: if the sort turns [A, B, C] with C
            // current into [C, B, A], indexOfFirst finds C at 0 and currentIndex goes from 2 to 0.
            // When nothing was current, currentIndex is left unchanged.
            val title = next.title
            val newIndex = playlist.indexOfFirst { it.title == title }
            currentIndex = if (newIndex >= 0) newIndex else 0
        }
    }
    /**
     * Bounds-checked lookup that returns null for -1, for an index past the end, and for an empty
     * playlist.
     */
    fun currentItem(): MediaItem? {
        val size = currentIndex
        return if (size < 0 || size >= playlist.size) null else playlist[currentIndex]
    }

    /**
     * Reports PLAYING with speed 1 while the player runs and PAUSED with speed 0 otherwise,
     * stamped with elapsedRealtime so that controllers can extrapolate the position; the !! on the
     * position means mediaPlayer must be non-null.
     */
    @SuppressLint("RestrictedApi")
    fun playbackStateCompat(): PlaybackStateCompat {
        val speed = if (isPlaying()) 1f else 0f

        // Only play/pause, previous, next and seek are advertised to media controllers.
        val PLAYBACK_ACTIONS = (
                PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                        PlaybackStateCompat.ACTION_SEEK_TO
                )
        return PlaybackStateCompat.Builder().setState(
            mediaPlayer?.let { if (it.isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED }
                ?: PlaybackStateCompat.STATE_PAUSED,
            mediaPlayer!!.currentPosition.toLong(),
            speed,
            SystemClock.elapsedRealtime()
        ).setActions(PLAYBACK_ACTIONS).build()
    }

    /**
     * Passing on posts one runnable that runs at once and reposts itself every 1000 ms while
     * isPlaying stays true, so the loop ends by itself after a pause. Passing off clears every
     * pending callback and message on handler, not only this runnable.
     */
    fun setProgressUpdates(on: Boolean) {
        if (on) {
            handler.post(object : Runnable {
                override fun run() {
                    val pos = mediaPlayer?.currentPosition ?: 0
                    val dur = mediaPlayer?.duration ?: 0

                    // always send progress update
                    if (mediaPlayer != null) currentItem()?.let { sendProgressUpdate(pos, dur, it) }

                    // keep rescheduling while playing
                    if (isPlaying()) {
                        handler.postDelayed(this, 1000)
                    }
                }
            }) // immediate start
        } else {
            handler.removeCallbacksAndMessages(null) // stop
        }
    }
    /**
     * Returns false when no player exists, so callers need no null check.
     */
    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying?:false
    }
    /**
     * Broadcasts the raw position and duration with the track, then, if an activity is attached,
     * writes the position and duration into its views.
     */
    private fun sendProgressUpdate(progress: Int, duration: Int,track: MediaItem) {

        val intent = Intent("com.example.ACTION_TRACK_PROGRESS_UPDATE")
        intent.putExtra("progress", progress)
        intent.putExtra("duration", duration)
        intent.putExtra("track", track)
        sendBroadcast(intent)
        activityRef?.get()?.apply {
            // These shadow the parameters, so from here on the views get the playlist entry's
            // duration and item, not the arguments; currentIndex must be in range or this indexing
            // throws.
            val  duration=playlist[currentIndex].duration
            val  track=playlist[currentIndex]
            val activity = this as MusicPlayerActivity
            AnalyticsLogger.log(*arrayOf<Any>())
            activity.apply {
                // Title, artist and seek bar binding happen only while the title view still shows
                // the no-track placeholder, so later ticks leave them alone once a title is set.
                if (((viewBinding.trackInfo as TrackInfoBinding).s as TextView).text==getString(R.string.no_track_selected)){
                    ((viewBinding.trackInfo as TrackInfoBinding).s as TextView).text=track.title
                    ((viewBinding.trackInfo as TrackInfoBinding).s as TextView).isSelected=true
                    ((viewBinding.trackInfo as TrackInfoBinding).r as TextView).text=track.artist
                    musicService?.isPlaying()
                    AnalyticsLogger.log()
                    bindSeekBar()
                }
            }

            val playPauseButton = (activity.viewBinding.controls as PlayerControlsBinding).playPauseButton as ImageView
            // Only switches the button from unselected to selected; pause, stop and completion
            // clear it.
            if (!playPauseButton.isSelected&& ((activity.musicService?.isPlaying() ?: false))){
               playPauseButton.isSelected= (activity.musicService?.isPlaying() ?: false)
            }
            (activity.viewBinding.progressText as TextView).text= CommonUtils.formatDuration(progress / 1000)
            (activity.viewBinding.seekBar as SeekBar).progress=progress / 1000
            (activity.viewBinding.durationText as TextView).text= CommonUtils.formatDuration(duration)
            (activity.viewBinding.seekBar as SeekBar).max=duration
        }

    }
    /**
     * Pauses, saves state, stops the progress loop, marks PAUSED, clears the play button,
     * broadcasts and refreshes the notification; any exception silently skips the remaining steps.
     */
    fun pausePlayback() {
        runCatching {
            mediaPlayer?.pause()
            // Records current_track_index, which later lets loadTrack resume this same index
            // instead of reloading it.
            saveState()
            setProgressUpdates(isPlaying())
            handler.removeCallbacksAndMessages(null)
            // PAUSED plus the saved index is the resume condition that loadTrack checks.
            playbackState = PlaybackState.PAUSED

            activityRef?.get()?.let {
                (((it as MusicPlayerActivity).viewBinding.controls as PlayerControlsBinding).playPauseButton as ImageView).isSelected = false
                AnalyticsLogger.log(*arrayOf<Any>())
            }
            sendBroadcast(Intent("com.example.ACTION_PLAYBACK_PAUSED"))
            showNotification()
        }
    }

    /**
     * Without shuffle the index wraps: from the last index of a 5-item list (4) it goes to 0. With
     * shuffle, any index except the current one is picked.
     */
    fun playNext() {
        AppUtils.createMediaSession(this@MusicService).isShuffleEnabled()
        AnalyticsLogger.log(*arrayOf<Any>())
        if (AppUtils.createMediaSession(this@MusicService).isShuffleEnabled()) loadTrack(
            randomIndexExcluding(currentIndex, playlist.size)
        )
        else {
            if (currentIndex < playlist.size - 1) currentIndex++ else currentIndex = 0
            loadTrack(currentIndex)
        }

    }
    fun playPrevious() {
        if (AppUtils.createMediaSession(this@MusicService).isShuffleEnabled()) loadTrack(
            randomIndexExcluding(currentIndex, playlist.size)
        ) else {
            // Does not wrap, so at index 0 it reloads index 0; in the shuffle branch currentIndex
            // is set inside loadTrack instead.
            if (currentIndex > 0) currentIndex-- else currentIndex = 0
            loadTrack(currentIndex)
        }
        showNotification()
    }
    /**
     * Shared load or resume step for every track change; any exception inside becomes a STOPPED
     * state plus a stopped broadcast.
     */
    fun loadTrack(
        it: Int
    ) {
        runCatching {
            // Resume path: if the player is paused on the very index last saved by saveState, it
            // starts from its paused position without a reset. Example: paused at index 3 with
            // current_track_index 3 calls start(), while a request for index 4 does a full reload.
            if (playbackState == PlaybackState.PAUSED && it == (AppUtils.createMediaSession(this@MusicService).prefs).getInt("current_track_index", -1)) {
                AnalyticsLogger.log(*arrayOf<Any>())
                mediaPlayer?.start()
                playbackState = PlaybackState.PLAYING
                requestAudioFocus()
                setProgressUpdates(isPlaying())
                saveState()
            } else {
               if (mediaPlayer==null){
                   AnalyticsLogger.log(*arrayOf<Any>())
                   mediaPlayer = MediaPlayer().apply {
                       setOnCompletionListener(CompletionCallback(this@MusicService))
                   }
                   return@runCatching
               }
                AnalyticsLogger.log(*arrayOf<Any>())
                // currentIndex is updated before any checks, so it moves even when the file below
                // is missing.
                currentIndex = it
                playlist.size
                AnalyticsLogger.log()

                // With an empty list, tracks are requested through CommonUtils.loadTracks with a
                // TrackLoadCallback that carries the wanted index, and nothing starts in this
                // call.
                if (playlist.isEmpty()){
                    CommonUtils.loadTracks(this@MusicService, UiCallbackLambda(2, TrackLoadCallback(this@MusicService, it)))
                }else{
                    // Indices outside the list, such as -1, and missing or zero-length files are
                    // skipped without an error; the progress loop and the state save below still
                    // run.
                    if (it in playlist.indices){
                        val audioPath = playlist[it].path
                        val file = File(playlist[it].path)
                        if (file.exists() && file.length() > 0L) {
                            val mediaPlayer = mediaPlayer
                            mediaPlayer ?: return@runCatching
                            // reset returns the player to idle so that setDataSource is allowed,
                            // and prepare blocks until the player is ready, so start can follow
                            // directly.
                            mediaPlayer.reset()
                            mediaPlayer.apply {
                                setDataSource(audioPath)
                                prepare()
                                start()
                            }
                            requestAudioFocus()
                            playbackState = PlaybackState.PLAYING
                            // Activity updates and both broadcasts happen only after start
                            // succeeded; a throw above skips them and goes to onFailure.
                            activityRef?.get()?.let { activity -> (activity as MusicPlayerActivity).showTrackInfo(playlist[it]) }
                            activityRef?.get()?.let { activity -> (activity as MusicPlayerActivity).onPlaybackStarted(playlist[it]) }
                            val trackChanged = Intent("com.example.ACTION_TRACK_CHANGED")
                            trackChanged.putExtra("track", playlist[it])
                            sendBroadcast(trackChanged)
                            val playbackStarted = Intent("com.example.ACTION_PLAYBACK_STARTED")
                            playbackStarted.putExtra("track", playlist[it])
                            sendBroadcast(playbackStarted)
                        }
                    }
                    setProgressUpdates(isPlaying())
                    saveState()
                }
            }
            // Runs inside runCatching, so a failure while building the notification is also
            // reported as playback stopped.
            showNotification()
        }.onFailure {
            it.message
            AnalyticsLogger.log(*arrayOf<Any>())
            playbackState = PlaybackState.STOPPED
            sendBroadcast(Intent("com.example.ACTION_PLAYBACK_STOPPED"))
        }
    }
    /**
     * Asks for a track load when the list is empty, then still sets currentIndex and calls
     * loadTrack with the requested index.
     */
    fun playIndex(it: Int) {
        if (playlist.size==0)
            CommonUtils.loadTracks(this, UiCallbackLambda(2, ServiceCallback(this, 1)))
        currentIndex = it
        loadTrack(it)
        showNotification()
    }
    /**
     * stop leaves the player in the stopped state, and the reset in loadTrack makes it usable
     * again; the notification is rebuilt and then taken out of the foreground by
     * stopForeground(true).
     */
    fun stopPlayback() {
        runCatching {
            mediaPlayer?.stop()
            saveState()
            playbackState = PlaybackState.STOPPED
            activityRef?.get()?.let {
                (((it as MusicPlayerActivity).viewBinding.controls as PlayerControlsBinding).playPauseButton as ImageView).isSelected = false
                AnalyticsLogger.log(*arrayOf<Any>())
            }
            sendBroadcast(Intent("com.example.ACTION_PLAYBACK_STOPPED"))
            setProgressUpdates(isPlaying())
            showNotification()
            stopForeground(true)
        }
    }
   /**
    * On API 26+, each call builds a new AudioFocusRequest and keeps it in focusHolder so that the
    * latest one can be abandoned; older versions use the stream-based request. Both register this
    * service as the focus listener, and on 26+ nothing is requested while focusHolder is null.
    */
   fun requestAudioFocus() {
       if (Build.VERSION.SDK_INT >= 26) {
            focusHolder?.apply {
                r = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setOnAudioFocusChangeListener(this@MusicService)
                    .setAudioAttributes(
                        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                    )
                    .build()
                (s as AudioManager?)?.requestAudioFocus(r as AudioFocusRequest)
            }
        } else {
            audioManager?.requestAudioFocus(
                this@MusicService, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }
   /**
    * Writes the playing flag and the current index as two separate asynchronous apply calls;
    * loadTrack reads current_track_index back to detect a resume.
    */
   fun saveState() {
        (AppUtils.createMediaSession(this@MusicService).prefs).edit()
            .putBoolean("is_track_playing", isPlaying()).apply()
        (AppUtils.createMediaSession(this@MusicService).prefs).edit()
            .putInt("current_track_index", currentIndex).apply()
    }
    /**
     * lastFocusChange is updated only after the branch runs, so the GAIN branch sees the change
     * that came before it.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                if (resumeAfterFocusGain) {
                    if (lastFocusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                        runCatching {
                            mediaPlayer?.setVolume(1.0f, 1.0f) // Back to full volume
                        }
                    } else {
                        // Trace: a transient loss while playing makes pausePlayback set PAUSED and
                        // save this index, so GAIN calls loadTrack(currentIndex), which takes the
                        // resume branch and continues from the paused position.
                        loadTrack(currentIndex)
                    }
                }
                // Cleared on every gain, so a second gain in a row does nothing.
                resumeAfterFocusGain = false
            }
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                if (isPlaying()) {
                    resumeAfterFocusGain = true
                    pausePlayback()
                } else {
                    resumeAfterFocusGain = false
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // Duck the volume while the other audio plays
            runCatching {
                // The flag set together with the duck makes the next GAIN restore volume 1.0
                // instead of reloading the track.
                mediaPlayer?.setVolume(0.3f, 0.3f) // Lower the volume to 30%
                resumeAfterFocusGain = true
            }
            }
        }
        lastFocusChange = focusChange
    }
    /**
     * Resets the player to idle after an error; returning false tells MediaPlayer that the error
     * was not handled here.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        mediaPlayer?.reset()
        return false
    }
    /**
     * Requests focus whenever a player reports that it is prepared.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        requestAudioFocus()
    }
    /**
     * Bound clients get the same MusicBinder for the whole life of the service.
     */
    override fun onBind(intent: Intent?): IBinder {
        return binder
    }
    /**
     * START_STICKY lets the system restart the service after it is killed, possibly with a null
     * intent, which the null check skips. Each action maps to one control method, and unknown
     * actions do nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AnalyticsLogger.log(*arrayOf<Any>())
        runCatching {
            intent?.action
            AnalyticsLogger.log()
            if (intent != null) {
                when (intent.action) {
                    "lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.action.ACTION_PLAY" -> {
                        // also returns the title, so the fallback to EXTRA_CURRENT_TRACK_INDEX
                        // runs only when there is no title extra. An unmatched title gives index
                        // -1, which lies outside playlist.indices, so no new file is loaded.
                        intent.action
                        AnalyticsLogger.log()
                        (intent.getStringExtra("EXTRA_SELECTED_TRACK_TITLE")?.also { title ->
                            intent.action
                            AnalyticsLogger.log()
                            // Find the index of the track in the sorted playlist
                            val index = playlist.indexOfFirst { track -> track.title == title }
                            // Now play the track based on the calculated index
                            playIndex(index)
                        }) ?: playIndex(intent.getIntExtra("EXTRA_CURRENT_TRACK_INDEX", -1))
                    }

                    "lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.action.ACTION_NEXT" -> playNext()
                    "lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.action.ACTION_PREVIOUS" -> playPrevious()
                    "lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.action.ACTION_PAUSE" -> pausePlayback()
                    "lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.action.ACTION_STOP" -> stopPlayback()
                }
            }
        }
        return START_STICKY
    }
    /**
     * Everything runs inside runCatching, so a failure part-way through leaves later fields such
     * as audioManager or receiver null, and mediaSessionCompat may stay uninitialised.
     */
    override fun onCreate() {
        super.onCreate()
        runCatching {
            AnalyticsLogger.log(*arrayOf<Any>())
            // An active session can receive media buttons and controller commands.
            mediaSessionCompat = MediaSessionCompat(this, "MusicService")
            mediaSessionCompat.isActive = true
            // The service is the completion listener, so onCompletion drives auto-advance.
            mediaPlayer = MediaPlayer().apply { setOnCompletionListener(this@MusicService) }
            if (Build.VERSION.SDK_INT >= 26) {
                // The channel must exist before showNotification posts to CHANNEL_ID on API 26+;
                // low importance makes its notifications silent.
                val m = NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_ID,
                    NotificationManager.IMPORTANCE_LOW
                )
                getSystemService(NotificationManager::class.java).createNotificationChannel(m)
            }
            // The playlist is still empty here, and filling it is handed to CommonUtils.loadTracks
            // with a ServiceCallback for this service.
            CommonUtils.loadTracks(this, UiCallbackLambda(2, ServiceCallback(this, 0)))
            audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            if (Build.VERSION.SDK_INT >= 26) focusHolder = AudioFocusHolder()
                .apply { s = applicationContext.getSystemService(AUDIO_SERVICE) as AudioManager }
            // Listens for ACTION_AUDIO_BECOMING_NOISY, which is sent when audio output is about to
            // fall back to the speaker; onDestroy unregisters it.
            receiver = AudioNoisyReceiver(1).apply {
                callback = DeferredAction(4, this@MusicService)
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            registerReceiver(receiver, intentFilter)
        }

    }
    /**
     * With shuffle, a random different index plays; otherwise the next index plays, and after the
     * last one playback stops. Example: with 5 tracks, index 3 leads to loadTrack(4) and index 4
     * leads to stopPlayback.
     */
    override fun onCompletion(mp: MediaPlayer?) {
            runCatching {
                if (AppUtils.createMediaSession(this@MusicService).isShuffleEnabled()) loadTrack(
                    randomIndexExcluding(currentIndex, playlist.size)
                ) else {
                    // The prefix increment changes currentIndex before loadTrack receives it.
                    if (currentIndex < playlist.size - 1) loadTrack(++currentIndex) else {
                        stopPlayback()
                        activityRef?.get()?.let {
                            (((it as MusicPlayerActivity).viewBinding.controls as PlayerControlsBinding).playPauseButton as ImageView).isSelected = false
                            AnalyticsLogger.log(*arrayOf<Any>())
                        }
                        sendBroadcast(Intent("com.example.ACTION_PLAYBACK_STOPPED"))
                    }

                }
            }
    }
    /**
     * Rebuilds the whole media notification and puts the service back in the foreground with it;
     * it runs after each control action.
     */
    fun showNotification() {
        // PendingIntents need an explicit mutability flag from API 31 on; older versions use
        // FLAG_UPDATE_CURRENT instead.
        val pendingFlags = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent: PendingIntent = run {
            val applicationContext: Context? = baseContext
            val intent = Intent(applicationContext, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Tapping the notification opens MainActivity, and SINGLE_TOP with CLEAR_TOP reuse an
            // existing instance.
            PendingIntent.getActivity(
                this,
                DEFAULT_FLAG,
                intent,
                pendingFlags
            )
        }

        // All action intents share request code 0 but differ in action, so PendingIntent keeps
        // them distinct; each is sent to MediaButtonReceiver as a broadcast.
        val prevActionIntent: PendingIntent = run {
            val context: Context? = baseContext
            val intent = Intent(context, MediaButtonReceiver::class.java).setAction("lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.action.ACTION_PREVIOUS")
            PendingIntent.getBroadcast(baseContext, DEFAULT_FLAG, intent, pendingFlags)
        }

        val playPauseActionIntent: PendingIntent = run {
            val context: Context? = baseContext
            val intent = Intent(context, MediaButtonReceiver::class.java).setAction("lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.action.ACTION_PLAY")
            PendingIntent.getBroadcast(baseContext, DEFAULT_FLAG, intent, pendingFlags)
        }

        val nextActionIntent: PendingIntent = run {
            val context: Context? = baseContext
            val intent = Intent(context, MediaButtonReceiver::class.java).setAction("lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.action.ACTION_NEXT")
            PendingIntent.getBroadcast(baseContext, DEFAULT_FLAG, intent, pendingFlags)
        }

        val stopServiceIntent: PendingIntent = run {
            val context: Context? = this.baseContext
            val intent = Intent(context, MediaButtonReceiver::class.java).setAction("lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.action.ACTION_EXIT")
            PendingIntent.getBroadcast(baseContext, DEFAULT_FLAG, intent, pendingFlags)
        }

        // Embedded art is read from the current file; any read failure falls back to null, and the
        // retriever is released in every case.
        val index = currentIndex
        val playlist: List<MediaItem> = playlist
        val listSize = playlist.size
        val albumArt = if (index >= 0 && index < listSize) {
            val path = this.playlist[index].path
            val mmr = MediaMetadataRetriever()
            try {
                mmr.setDataSource(path)
                mmr.embeddedPicture
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            } finally {
                mmr.release()
            }
        } else {
            null
        }

        val bitmap = if (albumArt != null) {
            BitmapFactory.decodeByteArray(albumArt, 0, albumArt.size)
        } else {
            // Without embedded art, the musical_note drawable is rendered into a bitmap at its
            // intrinsic size, and the !! means the drawable must exist.
            val context: Context = baseContext
            val drawable = ContextCompat.getDrawable(context, R.drawable.musical_note)!!
            // convert drawable to Bitmap
            val bmp = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888           // required for alpha support
            )
            val canvas = Canvas(bmp)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bmp
        }

        val l = currentItem()
        val notificationBuilder = NotificationCompat.Builder(baseContext, CHANNEL_ID)
            .apply {
                setContentIntent(pendingIntent)
                setContentTitle(l?.title ?: getString(R.string.app_name))
                setContentText(l?.artist ?: getString(R.string.unknown))
                setSmallIcon(R.drawable.ic_music)
                setLargeIcon(bitmap)
                // The compact view shows the first three actions added below, Previous, Play and
                // Next, so Exit appears only in the expanded view.
                setStyle(
                    MediaStyle().setMediaSession(mediaSessionCompat.sessionToken).setShowActionsInCompactView(0, 1, 2)
                )
                priority = 1
                setVisibility(1)
                // Repeated updates of this notification do not alert again.
                setOnlyAlertOnce(true)
                addAction(R.drawable.skip_previous_icon, "Previous", prevActionIntent)
                addAction(R.drawable.play_icon, "Play", playPauseActionIntent)
                addAction(R.drawable.skip_next_icon, "Next", nextActionIntent)
                addAction(R.drawable.close_1, "Exit", stopServiceIntent)
            }

        val notification = notificationBuilder.build()

        // On API 29+, each call gives the session the duration metadata, the current playback
        // state and a new NotificationCallback for the current item; both of the first two need
        // mediaPlayer to be non-null.
        if (Build.VERSION.SDK_INT >= 29) {
            val session = mediaSessionCompat
            val duration = mediaPlayer!!.duration.toLong()
            val metadata = MediaMetadataCompat.Builder().putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration).build()
            session.setMetadata(metadata)

            val playbackState = playbackStateCompat()
            mediaSessionCompat.setPlaybackState(playbackState)

            val handler = Handler()
            val callback = NotificationCallback(
                this,
                l
            )
            mediaSessionCompat.setCallback(callback, handler)
        }
        // The fixed id makes each call replace the same notification rather than add another.
        startForeground(9859, notification)
    }

    /**
     * Tears down in this order: player, saved playing flag, audio focus, noisy receiver, media
     * session, then foreground state.
     */
    override fun onDestroy() {
        AnalyticsLogger.log(*arrayOf<Any>())
        mediaPlayer?.apply { release() }
        mediaPlayer = null
        (AppUtils.createMediaSession(this@MusicService).prefs).edit()
            .putBoolean("is_track_playing", false).apply()
        resumeAfterFocusGain = true
        if (Build.VERSION.SDK_INT >= 26) {
            // Abandons the request stored by the last requestAudioFocus call; if none was made,
            // there is nothing to abandon.
            focusHolder?.apply {
                (r as AudioFocusRequest?)?.let { request ->
                    (s as AudioManager?)?.abandonAudioFocusRequest(request)
                }
            }
        } else {
            audioManager?.abandonAudioFocus(this)
        }
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(receiver)
        mediaSessionCompat.apply {
            (mediaSession as android.media.session.MediaSession).apply {
                val session = this
                // Only on API 27, pending messages on the framework session's private mCallback
                // handler are cleared through reflection before the callback is removed; a failed
                // lookup is only logged.
                if (Build.VERSION.SDK_INT == 27) {
                    try {
                        javaClass.getDeclaredField("mCallback").apply {
                            isAccessible = true
                            (get(session) as Handler?)?.removeCallbacksAndMessages(null)
                        }
                    } catch (ex: Exception) {
                        Log.w("MediaSessionCompat", "Exception happened while accessing MediaSession.mCallback.", ex)
                    }
                }
                // Removing the callback before release means no further commands reach
                // NotificationCallback.
                setCallback(null)
            }
            release()
        }

        stopSelf()
        // STOP_FOREGROUND_REMOVE also removes the notification.
        if (Build.VERSION.SDK_INT >= 24) {
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        }
        super.onDestroy()
    }

    companion object {

        /**
         * Request code shared by every PendingIntent built in showNotification.
         */
        const val DEFAULT_FLAG = 0

        /**
         * Draws uniformly from 0 until size and redraws while the result equals exclude. Example:
         * exclude 2 and size 4 draw from 0..3 and retry on 2. With one track, 0 is returned
         * directly, and an exclude outside the range is accepted on the first draw.
         */
        fun randomIndexExcluding(exclude: Int, size: Int): Int {
            // With a single track there is no other index to pick
            if (size == 1) return 0
            var newIndex: Int
            do {
                newIndex = (0 until size).random()  // random index in range
            } while (newIndex == exclude)
            return newIndex
        }
    }
}

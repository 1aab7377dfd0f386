/*
 * Drives the music player screen. onCreate inflates the layout and checks every required view,
 * including those inside the track-info and controls sub-layouts. It stores them in a
 * MusicPlayerBinding, binds to MusicService through serviceConnection, attaches indexed click
 * listeners and starts loading a native ad. onPlaybackStarted and showTrackInfo update the
 * binding's views from a MediaItem, and showTrackInfo also attaches the seek bar listener, so both
 * rely on viewBinding being set by onCreate. onDestroy clears the service's reference to the
 * activity and unbinds, logging any failure instead of throwing.
 */
package lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie;

import connection.PlayerServiceConnection;

import player.ClickListener;

import databinding.MusicPlayerBinding;
import databinding.PlayerControlsBinding;

import app.util2.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.Analytics;
import databinding.TrackInfoBinding;

import callbacks.AdCallback;

import ads.NativeAdLoader;

import app.version.AnalyticsLogger;

import app.util.VolumeUiHelper;

import app.logging.LoggerHolder;

import media.MediaItem;

import app.booster.callbacks.MusicSeekBarListener;
import app.booster.callbacks.PlayerControlClickListener;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService;

public final class MusicPlayerActivity extends AppCompatActivity implements ClickListener {
    public static final int INITIAL_STATE;
    /**
     * Read in onDestroy; while it is null, the activity-reference reset is skipped.
     */
    public MusicService musicService;
    public MusicPlayerBinding viewBinding;
    /**
     * Created once with mode 1 and this activity. The same instance goes to bindService in
     * onCreate and unbindService in onDestroy, and the two must match for the unbind to succeed.
     */
    public final PlayerServiceConnection serviceConnection = new PlayerServiceConnection(1, this);

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Sets the play/pause button's selected state to true; viewBinding must already have been set
     * by onCreate.
     */
    public final void onPlaybackStarted(MediaItem mediaItem) {
        MusicPlayerBinding musicPlayerBinding = this.viewBinding;
        ((ImageView) ((PlayerControlsBinding) musicPlayerBinding.controls).playPauseButton).setSelected(true);
        LoggerHolder.logger.getClass();
        AnalyticsLogger.logEvent(new Object[0]);
    }

    /**
     * Writes the item's title and artist into the two text views held by the track-info binding,
     * then attaches the seek bar listener again; a null mediaItem throws when its fields are read.
     */
    public final void showTrackInfo(MediaItem mediaItem) {
        LoggerHolder.logger.getClass();
        AnalyticsLogger.logEvent(new Object[0]);
        MusicPlayerBinding musicPlayerBinding = this.viewBinding;
        ((TextView) ((TrackInfoBinding) musicPlayerBinding.trackInfo).s).setText(mediaItem.title);
        MusicPlayerBinding musicPlayerBinding2 = this.viewBinding;
        ((TextView) ((TrackInfoBinding) musicPlayerBinding2.trackInfo).r).setText(mediaItem.artist);
        bindSeekBar();
    }

    /**
     * Gives the seek bar a new MusicSeekBarListener holding this activity, which replaces any
     * earlier one. Any failure is wrapped in a Result and dropped, so the caller carries on.
     */
    public final void bindSeekBar() {
        try {
            MusicPlayerBinding musicPlayerBinding = this.viewBinding;
            ((SeekBar) musicPlayerBinding.seekBar).setOnSeekBarChangeListener(new MusicSeekBarListener(this));
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
        isDestroyed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558433, null, false);
        // Every view of the layout must be present; otherwise report the first missing id
        int i = R.id.activityMusicPlayerButtonLayout;
        // Three ids track the check in progress: i for views under the root, i2 for views inside
        // bindTrackInfo, and i3 for views inside controls. Each sub-layout throws with its own id,
        // and breaking out of this block throws with i.
        bindViews:
        {
            if (((LinearLayoutCompat) inflate.findViewById(R.id.activityMusicPlayerButtonLayout)) != null) {
                i = R.id.adFrameLayout;
                FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.adFrameLayout);
                if (frameLayout != null) {
                    i = R.id.bindTrackInfo;
                    View trackInfoView = inflate.findViewById(R.id.bindTrackInfo);
                    if (trackInfoView != null) {
                        // Inner views are looked up in trackInfoView's subtree, not the whole
                        // layout.
                        int i2 = 2131361919;
                        TextView textView = (TextView) trackInfoView.findViewById(2131361919);
                        if (textView != null) {
                            i2 = 2131362020;
                            if (((ImageView) trackInfoView.findViewById(2131362020)) != null) {
                                i2 = 2131362281;
                                TextView textView2 = (TextView) trackInfoView.findViewById(2131362281);
                                if (textView2 != null) {
                                    i2 = 2131362355;
                                    if (((ImageButton) trackInfoView.findViewById(2131362355)) != null) {
                                        // bindTrackInfo must be a ConstraintLayout for this cast;
                                        // its binding keeps just the two text views.
                                        ConstraintLayout trackInfoRoot = (ConstraintLayout) trackInfoView;
                                        TrackInfoBinding trackInfo = new TrackInfoBinding(textView, textView2);
                                        i = R.id.controls;
                                        View controlsView = inflate.findViewById(R.id.controls);
                                        if (controlsView != null) {
                                            // Controls are checked in the order next, play/pause,
                                            // previous, repeat, shuffle, each inside controlsView.
                                            int i3 = R.id.nextButton;
                                            ImageView imageView = (ImageView) controlsView.findViewById(R.id.nextButton);
                                            if (imageView != null) {
                                                i3 = R.id.playPauseButton;
                                                ImageView imageView2 = (ImageView) controlsView.findViewById(R.id.playPauseButton);
                                                if (imageView2 != null) {
                                                    i3 = R.id.previousButton;
                                                    ImageView imageView3 = (ImageView) controlsView.findViewById(R.id.previousButton);
                                                    if (imageView3 != null) {
                                                        i3 = R.id.repeatButton;
                                                        ImageView imageView4 = (ImageView) controlsView.findViewById(R.id.repeatButton);
                                                        if (imageView4 != null) {
                                                            i3 = R.id.shuffleButton;
                                                            ImageView imageView5 = (ImageView) controlsView.findViewById(R.id.shuffleButton);
                                                            if (imageView5 != null) {
                                                                ConstraintLayout controlsRoot = (ConstraintLayout) controlsView;
                                                                // The constructor takes the controls in the same
                                                                // order they were checked.
                                                                PlayerControlsBinding controls = new PlayerControlsBinding(imageView, imageView2, imageView3, imageView4, imageView5);
                                                                i = R.id.ivBack;
                                                                ImageView imageView6 = (ImageView) inflate.findViewById(R.id.ivBack);
                                                                if (imageView6 != null) {
                                                                    i = R.id.ivClose;
                                                                    // ivClose is only checked for presence here and is
                                                                    // not passed to the binding.
                                                                    if (((ImageView) inflate.findViewById(R.id.ivClose)) != null) {
                                                                        i = R.id.ivCover;
                                                                        ImageView imageView7 = (ImageView) inflate.findViewById(R.id.ivCover);
                                                                        if (imageView7 != null) {
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                            // nativeBanner is checked without setting i first;
                                                                            // its else branch sets the id instead.
                                                                            if (((FrameLayout) inflate.findViewById(R.id.nativeBanner)) != null) {
                                                                                i = R.id.seekBar;
                                                                                SeekBar seekBar = (SeekBar) inflate.findViewById(R.id.seekBar);
                                                                                if (seekBar != null) {
                                                                                    i = R.id.tvCurrentTime;
                                                                                    TextView textView3 = (TextView) inflate.findViewById(R.id.tvCurrentTime);
                                                                                    if (textView3 != null) {
                                                                                        i = R.id.tvTotalTime;
                                                                                        TextView textView4 = (TextView) inflate.findViewById(R.id.tvTotalTime);
                                                                                        if (textView4 != null) {
                                                                                            // The binding is built only once every check has
                                                                                            // passed.
                                                                                            this.viewBinding = new MusicPlayerBinding(constraintLayout, frameLayout, trackInfo, controls, imageView6, imageView7, seekBar, textView3, textView4);
                                                                                            setContentView(constraintLayout);
                                                                                            Analytics.logEvent(this, "player_scr_launch");
                                                                                            try {
                                                                                                // A binding failure is wrapped and dropped, so
                                                                                                // onCreate carries on and onDestroy still tries to
                                                                                                // unbind.
                                                                                                bindService(new Intent(this, (Class<?>) MusicService.class), this.serviceConnection, 1);
                                                                                            } catch (Throwable th) {
                                                                                                kotlin.ResultKt.createFailure(th);
                                                                                            }
                                                                                            MusicPlayerBinding musicPlayerBinding = this.viewBinding;
                                                                                            ((ImageView) musicPlayerBinding.backButton).setOnClickListener(new PlayerControlClickListener(this, 0));
                                                                                            MusicPlayerBinding musicPlayerBinding2 = this.viewBinding;
                                                                                            ((ImageView) musicPlayerBinding2.closeButton).setOnClickListener(new PlayerControlClickListener(this, 1));
                                                                                            MusicPlayerBinding musicPlayerBinding3 = this.viewBinding;
                                                                                            ((ImageView) ((PlayerControlsBinding) musicPlayerBinding3.controls).playPauseButton).setOnClickListener(new PlayerControlClickListener(this, 2));
                                                                                            MusicPlayerBinding musicPlayerBinding4 = this.viewBinding;
                                                                                            ((ImageView) ((PlayerControlsBinding) musicPlayerBinding4.controls).previousButton).setOnClickListener(new PlayerControlClickListener(this, 3));
                                                                                            MusicPlayerBinding musicPlayerBinding5 = this.viewBinding;
                                                                                            ((ImageView) ((PlayerControlsBinding) musicPlayerBinding5.controls).nextButton).setOnClickListener(new PlayerControlClickListener(this, 4));
                                                                                            MusicPlayerBinding musicPlayerBinding6 = this.viewBinding;
                                                                                            ((ImageView) ((PlayerControlsBinding) musicPlayerBinding6.controls).shuffleButton).setOnClickListener(new PlayerControlClickListener(this, 6));
                                                                                            MusicPlayerBinding musicPlayerBinding7 = this.viewBinding;
                                                                                            ((ImageView) ((PlayerControlsBinding) musicPlayerBinding7.controls).repeatButton).setOnClickListener(new PlayerControlClickListener(this, 5));
                                                                                            MusicPlayerBinding musicPlayerBinding8 = this.viewBinding;
                                                                                            ((ImageView) ((PlayerControlsBinding) musicPlayerBinding8.controls).shuffleButton).setSelected(AppUtils.createMediaSession(this).isShuffleEnabled());
                                                                                            try {
                                                                                                VolumeUiHelper.logInfo("Booster-Player-Collapsible-Banner->onAdCalled");
                                                                                                // The banner frame is looked up again on the
                                                                                                // activity. The loader gets this activity, that
                                                                                                // frame, the ad unit string, the placement name
                                                                                                // show_player_native, and an AdCallback for the same
                                                                                                // frame. Any exception is dropped, so the screen
                                                                                                // still opens.
                                                                                                FrameLayout frameLayout2 = (FrameLayout) findViewById(R.id.nativeBanner);
                                                                                                new NativeAdLoader(2).load(this, frameLayout2, "ca-app-pub-0000000000000000/0000000000", "show_player_native", new AdCallback(this, frameLayout2, 4, false));
                                                                                            } catch (Throwable th2) {
                                                                                                kotlin.ResultKt.createFailure(th2);
                                                                                            }
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                i = R.id.nativeBanner;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Reached when any root-level view after controls is
                                                                // missing; i already names it.
                                                                break bindViews;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // A missing control is reported through controlsView's
                                            // resources, using the id in i3.
                                            String resourceName = controlsView.getResources().getResourceName(i3);
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                        }
                                        // Reached when controlsView itself is missing, with i
                                        // still holding R.id.controls.
                                        break bindViews;
                                    }
                                }
                            }
                        }
                        // A missing track-info child is reported through trackInfoView's
                        // resources, using the id in i2.
                        String resourceName = trackInfoView.getResources().getResourceName(i2);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
            }
        }
        // Also reached when activityMusicPlayerButtonLayout, adFrameLayout or bindTrackInfo is
        // missing, because those checks simply fall out of the block.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        Object result;
        // The cleanup below runs whether or not the bind in onCreate succeeded.
        super.onDestroy();
        LoggerHolder.logger.getClass();
        AnalyticsLogger.logEvent(new Object[0]);
        try {
            MusicService musicService = this.musicService;
            if (musicService != null) {
                // Clears the service's reference to this activity before unbinding, so the service
                // no longer points at the activity being destroyed.
                musicService.setActivityRef(null);
            }
            // unbindService throws IllegalArgumentException when the connection is not registered,
            // for example if bindService failed in onCreate; the catch below picks that up.
            unbindService(this.serviceConnection);
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        // Only a failure is logged: its message is read and an analytics event is recorded, and
        // nothing is rethrown.
        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (error != null) {
            LoggerHolder.logger.getClass();
            error.getMessage();
            AnalyticsLogger.logEvent(new Object[0]);
        }
    }
}

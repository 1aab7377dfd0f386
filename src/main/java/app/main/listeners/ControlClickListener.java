/*
 * Routes clicks on the main screen's player controls to one of five actions, chosen by the
 * actionIndex fixed at construction: 0 shows the track list, 1 plays, 2 pauses, 3 goes back one
 * track, and any other value skips forward. Each branch reads the saved player choice from
 * AppUtils.createMediaSession again on every click, and shows the player chooser instead of acting
 * when none is saved. With "default", the in-app MusicService is driven by startService intents
 * once audio permission is held. With any other choice, a media key is sent through the activity's
 * notification listener service. Both services are read from fields of the activity, and a null
 * service makes the click do nothing.
 */
package app.main.listeners;

import app.util2.AppUtils;

import common.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager2.widget.ViewPager2;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.MusicNotificationListenerService;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService;

import binding.FileListBinding;

public final class ControlClickListener implements View.OnClickListener {

    /**
     * Values 0 to 3 have their own cases; every other value, including negative ones, takes the
     * next-track branch.
     */
    public final int actionIndex;
    public final MainActivity activity;

    public ControlClickListener(MainActivity mainActivity, int actionIndex) {
        this.actionIndex = actionIndex;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each case repeats the same null check on the saved choice, so a player mode picked in
        // the chooser applies on the very next click.
        switch (actionIndex) {
            case 0: {
                MainActivity mainActivity = this.activity;
                String playerChoice = AppUtils.createMediaSession(mainActivity).getPlayerChoice();
                if (playerChoice == null) {
                    PlayerModeHelper.showPlayerChooser(mainActivity);
                    return;
                }
                // Only "default" and "other" are handled here; any other saved string makes this
                // case return without doing anything.
                if (playerChoice.equals("default")) {
                    if (CommonUtils.hasAudioPermission(mainActivity)) {
                        // Page 2 of the pager is selected before the list is shown.
                        ViewPager2 viewPager2 = (ViewPager2) mainActivity.getActivityMainBinding().viewPager;
                        viewPager2.setCurrentItem(2);
                        CommonUtils.showTrackList(mainActivity);
                        return;
                    }
                    // Without permission, this click only starts the request, and the page is not
                    // switched.
                    CommonUtils.requestAudioPermission(mainActivity);
                    return;
                }
                if (playerChoice.equals("other")) {
                    CommonUtils.openOtherPlayer(mainActivity);
                    return;
                }
                return;
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                String playerChoice = AppUtils.createMediaSession(mainActivity).getPlayerChoice();
                if (playerChoice == null) {
                    PlayerModeHelper.showPlayerChooser(mainActivity);
                    return;
                } else if (!Intrinsics.areEqual(AppUtils.createMediaSession(mainActivity).getPlayerChoice(), "default")) {
                    // Notification access is checked before the listener service is read; if that
                    // service is still null, no key is sent.
                    CommonUtils.ensureNotificationAccess(mainActivity);
                    MusicNotificationListenerService musicNotificationListenerService = mainActivity.notificationService;
                    if (musicNotificationListenerService != null) {
                        musicNotificationListenerService.sendMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                        return;
                    }
                    return;
                } else if (!Intrinsics.areEqual(AppUtils.createMediaSession(mainActivity).getPlayerChoice(), "default")) {
                    return;
                } else {
                    if (!CommonUtils.hasAudioPermission(mainActivity)) {
                        CommonUtils.requestAudioPermission(mainActivity);
                        return;
                    }
                    // If the activity has no bound MusicService, the click is ignored.
                    MusicService musicService = mainActivity.musicService;
                    if (musicService != null) {
                        int currentIndex = musicService.getCurrentIndex();
                        Integer trackIndex;
                        // A negative current index falls back to 0, so a service that reports -1
                        // starts from the first track.
                        if (currentIndex >= 0) {
                            trackIndex = currentIndex;
                        } else {
                            trackIndex = 0;
                        }
                        Intent intent = new Intent(mainActivity, MusicService.class);
                        intent.setAction("lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.action.ACTION_PLAY");
                        // Unlike previous and next, play sends the chosen track index with the
                        // intent.
                        intent.putExtra("EXTRA_CURRENT_TRACK_INDEX", trackIndex);
                        mainActivity.startService(intent);
                        return;
                    }
                    return;
                }
            }
            case 2: {
                MainActivity mainActivity = this.activity;
                String playerChoice = AppUtils.createMediaSession(mainActivity).getPlayerChoice();
                if (playerChoice == null) {
                    PlayerModeHelper.showPlayerChooser(mainActivity);
                    return;
                }
                if (!Intrinsics.areEqual(AppUtils.createMediaSession(mainActivity).getPlayerChoice(), "default")) {
                    CommonUtils.ensureNotificationAccess(mainActivity);
                    MusicNotificationListenerService musicNotificationListenerService = mainActivity.notificationService;
                    if (musicNotificationListenerService != null) {
                        // The external player receives the same PLAY_PAUSE toggle here as in case
                        // 1, because no separate pause key is sent.
                        musicNotificationListenerService.sendMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                        return;
                    }
                    return;
                } else if (Intrinsics.areEqual(AppUtils.createMediaSession(mainActivity).getPlayerChoice(), "default")) {
                    if (CommonUtils.hasAudioPermission(mainActivity)) {
                        MusicService musicService = mainActivity.musicService;
                        // A pause intent goes out only when the service exists and reports that it
                        // is playing. Otherwise nothing is sent, and the controls are switched to
                        // show play: visibility 8 is View.GONE and 0 is View.VISIBLE.
                        if (musicService != null && musicService.isPlaying()) {
                            Intent intent = new Intent(mainActivity, MusicService.class);
                            intent.setAction("lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.action.ACTION_PAUSE");
                            mainActivity.startService(intent);
                            return;
                        } else {
                            ((ImageButton) ((FileListBinding) mainActivity.getActivityMainBinding().playerControls).pauseButton).setVisibility(8);
                            ((ImageButton) ((FileListBinding) mainActivity.getActivityMainBinding().playerControls).playButton).setVisibility(0);
                            return;
                        }
                    }
                    CommonUtils.requestAudioPermission(mainActivity);
                    return;
                } else {
                    return;
                }
            }
            case 3: {
                MainActivity mainActivity = this.activity;
                String playerChoice = AppUtils.createMediaSession(mainActivity).getPlayerChoice();
                if (playerChoice == null) {
                    PlayerModeHelper.showPlayerChooser(mainActivity);
                    return;
                }
                if (!Intrinsics.areEqual(AppUtils.createMediaSession(mainActivity).getPlayerChoice(), "default")) {
                    CommonUtils.ensureNotificationAccess(mainActivity);
                    MusicNotificationListenerService musicNotificationListenerService = mainActivity.notificationService;
                    if (musicNotificationListenerService != null) {
                        musicNotificationListenerService.sendMediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                        return;
                    }
                    return;
                } else if (Intrinsics.areEqual(AppUtils.createMediaSession(mainActivity).getPlayerChoice(), "default")) {
                    if (CommonUtils.hasAudioPermission(mainActivity)) {
                        MusicService musicService = mainActivity.musicService;
                        // The -1 starting value stays in place when no service is bound, so the
                        // check below handles an unbound service the same way as a negative index.
                        int trackIndex = -1;
                        if (musicService != null) {
                            trackIndex = musicService.getCurrentIndex();
                        }
                        // For example, a service at index 4 receives ACTION_PREVIOUS with no index
                        // extra, while -1 or an unbound service opens the track list instead.
                        if (trackIndex >= 0) {
                            Intent intent = new Intent(mainActivity, MusicService.class);
                            intent.setAction("lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.action.ACTION_PREVIOUS");
                            mainActivity.startService(intent);
                            return;
                        }
                        CommonUtils.showTrackList(mainActivity);
                        return;
                    }
                    CommonUtils.requestAudioPermission(mainActivity);
                    return;
                } else {
                    return;
                }
            }
            default: {
                MainActivity mainActivity = this.activity;
                String playerChoice = AppUtils.createMediaSession(mainActivity).getPlayerChoice();
                if (playerChoice == null) {
                    PlayerModeHelper.showPlayerChooser(mainActivity);
                    return;
                }
                if (!Intrinsics.areEqual(AppUtils.createMediaSession(mainActivity).getPlayerChoice(), "default")) {
                    CommonUtils.ensureNotificationAccess(mainActivity);
                    MusicNotificationListenerService musicNotificationListenerService = mainActivity.notificationService;
                    if (musicNotificationListenerService != null) {
                        musicNotificationListenerService.sendMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
                        return;
                    }
                    return;
                } else if (Intrinsics.areEqual(AppUtils.createMediaSession(mainActivity).getPlayerChoice(), "default")) {
                    if (CommonUtils.hasAudioPermission(mainActivity)) {
                        MusicService musicService = mainActivity.musicService;
                        // This mirrors the previous-track case: -1 stands for no bound service.
                        int trackIndex = -1;
                        if (musicService != null) {
                            trackIndex = musicService.getCurrentIndex();
                        }
                        // A non-negative index sends ACTION_NEXT; otherwise the track list opens,
                        // so the user can pick a starting track.
                        if (trackIndex >= 0) {
                            Intent intent = new Intent(mainActivity, MusicService.class);
                            intent.setAction("lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.action.ACTION_NEXT");
                            mainActivity.startService(intent);
                            return;
                        }
                        CommonUtils.showTrackList(mainActivity);
                        return;
                    }
                    CommonUtils.requestAudioPermission(mainActivity);
                    return;
                } else {
                    return;
                }
            }
        }
    }
}

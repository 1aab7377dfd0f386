/*
 * Listens to MediaRouter events for the volume screen and reacts only to route volume changes;
 * every other callback just checks its arguments for null. On a volume change it copies the route
 * volume into the fragment's seek bar and the activity's mute state. It then reselects a preset
 * button, unless the activity's musicBound flag asks to skip one update or the booster is at 100
 * or above. The fragment and activity are held for the callback's lifetime and read again on each
 * event.
 */
package app.fragment;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import kotlin.Unit;
import app.util.VolumeUiHelper;

import android.content.Context;
import android.media.MediaRouter;
import android.view.View;

import at.grabner.circleprogress.CircleProgressView;

import app.databinding.VolumeRowBinding;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;
import app.util.Analytics;

public final class MediaRouteVolumeCallback extends MediaRouter.Callback {
    public final MainActivity activity;
    public final VolumeFragment fragment;

    public MediaRouteVolumeCallback(VolumeFragment volumeFragment, MainActivity mainActivity) {
        this.fragment = volumeFragment;
        this.activity = mainActivity;
    }

    @Override // android.media.MediaRouter.Callback
    public final void onRouteAdded(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
        Intrinsics.checkNotNullParameter(mediaRouter, "router");
        Intrinsics.checkNotNullParameter(routeInfo, "info");
    }

    @Override // android.media.MediaRouter.Callback
    public final void onRouteChanged(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
        Intrinsics.checkNotNullParameter(mediaRouter, "router");
        Intrinsics.checkNotNullParameter(routeInfo, "info");
    }

    @Override // android.media.MediaRouter.Callback
    public final void onRouteGrouped(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo, MediaRouter.RouteGroup routeGroup, int i) {
        Intrinsics.checkNotNullParameter(mediaRouter, "router");
        Intrinsics.checkNotNullParameter(routeInfo, "info");
        Intrinsics.checkNotNullParameter(routeGroup, "group");
    }

    @Override // android.media.MediaRouter.Callback
    public final void onRouteRemoved(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
        Intrinsics.checkNotNullParameter(mediaRouter, "router");
        Intrinsics.checkNotNullParameter(routeInfo, "info");
    }

    @Override // android.media.MediaRouter.Callback
    public final void onRouteSelected(MediaRouter mediaRouter, int i, MediaRouter.RouteInfo routeInfo) {
        Intrinsics.checkNotNullParameter(mediaRouter, "router");
        Intrinsics.checkNotNullParameter(routeInfo, "info");
    }

    @Override // android.media.MediaRouter.Callback
    public final void onRouteUngrouped(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo, MediaRouter.RouteGroup routeGroup) {
        Intrinsics.checkNotNullParameter(mediaRouter, "router");
        Intrinsics.checkNotNullParameter(routeInfo, "info");
        Intrinsics.checkNotNullParameter(routeGroup, "group");
    }

    @Override // android.media.MediaRouter.Callback
    public final void onRouteUnselected(MediaRouter mediaRouter, int i, MediaRouter.RouteInfo routeInfo) {
        Intrinsics.checkNotNullParameter(mediaRouter, "router");
        Intrinsics.checkNotNullParameter(routeInfo, "info");
    }

    @Override // android.media.MediaRouter.Callback
    public final void onRouteVolumeChanged(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
        Object obj;
        Intrinsics.checkNotNullParameter(mediaRouter, "router");
        Intrinsics.checkNotNullParameter(routeInfo, "info");
        VolumeFragment volumeFragment = this.fragment;
        MainActivity mainActivity = this.activity;
        try {
            // A fragment without a view has no binding to update, so the event is ignored.
            if (volumeFragment.getView() == null) {
                return;
            }
            ((VolumeRowBinding) volumeFragment.getBinding().volumeSeekBarLayout).volumeSeekBar.setOnSeekBarChangeListener(null);
            ((VolumeRowBinding) volumeFragment.getBinding().volumeSeekBarLayout).volumeSeekBar.setProgress(routeInfo.getVolume());
            // Muted means a route volume of 0 or less.
            mainActivity.muteState.setValue(routeInfo.getVolume() <= 0);
            // musicBound is a one-shot flag: when it is set, this update skips preset selection
            // and clears it, so the following change reselects as usual.
            if (mainActivity.musicBound) {
                mainActivity.musicBound = false;
            } else if (Float.valueOf(((CircleProgressView) volumeFragment.getBinding().boosterProgress).getCurrentValue()).floatValue() < ((float) 100)) {
                View view = volumeFragment.getView();
                Intrinsics.checkNotNull(view);
                // The preset percentage is the route volume over the seek bar max, times 100,
                // truncated; for example, volume 5 with max 10 gives 50.
                VolumeUiHelper.selectPresetButton((int) ((((float) routeInfo.getVolume()) / ((VolumeRowBinding) volumeFragment.getBinding().volumeSeekBarLayout).volumeSeekBar.getMax()) * ((float) 100)), volumeFragment, view);
            }
            ((VolumeRowBinding) volumeFragment.getBinding().volumeSeekBarLayout).volumeSeekBar.setOnSeekBarChangeListener(volumeFragment.volumeController);
            obj = Unit.INSTANCE;
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        // Failures are captured as a Result rather than thrown. They are reported only when
        // getContext() returns a context.
        Throwable error = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
        if (error != null) {
            Context context = volumeFragment.getContext();
            if (context != null) {
                // The logged text is the fixed prefix followed by the throwable's toString.
                Analytics.logEvent(context, "onRouteVolumeChanged----->>>" + error);
            }
        }
    }
}

/*
 * Implements two-argument callbacks as a single Function2 that switches on kind and casts the
 * captured target to whatever that branch needs. The equalizer and demo branches recolour a
 * vertical seek bar around a progress threshold, and the equalizer branch also applies the
 * progress to the matching band. The track branch restarts playback through MusicService unless
 * the same title is already playing, then opens the player screen. Kind 2 logs each track and
 * forwards both arguments to a wrapped Function2. Kind 3 checks each emission context element
 * against a flow collector's context, and the last kind hands a list update to MainActivity's UI
 * thread.
 */
package app.equalizer.ui;

import android.content.Context;
import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.widget.ImageButton;

import app.version.AnalyticsLogger;
import media.MediaItem;
import app.ui.audiolist.FileListFragment;
import app.views.ControlBarBinding;
import app.ui.common.MainUiUpdateRunnable;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.internal.ScopeCoroutine;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.DemoActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.MusicPlayerActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.services.music.MusicService;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.utils.VerticalSeekBar;

public final class UiCallbackLambda extends Lambda implements Function2 {
    /**
     * Selects the branch in invoke; the one-argument constructor always sets it to 2.
     */
    public final /* synthetic */ int kind;
    public final Object captured;

    public /* synthetic */ UiCallbackLambda(int kind, Object captured) {
        super(2);
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int lambdaKind = this.kind;
        Object target = this.captured;
        Object secondArg = second;
        Object firstArg = first;
        switch (lambdaKind) {
            case 0:
                int progress = ((Number) firstArg).intValue();
                VerticalSeekBar verticalSeekBar = (VerticalSeekBar) secondArg;
                Intrinsics.checkNotNullParameter(verticalSeekBar, "verticalSeekBar");
                EqualizerFragment equalizerFragment = (EqualizerFragment) target;
                // Bars are recoloured only while the control bar toggle is selected, and the
                // colour order flips at the threshold: progress 71 and above gets one order, while
                // 70 and below gets the reverse.
                if (((ImageButton) ((ControlBarBinding) equalizerFragment.getBinding().controlBar).toggleButton).isSelected()) {
                    Context context = equalizerFragment.getContext();
                    // A detached fragment has no context, so recolouring is skipped, but the band
                    // level below is still applied.
                    if (context != null) {
                        if (progress > 70) {
                            verticalSeekBar.setBarProgressStartColor(context.getColor(R.color.dis_alaow));
                            verticalSeekBar.setBarProgressEndColor(context.getColor(R.color.allow));
                        } else {
                            verticalSeekBar.setBarProgressStartColor(context.getColor(R.color.allow));
                            verticalSeekBar.setBarProgressEndColor(context.getColor(R.color.dis_alaow));
                        }
                    }
                }
                try {
                    if (equalizerFragment.equalizer != null) {
                        // Map the 0..100 progress onto the equalizer's band level range
                        int minLevel = equalizerFragment.minBandLevel;
                        // Multiplying before dividing keeps integer precision; for example, with
                        // min -1500, max 1500 and progress 50, the level is -1500 + (3000 * 50) /
                        // 100 = 0.
                        int level = minLevel + (((equalizerFragment.maxBandLevel - minLevel) * progress) / 100);
                        int bandCount = equalizerFragment.bandCount;
                        // Finds the band by comparing seek bar identity. If no band's bar matches,
                        // no level is set and onBandLevelChanged is not called.
                        for (int band = 0; band < bandCount; band++) {
                            if (equalizerFragment.bandSeekBars[band] == verticalSeekBar) {
                                Equalizer equalizer = equalizerFragment.equalizer;
                                Intrinsics.checkNotNull(equalizer);
                                // Both the band index and the level are narrowed to short, as the
                                // Equalizer API requires.
                                equalizer.setBandLevel((short) band, (short) level);
                                equalizerFragment.onBandLevelChanged();
                                break;
                            }
                        }
                    }
                } catch (Throwable error) {
                    kotlin.ResultKt.createFailure(error);
                }
                return Unit.INSTANCE;
            case 1:
                int trackIndex = ((Number) firstArg).intValue();
                MediaItem mediaItem = (MediaItem) secondArg;
                FileListFragment fileListFragment = (FileListFragment) target;
                Intrinsics.checkNotNullParameter(mediaItem, "trackItem");
                try {
                    androidx.fragment.app.FragmentActivity hostActivity = fileListFragment.getActivity();
                    // Any host other than MainActivity, including null, leaves musicService null,
                    // which skips the service start; the player screen is still launched.
                    MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                    MusicService musicService = mainActivity != null ? mainActivity.musicService : null;
                    String title = mediaItem.title;
                    if (musicService != null) {
                        AnalyticsLogger.debug(new Object[0]);
                        MediaItem currentTrack = musicService.currentItem();
                        // A play intent is sent unless the current track has the same title and is
                        // playing. The same title while paused, or a different title, both restart
                        // playback with the tapped index.
                        if (!Intrinsics.areEqual(currentTrack != null ? currentTrack.title : null, title) || !musicService.isPlaying()) {
                            // requireContext throws IllegalStateException when the fragment is
                            // detached; the catch below absorbs it.
                            Context requiredContext = fileListFragment.requireContext();
                            Intent intent = new Intent(requiredContext, MusicService.class);
                            intent.setAction("lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.action.ACTION_PLAY");
                            intent.putExtra("EXTRA_CURRENT_TRACK_INDEX", trackIndex);
                            intent.putExtra("EXTRA_SELECTED_TRACK_TITLE", title);
                            Context context = fileListFragment.getContext();
                            if (context != null) {
                                context.startService(intent);
                            }
                        }
                    }
                    AnalyticsLogger.info(new Object[0]);
                    // The player activity opens whether or not a play intent was sent, as long as
                    // nothing before it threw.
                    Context launchContext = fileListFragment.requireContext();
                    Intent playerIntent = new Intent(launchContext, MusicPlayerActivity.class);
                    launchContext.startActivity(playerIntent);
                } catch (Throwable failure) {
                    failure.getMessage();
                    AnalyticsLogger.debug(new Object[0]);
                    failure.printStackTrace();
                }
                return Unit.INSTANCE;
            case 2:
                ArrayList tracks = (ArrayList) firstArg;
                Boolean flag = (Boolean) secondArg;
                // Calling getClass on a null flag throws NullPointerException before the list is
                // walked or the callback is forwarded.
                flag.getClass();
                if (tracks != null) {
                    Iterator it = tracks.iterator();
                    while (it.hasNext()) {
                        long id = ((MediaItem) it.next()).id;
                        AnalyticsLogger.debug(new Object[0]);
                    }
                }
                ((Function2) ((Lambda) target)).invoke(tracks, flag);
                return Unit.INSTANCE;
            case 3:
                int count = ((Number) firstArg).intValue();
                // Each call checks one element of the emission context against the element with
                // the same key in the collector's context and returns an updated count.
                CoroutineContext.Element element = (CoroutineContext.Element) secondArg;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = ((kotlinx.coroutines.flow.internal.SafeCollector) target).collectContext.get(key);
                if (key == Job.Key) {
                    Job collectJob = (Job) collectElement;
                    Job emissionJob = (Job) element;
                    // Walk up through scope coroutines until the collecting job or another job is reached
                    while (true) {
                        if (emissionJob == null) {
                            emissionJob = null;
                            break;
                        }
                        // Scope coroutines are transparent here, so the walk climbs through their
                        // parent handles. It stops at the collecting job, at the first job that is
                        // not a ScopeCoroutine, or at a null parent.
                        if (emissionJob == collectJob || !(emissionJob instanceof ScopeCoroutine)) {
                            break;
                        }
                        kotlinx.coroutines.ChildHandle parentHandle = ((JobSupport) emissionJob).getParentHandle$kotlinx_coroutines_core();
                        emissionJob = parentHandle != null ? parentHandle.getParent() : null;
                    }
                    // The emission is accepted only when the walk lands on the collecting job
                    // itself, including both being null.
                    if (emissionJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // The count grows only when the collector's context has a job. If the
                    // collector has none and the walk ends at null, the count comes back
                    // unchanged.
                    if (collectJob != null) {
                        return Integer.valueOf(count + 1);
                    }
                    return Integer.valueOf(count);
                }
                // Non-job elements count only when they are the identical object; any other
                // element yields Integer.MIN_VALUE in place of a count.
                return element != collectElement ? Integer.MIN_VALUE : Integer.valueOf(count + 1);
            case 4:
                int demoProgress = ((Number) firstArg).intValue();
                VerticalSeekBar demoSeekBar = (VerticalSeekBar) secondArg;
                Intrinsics.checkNotNullParameter(demoSeekBar, "verticalSeekBar");
                DemoActivity demoActivity = (DemoActivity) target;
                if (((ImageButton) ((ControlBarBinding) demoActivity.getBinding().controlBar).toggleButton).isSelected()) {
                    // Same 70 threshold and colour order as the equalizer branch, but the activity
                    // serves directly as the colour source, so there is no null context check.
                    if (demoProgress > 70) {
                        demoSeekBar.setBarProgressStartColor(demoActivity.getColor(R.color.dis_alaow));
                        demoSeekBar.setBarProgressEndColor(demoActivity.getColor(R.color.allow));
                    } else {
                        demoSeekBar.setBarProgressStartColor(demoActivity.getColor(R.color.allow));
                        demoSeekBar.setBarProgressEndColor(demoActivity.getColor(R.color.dis_alaow));
                    }
                }
                return Unit.INSTANCE;
            default:
                ArrayList items = (ArrayList) firstArg;
                boolean booleanValue = ((Boolean) secondArg).booleanValue();
                MainActivity activity = (MainActivity) target;
                // runOnUiThread runs the runnable at once when already on the main thread, and
                // otherwise posts it there.
                activity.runOnUiThread(new MainUiUpdateRunnable(booleanValue, items, activity));
                return Unit.INSTANCE;
        }
    }

    public UiCallbackLambda(Function2 callback) {
        // This constructor always builds the forwarding variant, kind 2.
        super(2);
        this.kind = 2;
        // A callback that is not a Lambda subclass makes this cast throw ClassCastException.
        this.captured = (Lambda) callback;
    }
}

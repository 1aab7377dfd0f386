/*
 * Manages app-open ads by watching both activity lifecycle callbacks and the process lifecycle;
 * the constructor casts its context to Application, so any other context throws. showAdIfAvailable
 * asks for an ad when none is fresh. AdLoadCallback then fills appOpenAd and loadTime, and
 * AdShowCallback sets isShowingAd and clears the ad afterwards. The activity callbacks choose
 * currentActivity: it is set only when activityStack is empty, the activity is a SettingsHost and
 * isDisabled is false, and it is cleared on pause and on destroy.
 */
package app.appopen;

import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch.DispatchRunnable;

import app.version.AnalyticsLogger;

import kotlin.ResultKt;

import app.logging.LoggerHolder;

import com.google.android.gms.ads.AdRequest;

import kotlin.collections.CollectionsKt;

import kotlin.ranges.IntRange;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;


import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.NoSuchElementException;
import java.util.Objects;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.adsmanager.InterAdsMKt;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Null until AdLoadCallback stores a loaded ad, and null again after AdShowCallback clears it
     * on dismissal or on a failed show.
     */
    public AppOpenAd appOpenAd;
    /**
     * Holds WeakReference entries to activities; only its emptiness affects the choice of
     * currentActivity.
     */
    public final ArrayList activityStack;
    public boolean isShowingAd;
    public boolean isDisabled;
    public Activity currentActivity;
    /**
     * Milliseconds since the epoch at which appOpenAd was loaded; it is compared with the
     * four-hour window in isAdAvailable.
     */
    public long loadTime;
    public final String logTag;

    public AppOpenManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ((Application) context).registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.activityStack = new ArrayList();
        this.logTag = "Compass--AppOpenManager";
    }

    /**
     * Runs when the whole process comes to the foreground, and posts the DispatchRunnable to the
     * main thread 100 ms later instead of running it at once.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private final void onStart() {
        (new Handler(Looper.getMainLooper())).postDelayed(new DispatchRunnable(24, this), 100L);
    }

    /** A loaded ad is usable for four hours. */
    public final boolean isAdAvailable() {
        long now = (new Date()).getTime();
        boolean available;
        if (appOpenAd != null) {
            // 14,400,000 ms is 4 × 60 × 60 × 1000. An ad loaded 3 h 59 min ago passes; one loaded
            // exactly 4 h ago fails, because the comparison is strict.
            if (now - this.loadTime < 14400000L) {
                available = true;
                return available;
            }
        }

        available = false;
        return available;
    }

    public final void showAdIfAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // When the show_app_open remote flag is off, the method returns without requesting
        // anything.
        if (!InterAdsMKt.isRemoteEnabled("show_app_open")) {
            return;
        }
        // If a fresh ad exists, the method does nothing. Otherwise it sends a default AdRequest,
        // and the result arrives later in AdLoadCallback. A call made while a load is pending
        // starts another load, because appOpenAd stays null until the callback runs.
        if (!isAdAvailable()) {
            AdRequest.Builder options = new AdRequest.Builder();
            AdRequest loadRequest = new AdRequest(options);
            try {
                AppOpenAd.load(context, loadRequest, new AdLoadCallback(this));
            } catch (Throwable throwable) {
                // Anything the load call throws at once is wrapped as a failure value and dropped,
                // so the caller never sees it.
                ResultKt.createFailure(throwable);
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ArrayList activityStack = this.activityStack;
        // Sets currentActivity to this activity only if the stack is empty, the activity is a
        // SettingsHost and isDisabled is false; otherwise it resets it to null.
        this.currentActivity = activityStack.size() <= 0 && activity instanceof SettingsHost && !isDisabled ? activity : null;
        AnalyticsLogger logger = LoggerHolder.logger;
        activityStack.size();
        Activity current = this.currentActivity;
        isAdAvailable();
        AppOpenAd ad = this.appOpenAd;
        activity.toString();
        Objects.toString(current);
        Objects.toString(ad);
        Object[] args = new Object[0];
        logger.getClass();
        AnalyticsLogger.logEvent(args);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ArrayList activityStack = this.activityStack;
        Intrinsics.checkNotNullParameter(activityStack, "<this>");
        // Removes every reference to the destroyed activity, compacting the list in place.
        int last = new IntRange(0, CollectionsKt.getLastIndex(activityStack)).getLast();
        // last is the list's last index, which is -1 for an empty list, and then the loop does not
        // run.
        boolean hasNext = last >= 0;
        int index;
        if (hasNext) {
            index = 0;
        } else {
            index = last;
        }
        // writeIndex counts the kept entries, and each kept entry moves down to that slot, so the
        // order is kept. For example, with entries for A, X and B where X is destroyed: A stays at
        // 0, B moves to 1, and writeIndex ends at 2.
        int writeIndex = 0;
        while (hasNext) {
            int nextIndex;
            // Reaching the last index clears hasNext, so the loop ends after handling that index.
            if (index == last) {
                if (!hasNext) {
                    throw new NoSuchElementException();
                }
                hasNext = false;
                nextIndex = index;
            } else {
                nextIndex = index + 1;
            }
            Object element = activityStack.get(index);
            Reference reference = (WeakReference) element;
            Intrinsics.checkNotNullParameter(reference, "it");
            // A reference whose activity has already been collected returns null, which never
            // equals the non-null activity, so that entry stays.
            if (!Intrinsics.areEqual(reference.get(), activity)) {
                if (writeIndex != index) {
                    activityStack.set(writeIndex, element);
                }
                writeIndex++;
            }
            index = nextIndex;
        }
        // Removes the leftover slots from the end backwards, so nothing shifts. In the example,
        // only index 2 is removed.
        if (writeIndex < activityStack.size()) {
            int removeIndex = CollectionsKt.getLastIndex(activityStack);
            if (writeIndex <= removeIndex) {
                while (true) {
                    activityStack.remove(removeIndex);
                    if (removeIndex == writeIndex) {
                        break;
                    }
                    removeIndex--;
                }
            }
        }
        // currentActivity is cleared on any destroy, not only when it held this activity.
        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Pausing any activity clears currentActivity, so it is non-null only between a qualifying
        // create, start or resume and the next pause or destroy.
        this.currentActivity = null;
        AnalyticsLogger logger = LoggerHolder.logger;
        activity.toString();
        Object[] args = new Object[0];
        logger.getClass();
        AnalyticsLogger.logEvent(args);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ArrayList activityStack = this.activityStack;
        // Applies the same rule as onActivityCreated again on each resume.
        this.currentActivity = activityStack.size() <= 0 && activity instanceof SettingsHost && !isDisabled ? activity : null;
        AnalyticsLogger logger = LoggerHolder.logger;
        activityStack.size();
        Activity current = this.currentActivity;
        isAdAvailable();
        AppOpenAd ad = this.appOpenAd;
        activity.toString();
        Objects.toString(current);
        Objects.toString(ad);
        Object[] args = new Object[0];
        logger.getClass();
        AnalyticsLogger.logEvent(args);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AnalyticsLogger logger = LoggerHolder.logger;
        activity.toString();
        Object[] args = new Object[0];
        logger.getClass();
        AnalyticsLogger.logEvent(args);
        ArrayList activityStack = this.activityStack;
        // Applies the rule again on start, so an activity that does not qualify resets
        // currentActivity to null.
        this.currentActivity = activityStack.size() <= 0 && activity instanceof SettingsHost && !isDisabled ? activity : null;
        activityStack.size();
        Activity current = this.currentActivity;
        isAdAvailable();
        AppOpenAd ad = this.appOpenAd;
        activity.toString();
        Objects.toString(current);
        Objects.toString(ad);
        AnalyticsLogger.logEvent();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}

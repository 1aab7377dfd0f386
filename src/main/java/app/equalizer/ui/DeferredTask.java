/*
 * Runs one of many small deferred actions chosen by an integer mode, so a single Runnable type can
 * be posted to views, executors or handlers. The untyped target and argument are cast according to
 * the mode, so the creator must pair each mode with matching objects or run() fails with
 * ClassCastException. Some modes act on the UI, such as scrolling the preset bar or updating track
 * info. Others finish futures, latches, jobs and locks. Modes 2, 3, 5 and 13 hand a value or an
 * exception to a waiting consumer, and modes 8 and 11 still run their cleanup step when the main
 * step throws.
 */
package app.equalizer.ui;

import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatRadioButton;

import base.ScopedLock;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import androidx.core.content.res.ResourcesCompat;

import futures.TaskCompleter;

import holders.TransportHolder;

import intents.IntentHandler;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import lazy.DeferredValue;
import lazy.ResultCollector;

import media.MediaItem;

import providers.ResultCallback;
import providers.ResultFuture;

import purchase.PurchaseCallback;
import purchase.PurchaseFlowContinuation;
import purchase.PurchaseResult;

import reporting.TransportInitializer;

import requests.SaveRequest;

import kotlin.jvm.internal.Intrinsics;

import scheduling.Priority;

import settings.SettingsWriter;

import storage.Store;

import app.views.ControlBarBinding;
import support.ValueProvider;

import tasks.CompletionCallback;

import threads.CompletionSource;
import threads.ThreadConfig;

import transport.TransportFactory;
import transport.TransportRuntime;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.DemoActivity;
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.activitie.main.MainActivity;

/**
 * Immutable: all three fields are final and set only by the constructor, so repeated runs repeat
 * the same action on the same objects.
 */
public final class DeferredTask implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 14 have their own case and any other value falls
     * through to the MainActivity track-info update.
     */
    public final int mode;
    /**
     * Receiver of the action; its required type depends on mode.
     */
    public final Object target;
    /**
     * Second object for the action (a view, future, latch, intent and so on), also cast according
     * to mode.
     */
    public final Object argument;

    /**
     * The parameter order (target, mode, argument) differs from the field declaration order.
     */
    public DeferredTask(Object target, int mode, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Used by mode 3. Holding the collector's monitor makes the null check and the add one atomic
     * step with respect to other code that synchronizes on the collector. While resultContainer is
     * null the future is queued in pending; otherwise task.get() is called and its value is added
     * at once.
     */
    private final void addResult() {
        ResultCollector resultCollector = (ResultCollector) this.target;
        ResultFuture task = (ResultFuture) this.argument;
        synchronized (resultCollector) {
            if (resultCollector.resultContainer == null) {
                resultCollector.pending.add(task);
            } else {
                resultCollector.resultContainer.add(task.get());
            }
        }
    }

    @Override
    public final void run() {
        ResultCallback resultCallback;
        switch (mode) {
            case 0:
                EqualizerFragment equalizerFragment = (EqualizerFragment) target;
                // Throws if the fragment reference is null, before the binding is read.
                Intrinsics.checkNotNullParameter(equalizerFragment, "$this_initClicks");
                HorizontalScrollView scrollView = (HorizontalScrollView) ((ControlBarBinding) equalizerFragment.getBinding().controlBarBinding).scrollView;
                if (scrollView != null) {
                    AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) argument;
                    // Scrolls so the tapped preset sits 200 px in from the left edge of the
                    // visible area; for example, a button at x = 500 scrolls the bar to 300.
                    scrollView.smoothScrollTo((int) (appCompatRadioButton.getX() - 200), 0);
                    return;
                }
                return;
            case 1:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            case 2:
                DeferredValue deferredValue = (DeferredValue) target;
                ResultFuture resultFuture = (ResultFuture) argument;
                // Checked before the lock is taken, so a second call with the value already set
                // fails fast with IllegalStateException.
                if (deferredValue.value != DeferredValue.UNSET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                // Swapping out the pending callback and storing the value under one lock means
                // code that synchronizes on the DeferredValue sees either the unset state with its
                // callback or the stored value, never a mix.
                synchronized (deferredValue) {
                    resultCallback = deferredValue.pending;
                    deferredValue.pending = null;
                    deferredValue.value = resultFuture;
                }
                // The captured callback is completed after the monitor is released, so its code
                // does not run while holding the DeferredValue lock.
                resultCallback.complete(resultFuture);
                return;
            case 3:
                addResult();
                return;
            case 4:
                ThreadConfig request = (ThreadConfig) target;
                // Applies the requested priority and, when present, the StrictMode policy to the
                // current thread before running the wrapped runnable; neither is restored
                // afterwards, so both stay on the thread for later work.
                android.os.Process.setThreadPriority(request.priority);
                StrictMode.ThreadPolicy policy = request.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                ((Runnable) argument).run();
                return;
            case 5:
                Callable callable = (Callable) target;
                TaskCompleter completer = (CompletionSource) argument;
                try {
                    // The callable's result, or the Exception it throws, is moved into the
                    // completer; Errors are not caught and propagate out of run().
                    completer.set(callable.call());
                } catch (Exception e) {
                    completer.setException(e);
                }
                return;
            case 6:
                ((SettingsWriter) target).putValue((String) argument, Boolean.FALSE);
                return;
            case 7:
                SaveRequest saveRequest = (SaveRequest) target;
                ((Store) saveRequest.payload).saveAll((String) saveRequest.store, (List) argument);
                return;
            case 8:
                TransportInitializer transportInitializer = (TransportInitializer) target;
                // getClass() here serves only as a null check on the initializer.
                transportInitializer.getClass();
                // Any Exception from building or scheduling is swallowed, so the latch is still
                // counted down and a thread waiting on it is released.
                try {
                    TransportHolder holder = transportInitializer.transportHolder;
                    TransportFactory withPriority = ((TransportFactory) holder.factory).withPriority(Priority.HIGHEST);
                    TransportRuntime.getInstance().scheduler.schedule(withPriority, 1);
                } catch (Exception unused) {
                    // Scheduling failures are ignored
                }
                ((CountDownLatch) argument).countDown();
                return;
            case 9:
                int i = JobInfoSchedulerService.q;
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                return;
            case 10:
                PurchaseFlowContinuation purchaseFlowContinuation = (PurchaseFlowContinuation) target;
                PurchaseResult result = (PurchaseResult) argument;
                int i2 = PurchaseFlowContinuation.FLOW_CODE;
                // The purchase result and this continuation are bundled into a PurchaseCallback
                // and handed to the continuation's dispatcher instead of running inline.
                purchaseFlowContinuation.dispatcher.schedule(new PurchaseCallback(result, purchaseFlowContinuation));
                return;
            case 11:
                Runnable runnable = (Runnable) argument;
                ScopedLock scopedLock = (ScopedLock) target;
                // getClass() acts as a null check, so a null lock fails before any work starts.
                scopedLock.getClass();
                // The finally block releases the lock whether the runnable returns or throws.
                try {
                    runnable.run();
                    return;
                } finally {
                    scopedLock.release();
                }
            case 12:
                ((IntentHandler) target).handle((Intent) argument);
                return;
            case 13:
                CompletionCallback completionCallback = (CompletionCallback) argument;
                ValueProvider valueProvider = (ValueProvider) target;
                try {
                    // A value from the provider goes to onComplete; an Exception thrown by
                    // provide() or by onComplete itself goes to the callback's error handler
                    // instead.
                    completionCallback.onComplete(valueProvider.provide());
                    return;
                } catch (Exception e) {
                    completionCallback.errorHandler.report(e);
                    return;
                }
            case 14:
                DemoActivity demoActivity = (DemoActivity) target;
                Intrinsics.checkNotNullParameter(demoActivity, "this$0");
                HorizontalScrollView scrollView2 = (HorizontalScrollView) ((ControlBarBinding) demoActivity.getBinding().controlBarBinding).scrollView;
                if (scrollView2 != null) {
                    // Scrolls the bar's left edge to the button's right edge; for example, x = 500
                    // and width = 120 give a scroll position of 620.
                    scrollView2.smoothScrollTo((int) (((AppCompatRadioButton) argument).getX() + ((AppCompatRadioButton) argument).getWidth()), 0);
                    return;
                }
                return;
            default:
                // Reached for any mode other than 0 to 14, including negative values.
                MainActivity mainActivity = (MainActivity) target;
                int i3 = MainActivity.startIndex;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.updateTrackInfo((MediaItem) argument);
                return;
        }
    }
}

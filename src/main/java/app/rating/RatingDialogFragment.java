/*
 * Shows a five-star rating dialog along the bottom of the screen and acts on the chosen rating.
 * onCreateView must run first: it checks the layout, fills the binding and the star fields, and
 * routes clicks and touches on the stars and the submit button back to this fragment. A touch or
 * drag is hit-tested in screen coordinates and turned into a click on the star under the finger.
 * onClick then calls one of five selection methods, which update the shared rating and
 * selectedStar fields, the star icons and the texts. Submitting with a rating stores a preference
 * value, then either hands off to a feedback mail or to an in-app review request, and dismisses
 * the dialog.
 */
package app.rating;

import app.tasks.DelayedActionRunnable;

import app.binding.RatingViews;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.DialogFragment;

import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.AppBooster;

import app.util.AppUtils;

import app.version.AnalyticsLogger;

import app.logging.LoggerHolder;

import app.appopen.AppOpenManager;

import kotlin.ranges.IntRange;

/**
 * Dialog fragment that is its own click and touch listener, so the five stars and the submit
 * button all report to onClick and onTouch here.
 */
public final class RatingDialogFragment extends DialogFragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * Root view returned by onCreateView and cleared in onDestroyView; every later lookup through
     * it checks for null first, so after the view is destroyed those lookups simply do nothing.
     */
    public ConstraintLayout containerLayout;
    /**
     * Binding with the submit button, container and the two text views, set once in onCreateView;
     * scheduleAction and the selection methods use it without a null check, so they must only run
     * after onCreateView.
     */
    public RatingViews ratingViews;
    /**
     * Current rating: 0 means nothing chosen yet, the selection methods set 1 to 5, and the submit
     * branch of onClick reads it.
     */
    public Integer rating = 0;
    /**
     * Scratch buffers reused by isPointInView on every call; each call overwrites them, so their
     * contents are only valid until the next hit test.
     */
    public final Rect drawingRect = new Rect();
    public final int[] screenLocation = new int[2];

    public ImageView feedbackIcon;
    /**
     * Star fields in rating order: selection method N fills the first N of these fields with one
     * drawable and the rest with another.
     */
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    /**
     * Star view chosen last; each selection method compares against it to skip work when the same
     * star is chosen again.
     */
    public ImageView selectedStar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, since the dialog attaches the view itself.
        View view = inflater.inflate(2131558552, container, false);

        // Every required child must exist; otherwise report the first missing id
        int missingId = 2131362010;
        // Before each lookup missingId is moved to the id being checked, so when any check fails
        // the value left in it is exactly the failing id used in the exception below.
        if (((ConstraintLayout) view.findViewById(2131362010)) != null) {
            missingId = 2131362373;
            AppCompatButton btnSubmit = (AppCompatButton) view.findViewById(2131362373);
            if (btnSubmit != null) {
                missingId = 2131362374;
                if (((ImageView) view.findViewById(2131362374)) != null) {
                    // The root view itself is used as the container, so the layout's root must be
                    // a ConstraintLayout or this cast throws.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    missingId = 2131362377;
                    if (((ConstraintLayout) view.findViewById(2131362377)) != null) {
                        missingId = 2131362378;
                        if (((ImageButton) view.findViewById(2131362378)) != null) {
                            missingId = 2131362379;
                            if (((ImageView) view.findViewById(2131362379)) != null) {
                                missingId = 2131362380;
                                if (((ImageButton) view.findViewById(2131362380)) != null) {
                                    missingId = 2131362381;
                                    if (((ImageView) view.findViewById(2131362381)) != null) {
                                        missingId = 2131362382;
                                        if (((ImageView) view.findViewById(2131362382)) != null) {
                                            missingId = 2131362495;
                                            TextView textView = (TextView) view.findViewById(2131362495);
                                            if (textView != null) {
                                                missingId = 2131362497;
                                                TextView textView2 = (TextView) view.findViewById(2131362497);
                                                if (textView2 != null) {
                                                    // Only the submit button, container and the two
                                                    // texts go into the binding; the star and feedback
                                                    // views are looked up again below and kept in their
                                                    // own fields.
                                                    RatingViews binding = new RatingViews(0);
                                                    binding.submitButton = btnSubmit;
                                                    binding.container = constraintLayout;
                                                    binding.titleText = textView;
                                                    binding.subtitleText = textView2;
                                                    this.ratingViews = binding;
                                                    this.containerLayout = constraintLayout;
                                                    Dialog dialog = getDialog();
                                                    // A transparent ColorDrawable(0) leaves only the
                                                    // layout's own background visible, and feature 1 is
                                                    // Window.FEATURE_NO_TITLE; requestFeature only works
                                                    // before the dialog's content is set, which is why
                                                    // it is done here and not in onStart.
                                                    if (dialog != null && dialog.getWindow() != null) {
                                                        Dialog dialog2 = getDialog();
                                                        Intrinsics.checkNotNull(dialog2);
                                                        Window window = dialog2.getWindow();
                                                        Intrinsics.checkNotNull(window);
                                                        window.setBackgroundDrawable(new ColorDrawable(0));
                                                        Dialog dialog3 = getDialog();
                                                        Intrinsics.checkNotNull(dialog3);
                                                        Window window2 = dialog3.getWindow();
                                                        Intrinsics.checkNotNull(window2);
                                                        window2.requestFeature(1);
                                                    }
                                                    // Each star field takes its view from one id, and
                                                    // the click and touch listeners below use the same
                                                    // five ids, so onClick's id branches line up with
                                                    // these fields.
                                                    View containerLayout = this.containerLayout;
                                                    this.feedbackIcon = containerLayout != null ? (ImageView) containerLayout.findViewById(2131362374) : null;
                                                    this.star1 = containerLayout != null ? (ImageView) containerLayout.findViewById(2131362379) : null;
                                                    this.star2 = containerLayout != null ? (ImageView) containerLayout.findViewById(2131362381) : null;
                                                    this.star3 = containerLayout != null ? (ImageView) containerLayout.findViewById(2131362382) : null;
                                                    this.star4 = containerLayout != null ? (ImageView) containerLayout.findViewById(2131362380) : null;
                                                    this.star5 = containerLayout != null ? (ImageView) containerLayout.findViewById(2131362378) : null;

                                                    AnalyticsLogger logger = LoggerHolder.logger;
                                                    RatingViews ratingViews = this.ratingViews;
                                                    Intrinsics.checkNotNull(ratingViews);
                                                    ((AppCompatButton) ratingViews.submitButton).toString();
                                                    Object[] args = new Object[0];
                                                    logger.getClass();
                                                    AnalyticsLogger.log(args);
                                                    // The submit button and each star id get this
                                                    // fragment as click listener, so all their clicks
                                                    // end in onClick.
                                                    if (containerLayout != null) {
                                                        AppCompatButton btnSubmit2 = (AppCompatButton) containerLayout.findViewById(2131362373);
                                                        if (btnSubmit2 != null) {
                                                            btnSubmit2.setOnClickListener(this);
                                                        }
                                                    }
                                                    if (containerLayout != null) {
                                                        ImageView ivDissatisfied = (ImageView) containerLayout.findViewById(2131362379);
                                                        if (ivDissatisfied != null) {
                                                            ivDissatisfied.setOnClickListener(this);
                                                        }
                                                    }
                                                    if (containerLayout != null) {
                                                        ImageView star3 = (ImageView) containerLayout.findViewById(2131362381);
                                                        if (star3 != null) {
                                                            star3.setOnClickListener(this);
                                                        }
                                                    }
                                                    if (containerLayout != null) {
                                                        ImageView star4 = (ImageView) containerLayout.findViewById(2131362382);
                                                        if (star4 != null) {
                                                            star4.setOnClickListener(this);
                                                        }
                                                    }
                                                    if (containerLayout != null) {
                                                        ImageView ivNeutral = (ImageView) containerLayout.findViewById(2131362380);
                                                        if (ivNeutral != null) {
                                                            ivNeutral.setOnClickListener(this);
                                                        }
                                                    }
                                                    if (containerLayout != null) {
                                                        ImageView ivSatisfied = (ImageView) containerLayout.findViewById(2131362378);
                                                        if (ivSatisfied != null) {
                                                            ivSatisfied.setOnClickListener(this);
                                                        }
                                                    }
                                                    // bringToFront moves the feedback icon to the top of
                                                    // its parent's drawing order, so it is drawn over
                                                    // siblings that overlap it.
                                                    if (containerLayout != null) {
                                                        ImageView feedbackIcon = (ImageView) containerLayout.findViewById(2131362374);
                                                        if (feedbackIcon != null) {
                                                            feedbackIcon.bringToFront();
                                                        }
                                                    }
                                                    // The same five star ids also get this fragment as
                                                    // touch listener, which lets onTouch turn a press or
                                                    // a slide into star clicks.
                                                    if (containerLayout != null) {
                                                        ImageView onTouchDissatisfied = (ImageView) containerLayout.findViewById(2131362379);
                                                        if (onTouchDissatisfied != null) {
                                                            onTouchDissatisfied.setOnTouchListener(this);
                                                        }
                                                    }
                                                    if (containerLayout != null) {
                                                        ImageView onTouchNeutral = (ImageView) containerLayout.findViewById(2131362381);
                                                        if (onTouchNeutral != null) {
                                                            onTouchNeutral.setOnTouchListener(this);
                                                        }
                                                    }
                                                    if (containerLayout != null) {
                                                        ImageView onTouchSatisfied = (ImageView) containerLayout.findViewById(2131362382);
                                                        if (onTouchSatisfied != null) {
                                                            onTouchSatisfied.setOnTouchListener(this);
                                                        }
                                                    }
                                                    if (containerLayout != null) {
                                                        ImageView onTouchAngry = (ImageView) containerLayout.findViewById(2131362380);
                                                        if (onTouchAngry != null) {
                                                            onTouchAngry.setOnTouchListener(this);
                                                        }
                                                    }
                                                    if (containerLayout != null) {
                                                        ImageView onTouchHappy = (ImageView) containerLayout.findViewById(2131362378);
                                                        if (onTouchHappy != null) {
                                                            onTouchHappy.setOnTouchListener(this);
                                                        }
                                                    }
                                                    // The returned root is the same view that was
                                                    // inflated above.
                                                    return this.containerLayout;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one of the lookups above failed; getResourceName turns the numeric id
        // into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the root is cleared; the star fields, feedbackIcon and the binding keep their
        // references.
        this.containerLayout = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so its size and position are set here each time the
        // dialog starts.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                // The rectangle starts at 0, so its width equals the display's widthPixels; -2 is
                // WRAP_CONTENT, letting the height follow the content.
                Rect rect = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
                window.setLayout(rect.width(), -2);
                // 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL (80 | 1); with bottom gravity
                // the y of 25 pixels lifts the dialog that far above the bottom edge, and the
                // changed attributes must be written back with setAttributes to take effect.
                window.setGravity(81);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.y = 25;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View containerLayout = this.containerLayout;
        // Submit starts disabled and only a star click enables it again; the zero-rating toast in
        // onClick is a second guard behind this.
        AppCompatButton btnSubmit = containerLayout != null ? (AppCompatButton) containerLayout.findViewById(2131362373) : null;
        if (btnSubmit != null) {
            btnSubmit.setEnabled(false);
        }
        // Posts action type 1 to run 170 ms after the view is created.
        scheduleAction(1);
    }

    /**
     * Posts a DelayedActionRunnable with the given type and this fragment on the container, to run
     * on the main thread after 170 ms; if the container is null nothing is posted.
     */
    public void scheduleAction(int actionType) {
        ConstraintLayout container = (ConstraintLayout) this.ratingViews.container;
        if (container != null) {
            container.postDelayed(new DelayedActionRunnable(actionType, this), 170L);
        }
    }

    /**
     * When the fragment has no context the drawable passed is null, which clears the image instead
     * of setting the given one.
     */
    public void setStarIcon(ImageView view, int drawableResId) {
        Context context = getContext();
        view.setImageDrawable(context != null ? context.getDrawable(drawableResId) : null);
    }

    /**
     * Tests whether a screen point lies inside a view: the drawing rectangle is in the view's own
     * coordinates and is shifted by the view's on-screen position. Example: a view of 80x80 at
     * screen (100, 500) with no scroll gives (100, 500, 180, 580), so (150, 540) is inside.
     */
    public boolean isPointInView(View view, int x, int y) {
        Intrinsics.checkNotNullParameter(view, "view");
        Rect rect = this.drawingRect;
        view.getDrawingRect(rect);
        int[] location = this.screenLocation;
        view.getLocationOnScreen(location);
        // Without this shift the rectangle would be relative to the view and could not be compared
        // with the raw event coordinates from onTouch.
        rect.offset(location[0], location[1]);
        // Rect.contains includes the left and top edges but not the right and bottom, so in the
        // example x = 180 is outside.
        return rect.contains(x, y);
    }

    /**
     * Selects rating 1; a TRUE skipAnimation changes only the rating and the star icons, while
     * null or FALSE also updates the submit text, title, subtitle and feedback icon.
     */
    public void selectOneStar(Boolean skipAnimation) {
        // onTouch fires a click on every move event over a star, so repeated calls for the star
        // already chosen stop here; this also returns at once when both the field and selectedStar
        // are null.
        if (Intrinsics.areEqual(this.selectedStar, this.star1)) {
            return;
        }
        this.selectedStar = this.star1;
        if (!Intrinsics.areEqual(skipAnimation, Boolean.TRUE)) {
            ((AppCompatButton) this.ratingViews.submitButton).setText(getString(2131951914));
            ((TextView) this.ratingViews.titleText).setText(getString(2131951886));
            ((TextView) this.ratingViews.subtitleText).setText(getString(2131951903));
            ImageView view = this.feedbackIcon;
            if (view != null) {
                setStarIcon(view, 2131231117);
            }
        }
        // The first star gets the first drawable and stars two to five the second.
        this.rating = 1;
        ImageView view1 = this.star1;
        if (view1 != null) {
            setStarIcon(view1, 2131231138);
        }
        ImageView view2 = this.star2;
        if (view2 != null) {
            setStarIcon(view2, 2131231139);
        }
        ImageView view3 = this.star3;
        if (view3 != null) {
            setStarIcon(view3, 2131231139);
        }
        ImageView view4 = this.star4;
        if (view4 != null) {
            setStarIcon(view4, 2131231139);
        }
        ImageView view5 = this.star5;
        if (view5 != null) {
            setStarIcon(view5, 2131231139);
        }
    }

    /**
     * Selects rating 2 with the same texts and feedback icon as rating 1; the first two stars get
     * the first drawable.
     */
    public void selectTwoStars(Boolean skipAnimation) {
        if (Intrinsics.areEqual(this.selectedStar, this.star2)) {
            return;
        }
        this.selectedStar = this.star2;
        if (!Intrinsics.areEqual(skipAnimation, Boolean.TRUE)) {
            ((AppCompatButton) this.ratingViews.submitButton).setText(getString(2131951914));
            ((TextView) this.ratingViews.titleText).setText(getString(2131951886));
            ((TextView) this.ratingViews.subtitleText).setText(getString(2131951903));
            ImageView view = this.feedbackIcon;
            if (view != null) {
                setStarIcon(view, 2131231117);
            }
        }
        this.rating = 2;
        ImageView view1 = this.star1;
        if (view1 != null) {
            setStarIcon(view1, 2131231138);
        }
        ImageView view2 = this.star2;
        if (view2 != null) {
            setStarIcon(view2, 2131231138);
        }
        ImageView view3 = this.star3;
        if (view3 != null) {
            setStarIcon(view3, 2131231139);
        }
        ImageView view4 = this.star4;
        if (view4 != null) {
            setStarIcon(view4, 2131231139);
        }
        ImageView view5 = this.star5;
        if (view5 != null) {
            setStarIcon(view5, 2131231139);
        }
    }

    /**
     * Selects rating 3 with the same texts as ratings 1 and 2 but its own feedback icon; the first
     * three stars get the first drawable.
     */
    public void selectThreeStars(Boolean skipAnimation) {
        if (Intrinsics.areEqual(this.selectedStar, this.star3)) {
            return;
        }
        this.selectedStar = this.star3;
        if (!Intrinsics.areEqual(skipAnimation, Boolean.TRUE)) {
            ((AppCompatButton) this.ratingViews.submitButton).setText(getString(2131951914));
            ((TextView) this.ratingViews.titleText).setText(getString(2131951886));
            ((TextView) this.ratingViews.subtitleText).setText(getString(2131951903));
            ImageView view = this.feedbackIcon;
            if (view != null) {
                setStarIcon(view, 2131231118);
            }
        }
        this.rating = 3;
        ImageView view1 = this.star1;
        if (view1 != null) {
            setStarIcon(view1, 2131231138);
        }
        ImageView view2 = this.star2;
        if (view2 != null) {
            setStarIcon(view2, 2131231138);
        }
        ImageView view3 = this.star3;
        if (view3 != null) {
            setStarIcon(view3, 2131231138);
        }
        ImageView view4 = this.star4;
        if (view4 != null) {
            setStarIcon(view4, 2131231139);
        }
        ImageView view5 = this.star5;
        if (view5 != null) {
            setStarIcon(view5, 2131231139);
        }
    }

    /**
     * Selects rating 4 with a title and subtitle shared only with rating 5; the first four stars
     * get the first drawable.
     */
    public void selectFourStars(Boolean skipAnimation) {
        if (Intrinsics.areEqual(this.selectedStar, this.star4)) {
            return;
        }
        this.selectedStar = this.star4;
        if (!Intrinsics.areEqual(skipAnimation, Boolean.TRUE)) {
            ((AppCompatButton) this.ratingViews.submitButton).setText(getString(2131951914));
            ((TextView) this.ratingViews.titleText).setText(getString(2131951656));
            ((TextView) this.ratingViews.subtitleText).setText(getString(2131951951));
            ImageView view = this.feedbackIcon;
            if (view != null) {
                setStarIcon(view, 2131231119);
            }
        }
        this.rating = 4;
        ImageView view1 = this.star1;
        if (view1 != null) {
            setStarIcon(view1, 2131231138);
        }
        ImageView view2 = this.star2;
        if (view2 != null) {
            setStarIcon(view2, 2131231138);
        }
        ImageView view3 = this.star3;
        if (view3 != null) {
            setStarIcon(view3, 2131231138);
        }
        ImageView view4 = this.star4;
        if (view4 != null) {
            setStarIcon(view4, 2131231138);
        }
        ImageView view5 = this.star5;
        if (view5 != null) {
            setStarIcon(view5, 2131231139);
        }
    }

    /**
     * Selects rating 5, the only rating with its own submit text; all five stars get the first
     * drawable.
     */
    public void selectFiveStars(Boolean skipAnimation) {
        if (Intrinsics.areEqual(this.selectedStar, this.star5)) {
            return;
        }
        this.selectedStar = this.star5;
        if (!Intrinsics.areEqual(skipAnimation, Boolean.TRUE)) {
            ((AppCompatButton) this.ratingViews.submitButton).setText(getString(2131951915));
            ((TextView) this.ratingViews.titleText).setText(getString(2131951656));
            ((TextView) this.ratingViews.subtitleText).setText(getString(2131951951));
            ImageView view = this.feedbackIcon;
            if (view != null) {
                setStarIcon(view, 2131231120);
            }
        }
        this.rating = 5;
        ImageView view1 = this.star1;
        if (view1 != null) {
            setStarIcon(view1, 2131231138);
        }
        ImageView view2 = this.star2;
        if (view2 != null) {
            setStarIcon(view2, 2131231138);
        }
        ImageView view3 = this.star3;
        if (view3 != null) {
            setStarIcon(view3, 2131231138);
        }
        ImageView view4 = this.star4;
        if (view4 != null) {
            setStarIcon(view4, 2131231138);
        }
        ImageView view5 = this.star5;
        if (view5 != null) {
            setStarIcon(view5, 2131231138);
        }
    }

    @Override
    public void onClick(View view) {
        // Only a rating of exactly 0 clears this flag; a null rating counts as rated and then
        // fails the range check below, so it ends in the review branch.
        boolean hasRating = true;
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == 2131362379) {
            View containerLayout = this.containerLayout;
            AppCompatButton button = containerLayout != null ? (AppCompatButton) containerLayout.findViewById(2131362373) : null;
            if (button != null) {
                button.setEnabled(true);
            }
            selectOneStar(null);
        } else if (viewId != null && viewId.intValue() == 2131362381) {
            View containerLayout = this.containerLayout;
            AppCompatButton button2 = containerLayout != null ? (AppCompatButton) containerLayout.findViewById(2131362373) : null;
            if (button2 != null) {
                button2.setEnabled(true);
            }
            selectTwoStars(null);
        } else if (viewId != null && viewId.intValue() == 2131362382) {
            View containerLayout = this.containerLayout;
            AppCompatButton button3 = containerLayout != null ? (AppCompatButton) containerLayout.findViewById(2131362373) : null;
            if (button3 != null) {
                button3.setEnabled(true);
            }
            selectThreeStars(null);
        } else if (viewId != null && viewId.intValue() == 2131362380) {
            View containerLayout = this.containerLayout;
            AppCompatButton button4 = containerLayout != null ? (AppCompatButton) containerLayout.findViewById(2131362373) : null;
            if (button4 != null) {
                button4.setEnabled(true);
            }
            selectFourStars(null);
        } else if (viewId != null && viewId.intValue() == 2131362378) {
            View containerLayout = this.containerLayout;
            AppCompatButton button5 = containerLayout != null ? (AppCompatButton) containerLayout.findViewById(2131362373) : null;
            if (button5 != null) {
                button5.setEnabled(true);
            }
            selectFiveStars(null);
        } else if (viewId != null && viewId.intValue() == 2131362373) {
            // Submit branch: the rating decides whether the dialog acts and closes or only shows a
            // toast.
            Integer currentRating = this.rating;
            if (currentRating != null && currentRating.intValue() == 0) {
                hasRating = false;
            }
            if (hasRating) {
                Context context = getContext();
                if (context != null) {
                    // -1 is stored under "countForRateDialog" with apply(), which updates the
                    // preferences in memory at once and writes them to disk in the background.
                    SharedPreferences prefs = (SharedPreferences) app.util2.AppUtils.createMediaSession(context).prefs;
                    prefs.edit().putInt("countForRateDialog", -1).apply();
                }
                // Ratings of 1 to 4 lead to a feedback mail, 5 to the store review
                IntRange ratingRange = new IntRange(1, 4);
                Integer currentRatingValue = this.rating;
                // Example: rating 3 is in 1..4 and leads to a mail whose text reads "Rated 3
                // Stars"; rating 5 is outside and goes to the review branch.
                if (currentRatingValue != null && ratingRange.contains(currentRatingValue)) {
                    try {
                        Context context2 = getContext();
                        Context applicationContext = context2 != null ? context2.getApplicationContext() : null;
                        // The flag is only set when the application object is an AppBooster with a
                        // controller; it is set before the mail is started.
                        AppBooster app = applicationContext instanceof AppBooster ? (AppBooster) applicationContext : null;
                        AppOpenManager appOpenManager = app != null ? app.adController : null;
                        if (appOpenManager != null) {
                            appOpenManager.isDisabled = true;
                        }
                        Context context3 = getContext();
                        if (context3 != null) {
                            // The first text joins two strings with a space; the second is built
                            // from the current rating.
                            AppUtils.sendFeedbackEmail(context3, getString(2131951916) + " " + getString(2131951658), "Rated " + this.rating + " Stars");
                        }
                    } catch (Throwable t) {
                        AnalyticsLogger logger = LoggerHolder.logger;
                        t.getMessage();
                        Object[] args = new Object[0];
                        logger.getClass();
                        AnalyticsLogger.log(args);
                    }
                } else {
                    try {
                        Context context4 = getContext();
                        Context applicationContext2 = context4 != null ? context4.getApplicationContext() : null;
                        AppBooster app2 = applicationContext2 instanceof AppBooster ? (AppBooster) applicationContext2 : null;
                        AppOpenManager appOpenManager2 = app2 != null ? app2.adController : null;
                        if (appOpenManager2 != null) {
                            appOpenManager2.isDisabled = true;
                        }
                        // requireActivity throws IllegalStateException when the fragment has no
                        // activity; the catch below handles it like any other failure.
                        AppUtils.requestInAppReview(requireActivity());
                    } catch (Throwable t2) {
                        AnalyticsLogger logger2 = LoggerHolder.logger;
                        t2.getMessage();
                        Object[] args2 = new Object[0];
                        logger2.getClass();
                        AnalyticsLogger.log(args2);
                    }
                }
                // Runs after either branch, whether the mail or review call succeeded or not.
                dismiss();
            } else {
                // With no rating the dialog stays open and only a toast is shown.
                Context context5 = getContext();
                if (context5 != null) {
                    String toastMessage = getString(2131951904);
                    Intrinsics.checkNotNullExpressionValue(toastMessage, "getString(...)");
                    app.util2.AppUtils.showToastOnMainThread(context5, toastMessage);
                }
            }
        }
    }

    // Forwards a touch over any star to that star's click handling
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A null event makes this throw a NullPointerException before anything else runs.
        Intrinsics.checkNotNull(event);
        // Raw coordinates are screen coordinates, matching the rectangles built by isPointInView;
        // the touched view v is not used because during a drag all events keep going to the star
        // that received ACTION_DOWN, so only the finger position says which star is under it.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        // Cancelling is blocked for the whole gesture and allowed again only on ACTION_UP (value
        // 1) or ACTION_CANCEL (3). Every event first blocks it, so the two steps must stay in this
        // order or the dialog stays cancelable mid-drag.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        if (event.getAction() == 1 || event.getAction() == 3) {
            setCancelable(true);
            Dialog dialog2 = getDialog();
            if (dialog2 != null) {
                dialog2.setCancelable(true);
            }
        }
        // Stars are tested from one to five and only the first hit is clicked; performClick goes
        // through the click listener into onClick, so pressing or dragging changes the rating as
        // the finger moves.
        ImageView star1 = this.star1;
        if (star1 != null && isPointInView(star1, x, y)) {
            AnalyticsLogger logger = LoggerHolder.logger;
            Object[] args = new Object[0];
            logger.getClass();
            AnalyticsLogger.log(args);
            View view = this.star1;
            if (view != null) {
                view.performClick();
            }
        } else {
            ImageView star2 = this.star2;
            if (star2 != null && isPointInView(star2, x, y)) {
                AnalyticsLogger logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                AnalyticsLogger.log(args);
                View view = this.star2;
                if (view != null) {
                    view.performClick();
                }
            } else {
                ImageView star3 = this.star3;
                if (star3 != null && isPointInView(star3, x, y)) {
                    AnalyticsLogger logger = LoggerHolder.logger;
                    Object[] args = new Object[0];
                    logger.getClass();
                    AnalyticsLogger.log(args);
                    View view = this.star3;
                    if (view != null) {
                        view.performClick();
                    }
                } else {
                    ImageView star4 = this.star4;
                    if (star4 != null && isPointInView(star4, x, y)) {
                        AnalyticsLogger logger = LoggerHolder.logger;
                        Object[] args = new Object[0];
                        logger.getClass();
                        AnalyticsLogger.log(args);
                        View view = this.star4;
                        if (view != null) {
                            view.performClick();
                        }
                    } else {
                        ImageView star5 = this.star5;
                        if (star5 != null && isPointInView(star5, x, y)) {
                            AnalyticsLogger logger = LoggerHolder.logger;
                            Object[] args = new Object[0];
                            logger.getClass();
                            AnalyticsLogger.log(args);
                            View view = this.star5;
                            if (view != null) {
                                view.performClick();
                            }
                        } else {
                            // A touch outside every star is only logged and leaves the selection
                            // as it is.
                            AnalyticsLogger logger = LoggerHolder.logger;
                            Object[] args = new Object[0];
                            logger.getClass();
                            AnalyticsLogger.log(args);
                        }
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the star's own touch handling still runs
        // and a tap also produces a normal click on release; the early return in the selection
        // methods makes that second click change nothing except enabling submit again.
        return false;
    }
}

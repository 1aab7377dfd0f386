// Stand-in for the circular progress view of the library at.grabner.circleprogress (not served by any
// registry here), with the members the app calls, including those of the app's modified copy
// (spinning flags, loudness warning, knob listeners). It keeps a value in 0..100, draws an arc by it,
// and in seek mode turns a touch into a value and tells its listener.
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CircleProgressView extends View {
    /**
     * Fixed at 100 here; the library's maximum is set with setMaxValue.
     */
    private static final float MAX_VALUE = 100f;

    public interface OnProgressChangedListener {
        void onProgressChanged(float value);
    }

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int[] barColors = {Color.rgb(0x21, 0x96, 0xF3)};
    private float value;
    private boolean seekModeEnabled;
    private boolean spinning;
    private boolean spinning1;
    private boolean spinning2;
    private boolean loudnessWarningAccepted;
    private boolean touchMoved;
    private OnProgressChangedListener onProgressChangedListener;
    private View.OnTouchListener onKnobTouchListener;
    private View.OnClickListener onKnobClickedListener;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(Color.argb(0x40, 0x80, 0x80, 0x80));
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Sets the value, kept in 0..100, redraws and tells the listener when it changed. */
    public void setValue(float newValue) {
        float clamped = Math.max(0f, Math.min(MAX_VALUE, newValue));
        boolean changed = clamped != value;
        value = clamped;
        invalidate();
        if (changed && onProgressChangedListener != null) {
            onProgressChangedListener.onProgressChanged(clamped);
        }
    }

    public float getValue() {
        return value;
    }

    public float getCurrentValue() {
        return value;
    }

    /** One colour draws the bar plainly; several are spread along it as a gradient. */
    public void setBarColor(int... colors) {
        if (colors != null && colors.length > 0) {
            barColors = colors.clone();
            shadeBar();
            invalidate();
        }
    }

    public void setSeekModeEnabled(boolean enabled) {
        seekModeEnabled = enabled;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        onProgressChangedListener = listener;
    }

    public void setOnKnobTouchListener(View.OnTouchListener listener) {
        onKnobTouchListener = listener;
    }

    public void setOnKnobClickedListener(View.OnClickListener listener) {
        onKnobClickedListener = listener;
    }

    public boolean isSpinning() {
        return spinning;
    }

    public void setSpinning(boolean spinning) {
        this.spinning = spinning;
        invalidate();
    }

    public void setSpinning1(boolean spinning) {
        spinning1 = spinning;
    }

    public void setSpinning2(boolean spinning) {
        spinning2 = spinning;
    }

    public void setLoudnessWarningResult(boolean accepted) {
        loudnessWarningAccepted = accepted;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float stroke = Math.max(2f, Math.min(w, h) / 12f);
        rimPaint.setStrokeWidth(stroke);
        barPaint.setStrokeWidth(stroke);
        float inset = stroke / 2f + 1f;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                w - getPaddingRight() - inset, h - getPaddingBottom() - inset);
        shadeBar();
    }

    private void shadeBar() {
        barPaint.setShader(null);
        barPaint.setColor(barColors[0]);
        if (barColors.length > 1 && bounds.width() > 0) {
            barPaint.setShader(new SweepGradient(bounds.centerX(), bounds.centerY(), barColors, null));
        }
    }

    /**
     * Draws only the rim and bar; the library also draws the value as text in the centre.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(bounds, 0f, 360f, false, rimPaint);
        // The bar starts at the top and runs clockwise in proportion to the value.
        canvas.drawArc(bounds, -90f, 360f * value / MAX_VALUE, false, barPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!seekModeEnabled) {
            return super.onTouchEvent(event);
        }
        if (onKnobTouchListener != null) {
            onKnobTouchListener.onTouch(this, event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                touchMoved = true;
                setValue(valueAt(event.getX(), event.getY()));
                return true;
            case MotionEvent.ACTION_UP:
                if (touchMoved) {
                    setValue(valueAt(event.getX(), event.getY()));
                } else if (onKnobClickedListener != null) {
                    onKnobClickedListener.onClick(this);
                } else {
                    setValue(valueAt(event.getX(), event.getY()));
                }
                return true;
            default:
                return true;
        }
    }

    /** The value at a touch point: its angle clockwise from the top, as a share of the full turn. */
    private float valueAt(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(x - bounds.centerX(), bounds.centerY() - y));
        if (angle < 0) {
            angle += 360.0;
        }
        return (float) (angle / 360.0 * MAX_VALUE);
    }
}

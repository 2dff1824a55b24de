/*
 * Draws a liquid-level gauge. Setters store the colours, the clamped progress level or the shape,
 * then call invalidate. onDraw derives a circle from the padded size, clips to it, fills a behind
 * wave and a front wave built by buildWave, and strokes the border outside the clip. A
 * ValueAnimator, created on the first start, sweeps phase from 0 to 1 endlessly and redraws on
 * every frame, which slides both waves sideways together.
 */
package com.galmeren.turbocleaner.custom.waves;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.galmeren.turbocleaner.R;

/**
 * Round gauge filled with water up to the progress level: a behind wave and a front wave, clipped
 * to the shape and outlined by a border. While started, the waves roll sideways.
 */
public class BoostedWaveView extends View {

    /**
     * The page the gauge belongs to. Every shape is drawn as a circle; the page's outline icon is
     * laid over the view.
     */
    public enum WaveShape { CPU, RAM, BATTERY, JUNK }

    /** Wave height as a share of the diameter. */
    private static final float AMPLITUDE_RATIO = 0.05f;
    /** One wave length spans the whole diameter. */
    private static final float WAVE_LENGTH_RATIO = 1.0f;
    /** The behind wave runs a quarter wave length ahead of the front one. */
    private static final float BEHIND_PHASE_SHIFT = 0.25f;
    /** Time for the waves to roll one wave length. */
    private static final long WAVE_PERIOD_MS = 1500L;
    /**
     * Converted to px by the screen density in the constructor; 2 dp at density 3 gives a 6 px
     * stroke.
     */
    private static final float BORDER_WIDTH_DP = 2f;
    /** Horizontal step between the points of a wave path, in px. */
    private static final float STEP_PX = 2f;

    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint behindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path frontPath = new Path();
    private final Path behindPath = new Path();
    private final Path clipPath = new Path();

    private WaveShape shape = WaveShape.RAM;
    /** Fill level, 0..100. */
    private int progress = 50;
    /** Wave offset in wave lengths, 0..1; the animator moves it. */
    private float phase;
    /**
     * Null until the first startWaveAnimation; stopWaveAnimation keeps the instance for reuse.
     */
    private ValueAnimator waveAnimator;

    public BoostedWaveView(Context context) {
        this(context, null);
    }

    public BoostedWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blue until a page sets its own colours.
        frontPaint.setStyle(Paint.Style.FILL);
        frontPaint.setColor(ContextCompat.getColor(context, R.color.wavesBlueFrontColor));
        behindPaint.setStyle(Paint.Style.FILL);
        behindPaint.setColor(ContextCompat.getColor(context, R.color.wavesBlueBackColor));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(BORDER_WIDTH_DP * getResources().getDisplayMetrics().density);
        borderPaint.setColor(ContextCompat.getColor(context, R.color.wavesBlueFrontColor));
    }

    public void setShape(WaveShape shape) {
        this.shape = shape;
        invalidate();
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        // For example, 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setFrontWaveColor(int color) {
        frontPaint.setColor(color);
        invalidate();
    }

    public void setBehindWaveColor(int color) {
        behindPaint.setColor(color);
        invalidate();
    }

    /**
     * Starts rolling the waves; a running animation is left as it is.
     */
    public void startWaveAnimation() {
        if (waveAnimator == null) {
            // Phase runs from 0 to 1 and then restarts at 0. A shift of one whole wave length
            // leaves the sine unchanged, so the wrap is not visible.
            waveAnimator = ValueAnimator.ofFloat(0f, 1f);
            waveAnimator.setDuration(WAVE_PERIOD_MS);
            waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
            waveAnimator.setInterpolator(new LinearInterpolator());
            waveAnimator.addUpdateListener(animation -> {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            });
        }
        // Calling start on a running animator would restart it from 0 and make the waves jump
        // back; the isStarted check prevents that.
        if (!waveAnimator.isStarted()) {
            waveAnimator.start();
        }
    }

    /**
     * Stops the waves where they are; startWaveAnimation rolls them again.
     */
    public void stopWaveAnimation() {
        if (waveAnimator != null) {
            // cancel leaves phase at its last value, but a later start runs the animator from 0
            // again, so the waves resume at phase 0.
            waveAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout, or when padding takes all the space, there is nothing to draw.
        if (width <= 0f || height <= 0f) {
            return;
        }
        float borderWidth = borderPaint.getStrokeWidth();
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        // The stroke is centred on the circle, so half the border width is taken off to keep it
        // inside the view: a 200 x 160 content area with a 6 px border gives radius 80 - 3 = 77.
        float radius = Math.min(width, height) / 2f - borderWidth / 2f;
        float diameter = radius * 2f;
        float left = centerX - radius;
        float right = centerX + radius;
        float bottom = centerY + radius;
        // The water line sits progress percent of the diameter above the bottom of the circle.
        float level = bottom - diameter * progress / 100f;
        // With diameter 154 and progress 25, the water line sits 38.5 px above the bottom and the
        // wave swings 7.7 px either side of it. Even at progress 0 some crests show above the
        // bottom, and at 100 the troughs leave gaps under the top.
        float amplitude = diameter * AMPLITUDE_RATIO;
        float waveLength = diameter * WAVE_LENGTH_RATIO;

        clipPath.reset();
        clipPath.addCircle(centerX, centerY, radius, Path.Direction.CW);

        // save and restore limit the clip to the waves; the border is drawn after restore so its
        // outer half is not cut off.
        canvas.save();
        canvas.clipPath(clipPath);
        // The behind wave is drawn first so the front wave covers it where they overlap.
        buildWave(behindPath, left, right, bottom, level, amplitude, waveLength, phase + BEHIND_PHASE_SHIFT);
        canvas.drawPath(behindPath, behindPaint);
        buildWave(frontPath, left, right, bottom, level, amplitude, waveLength, phase);
        canvas.drawPath(frontPath, frontPaint);
        canvas.restore();

        canvas.drawCircle(centerX, centerY, radius, borderPaint);
    }

    /**
     * A sine line at the water level from left to right, closed along the bottom.
     */
    private static void buildWave(Path path, float left, float right, float bottom, float level,
                                  float amplitude, float waveLength, float wavePhase) {
        path.reset();
        path.moveTo(left, bottom);
        // x advances by 2 px from left, so for left 0 and right 5 the loop stops at 4 and the
        // exact end point is added after it.
        for (float x = left; x <= right; x += STEP_PX) {
            // The angle grows by 2π per wave length. Screen y grows downward, so where the sine is
            // positive the line dips below the level.
            double angle = 2.0 * Math.PI * ((x - left) / waveLength + wavePhase);
            path.lineTo(x, level + amplitude * (float) Math.sin(angle));
        }
        double endAngle = 2.0 * Math.PI * ((right - left) / waveLength + wavePhase);
        path.lineTo(right, level + amplitude * (float) Math.sin(endAngle));
        // The path runs down to the bottom edge and closes back to the start point, so the fill
        // covers everything under the line; the circle clip trims the corners.
        path.lineTo(right, bottom);
        path.close();
    }
}

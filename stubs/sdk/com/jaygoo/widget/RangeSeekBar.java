// Stand-in for com.jaygoo.widget.RangeSeekBar (RangeSeekBar library by Jaygoo), with only the
// members this app uses: a read-only bar that shows one progress value within a range.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a rounded grey track, its green part up to the progress share, and a small round thumb at
 * that point. There is no touch handling.
 */
public class RangeSeekBar extends View {

    private static final int TRACK_COLOR = Color.parseColor("#DDDDDD");
    private static final int PROGRESS_COLOR = Color.parseColor("#4CAF50");

    private float mMin = 0;
    private float mMax = 100;
    private float mProgress = 0;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mTrackHeight;
    private float mThumbRadius;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTrackHeight = 4 * density;
        mThumbRadius = 7 * density;
    }

    /**
     * Sets the range and pulls the progress back into it.
     */
    public void setRange(float min, float max) {
        mMin = min;
        mMax = max;
        mProgress = clamp(mProgress);
        invalidate();
    }

    /**
     * Sets the progress, clamped to the range.
     */
    public void setProgress(float value) {
        mProgress = clamp(value);
        invalidate();
    }

    private float clamp(float value) {
        return Math.max(mMin, Math.min(mMax, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height the bar is as tall as its thumb.
        int height = (int) Math.ceil(mThumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + mThumbRadius;
        float right = getWidth() - getPaddingRight() - mThumbRadius;
        if (right <= left) {
            return;
        }
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float share = mMax > mMin ? (mProgress - mMin) / (mMax - mMin) : 0;
        float progressX = left + (right - left) * share;
        float corner = mTrackHeight / 2;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(TRACK_COLOR);
        mRect.set(left, centerY - corner, right, centerY + corner);
        canvas.drawRoundRect(mRect, corner, corner, mPaint);

        if (share > 0) {
            mPaint.setColor(PROGRESS_COLOR);
            mRect.set(left, centerY - corner, progressX, centerY + corner);
            canvas.drawRoundRect(mRect, corner, corner, mPaint);
        }

        // Thumb: white disc with a green ring.
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(progressX, centerY, mThumbRadius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mTrackHeight / 2);
        mPaint.setColor(PROGRESS_COLOR);
        canvas.drawCircle(progressX, centerY, mThumbRadius - mTrackHeight / 4, mPaint);
    }
}

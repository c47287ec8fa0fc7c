/*
 * Replaces a marked run of text with a rounded, colour-filled badge that shows an animated vector
 * dot followed by the text in white at 90% of the surrounding size. getSize prepares a shrunken
 * copy of the paint in mPaint and reports the badge width. draw ignores the paint it is handed and
 * measures and paints with mPaint, so getSize must run before draw. chooseHeight does nothing,
 * leaving line height to the text.
 */
package cubes.b92.screens.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public class LiveIndicatorAnimSpan extends ReplacementSpan implements LineHeightSpan {

    private final float mRadius;
    private final int mBgColor;
    private final Context mContext;
    private final int paddingHorizontal = 12;
    private final int mAnimation;

    /**
     * Set only in getSize; draw reads it without a null check and changes its colour.
     */
    private Paint mPaint;

    public LiveIndicatorAnimSpan(int bgColor, float radius, int animation, Context context) {
        super();
        mRadius = radius;
        mAnimation = animation;
        mBgColor = bgColor;
        mContext = context;
    }

    /**
     * Width is the text width plus the dot block plus one trailing padding. Example: text size 40
     * gives mPaint 36, a dot of 25.2 and a dot block of 25.2 + 12 + 12 = 49.2, so width =
     * textWidth + 61.2, truncated to int.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        mPaint = new Paint(paint);
        setLiveTextSize(mPaint);
        float textWidth = mPaint.measureText(text, start, end);
        float padding = (paddingHorizontal * 1f);

        float liveTextSize = dotWithPaddingWidth((float) getDotSize(mPaint));
        return (int) (textWidth + liveTextSize + padding);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        // A new drawable is inflated and started on every draw pass; if creation returns null,
        // nothing at all is painted for the span.
        final AnimatedVectorDrawableCompat animatedDrawable = AnimatedVectorDrawableCompat.create(mContext, mAnimation);

        if (animatedDrawable != null) {
            float dotSize = (float) (getDotSize(mPaint));
            float textWidth = mPaint.measureText(text, start, end);
            float dotWithPaddingWidth = dotWithPaddingWidth(dotSize);
            float startX = x + dotWithPaddingWidth;
            int paddingTop = 6;
            int paddingBottom = 0;
            // The badge extends 6 px above the ascent and ends at the descent; its right edge
            // works out to x plus exactly the width getSize reported.
            int rectangleTop = y - Math.abs(fontMetrics.ascent) - paddingTop;
            int rectangleBottom = y + fontMetrics.descent + paddingBottom;
            float rectangleRight = startX + textWidth + paddingHorizontal;
            RectF rect = new RectF(x, rectangleTop, rectangleRight, rectangleBottom);
            mPaint.setColor(mBgColor); // color fill
            canvas.drawRoundRect(rect, mRadius, mRadius, mPaint);
            mPaint.setColor(Color.WHITE); // color text
            canvas.drawText(text, start, end, startX, y, mPaint);
            // The dot sits one padding in from the badge's left edge, is dotSize wide, and its
            // bottom rests on the baseline y.
            int indicatorLeft = (int) (x + paddingHorizontal);
            int indicatorRight = indicatorLeft + ((int) dotSize);
            int vMargin = (int) (y - dotSize);
            animatedDrawable.setBounds(indicatorLeft, vMargin, indicatorRight, y);
            animatedDrawable.draw(canvas);
            animatedDrawable.start();
        }
    }

    private void setLiveTextSize(Paint paint) {
        float liveTextSize = (float) (paint.getTextSize() * 0.9);
        paint.setTextSize(liveTextSize);
    }

    private double getDotSize(Paint p) {
        return (p.getTextSize() * 0.70);
    }

    private float dotWithPaddingWidth(float dotSize) {
        return (dotSize + paddingHorizontal + paddingHorizontal * 1f);
    }

    @Override
    public void chooseHeight(CharSequence charSequence, int i, int i1, int i2, int i3, Paint.FontMetricsInt fontMetricsInt) {

    }
}

/*
 * Draws a marked run of text as white text on a rounded, colour-filled badge, with fixed 12 px
 * side padding and caller-given top and bottom padding. getSize shrinks the paint it receives to
 * 90% before measuring, while draw measures with whatever paint it is handed. chooseHeight leaves
 * line height untouched.
 */
package cubes.b92.screens.common;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class LiveIndicatorSpan extends ReplacementSpan implements LineHeightSpan {

    private final float mRadius;
    private final int mPaddingBottom;
    private final int mBgColor;
    private final int mPaddingTop;
    private final int mPaddingHorizontal = 12;

    public LiveIndicatorSpan(int bgColor, float radius, int paddingTop, int paddingBottom) {
        super();
        mBgColor = bgColor;
        mRadius = radius;
        mPaddingTop = paddingTop;
        mPaddingBottom = paddingBottom;
    }

    /**
     * Changes the caller's paint in place rather than a copy. Example: a text width of 80 gives a
     * span width of 80 + 24 = 104.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        setLiveTextSize(paint);

        float textWidth = paint.measureText(text, start, end);
        float padding = mPaddingHorizontal * 2f;

        return (int) (textWidth + padding);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();

        final int height = (fontMetrics.descent - fontMetrics.ascent);
        final int centerY = y + fontMetrics.descent - height / 2;

        float textWidth = paint.measureText(text, start, end);
        float padding = mPaddingHorizontal * 2f;

        // The badge reaches mPaddingTop above the font ascent and mPaddingBottom below the
        // descent, then spans the measured text plus both side paddings.
        int rectangleTop = y - Math.abs(fontMetrics.ascent) - mPaddingTop;
        int rectangleBottom = y + fontMetrics.descent + mPaddingBottom;
        float rectangleRight = textWidth + x + padding;

        RectF rect = new RectF(x, rectangleTop, rectangleRight, rectangleBottom);

        paint.setColor(mBgColor);
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        paint.setColor(Color.WHITE);
        // Text starts one side padding in from x, leaving equal padding after it up to the badge's
        // right edge.
        canvas.drawText(text, start, end, x + mPaddingHorizontal, y, paint);
    }

    private void setLiveTextSize(Paint paint) {
        float liveTextSize = (float) (paint.getTextSize() * 0.9);
        paint.setTextSize(liveTextSize);
    }

    @Override
    public void chooseHeight(CharSequence charSequence, int i, int i1, int i2, int i3, Paint.FontMetricsInt fontMetricsInt) {

    }
}

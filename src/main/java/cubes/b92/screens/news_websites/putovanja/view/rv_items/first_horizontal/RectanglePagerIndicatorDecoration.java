package cubes.b92.screens.news_websites.putovanja.view.rv_items.first_horizontal;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RectanglePagerIndicatorDecoration extends RecyclerView.ItemDecoration {


  /**
   * Density is read once, at class load, from the system display metrics, not from the
   * RecyclerView's context.
   */
  private static final float DP = Resources.getSystem().getDisplayMetrics().density;

  private final int mIndicatorHeight = (int) (DP * 15);

    /*
        How much is cut off the bottom of each indicator (lower the value, higher the visibility of indicator)
     */

  private final float marginBottom = DP * 20;

    /*
        How long is each indicator
     */

  private final float mIndicatorItemLength = DP * 40;

    /*
        Space between indicators
     */

  private final float mIndicatorItemPadding = DP * 10;

    /*
        We don't want to recalculate these values per draw loop
     */

  private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();
  /**
   * One Paint serves both passes, so each pass sets its colour before drawing.
   */
  private final Paint mPaint;


  public RectanglePagerIndicatorDecoration() {
    mPaint = new Paint();
    mPaint.setStrokeCap(Paint.Cap.ROUND);
    mPaint.setStrokeWidth(DP * 4);
    mPaint.setStyle(Paint.Style.FILL);
    mPaint.setAntiAlias(true);

  }

  @Override
  public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

    super.onDrawOver(c, parent, state);

        /*
            Calculates total width of all indicators
         */
    int itemCount = parent.getAdapter().getItemCount();
    float totalItemsLength = mIndicatorItemLength * itemCount;
    // Math.max keeps an empty adapter from producing negative padding.
    float paddingBetweenItems = Math.max(0, itemCount - 1) * mIndicatorItemPadding;
    // With 3 items: 3 * 40dp + 2 * 10dp = 140dp. On a 360dp-wide list this centres the first bar
    // at (360 - 140) / 2 = 110dp.
    final float indicatorTotalWidth = totalItemsLength + paddingBetweenItems;

        /*
            Determine starting position of first indicator
         */

    final float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2;

        /*
            Determine indicator's y position on canvas
         */

    final float indicatorPosY = parent.getHeight() - mIndicatorHeight;

        /*
            Draw all inactive indicators
         */

    drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount);

        /*
            Draw active indicators
         */

    final int activePosition;
    float itemOffset;
    // This cast requires the RecyclerView to use a LinearLayoutManager.
    LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
    // The first visible item counts even if only partly visible. During a forward swipe the
    // highlight therefore stays on the outgoing page until that page fully leaves.
    activePosition = layoutManager.findFirstVisibleItemPosition();
    if (activePosition == RecyclerView.NO_POSITION) {
      return;
    }
    final View activeChild = layoutManager.findViewByPosition(activePosition);
    int left = activeChild.getLeft();
    int width = activeChild.getWidth();
    // This is the fraction of the active page scrolled off the left edge. For example, left = -90
    // and width = 360 gives 0.25.
    itemOffset = -left / (float) width;

    drawHighLights(c, indicatorStartX, indicatorPosY, activePosition, mInterpolator.getInterpolation(itemOffset), itemCount);

  }

  /**
   * Inactive bars are drawn first, so the highlight is painted on top of them.
   */
  private void drawInactiveIndicators(Canvas c, float indicatorStartX, float indicatorPosY, int itemCount) {

        /*
            Set color of inactive indicators (50% transparent white)
         */

    mPaint.setColor(0x80FFFFFF);

        /*
            Distance between the starts of neighbouring indicators
         */

    final float itemWidth = mIndicatorItemLength + mIndicatorItemPadding;

        /*
            Create indicators
         */

    float start = indicatorStartX;
    // With zero items no bar is drawn.
    for (int i = 0; i < itemCount; i++) {

            /*
                Draw the indicator
             */

      RectF rect = new RectF(start, indicatorPosY,start + mIndicatorItemLength,mIndicatorHeight + indicatorPosY);
      rect.bottom -= marginBottom;
      c.drawRoundRect(rect, 10f, 10f, mPaint);

            /*
                Move to next indicator's position
             */

      start += itemWidth;
    }

  }

  /**
   * @param itemPosition    Highlight start index
   */
  private void drawHighLights(Canvas c, float indicatorStartX, float indicatorPosY,
                              int itemPosition, float currentPageOffset, int itemCount) {
    mPaint.setColor(0xFFFFFFFF);

        /*
            Determine highlight start position based on the active item
         */

    float highlightStart = indicatorStartX + (mIndicatorItemLength + mIndicatorItemPadding) * itemPosition;

    // The highlight covers exactly the inactive bar at itemPosition. For position 2 it starts 2 *
    // (40dp + 10dp) = 100dp after indicatorStartX.
    RectF rect = new RectF(highlightStart, indicatorPosY, highlightStart + mIndicatorItemLength, mIndicatorHeight + indicatorPosY);

    rect.bottom -= marginBottom;
    c.drawRoundRect(rect, 10f, 10f, mPaint);
  }
}

/*
 * Hosts a nested horizontal RecyclerView that snaps through a list of news one page at a time,
 * with a rectangle indicator drawn over it. Clicks in the carousel are forwarded to this view's
 * own listener. Each bind resets to the first page and hands the list to the adapter, which diffs
 * it. A touch listener decides on every event whether the enclosing scroll container may take the
 * gesture, so sideways swipes page the carousel while vertical ones scroll the outer list.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.first_horizontal;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cubes.b92.databinding.RvPutovanjaFirstHorizontalSectionItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;

public class PutovanjaFirstHorizontalSectionItemView extends BaseRvItemView<RvPutovanjaFirstHorizontalSectionItemBinding, RvListener>
    implements RvItemView<RvPutovanjaFirstHorizontalSectionItemBinding, RvListener> {

  private final RvAdapterHorizontalFirst mAdapter;

  public PutovanjaFirstHorizontalSectionItemView(RvPutovanjaFirstHorizontalSectionItemBinding viewBinding) {
    super(viewBinding);
    // The forwarding listener calls getListener() on each click, so it works even if the outer
    // listener is attached after construction.
    mAdapter = new RvAdapterHorizontalFirst(new RvListener() {
      @Override
      public void onNewsClick(NewsListItem data) {
        getListener().onNewsClick(data);
      }

      @Override
      public void onCommentIconClick(NewsListItem data) {
        getListener().onCommentIconClick(data);
      }
    });
    RecyclerView rv = viewBinding.recyclerView;
    rv.setAdapter(mAdapter);
    rv.addOnItemTouchListener(getItemTouchListener());
    rv.addItemDecoration(new RectanglePagerIndicatorDecoration());
    new PagerSnapHelper().attachToRecyclerView(rv);
  }

  @Override
  public void bind(List<NewsListItem> data) {
    RvPutovanjaFirstHorizontalSectionItemBinding vb = getViewBinding();

    // Scrolling back first makes a reused section start on page one instead of at the offset of
    // the list it showed before.
    vb.recyclerView.scrollToPosition(0);
    mAdapter.setData(data);
  }

  private RecyclerView.OnItemTouchListener getItemTouchListener() {
    return new RecyclerView.OnItemTouchListener() {

      private float lastX = 0;
      private float lastY = 0;

      @Override
      public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        float currX = e.getX();
        float currY = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
          lastX = currX;
          lastY = currY;
        }

        // A positive differenceX means the finger moved left, which scrolls forward. lastX and lastY
        // start again at each ACTION_DOWN, so the first event of a gesture is compared with itself.
        float differenceX = lastX - currX;
        float differenceY = lastY - currY;

        // A vertical move, or a tie such as 0 against 0 on ACTION_DOWN, falls to the else branch
        // and lets the parent intercept.
        if (Math.abs(differenceX) > Math.abs(differenceY)) {
          rv.getParent().requestDisallowInterceptTouchEvent(true);
          // The cast needs the nested RecyclerView to use a LinearLayoutManager.
          LinearLayoutManager layoutManager = ((LinearLayoutManager) rv.getLayoutManager());
          boolean canScrollForward = rv.canScrollHorizontally(1);
          boolean canScrollBackward = rv.canScrollHorizontally(-1);

          int lastItem = layoutManager.findLastCompletelyVisibleItemPosition();
          int firstItem = layoutManager.findFirstCompletelyVisibleItemPosition();

          boolean isLastItemVisible = lastItem == rv.getAdapter().getItemCount() - 1;
          boolean isFirstItemVisible = firstItem == 0;

          // Example: x going from 250 to 300 gives differenceX -50, a swipe back. The parent stays
          // blocked only while earlier items exist and item 0 is not fully visible; once it is,
          // the parent may take the gesture.
          if (differenceX <= 0) {
            if (canScrollBackward) {
              rv.getParent().requestDisallowInterceptTouchEvent(!isFirstItemVisible);
            } else {
              rv.getParent().requestDisallowInterceptTouchEvent(false);
            }
          } else {
            if (canScrollForward) {
              rv.getParent().requestDisallowInterceptTouchEvent(!isLastItemVisible);
            } else {
              rv.getParent().requestDisallowInterceptTouchEvent(false);
            }
          }
        } else {
          rv.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // The next event is compared with this one, not with the gesture start.
        lastX = currX;
        lastY = currY;
        // Returning false leaves the events to the RecyclerView's normal scrolling; this listener
        // only steers the parent.
        return false;
      }

      @Override
      public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
      }

      @Override
      public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
      }
    };
  }

}

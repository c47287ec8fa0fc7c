/*
 * Shows a horizontally paged list of news cards inside one row of an outer list. The constructor
 * connects an RvAdapterSlider, a touch interceptor, spacing between cards and a PagerSnapHelper,
 * so a swipe settles on a single card. Card clicks pass through an anonymous RvListener to this
 * row's own listener, which is looked up at click time. The touch interceptor decides for each
 * move event whether the parent list may take the gesture: horizontal drags stay in the slider
 * until it reaches its first or last card. Each bind scrolls back to the first card and then diffs
 * the new list into the adapter.
 */
package cubes.b92.screens.common.rv.common_items;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import cubes.b92.databinding.RvNewsSliderSectionItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;

public class NewsSliderSectionItemView extends BaseRvItemView<RvNewsSliderSectionItemBinding, RvListener>
	implements RvItemView<RvNewsSliderSectionItemBinding, RvListener> {

	/**
	 * The field initialiser runs before the constructor body, so the adapter already exists when
	 * the constructor attaches it. Calling getListener() inside each callback picks up whatever
	 * listener this row has at click time.
	 */
	private final RvAdapterSlider mAdapter = new RvAdapterSlider(new RvListener() {
		@Override
		public void onNewsClick(NewsListItem data) {
			getListener().onNewsClick(data);
		}

		@Override
		public void onCommentIconClick(NewsListItem data) {
			getListener().onCommentIconClick(data);
		}
	});

	public NewsSliderSectionItemView(RvNewsSliderSectionItemBinding viewBinding) {
		super(viewBinding);

		RecyclerView recyclerView = viewBinding.recyclerView;
		recyclerView.setAdapter(mAdapter);
		recyclerView.addOnItemTouchListener(getItemTouchListener());
		recyclerView.addItemDecoration(new ItemSpacingDecoration());

		// The snap helper makes a fling stop with one card aligned, instead of at an arbitrary
		// scroll offset.
		SnapHelper helper = new PagerSnapHelper();
		helper.attachToRecyclerView(recyclerView);
	}

	@Override
	public void bind(List<NewsListItem> data) {
		// A recycled row could still be scrolled into the middle of the previous section, so it
		// returns to the start before the new data arrives.
		getViewBinding().recyclerView.scrollToPosition(0);
		mAdapter.setData(data);
	}

	// Keeps horizontal swipes inside the slider unless it is already at an edge
	private RecyclerView.OnItemTouchListener getItemTouchListener() {
		return new RecyclerView.OnItemTouchListener() {
			// These hold the coordinates of the previous intercepted event, so dx and dy measure
			// the movement since that event, not since the gesture began.
			private float lastX;
			private float lastY;

			@Override
			public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
			}

			@Override
			public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
			}

			@Override
			public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
				float x = e.getX();
				float y = e.getY();
				// On ACTION_DOWN both deltas become 0, so the test below fails and the parent is
				// allowed to intercept until the finger actually moves.
				if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
					lastX = x;
					lastY = y;
				}

				float dx = lastX - x;
				float dy = lastY - y;

				// Ties, for example dx 5 and dy 5, count as vertical and go to the else branch.
				if(Math.abs(dx) > Math.abs(dy)) {
					// This first claims the gesture; the branches below then hand it back to the
					// parent when the slider is at an edge.
					rv.getParent().requestDisallowInterceptTouchEvent(true);
					LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();

					boolean canScrollRight = rv.canScrollHorizontally(1);
					boolean canScrollLeft = rv.canScrollHorizontally(-1);
					// Both calls return RecyclerView.NO_POSITION (-1) when no card is fully
					// visible, so neither edge test matches in that state.
					int lastPosition = manager.findLastCompletelyVisibleItemPosition();
					int firstPosition = manager.findFirstCompletelyVisibleItemPosition();
					boolean isLastPosition = lastPosition == rv.getAdapter().getItemCount() - 1;
					boolean isFirstPosition = firstPosition == 0;

					// A dx of 0 or less means the finger moved right and the content would scroll
					// toward its start. For example, lastX 100 and x 130 give dx -30: while the
					// first card is not fully visible the slider keeps the gesture, and once it
					// is, the parent gets it.
					if(dx <= 0)
						if(canScrollLeft)
							rv.getParent().requestDisallowInterceptTouchEvent(!isFirstPosition);
						else
							rv.getParent().requestDisallowInterceptTouchEvent(false);
					else
						if(canScrollRight)
							rv.getParent().requestDisallowInterceptTouchEvent(!isLastPosition);
						else
							rv.getParent().requestDisallowInterceptTouchEvent(false);

				}
				else rv.getParent().requestDisallowInterceptTouchEvent(false);

				// Reset at each ACTION_DOWN, so a gesture never starts from the previous one.
				lastX = x;
				lastY = y;

				// The slider never consumes events here; it only sets whether the parent may
				// intercept, and the RecyclerView still does its own scrolling.
				return false;
			}
		};
	}
}

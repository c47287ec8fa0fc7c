/*
 * Shows a slider of video cards that pages horizontally inside an outer list. The constructor
 * wires title clicks, the inner adapter, item spacing, page snapping and a touch listener once.
 * Then bindVideos resets the scroll and passes the videos to the adapter. Video taps are forwarded
 * to this view's listener, and the touch listener lets horizontal swipes page the slider until an
 * edge is reached.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.video;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import cubes.b92.databinding.RvSuperzenaVideoSectionBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.common.rv.common_items.ItemSpacingDecoration;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

import java.util.List;

public class SuperZenaVideoSectionItemView extends BaseRvItemView<RvSuperzenaVideoSectionBinding, RvListener>
        implements RvItemView<RvSuperzenaVideoSectionBinding, RvListener> {

    private final RvAdapterSuperZenaVideos mAdapter;

    public SuperZenaVideoSectionItemView(RvSuperzenaVideoSectionBinding binding) {
        super(binding);

        // Title taps report a video title click with the SuperWomen platform.
        binding.title.setOnClickListener(view -> {
            getListener().onVideoTitleClick(VideoPlatform.SuperWomen);
        });

        // The forwarding listener looks up getListener() at tap time, so it reaches whatever outer
        // listener is set at that moment.
        mAdapter = new RvAdapterSuperZenaVideos(new RvListener() {
            @Override
            public void onVideoNewsClick(VideoNewsItem item) {
                getListener().onVideoNewsClick(item);
            }
        });

        var rv = binding.recyclerView;

        rv.setAdapter(mAdapter);

        var itemTouchListener = getItemTouchListener();
        rv.addOnItemTouchListener(itemTouchListener);

        ItemSpacingDecoration itemSpacingDecoration = new ItemSpacingDecoration();
        rv.addItemDecoration(itemSpacingDecoration);

        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rv);
    }

    @Override
    public void bindVideos(List<VideoNewsItem> items) {
        // Scrolls back first because a reused section view may still show a later slide.
        getViewBinding().recyclerView.scrollToPosition(0);
        mAdapter.setData(items);
    }

    // Keeps horizontal swipes inside the slider unless its edge has been reached
    private RecyclerView.OnItemTouchListener getItemTouchListener() {
        return new RecyclerView.OnItemTouchListener() {

            // These hold the point of the previous event, so the deltas are per event, not
            // measured from the start of the gesture.
            private float lastX, lastY;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
                var x = event.getX();
                var y = event.getY();
                // A down event makes both deltas zero, so the vertical branch lets the parent
                // intercept.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastX = x;
                    lastY = y;
                }

                var dX = lastX - x;
                var dY = lastY - y;

                // Example: moving from (200, 100) to (230, 104) gives dX of -30 and dY of -4, so
                // the move is horizontal and takes the left branch.
                if (Math.abs(dX) > Math.abs(dY)) {
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(true);

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    var canScrollRight = recyclerView.canScrollHorizontally(1);
                    var canScrollLeft = recyclerView.canScrollHorizontally(-1);

                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // With an empty adapter both sides are -1, so lastItem is true.
                    boolean lastItem = lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1;
                    boolean firstItem = firstVisibleItemPosition == 0;

                    if (dX <= 0) {

                        if (canScrollLeft) {
                            recyclerView.getParent().requestDisallowInterceptTouchEvent(!firstItem);
                        } else {
                            recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                        }

                    } else {
                        if (canScrollRight) {
                            // The parent is kept out only while the last slide is not fully
                            // visible; once it is, the outer list may take the swipe.
                            recyclerView.getParent().requestDisallowInterceptTouchEvent(!lastItem);
                        } else {
                            recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                        }

                    }
                } else {
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                }

                lastX = x;
                lastY = y;

                // Returning false never intercepts, so the slider's own scrolling keeps handling
                // the gesture.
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

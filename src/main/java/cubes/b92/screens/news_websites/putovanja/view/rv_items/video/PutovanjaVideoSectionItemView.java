/*
 * Puts a nested, horizontally paging list of videos inside an outer list row. The constructor
 * builds the inner adapter and relays its video clicks to this row's listener. It also sends title
 * clicks with VideoPlatform.Travels, attaches a touch listener, and attaches a PagerSnapHelper so
 * the carousel settles on one card. bindVideos scrolls back to the first card and hands the new
 * list to the adapter, which diffs it. On each intercepted event, the touch listener decides
 * whether the parent may take the gesture: mainly horizontal moves stay with the carousel, and
 * vertical ones go to the outer list.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.video;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import cubes.b92.databinding.RvPutovanjaVideoSectionBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

import java.util.List;

public class PutovanjaVideoSectionItemView extends BaseRvItemView<RvPutovanjaVideoSectionBinding, RvListener> implements RvItemView<RvPutovanjaVideoSectionBinding, RvListener> {

    /**
     * Created once per row view and reused across binds, so setData diffs against the list left by
     * the previous bind.
     */
    private final RvAdapterPutovanjaVideos mAdapter;

    public PutovanjaVideoSectionItemView(RvPutovanjaVideoSectionBinding binding) {
        super(binding);

        binding.title.setOnClickListener(view -> getListener().onVideoTitleClick(VideoPlatform.Travels));
        // The inner adapter gets its own listener that forwards only video clicks. getListener()
        // is called at click time, so it uses whatever listener this row holds at that moment.
        mAdapter = new RvAdapterPutovanjaVideos(new RvListener() {
            @Override
            public void onVideoNewsClick(VideoNewsItem data) {
                getListener().onVideoNewsClick(data);
            }
        });
        RecyclerView diaryRecyclerView = binding.recyclerView;
        diaryRecyclerView.setAdapter(mAdapter);

        diaryRecyclerView.addOnItemTouchListener(getItemTouchListener());

        // Setting the paging
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(diaryRecyclerView);
    }

    @Override
    public void bindVideos(List<VideoNewsItem> items) {
        RvPutovanjaVideoSectionBinding binding = getViewBinding();
        // Scrolling to the start before the new data arrives makes a rebound row show its first
        // card instead of the offset left from earlier content.
        binding.recyclerView.scrollToPosition(0);
        mAdapter.setData(items);
    }


    private RecyclerView.OnItemTouchListener getItemTouchListener() {
        return new RecyclerView.OnItemTouchListener() {

            // The last seen coordinates. Each call overwrites them at the end, so a delta covers
            // one event to the next, not the whole gesture from its start.
            private float lastX;
            private float lastY;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                float currentX = e.getX();
                float currentY = e.getY();
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastX = currentX;
                    lastY = currentY;
                }
                // Delta is previous minus current, so deltaX > 0 means the finger moved left,
                // toward later items. lastX and lastY restart at each ACTION_DOWN.
                float deltaX = lastX - currentX;
                float deltaY = lastY - currentY;

                // This branch handles mainly horizontal motion: it first blocks the parent, then
                // refines the choice below. Example: a move from x=300, y=100 to x=280, y=104
                // gives deltaX 20 and deltaY -4, so this branch runs. On ACTION_DOWN both deltas
                // are 0, the test fails, and the parent stays free to intercept.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                    boolean canScrollHorizontallyFwd = rv.canScrollHorizontally(1);
                    boolean canScrollHorizontallyBack = rv.canScrollHorizontally(-1);

                    // Only completely visible items count, so a partly shown first or last card
                    // does not yet mark the start or the end.
                    int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    boolean endOfRecycler = lastPosition == rv.getAdapter().getItemCount() - 1;
                    boolean startOfRecycler = firstPosition == 0;

                    // A deltaX of zero or less means the finger moved right, toward earlier cards.
                    // The parent is kept out only while the list can scroll back and the first
                    // card is not fully visible.
                    if (deltaX <= 0) {
                        if (canScrollHorizontallyBack) {
                            rv.getParent().requestDisallowInterceptTouchEvent(!startOfRecycler);
                        } else {
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else { // scrolling right
                        // The parent is kept out while the list can still move forward and the
                        // last card is not fully shown. Once the end is reached, the parent may
                        // take the swipe.
                        if (canScrollHorizontallyFwd) {
                            rv.getParent().requestDisallowInterceptTouchEvent(!endOfRecycler);
                        } else {
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                } else {
                    // Mainly vertical motion, or a tie such as no motion at all, is handed back so
                    // the outer list can scroll.
                    rv.getParent().requestDisallowInterceptTouchEvent(false);
                }

                lastX = currentX;
                lastY = currentY;

                // Returning false never claims the event, so the RecyclerView's own scrolling
                // still handles the swipe, which is why onTouchEvent can stay empty.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

        };
    }
}

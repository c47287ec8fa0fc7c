/*
 * Renders the first news item as a large header and the remaining items as a horizontal carousel
 * that snaps to one item, and forwards every click to the listener from the base view. bind splits
 * the list, and the carousel adapter built in the constructor receives the tail through setData on
 * each bind. The carousel's touch listener only decides, event by event, whether the parent may
 * intercept. Sideways swipes stay in the carousel until it reaches an end, and other movement goes
 * to the outer list.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.nba;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import cubes.b92.common.tools.Tools;
import cubes.b92.databinding.RvSportNbaSectionBinding;
import cubes.b92.domain.model.Category;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;
import java.util.stream.Collectors;

public class SportNbaSectionItemView extends BaseRvItemView<RvSportNbaSectionBinding, RvListener> implements RvItemView<RvSportNbaSectionBinding, RvListener> {

    /**
     * The header click handlers read this when clicked, so a click sends the story from the latest
     * bind.
     */
    private NewsListItem mFirstNewsItem;
    private final RvAdapterNba mAdapter;

    public SportNbaSectionItemView(RvSportNbaSectionBinding viewBinding) {
        super(viewBinding);

        viewBinding.firstNews.setOnClickListener(v -> getListener().onNewsClick(mFirstNewsItem));
        viewBinding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mFirstNewsItem));
        viewBinding.titleLayout.setOnClickListener(v -> getListener().onCategoryTitleClick(1, Category.Type.Special));

        // Forwards carousel clicks to the outer listener, looked up at click time, so the items
        // and the header share one receiver.
        mAdapter = new RvAdapterNba(new RvListener() {
            @Override
            public void onNewsClick(NewsListItem item) {
                getListener().onNewsClick(item);
            }

            @Override
            public void onCommentIconClick(NewsListItem item) {
                getListener().onCommentIconClick(item);
            }
        });
        RecyclerView recyclerView = viewBinding.recyclerView;
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(getItemTouchListener());

        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * lastX and lastY belong to this one listener instance and carry the previous event's position
     * from one call to the next.
     */
    private RecyclerView.OnItemTouchListener getItemTouchListener() {
        return new RecyclerView.OnItemTouchListener() {
            private float lastX;
            private float lastY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();

                // lastX and lastY are reset when a gesture starts, so the first event gives no
                // movement. Later, for example, lastX 300 and x 280 give dX 20, which counts as a
                // swipe to the right.
                if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastX = x;
                    lastY = y;
                }
                float dX = lastX - x;
                float dY = lastY - y;

                // Equal magnitudes, such as the 0 and 0 of a down event, count as vertical and let
                // the parent intercept.
                if(Math.abs(dX) > Math.abs(dY)) { // horizontal swipe
                    Tools.log("horizontal swipe");
                    rv.getParent().requestDisallowInterceptTouchEvent(true);

                    Tools.log("x: " + x + ", y: " + y + ", lastX: " + lastX + ", lastY: " + lastY + ", dX: " + dX + ", dY: " + dY);

                    LinearLayoutManager lm = ((LinearLayoutManager) rv.getLayoutManager());

                    boolean canScrollRight = rv.canScrollHorizontally(1);
                    boolean canScrollLeft = rv.canScrollHorizontally(-1);

                    // These are completely visible positions, or -1 when no item is fully visible.
                    // With an empty adapter, getItemCount() - 1 is also -1, so lastItem is true
                    // and the parent may intercept.
                    int lastVisiblePosition = lm.findLastCompletelyVisibleItemPosition();
                    int firstVisiblePosition = lm.findFirstCompletelyVisibleItemPosition();

                    boolean lastItem = lastVisiblePosition == rv.getAdapter().getItemCount() - 1;
                    boolean firstItem = firstVisiblePosition == 0;

                    Tools.log("canScrollRight: " + canScrollRight + ", canScrollLeft: " + canScrollLeft + ", lastItem: " + lastItem + ", firstItem: " + firstItem);

                    if(dX > 0) { // right
                        Tools.log("horizontal swipe RIGHT");

                        if(canScrollRight) {
                            if(lastItem)
                                rv.getParent().requestDisallowInterceptTouchEvent(false);
                            else
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        else
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    else { // left
                        // Inside the horizontal branch dX cannot be zero, so here it is negative
                        // and x increased. This branch tests canScrollHorizontally(-1), toward
                        // earlier items, and keeps the gesture only while that is possible and
                        // position 0 is not completely visible.
                        Tools.log("horizontal swipe LEFT");

                        if(canScrollLeft) {
                            if(firstItem)
                                rv.getParent().requestDisallowInterceptTouchEvent(false);
                            else
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        else
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                else { // vertical swipe
                    Tools.log("vertical swipe");
                    rv.getParent().requestDisallowInterceptTouchEvent(false);
                }

                lastX = x;
                lastY = y;
                // Never claims the gesture, so the RecyclerView keeps scrolling on its own and
                // onTouchEvent is not called.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
        };
    }

    @Override
    public void bind(List<NewsListItem> data) {
        // Needs a non-empty list, because data.get(0) throws IndexOutOfBoundsException when the
        // list is empty.
        mFirstNewsItem = data.get(0);
        RvSportNbaSectionBinding vb = getViewBinding();
        vb.commentsCount.setText(String.valueOf(mFirstNewsItem.commentsCount));
        vb.category.setText(mFirstNewsItem.categoryTitle);
        vb.description.setText(mFirstNewsItem.description);
        ViewUtils.setLiveSportTitleText(vb.title, mFirstNewsItem.title, mFirstNewsItem.isLive);
        ViewUtils.loadImage(vb.image, mFirstNewsItem.image);
        // Set on every bind, visible or not, because a recycled view would otherwise show the
        // previous story's live state.
        vb.liveIcon.setVisibility(mFirstNewsItem.isLive ? View.VISIBLE : View.GONE);
        ViewUtils.startLiveIndicatorAnimation(vb.liveIcon, mFirstNewsItem.isLive);
        vb.commentsCount.setVisibility(mFirstNewsItem.commentsEnabled ? View.VISIBLE : View.GONE);

        // Returns a reused carousel to its first item before the new data arrives.
        vb.recyclerView.scrollToPosition(0);
        // Skips the header story: a 3-item list leaves 2 for the carousel, and a 1-item list
        // leaves it empty.
        List<NewsListItem> dataRest = data.stream().skip(1).collect(Collectors.toList());
        mAdapter.setData(dataRest);
    }
}

/*
 * View holder for a special section block: the section's first article is shown large in the block
 * itself, and the remaining articles go to a nested, paged list fed by RvAdapterSpecialNews. Taps
 * on the lead article, its comment count and the title bar go to this holder's listener; taps
 * inside the nested list are forwarded to that same listener. A touch listener on the nested list
 * decides, on each event, whether the enclosing scrolling parent may take over the gesture.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.special;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cubes.b92.databinding.RvSportSpecialSectionBinding;
import cubes.b92.domain.model.Category;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.Section;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;
import java.util.stream.Collectors;

public class SportSpecialSectionItemView
    extends BaseRvItemView<RvSportSpecialSectionBinding, RvListener>
    implements RvItemView<RvSportSpecialSectionBinding, RvListener>
{

    /**
     * Created once per holder and reused across binds; each bind updates it through diffing
     * instead of building a new adapter.
     */
    private final RvAdapterSpecialNews mAdapter;
    /**
     * Set by bind and read by the click handlers at tap time; before the first bind they hold null
     * and zero.
     */
    private NewsListItem mFirstNewsItem;
    private int sectionId;

    public SportSpecialSectionItemView(@NonNull RvSportSpecialSectionBinding binding) {
        super(binding);

        binding.firstNews.setOnClickListener(v -> getListener().onNewsClick(mFirstNewsItem));
        binding.commentsCount.setOnClickListener(
            v -> getListener().onCommentIconClick(mFirstNewsItem)
        );
        binding.titleLayout.setOnClickListener(
            v -> getListener().onCategoryTitleClick(sectionId, Category.Type.Special)
        );

        // The inner listener calls getListener() on each tap, so nested clicks reach whatever
        // outer listener is current at that moment.
        mAdapter = new RvAdapterSpecialNews(new RvListener() {
            @Override
            public void onNewsClick(NewsListItem data) {
                getListener().onNewsClick(data);
            }

            @Override
            public void onCommentIconClick(NewsListItem data) {
                getListener().onCommentIconClick(data);
            }

        });

        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.addOnItemTouchListener(getItemTouchListener());
        // PagerSnapHelper makes each fling or drag settle with one article snapped into place.
        new PagerSnapHelper().attachToRecyclerView(binding.recyclerView);
    }


    /**
     * Builds a listener that never consumes events and only sets the parent's interception flag:
     * the nested list keeps horizontal drags while it can still move, and the parent may take
     * vertical drags and drags at either end.
     */
    private RecyclerView.OnItemTouchListener getItemTouchListener() {
        return new RecyclerView.OnItemTouchListener() {

            // Reset at each ACTION_DOWN, so a touch's first event is measured against itself.
            private float lastX = 0, lastY = 0;


            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                float x = e.getX();
                float y = e.getY();
                // With both deltas zero after this reset, abs(dX) > abs(dY) fails, so a down event
                // takes the vertical branch and lets the parent intercept.
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastX = x;
                    lastY = y;
                }

                // Previous minus current: lastX 300 and x 260 give dX 40, a finger moving left, so
                // the content heads toward the end.
                float dX = lastX - x;
                float dY = lastY - y;

                // Only a move wider than it is tall counts as horizontal; dX 40, dY 10 takes this
                // branch, while a tie such as 10 and 10 goes vertical.
                if (Math.abs(dX) >  Math.abs(dY)) { // Horizontal Scrolling

                    // Claims the gesture first; the branches below may hand it back to the parent.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);

                    // Requires a LinearLayoutManager on the nested list, or this cast throws.
                    LinearLayoutManager layoutManager =
                        (LinearLayoutManager) rv.getLayoutManager();

                    boolean canScrollRight = rv.canScrollHorizontally(1);
                    boolean canScrollLeft = rv.canScrollHorizontally(-1);

                    // Positions are RecyclerView.NO_POSITION (-1) when no item is fully shown,
                    // which makes isFirst false.
                    int lastVisibleIndex = layoutManager.findLastCompletelyVisibleItemPosition() ;
                    int firstVisibleIndex = layoutManager.findFirstCompletelyVisibleItemPosition() ;

                    // With 5 items, isLast holds when position 4 is fully visible.
                    boolean isLast = lastVisibleIndex == rv.getAdapter().getItemCount() - 1;
                    boolean isFirst = firstVisibleIndex == 0;

                    // dX cannot be zero here, since abs(dX) > abs(dY) >= 0, so this branch means
                    // the finger moved right and the content heads toward the start.
                    if (dX <= 0 ) { // Scrolling to the left

                        if (canScrollLeft) {

                            // Even while some scroll toward the start remains, a fully visible
                            // item 0 lets the parent intercept.
                            if (isFirst) {
                                rv.getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                            }

                        } else {
                            // At the start edge the nested list cannot move, so the parent may
                            // take the drag.
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                        }

                    } else { // Scrolling to the right

                        // Mirrors the left case: the parent may intercept once the last item is
                        // fully visible or the list cannot move further toward the end.
                        if (canScrollRight) {

                            if (isLast) {
                                rv.getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                            }

                        } else {
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                        }

                    }


                } else { // Vertical Scrolling

                    // Vertical and tied moves let the parent intercept, so the outer list can
                    // scroll over this block.
                    rv.getParent().requestDisallowInterceptTouchEvent(false);
                }

                // Updated after every event, so each delta spans only the last step, and a
                // diagonal drag can switch branches from one event to the next.
                lastX = x;
                lastY = y;

                // Returning false leaves every event to the nested list's own handling, so
                // onTouchEvent is never routed to this listener.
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

    @Override
    public void bind(Section data) {
        // Requires at least one article: news.get(0) throws IndexOutOfBoundsException on an empty
        // section.
        List<NewsListItem> news = data.news();
        sectionId = data.id();
        // The first article is the lead of the block and only the rest go to the strip, so a
        // 4-article section puts 3 in the strip.
        mFirstNewsItem = news.get(0);
        RvSportSpecialSectionBinding binding = getViewBinding();

        ViewUtils.loadImage(binding.bgSection, data.bgImage());
        ViewUtils.loadImage(binding.logo, data.logo());
        binding.commentsCount.setText(String.valueOf(mFirstNewsItem.commentsCount()));
        binding.category.setText(mFirstNewsItem.categoryTitle());
        binding.description.setText(mFirstNewsItem.description());
        ViewUtils.setLiveSportTitleText(binding.title, mFirstNewsItem.title(), mFirstNewsItem.isLive());
        ViewUtils.loadImage(binding.image, mFirstNewsItem.image());
        binding.liveIcon.setVisibility(mFirstNewsItem.isLive() ? View.VISIBLE : View.GONE);
        ((AnimatedVectorDrawable) binding.liveIcon.getDrawable()).start();
        binding.commentsCount.setVisibility(mFirstNewsItem.commentsEnabled() ? View.VISIBLE : View.GONE);

        // Resets the strip to its start so that a reused holder does not keep another section's
        // scroll position.
        binding.recyclerView.scrollToPosition(0);
        // A single-article section yields an empty list here, leaving the strip with no items.
        List<NewsListItem> otherNews = news.stream().skip(1).collect(Collectors.toList());
        // setData diffs against what the adapter showed before, which for a reused holder is the
        // previous section's articles.
        mAdapter.setData(otherNews);
    }

}

/*
 * Shows the sport video section: the first video as a large tappable header and the rest as cards
 * in a horizontal, page-snapping RecyclerView fed through RvAdapterSportVideos. Taps on the header
 * and on cards report the video, and a title tap reports VideoPlatform.Sport, all through
 * getListener(). A touch listener on the inner list decides event by event whether the parent may
 * take the touch, so vertical drags go to the parent while horizontal drags page the cards.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.video;

import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cubes.b92.common.tools.Tools;
import cubes.b92.databinding.RvSportVideoSectionItemBinding;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

import java.util.List;
import java.util.stream.Collectors;

public class SportVideoSectionItemView extends BaseRvItemView<RvSportVideoSectionItemBinding, RvListener> implements RvItemView<RvSportVideoSectionItemBinding, RvListener> {

    private VideoNewsItem mFirstVideoItem;
    private final RvAdapterSportVideos mAdapter;

    public SportVideoSectionItemView(RvSportVideoSectionItemBinding binding) {
        super(binding);

        binding.firstVideo.setOnClickListener(v -> {
            getListener().onVideoNewsClick(mFirstVideoItem);
        });

        binding.titleLayout.setOnClickListener(v -> {
            getListener().onVideoTitleClick(VideoPlatform.Sport);
        });

        // This adapter listener only forwards card taps, calling getListener() at tap time so the
        // outer listener set then receives the video.
        mAdapter = new RvAdapterSportVideos(new RvListener() {
            @Override
            public void onVideoNewsClick(VideoNewsItem data) {
                getListener().onVideoNewsClick(data);
            }
        });
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(getItemTouchListener());
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
    }

    private RecyclerView.OnItemTouchListener getItemTouchListener() {
        return new RecyclerView.OnItemTouchListener() {
            // These hold the previous event's position and restart at each ACTION_DOWN.
            private float lastX = 0, lastY = 0;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                float x = e.getX();
                float y = e.getY();
                // On ACTION_DOWN the stored position is reset to the touch point, so dX and dY are
                // 0 and the vertical branch lets the parent intercept.
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastX = x;
                    lastY = y;
                }

                float dX = lastX - x;
                float dY = lastY - y;

                // Horizontal only when |dX| is strictly larger than |dY|: lastX 100, x 130, lastY
                // 50, y 60 gives dX -30 and dY -10, so horizontal.
                if(Math.abs(dX) > Math.abs(dY)) {
                    Tools.log("horizontal swipe");
                    // Every branch below sets the flag again, so the later call decides.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);

                    Tools.log("x: " + x + ", y: " + y + ", lastX: " + lastX + ", lastY: " + lastY + ", dX: " + dX + ", dY: " + dY);

                    LinearLayoutManager layoutManager = (LinearLayoutManager)rv.getLayoutManager();

                    boolean canScrollRight = rv.canScrollHorizontally(1);
                    boolean canScrollLeft = rv.canScrollHorizontally(-1);

                    // With no fully visible item the finder returns -1, so an empty adapter (count
                    // 0) counts as being at its last item.
                    boolean lastItem = layoutManager.findLastCompletelyVisibleItemPosition() == rv.getAdapter().getItemCount()-1;
                    boolean firstItem = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;

                    Tools.log("canScrollRight: " + canScrollRight + ", canScrollLeft: " + canScrollLeft + ", lastItem: " + lastItem + ", firstItem: " + firstItem);



                    // dX <= 0 means the finger moved toward larger x or not at all; the list keeps
                    // the gesture only if it can scroll toward its start and the first card is not
                    // fully visible.
                    if(dX <= 0) {
                        Tools.log("horizontal swipe LEFT");
                        if(canScrollLeft) {
                            if(firstItem) {
                                rv.getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        } else {
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        // dX > 0 means the finger moved toward smaller x; the list keeps the
                        // gesture only while it can scroll toward its end and the last card is not
                        // fully visible.
                        Tools.log("horizontal swipe RIGHT");
                        if(canScrollRight) {
                            if(lastItem) {
                                rv.getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        } else {
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }

                } else {
                    Tools.log("vertical swipe");
                    rv.getParent().requestDisallowInterceptTouchEvent(false);
                }

                // Stored after every event, so the next event measures only the movement since
                // this one.
                lastX = x;
                lastY = y;

                // Returning false never claims the gesture, so onTouchEvent is not called and the
                // RecyclerView scrolls by itself; this listener only steers the parent.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        };
    }

    @Override
    public void bindVideos(List<VideoNewsItem> data) {

        // data needs at least one video or get(0) throws; 5 videos give the header plus 4 cards,
        // and 1 video leaves the inner list empty.
        mFirstVideoItem = data.get(0);

        RvSportVideoSectionItemBinding binding = getViewBinding();

        binding.category.setText(mFirstVideoItem.category().name());
        binding.title.setText(mFirstVideoItem.title());
        binding.description.setText(mFirstVideoItem.description());
        ViewUtils.loadImage(binding.image, mFirstVideoItem.image());

        // Returns the inner list to its first card, so a rebound section does not keep an earlier
        // scroll position.
        binding.recyclerView.scrollToPosition(0);

        List<VideoNewsItem> notFirst = data.stream().skip(1).collect(Collectors.toList());

        mAdapter.setData(notFirst);

    }
}

/*
 * Turns one VideoHomeNews into a flat list of RecyclerView rows and swaps it in with a DiffUtil
 * diff. The order is a platform title, the first main video as the lead, and the remaining main
 * videos paired two per row. After that come the latest section, a social networks row, and the
 * other sections, which alternate between a big-lead layout and a two-up layout. If there are no
 * main videos, the new list is empty and every row is removed.
 */
package cubes.b92.screens.main.video.video_home.view;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.common_items.HomeSocialNetworksRvItem;
import cubes.b92.screens.main.video.common.VideoHomeTwoVerticalRvItem;
import cubes.b92.screens.main.video.domain.model.VideoHomeNews;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.main.video.video_home.view.rv.VideoHomeBigRvItem;
import cubes.b92.screens.main.video.video_home.view.rv.VideoHomeFirstRvItem;
import cubes.b92.screens.main.video.video_home.view.rv.VideoHomeFirstTitleRvItem;
import cubes.b92.screens.main.video.video_home.view.rv.VideoHomeMainTwoVerticalRvItem;
import cubes.b92.screens.main.video.video_home.view.rv.VideoHomeRvItem;
import cubes.b92.screens.main.video.video_home.view.rv.VideoHomeSectionTitleRvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterVideoHomeNews extends BaseRvAdapter {
    public RvAdapterVideoHomeNews(RvListener rvListener, GoogleAdsManager googleAdsManager) {
        super(rvListener, googleAdsManager);
    }

    public void setData(VideoHomeNews videoHomeNews) {
        List<RvItem<RvListener>> items = new ArrayList<>();

        List<VideoNewsItem> mainVideos = videoHomeNews.main();

        // Everything below depends on main videos existing; otherwise items stays empty and even
        // the latest and other sections are not shown.
        if (!mainVideos.isEmpty()) {
            items.add(new VideoHomeFirstTitleRvItem(videoHomeNews.videoPlatform()));
            items.add(new VideoHomeFirstRvItem(mainVideos.get(0)));

            // Pairs start after the lead video. Example: with 4 main videos, index 0 is the lead,
            // i=1 pairs items 1 and 2, and i=3 pairs item 3 with null.
            for (int i = 1; i < mainVideos.size(); i+=2) {
                VideoNewsItem item1 = mainVideos.get(i);
                VideoNewsItem item2 = i + 1 < mainVideos.size() ? mainVideos.get(i + 1) : null;
                items.add(new VideoHomeMainTwoVerticalRvItem(item1, item2));
            }

            VideoHomeNews.Section latest = videoHomeNews.latest();

            if (!latest.videos().isEmpty()) {
                addSectionStartingWithFirstTwoItems(items, latest);
            }

            items.add(new HomeSocialNetworksRvItem());

            List<VideoHomeNews.Section> sections = videoHomeNews.sections();
            for (int i = 0; i < sections.size(); i++) {
                VideoHomeNews.Section section = sections.get(i);
                if (!section.videos().isEmpty()) {
                    // Alternation follows the section's index in the full list, empty ones
                    // included. So if section 0 is empty, section 1 still uses the two-up layout
                    // and section 2 the big one.
                    if (i % 2 == 0) {
                        addSectionStartingWithBigItem(items, section);
                    }
                    else {
                        addSectionStartingWithFirstTwoItems(items, section);
                    }
                }
            }
        }
        // The diff is computed against the old mList before it is replaced. Updates are dispatched
        // after the assignment, so the adapter already reports the new items when they are
        // applied.
        DiffUtil.DiffResult diffResult = calculateDiff(mList, items);
        mList = items;

        diffResult.dispatchUpdatesTo(this);
    }

    private void addSectionStartingWithBigItem(List<RvItem<RvListener>> items, VideoHomeNews.Section section) {
        items.add(new VideoHomeSectionTitleRvItem(section));

        List<VideoNewsItem> videos = section.videos();

        if (!videos.isEmpty()) {
            items.add(new VideoHomeBigRvItem(videos.get(0)));
        }

        // The big lead takes the first video, and every other video becomes an ordinary row.
        videos.stream().skip(1).map(VideoHomeRvItem::new).forEach(items::add);
    }

    private void addSectionStartingWithFirstTwoItems(List<RvItem<RvListener>> items, VideoHomeNews.Section section) {
        items.add(new VideoHomeSectionTitleRvItem(section));

        List<VideoNewsItem> videos = section.videos();

        // Requires a non-empty list, which both callers check first. With one video, the second
        // slot of the two-up row is null.
        VideoNewsItem first = videos.get(0);
        VideoNewsItem second = videos.size() > 1 ? videos.get(1) : null;
        items.add(new VideoHomeTwoVerticalRvItem(first, second));

        // The first two videos are already in the two-up row, so ordinary rows start from the
        // third.
        videos.stream().skip(2).map(VideoHomeRvItem::new).forEach(items::add);
    }
}

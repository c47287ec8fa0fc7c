/*
 * Wraps a video home section as a header row in the section title layout and binds the section to
 * its view. Two header rows are the same row only when their sections are equal, and their content
 * always counts as unchanged.
 */
package cubes.b92.screens.main.video.video_home.view.rv;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoHomeNews;

public class VideoHomeSectionTitleRvItem implements RvItem<RvListener> {

    private final VideoHomeNews.Section mSection;

    public VideoHomeSectionTitleRvItem(VideoHomeNews.Section section) {
        mSection = section;
    }


    @Override
    public int getLayout() {
        return R.layout.rv_video_home_section_title_item;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
        itemView.bind(mSection);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        if (other instanceof VideoHomeSectionTitleRvItem) {
            VideoHomeSectionTitleRvItem item = (VideoHomeSectionTitleRvItem) other;
            // Identity uses the whole Section.equals, so any difference it detects makes a new row
            // rather than a changed one. That is why sameContent can simply return true.
            return item.mSection.equals(mSection);
        }
        return false;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        return true;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the section's own toString under the key title.
        return "SectionTitle{" +
                "title=" + mSection +
                '}';
    }
}

/*
 * A list special item that shows videos instead of articles: its news list is always empty and its
 * preview type is always the video box.
 */
package cubes.b92.screens.special.domain.model;

import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.special.domain.model.base.NewsListSpecialItem;

import java.util.Collections;
import java.util.List;

public class VideoNewsListSpecialItem extends NewsListSpecialItem {

    public VideoNewsListSpecialItem(int id, boolean displayTitle, String title, String color, List<VideoNewsItem> videos) {
        // Any preview type sent by the API is ignored here; SpecialVideoBox is fixed for every
        // video list.
        super(id, Type.VideoCategory, ListPreviewType.SpecialVideoBox, Collections.emptyList(), displayTitle , title, color, videos);
    }
}

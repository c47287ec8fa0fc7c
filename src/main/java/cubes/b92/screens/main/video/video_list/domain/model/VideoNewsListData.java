/*
 * A page of mapped videos, with its page number and whether no further page exists.
 */
package cubes.b92.screens.main.video.video_list.domain.model;

import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

import java.util.List;

public record VideoNewsListData(
        Pagination pagination,
        List<VideoNewsItem> videos
) {
    public record Pagination(
            int page,
            boolean lastPage
    ){}
}

package cubes.b92.domain.model;

import java.util.List;

import cubes.b92.screens.ads.AdTargetingParams;

/**
 * One page of mapped news with its page number, whether it is the last one, and ad targeting.
 */
public record NewsListData(
        Pagination pagination,
        List<NewsListItem> news,
        AdTargetingParams adTargetingParams
) {
    public record Pagination(
            int page,
            boolean lastPage
    ){}
}

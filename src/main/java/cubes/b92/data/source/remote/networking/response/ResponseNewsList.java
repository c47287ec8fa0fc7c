/*
 * Paged news list reply: Data holds ad parameters, one page of items and a Pagination block.
 */
package cubes.b92.data.source.remote.networking.response;

import cubes.b92.data.source.remote.networking.model.AdsParamsApi;
import cubes.b92.data.source.remote.networking.model.NewsListItemApi;
import cubes.b92.data.source.remote.networking.response.base.BaseResponseWithData;

import java.util.List;

public class ResponseNewsList extends BaseResponseWithData<ResponseNewsList.Data>
{
    public static class Data
    {
        public AdsParamsApi ads_params;
        public List<NewsListItemApi> news;
		public Pagination pagination;
    }

    /**
     * This type is separate from ResponseVideoNewsList.Pagination despite having equal fields. The
     * has_more_pages value is read as sent, not derived from current_page and last_page.
     */
    public static class Pagination
	{
		public int total;
		public int count;
		public int per_page;
		public int current_page;
		public int last_page;
		public boolean has_more_pages;
	}
}

/*
 * Paged video list reply: Data holds one page of VideoNewsItemApi items and a Pagination block.
 */
package cubes.b92.data.source.remote.networking.response;

import cubes.b92.data.source.remote.networking.model.VideoNewsItemApi;
import cubes.b92.data.source.remote.networking.response.base.BaseResponseWithData;

import java.util.List;

public class ResponseVideoNewsList extends BaseResponseWithData<ResponseVideoNewsList.Data>
{
	public static class Data
	{
		public List<VideoNewsItemApi> videos;
		public Pagination pagination;
	}

	/**
	 * This type matches ResponseNewsList.Pagination field for field, but the two are distinct
	 * types and cannot stand in for each other.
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

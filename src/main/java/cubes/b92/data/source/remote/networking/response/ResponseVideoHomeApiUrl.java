/*
 * Video home reply: Data holds the main and latest video lists plus a list of category boxes.
 */
package cubes.b92.data.source.remote.networking.response;

import cubes.b92.data.source.remote.networking.model.VideoNewsItemApi;
import cubes.b92.data.source.remote.networking.response.base.BaseResponseWithData;

import java.util.List;

public class ResponseVideoHomeApiUrl extends BaseResponseWithData<ResponseVideoHomeApiUrl.Data>
{
	public static class Data
	{
		public List<VideoNewsItemApi> main;
		public List<CategoryBoxApi> category_box;
		public List<VideoNewsItemApi> latest;
	}

	/**
	 * Each box pairs a category's title, id and color with its own list of videos.
	 */
	public static class CategoryBoxApi
	{
		public String title;
		public int id;
		public String color;
		public List<VideoNewsItemApi> videos;
	}
}

/*
 * One video's full data: its URL, text and publish time, nested UI, category and website objects,
 * and two lists of video items.
 */
package cubes.b92.data.source.remote.networking.model;

import java.util.List;

public class VideoDetailApi
{
	public int id;
	public String url;
	public String image;
	public String description;
	public String title;
	public String publish_at;
	public UIApi uiApi;
	public CategoryApi category;
	public WebsiteApi website;
	public List<VideoNewsItemApi> gallery_videos;
	public List<VideoNewsItemApi> related_videos;

	/**
	 * These nested types are separate from the same-named ones in NewsListItemApi and
	 * VideoNewsItemApi.
	 */
	public static class UIApi
	{
		public String bg_image;
		public String logo;
		public String bg_color;
		public List<String> gradient;
	}

	public static class CategoryApi
	{
		public int id;
		public String name;
	}

	public static class WebsiteApi
	{
		public int id;
		public String type;
	}
}

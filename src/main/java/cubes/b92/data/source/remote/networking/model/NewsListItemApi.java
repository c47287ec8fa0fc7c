/*
 * One article as it appears in lists: flat text, image, author and count fields, plus nested
 * category, UI styling and special objects. NewsDetailsApi extends it, and list replies reuse it.
 */
package cubes.b92.data.source.remote.networking.model;

import java.util.List;

public class NewsListItemApi
{
	public String image;
	public String image_kf;
	public String image_source;
	public String title;
	public int id;
	public String description;
	public String source;
	public String time;
	public String before_time_number;
	public String before_time_text;
	public int site_id;
	public int author_id;
	public String author_name;
	public String author_image;
	public String taxonomy;
	public String category_title;
	public String category_color;
	public String url;
	public int live;
	public String external_link;
	public int shares_count;
	public int comments_count;
	public int comment_enabled;
	public String created_at;
	public int has_gallery;
	public String click_type;
	public Category category;
	public UIApi ui;
	public SpecialApi special;
	public int show_banners;

	/**
	 * UIApi is a separate type from VideoDetailApi.UIApi, although both carry the same four
	 * fields.
	 */
	public static class UIApi
	{
		public String logo;
		public String bg_image;
		public String bg_color;
		public List<String> gradient;
	}

	public static class Category
	{
		public int id;
		public String name;
		public Subcategory subcategory;
	}

	public static class Subcategory
	{
		public int id;
		public String name;
		public String color;
	}

	/**
	 * Inside this class, the simple name SpecialApi, including the type of the special field,
	 * refers to this nested type and not to the top-level SpecialApi in the package.
	 */
	public static class SpecialApi
	{
		public int id;
		public String name;
	}
}

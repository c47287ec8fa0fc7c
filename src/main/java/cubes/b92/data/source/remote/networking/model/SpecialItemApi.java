/*
 * One block of a special page: its type, filter ids, display settings, webview and embed strings,
 * and lists of articles and videos.
 */
package cubes.b92.data.source.remote.networking.model;

import java.util.List;

public class SpecialItemApi
{
	public int id;
	public String type;
	public int category_id;
	public int subcategory_id;
	public int author_id;
	public int tag_id;
	public int display_title;
	public String title;
	public String list_preview_type;
	public String webview;
	public String embed;

	public List<NewsListItemApi> articles;
	public List<VideoNewsItemApi> videos;
}

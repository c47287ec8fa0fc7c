/*
 * Full article data: every list-item field plus ad parameters, three related lists, tags and a
 * video lead.
 */
package cubes.b92.data.source.remote.networking.model;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailsApi extends NewsListItemApi
{
	public AdsParamsApi ads_params;
	/**
	 * Each list starts empty on construction rather than null.
	 */
	public List<NewsListItemApi> related_news = new ArrayList<>();
	public List<NewsListItemApi> category_news = new ArrayList<>();
	public List<NewsListItemApi> popular_news = new ArrayList<>();
	public List<TagItemApi> tags = new ArrayList<>();
	public String video_lead;
}

/*
 * One tag, reused by news details, the home reply and ResponseSportTags.
 */
package cubes.b92.data.source.remote.networking.model;

public class TagItemApi
{
	public int id;
	public String title;
	public String description;
	public String logo;
	public int highlight;
	public String page_title;
}

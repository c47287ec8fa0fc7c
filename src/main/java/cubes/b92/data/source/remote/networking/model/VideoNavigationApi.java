/*
 * One video menu entry: a title, id, logo, API URL and colors for its normal and active states.
 */
package cubes.b92.data.source.remote.networking.model;

public class VideoNavigationApi
{
	public String title;
	public int id;
	public String logo;
	public String api_url;
	public String bg_color;
	public String active_bg_color;
	public String title_color;
	public String active_title_color;
}

/*
 * One menu entry with colors and images for its normal and active states. Its submenu holds
 * entries of the same type, so menus form a tree.
 */
package cubes.b92.data.source.remote.networking.model;

import java.util.List;

public class NavigationApi
{
	public int site_id;
	public String id;
	public String title;
	public String menu_logo;
	public String logo;
	public String type;
	public int hide_from_menu;
	public String name;
	public String api_url;
	public String bg_color;
	public String active_bg_color;
	public String title_color;
	public String active_title_color;
	public String bg_image;
	public String seo_title;
	public List<NavigationApi> submenu;
}

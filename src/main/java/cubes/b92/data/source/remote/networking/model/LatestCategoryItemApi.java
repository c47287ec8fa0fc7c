/*
 * One item of the ResponseLatestCategories list: a title with its site and category ids.
 */
package cubes.b92.data.source.remote.networking.model;

public class LatestCategoryItemApi
{
	public String title;
	public int site_id;
	public int category_id;
}

/*
 * One video in a list, with a nested category name and id. Video, home and special replies all
 * reuse it.
 */
package cubes.b92.data.source.remote.networking.model;

public class VideoNewsItemApi
{
	public int id;
	public String title;
	public String image;
	public String description;
	public String created_at;
	public CategoryApi category;

	public static class CategoryApi
	{
		public String name;
		public int id;
	}
}

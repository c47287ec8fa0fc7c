/*
 * An entry of SectionApi.destinations, with an id, a title and two image fields.
 */
package cubes.b92.data.source.remote.networking.model;

public class DestinationItemApi
{
	public int id;
	public String title;
	public String image;
	public String bg_image;
}

/*
 * A payload with two SpecialItemApi lists, specials and page, plus ad parameters.
 */
package cubes.b92.data.source.remote.networking.model;

import java.util.List;

public class SpecialApi
{
	public List<SpecialItemApi> specials;
	public AdsParamsApi ads_params;
	public List<SpecialItemApi> page;
}

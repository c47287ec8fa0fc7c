/*
 * Website page reply: Data holds ad parameters, the section list and horoscope entries. It is a
 * subset of the home reply's Data, without the video and tag lists.
 */
package cubes.b92.data.source.remote.networking.response;

import cubes.b92.data.source.remote.networking.model.AdsParamsApi;
import cubes.b92.data.source.remote.networking.model.SectionApi;
import cubes.b92.data.source.remote.networking.response.base.BaseResponseWithData;
import cubes.b92.domain.model.HoroscopeItem;

import java.util.List;

public class ResponseWebsiteNewsApiUrl extends BaseResponseWithData<ResponseWebsiteNewsApiUrl.Data>
{
	public static class Data
	{
		public AdsParamsApi ads_params;
		public List<SectionApi> news_lists;
		public List<HoroscopeItem> horoscope;
	}
}

/*
 * Home page reply: BaseResponseWithData is typed with Data, which gathers ad parameters, the
 * section list, video box items, horoscope entries and three tag lists.
 */
package cubes.b92.data.source.remote.networking.response;

import cubes.b92.data.source.remote.networking.model.AdsParamsApi;
import cubes.b92.data.source.remote.networking.model.SectionApi;
import cubes.b92.data.source.remote.networking.model.TagItemApi;
import cubes.b92.data.source.remote.networking.model.VideoNewsItemApi;
import cubes.b92.data.source.remote.networking.response.base.BaseResponseWithData;
import cubes.b92.domain.model.HoroscopeItem;

import java.util.List;

public class ResponseHomeNewsApiUrl extends BaseResponseWithData<ResponseHomeNewsApiUrl.Data>
{
	public static class Data
	{
		public AdsParamsApi ads_params;
		public List<SectionApi> news_lists;
		public List<TagItemApi> b92_tags;
		public List<VideoNewsItemApi> video_box;
		/**
		 * The horoscope field uses the domain HoroscopeItem type directly, where the other fields
		 * use network model types.
		 */
		public List<HoroscopeItem> horoscope;
		public List<TagItemApi> sport_tags;
		public List<TagItemApi> sport_tags_box;
	}
}

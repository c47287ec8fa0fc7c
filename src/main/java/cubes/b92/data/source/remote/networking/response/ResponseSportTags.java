/*
 * A reply whose data is a list of TagItemApi. The subclass only fixes the generic type.
 */
package cubes.b92.data.source.remote.networking.response;

import cubes.b92.data.source.remote.networking.model.TagItemApi;
import cubes.b92.data.source.remote.networking.response.base.BaseResponseWithData;

import java.util.List;

public class ResponseSportTags extends BaseResponseWithData<List<TagItemApi>> {}

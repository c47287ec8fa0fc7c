/*
 * A reply whose data is one VideoDetailApi. The subclass only fixes the generic type.
 */
package cubes.b92.data.source.remote.networking.response;

import cubes.b92.data.source.remote.networking.model.VideoDetailApi;
import cubes.b92.data.source.remote.networking.response.base.BaseResponseWithData;

public class ResponseVideoDetails extends BaseResponseWithData<VideoDetailApi>{}

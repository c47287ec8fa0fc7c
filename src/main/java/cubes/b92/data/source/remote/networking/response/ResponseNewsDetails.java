/*
 * A reply whose data is one NewsDetailsApi. The subclass only fixes the generic type.
 */
package cubes.b92.data.source.remote.networking.response;

import cubes.b92.data.source.remote.networking.model.NewsDetailsApi;
import cubes.b92.data.source.remote.networking.response.base.BaseResponseWithData;

public class ResponseNewsDetails extends BaseResponseWithData<NewsDetailsApi> {}

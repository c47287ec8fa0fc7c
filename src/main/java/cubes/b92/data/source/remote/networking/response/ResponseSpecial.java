/*
 * A reply whose data is one SpecialApi payload. The subclass only fixes the generic type.
 */
package cubes.b92.data.source.remote.networking.response;

import cubes.b92.data.source.remote.networking.model.SpecialApi;
import cubes.b92.data.source.remote.networking.response.base.BaseResponseWithData;

public class ResponseSpecial extends BaseResponseWithData<SpecialApi>{}

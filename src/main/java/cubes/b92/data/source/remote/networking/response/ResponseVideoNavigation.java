/*
 * A reply whose data is a list of VideoNavigationApi menu entries. The subclass only fixes the
 * generic type.
 */
package cubes.b92.data.source.remote.networking.response;

import cubes.b92.data.source.remote.networking.model.VideoNavigationApi;
import cubes.b92.data.source.remote.networking.response.base.BaseResponseWithData;

import java.util.List;

public class ResponseVideoNavigation extends BaseResponseWithData<List<VideoNavigationApi>>{}

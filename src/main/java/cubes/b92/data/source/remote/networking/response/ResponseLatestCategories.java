/*
 * A reply whose data is a plain list of LatestCategoryItemApi. The subclass only fixes the generic
 * type.
 */
package cubes.b92.data.source.remote.networking.response;

import cubes.b92.data.source.remote.networking.model.LatestCategoryItemApi;
import cubes.b92.data.source.remote.networking.response.base.BaseResponseWithData;

import java.util.List;

public class ResponseLatestCategories extends BaseResponseWithData<List<LatestCategoryItemApi>>{}

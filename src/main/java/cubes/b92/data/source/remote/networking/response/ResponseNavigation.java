/*
 * A reply whose data is a list of NavigationApi menu entries, each of which can nest a submenu.
 */
package cubes.b92.data.source.remote.networking.response;

import cubes.b92.data.source.remote.networking.model.NavigationApi;
import cubes.b92.data.source.remote.networking.response.base.BaseResponseWithData;

import java.util.List;

public class ResponseNavigation extends BaseResponseWithData<List<NavigationApi>> {}

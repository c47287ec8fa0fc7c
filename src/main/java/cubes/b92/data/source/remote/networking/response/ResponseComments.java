/*
 * Comments reply: BaseResponseWithData is typed with Data, which holds ad parameters and a
 * comments list whose items nest their replies through children.
 */
package cubes.b92.data.source.remote.networking.response;

import cubes.b92.data.source.remote.networking.model.AdsParamsApi;
import cubes.b92.data.source.remote.networking.model.CommentApi;
import cubes.b92.data.source.remote.networking.response.base.BaseResponseWithData;

import java.util.List;

public class ResponseComments extends BaseResponseWithData<ResponseComments.Data>
{
    public static class Data
    {
        public AdsParamsApi ads_params;
        public List<CommentApi> comments;
    }
}

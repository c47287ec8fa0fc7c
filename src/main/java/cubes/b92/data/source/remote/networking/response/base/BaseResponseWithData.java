package cubes.b92.data.source.remote.networking.response.base;

/**
 * An envelope that also carries a payload in data.
 */
public class BaseResponseWithData<T> extends BaseResponse {
    public T data;
}

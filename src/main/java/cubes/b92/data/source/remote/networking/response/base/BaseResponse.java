package cubes.b92.data.source.remote.networking.response.base;

/**
 * The envelope of every answer: status 1 means success, any other status is a failure whose
 * message is passed on.
 */
public class BaseResponse {
    public int status;
    public String message;
}

/*
 * Adds no behaviour; it only passes the code and message up to HttpResult.
 */
package unnamed;

/**
 * The answer ApiClient gives; another name of HttpResult.
 */
public class Response<T> extends HttpResult<T> {

    public Response(int code, String message) {
        super(code, message);
    }
}

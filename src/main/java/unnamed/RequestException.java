/*
 * An exception whose message is the refused response's body decoded as UTF-8, or a fixed text when
 * no body exists.
 */
package unnamed;

/**
 * A request the server refused; the message is the body it answered with.
 */
public class RequestException extends Exception {

    public final ResponseContent errorBody;

    public RequestException(ResponseContent errorBody) {
        super(errorBody == null ? "请求失败" : errorBody.string());
        this.errorBody = errorBody;
    }
}

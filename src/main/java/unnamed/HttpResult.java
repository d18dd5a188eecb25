/*
 * Holds an answer's status and either a body or an error body.
 */
package unnamed;

/**
 * The answer to one request: the converted body of a success, or the raw body of an error.
 */
public class HttpResult<T> {

    /**
     * Null when the answer was an error; errorBody is then set instead.
     */
    public T body;
    public ResponseContent errorBody;
    public final Raw raw;

    public HttpResult(int code, String message) {
        raw = new Raw(code, message);
    }

    /**
     * The status line of the answer.
     */
    public static class Raw {
        public final int code;
        public final String message;

        Raw(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    @Override
    public String toString() {
        // Gives, for example, "Response{code=404, message=Not Found}".
        return "Response{code=" + raw.code + ", message=" + raw.message + "}";
    }
}

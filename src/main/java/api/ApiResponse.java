/*
 * Envelope every ApiService reply is parsed into: status code, message, untyped data.
 */
package api;

public class ApiResponse {
    public String code;
    public String message;
    public Object data;

    public Object getData() {
        return data;
    }
}

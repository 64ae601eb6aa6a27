// Stand-in for the ECG SDK internal HTTP layer (sdk.internal.net): a request that failed.
package sdk.internal.net;

public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }
}

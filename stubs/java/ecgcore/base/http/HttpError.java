// Stand-in for the ECG SDK internal HTTP layer (ecgcore.base.http): a request that got no usable answer.
package ecgcore.base.http;

public class HttpError extends Exception {
    public final int status;

    public HttpError(int status, String message) {
        super(message);
        this.status = status;
    }
}

// Stand-in for the ECG SDK internal HTTP layer (sdk.internal.net): an answer; body is the text, or the bytes of a download.
package sdk.internal.net;

public class HttpResponse {
    public final int status;
    public final Object body;

    public HttpResponse(int status, Object body) {
        this.status = status;
        this.body = body;
    }

    @Override
    public String toString() {
        return "HttpResponse{" + status + ", " + (body instanceof byte[] ? ((byte[]) body).length + " bytes" : body) + "}";
    }
}

// Stand-in for the ECG SDK internal HTTP layer (ecgcore.base.http): status and body of an answer.
package ecgcore.base.http;

public class HttpResponse {
    public final int status;
    public final String body;

    public HttpResponse(int status, String body) {
        this.status = status;
        this.body = body;
    }
}

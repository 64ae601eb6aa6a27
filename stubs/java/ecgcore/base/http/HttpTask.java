// Stand-in for the ECG SDK internal HTTP layer (ecgcore.base.http): runs one request on its own thread
// and hands the answer or the error to the listener set for it.
package ecgcore.base.http;

public class HttpTask {
    public interface SuccessListener {
        void onSuccess(HttpRequest request, HttpResponse response);
    }

    public interface ErrorListener {
        void onError(HttpRequest request, HttpError error);
    }

    public final HttpClient client;
    public final HttpRequest request;
    public SuccessListener successListener;
    public ErrorListener errorListener;

    public HttpTask(HttpClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    public void execute() {
        new Thread(() -> {
            try {
                HttpResponse response = client.execute(request);
                if (successListener != null) successListener.onSuccess(request, response);
            } catch (HttpError e) {
                if (errorListener != null) errorListener.onError(request, e);
            }
        }, "EcgHttp").start();
    }
}

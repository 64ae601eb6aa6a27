// Stand-in for the ECG SDK internal HTTP layer (sdk.internal.net): runs one request on its own thread.
package sdk.internal.net;

public class HttpCall {
    public interface OnSuccess {
        void onSuccess(HttpRequest request, HttpResponse response);
    }

    public interface OnFailure {
        void onFailure(HttpRequest request, HttpException e);
    }

    public final HttpClient client;
    public final HttpRequest request;
    public OnSuccess onSuccess;
    public OnFailure onFailure;

    public HttpCall(HttpClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    public void execute() {
        new Thread(() -> {
            try {
                HttpResponse response = client.execute(request);
                if (onSuccess != null) onSuccess.onSuccess(request, response);
            } catch (HttpException e) {
                if (onFailure != null) onFailure.onFailure(request, e);
            }
        }, "EcgHttpCall").start();
    }
}

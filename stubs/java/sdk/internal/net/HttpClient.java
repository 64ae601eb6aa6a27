// Stand-in for the ECG SDK internal HTTP client (sdk.internal.net). There is no vendor cloud here: the
// plain in-process stand-in of it knows no devices, records or firmware, so every call answers
// "not registered" (code 404 in the JSON envelope) and downloads fail.
package sdk.internal.net;

public class HttpClient {
    public HttpResponse execute(HttpRequest request) throws HttpException {
        if (request.url == null || !request.url.contains("api/")) {
            throw new HttpException("Not found: " + request.url);
        }
        return new HttpResponse(200, "{\"code\":404,\"message\":\"not registered\",\"data\":null}");
    }
}

// Stand-in for the ECG SDK internal HTTP client (ecgcore.base.http). There is no vendor cloud here:
// requests are answered in process by a plain stand-in of it that has no devices and no records
// registered, so every lookup answers "not found" (code 404 in the JSON envelope).
package ecgcore.base.http;

public class HttpClient {

    public HttpResponse execute(HttpRequest request) throws HttpError {
        if (request.url == null || !request.url.contains("api/")) {
            throw new HttpError(404, "Not found: " + request.url);
        }
        return new HttpResponse(200, "{\"code\":404,\"message\":\"not registered\",\"data\":null}");
    }
}

// Stand-in for the ECG SDK internal HTTP client (sdk.internal.net). There is no vendor cloud here:
// requests to it are answered in process by its stand-in, EcgCloud, from what they carry (the
// parameters, and the login token in the X-Obrofen-Auth header); other addresses are not found.
package sdk.internal.net;

public class HttpClient {
    public HttpResponse execute(HttpRequest request) throws HttpException {
        if (request.url == null || !request.url.contains("api/")) {
            throw new HttpException("Not found: " + request.url);
        }
        return new HttpResponse(200, EcgCloud.answer(request.url, request.params, request.headers.get("X-Obrofen-Auth")));
    }
}

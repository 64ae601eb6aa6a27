// Stand-in for the ECG SDK internal HTTP client (ecgcore.base.http). There is no vendor cloud here:
// requests to it are answered in process by its stand-in, sdk.internal.net.EcgCloud, from what they
// carry; other addresses are not found.
package ecgcore.base.http;

import sdk.internal.net.EcgCloud;

public class HttpClient {

    public HttpResponse execute(HttpRequest request) throws HttpError {
        if (request.url == null || !request.url.contains("api/")) {
            throw new HttpError(404, "Not found: " + request.url);
        }
        return new HttpResponse(200, EcgCloud.answer(request.url, request.params, request.headers.get("X-Obrofen-Auth")));
    }
}

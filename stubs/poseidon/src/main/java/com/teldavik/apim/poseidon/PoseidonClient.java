// Stand-in for the HTTP client of the API client library (com.teldavik.apim.poseidon), which cannot
// be had: sends a PoseidonRequest to a base URL over okhttp and reads the JSON reply with fastjson.
package com.teldavik.apim.poseidon;

import com.alibaba.fastjson.JSON;
import com.teldavik.apim.poseidon.request.PoseidonRequest;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Joins baseUrl with request.baseUri() and the non-null queryParams(), sends headerParams() as
 * headers and bodyParams() as a JSON body (none for GET), and reads the reply into a response class.
 */
public class PoseidonClient {

    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    private final String baseUrl;
    private final OkHttpClient http = new OkHttpClient();

    /**
     * @param baseUrl scheme, host, port and optional path prefix, without a trailing slash, e.g. "http://127.0.0.1:8080"
     */
    public PoseidonClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** Reads the reply into request.getResponseClass(), for a request that names its response class. */
    @SuppressWarnings("unchecked")
    public <T> T execute(PoseidonRequest request) {
        return execute(request, (Class<T>) request.getResponseClass());
    }

    /** Reads the reply into the given response class; an HTTP status other than 2xx throws. */
    public <T> T execute(PoseidonRequest request, Class<T> responseClass) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(baseUrl + request.baseUri()).newBuilder();
        request.queryParams().forEach((k, v) -> {
            if (v != null) {
                urlBuilder.addQueryParameter(k, String.valueOf(v));
            }
        });
        HttpUrl url = urlBuilder.build();
        String method = request.method().toUpperCase();
        RequestBody body = "GET".equals(method) ? null
                : RequestBody.create(JSON.toJSONString(request.bodyParams()), JSON_TYPE);
        Request.Builder builder = new Request.Builder().url(url).method(method, body);
        request.headerParams().forEach(builder::header);
        try (Response response = http.newCall(builder.build()).execute()) {
            String reply = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new IllegalStateException("HTTP " + response.code() + " from " + method + " " + url + ": " + reply);
            }
            return JSON.parseObject(reply, responseClass);
        } catch (IOException e) {
            throw new UncheckedIOException(method + " " + url + " failed", e);
        }
    }
}

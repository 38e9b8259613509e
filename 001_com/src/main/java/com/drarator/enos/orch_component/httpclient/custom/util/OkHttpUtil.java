/*
 * Wraps OkHttp for the HTTP client component. A client is built once with read and write timeouts
 * and optional basic auth. The helpers build JSON, form or multipart request bodies, and doRequest
 * sends one request. It returns either the reply text or the path of a downloaded file, together
 * with the reply headers as JSON. A non-success status becomes an IOException that carries the
 * status code and the reply body.
 */
package com.drarator.enos.orch_component.httpclient.custom.util;

import com.drarator.enos.orch_component.httpclient.custom.constant.HttpMethod;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OkHttpUtil {

    private static final Logger log = LoggerFactory.getLogger(OkHttpUtil.class);

    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    private static final MediaType FILE_TYPE = MediaType.get("application/octet-stream");

    /**
     * Builds an endpoint's client; any auth method but NONE sends the user and password as basic credentials.
     */
    public static OkHttpClient initHttpClient(String authMethod, String username, String password, long socketTimeout) {
        // The socket timeout bounds both reads and writes, while the connect timeout keeps
        // OkHttp's default.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(socketTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(socketTimeout, TimeUnit.MILLISECONDS);
        if (!"NONE".equalsIgnoreCase(authMethod)) {
            String credential = Credentials.basic(username, password);
            // The interceptor sets the header on every request this client sends, and it replaces
            // any Authorization header the caller passed in.
            builder.addInterceptor(chain -> chain.proceed(
                    chain.request().newBuilder().header("Authorization", credential).build()));
        }
        return builder.build();
    }

    public static RequestBody buildJsonBody(String body) {
        return RequestBody.create(body, JSON_TYPE);
    }

    public static RequestBody buildFormBody(Map<String, String> form) {
        FormBody.Builder builder = new FormBody.Builder();
        // Each map entry becomes one URL-encoded field, and an empty map yields an empty form
        // body.
        form.forEach(builder::add);
        return builder.build();
    }

    /**
     * Multipart body: the fields of the JSON object body and the file as part "file".
     */
    public static RequestBody buildFileBody(String body, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (StringUtils.isNotBlank(body)) {
            // Gson reads the JSON object into a map, and numbers come back as Double, so a field 5
            // is sent as the text 5.0.
            Map<?, ?> fields = new Gson().fromJson(body, Map.class);
            fields.forEach((k, v) -> builder.addFormDataPart(String.valueOf(k), String.valueOf(v)));
        }
        if (file != null) {
            // The file part is named file, keeps the local file name and is sent as octet-stream.
            builder.addFormDataPart("file", file.getName(), RequestBody.create(file, FILE_TYPE));
        }
        return builder.build();
    }

    /**
     * @param downloadPath where the reply body is written, or null to return it as text
     * @return [0] the reply body text, or the download path; [1] the reply headers as JSON text
     */
    public static List<Object> doRequest(OkHttpClient client, HttpMethod method, String url, Map<String, String> headers,
                                         RequestBody body, String downloadPath) throws IOException {
        // OkHttp refuses a body on GET and requires one on POST and PUT, so the caller has to pick
        // the body to match the method.
        Request request = new Request.Builder().url(url).headers(Headers.of(headers))
                .method(method.name(), body).build();
        // Try-with-resources closes the response on every path, including the failure throw, which
        // frees its connection.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException(method + " " + url + " failed: " + response.code() + " " + response.body().string());
            }
            Object result;
            if (downloadPath != null) {
                File file = new File(downloadPath);
                // Missing parent folders are created so the copy can write, and REPLACE_EXISTING
                // overwrites any file already at the path.
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                log.info("downloaded {} to {}", url, downloadPath);
                result = downloadPath;
            } else {
                result = response.body().string();
            }
            // Arrays.asList gives a fixed-size list of exactly two entries.
            return Arrays.asList(result, new Gson().toJson(response.headers()));
        }
    }
}

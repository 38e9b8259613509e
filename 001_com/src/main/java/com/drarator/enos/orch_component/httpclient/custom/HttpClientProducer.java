/*
 * Sends each Camel exchange as an HTTP request through an OkHttpClient that is built once, on the
 * first message, from the endpoint's auth and timeout settings. process drives the path:
 * performProcess calls getResponse, which picks method, headers, body and download path from
 * endpoint options evaluated against the exchange; OkHttpUtil.doRequest then returns the response
 * body and a JSON string of response headers, both copied back onto the message. When the
 * component holds a resume extension, doStart registers a callback under the endpoint's node id, a
 * failed request persists the incoming body and headers before rethrowing, and a success notifies
 * resume.
 */
package com.drarator.enos.orch_component.httpclient.custom;

import com.alibaba.fastjson.JSON;
import com.drarator.enos.component.commons.util.ExpressionUtil;
import com.drarator.enos.orch.share.ResumeBreakpointExtension;
import com.drarator.enos.orch.share.data.Message;
import com.drarator.enos.orch_component.httpclient.custom.constant.HttpMethod;
import com.drarator.enos.orch_component.httpclient.custom.impl.HttpResumeCallback;
import com.drarator.enos.orch_component.httpclient.custom.util.ExchangeUtil;
import com.drarator.enos.orch_component.httpclient.custom.util.OkHttpUtil;
import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.SneakyThrows;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.apache.camel.Exchange;
import org.apache.camel.support.DefaultProducer;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpClientProducer extends DefaultProducer {

    private static final Logger log = LoggerFactory.getLogger(HttpClientProducer.class);

    /**
     * An endpoint body exactly equal to this placeholder means the incoming message body is sent
     * instead of an evaluated expression.
     */
    private static final String MSG = "#{msg}";

    /**
     * Volatile so that the double-checked null test in process sees a fully assigned client; one
     * client is shared by every message this producer handles.
     */
    private volatile OkHttpClient client;

    public HttpClientProducer(HttpClientEndpoint endpoint) {
        super(endpoint);
    }

    @Override
    protected void doStart() throws Exception {
        super.doStart();
        if (isInjected()) {
            // The callback is registered only when the component has a resume extension, keyed by
            // the endpoint's node id and given this producer.
            getResumeExtension().setResumeCallback(getEndpoint().getNodeId(), new HttpResumeCallback(this));
        }
    }

    @Override
    public void process(Exchange exchange) throws Exception {
        //初始化httpClient
        if (client == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a client.
            synchronized (this) {
                if (client == null){
                    // initHttpClient validates first, so a bad timeout or missing credentials
                    // throws IllegalArgumentException on the first message and leaves client null,
                    // and every later message repeats the validation and fails the same way.
                    initHttpClient();
                }
            }
        }
        getEndpoint().doSave(exchange);
        // The body is read as a string before performProcess replaces it with the response, so a
        // persisted message carries the request body.
        String msg = exchange.getIn().getBody(String.class);
        Map<String, Object> headers = exchange.getIn().getHeaders();
        try {
            performProcess(exchange);
        } catch (Exception e) {
            if (isInjected()) {
                // The message is persisted before the exception is rethrown, so the route's own
                // error handling still sees the failure.
                persistentMsg(msg, headers);
            }
            throw e;
        }
        // Resume is notified only after performProcess returns without throwing.
        if (isInjected()) {
            getResumeExtension().notifyResume(getEndpoint().getNodeId());
        }
    }

    /**
     * 是否需要重试
     * @return true:需要重试，false:不需要重试
     */
    private boolean isInjected() {
        return getResumeExtension() != null;
    }

    /**
     * 持久化消息
     */
    public void persistentMsg(String msg, Map<String, Object> headers) {
        Message message = new Message();
        message.setMetadata(headers);
        message.setMsg(msg);
        getResumeExtension().persistence(getEndpoint().getNodeId(), message);
    }

    /**
     * 上传文件的paths
     *
     * @return 文件路径
     */
    private static File getFilePath(Exchange exchange) {
        // The "files" header is expected to hold a JSON array of path strings, and only the first
        // is used: ["/a.txt","/b.txt"] gives File("/a.txt"), while an empty array gives null.
        List<String> filePaths = JSON.parseArray((String) exchange.getIn().getHeader("files"), String.class);
        if (CollectionUtils.isEmpty(filePaths)) {
            return null;
        }
        return new File(filePaths.get(0));
    }

    /**
     * Index 0 of the response list becomes the new body and index 1 must be a JSON string that
     * Gson can decode into okhttp Headers.
     */
    public void performProcess(Exchange exchange) throws Exception {
        //获取okhttp请求结果
        List<Object> response = getResponse(exchange);

        exchange.getIn().setBody(response.get(0));

        Headers headers = new Gson().fromJson((String) response.get(1), Headers.class);

        //将返回结果的header放入Exchange中
        headers.names().forEach(name -> exchange.getIn().setHeader(name, headers.get(name)));

        //保存cookie到header
        if (getEndpoint().isKeepCookie()) {
            saveCookieToHeaders(exchange, headers);
        }
    }

    /**
     * 获取okhttp请求结果
     */
    @SneakyThrows
    private List<Object> getResponse(Exchange exchange) {
        // The endpoint's method decides the request shape; DOWNLOAD and UPLOAD are rewritten to
        // GET and POST before the call, and neither adds the JSON Accept header that the other
        // methods add.
        HttpMethod httpMethod = getEndpoint().getHttpMethod();
        Map<String, String> headers = getHeaders(exchange);
        // Stays null for GET and DOWNLOAD, so those requests carry no body.
        RequestBody requestBody = null;
        String filePath = null;

        switch (httpMethod) {
            case GET:
                addJsonAccept(headers);
                break;
            case POST:
            case PUT:
            case DELETE:
                //设置接收类型
                addJsonAccept(headers);
                requestBody = buildRequestBody(exchange, headers);
                break;
            case DOWNLOAD:
                //调用okhttpUtil实际还是get请求
                httpMethod = HttpMethod.GET;
                // The evaluated path is prefixed with "/var", so an expression giving
                // "/data/x.csv" saves to "/var/data/x.csv"; the same path is also written into the
                // exchange through ExchangeUtil.updateHeader.
                filePath = "/var" + ExpressionUtil.getExpressionValue(getEndpoint().getFilePath(), exchange);
                ExchangeUtil.updateHeader(filePath, exchange, true);
                break;
            case UPLOAD:
                //调用okhttpUtil实际还是post请求
                httpMethod = HttpMethod.POST;
                // The upload body combines getBody with the first path from the "files" header,
                // which may be null when that array is empty.
                requestBody = OkHttpUtil.buildFileBody(getBody(exchange), getFilePath(exchange));
                break;
            default:
                throw new IllegalStateException("Unexpected http method: " + httpMethod);
        }

        return OkHttpUtil.doRequest(client, httpMethod, buildUrl(exchange), headers, requestBody, filePath);
    }

    /**
     * The body type must be exactly "BODY" or "FORM"; any other value throws
     * IllegalStateException, and a null one throws NullPointerException from the string switch.
     */
    private RequestBody buildRequestBody(Exchange exchange, Map<String, String> headers) {
        switch (getEndpoint().getBodyType()) {
            case "BODY":
                // The Content-Type put here replaces any Content-Type the user supplied in the
                // headers option, because getHeaders has already filled the map.
                addJsonContentType(headers);
                return OkHttpUtil.buildJsonBody(getBody(exchange));
            case "FORM":
                addFormContentType(headers);
                return OkHttpUtil.buildFormBody(getForm(exchange));
            default:
                throw new IllegalStateException("Unexpected request body: " + getEndpoint().getBodyType());
        }
    }

    private Map<String, String> getForm(Exchange exchange) {
        String form = getEndpoint().getForm();
        return transformExp2Map(form, exchange);
    }

    private Map<String, String> getHeaders(Exchange exchange) {
        String headersExpression = getEndpoint().getHeaders();
        return transformExp2Map(headersExpression, exchange);
    }

    /**
     * The expression must be a JSON object; each key and each value is evaluated against the
     * exchange and turned into text with String.valueOf, so a null result becomes the string
     * "null" and two keys that evaluate alike keep only the later value.
     */
    private Map<String, String> transformExp2Map(String expression, Exchange exchange) {
        Map<String, String> map = new HashMap<>();
        // A blank expression returns an empty HashMap, which callers still add entries to, so the
        // returned map must stay mutable.
        if (StringUtils.isNotBlank(expression)) {
            Map<String, Object> expressionMap = new GsonBuilder()
                    .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create().fromJson(expression, Map.class);
            if (MapUtils.isNotEmpty(expressionMap)) {
                expressionMap.forEach((k, v) -> {
                    k = String.valueOf(ExpressionUtil.getExpressionValue(k, exchange));
                    v = String.valueOf(ExpressionUtil.getExpressionValue(v, exchange));
                    map.put(k, (String) v);
                });
            }
        }
        return map;
    }

    /**
     * 拼接额外参数
     */
    private String getParam(Exchange exchange) {
        if (getEndpoint().getParams() != null) {
            // Returns null when no params option is set or when it evaluates to null, and buildUrl
            // then leaves off the query string.
            return Objects.toString(ExpressionUtil.getExpressionValue(getEndpoint().getParams(), exchange), null);
        }
        return null;
    }


    private String buildUrl(Exchange exchange) {
        String param = this.getParam(exchange);
        Object url = ExpressionUtil.getExpressionValue(getEndpoint().getServerUrl(), exchange);
        Preconditions.checkArgument(url != null, "invalid http/https url: %s", getEndpoint().getServerUrl());
        return StringUtils.isNotEmpty(param) ? (String) url + '?' + param : (String) url;
    }

    @Override
    public HttpClientEndpoint getEndpoint() {
        return (HttpClientEndpoint) super.getEndpoint();
    }

    private ResumeBreakpointExtension getResumeExtension() {
        // Read from the component on each call rather than cached, so whatever extension the
        // component holds at that moment is used.
        HttpClientComponent httpClientComponent = (HttpClientComponent) getEndpoint().getComponent();
        return httpClientComponent.getResumeExtension();
    }
    /**
     * Joins the name=value parts of the response's Set-Cookie headers into a Cookie header in the format: aa=xx; bb=xx
     */
    private void saveCookieToHeaders(Exchange exchange, Headers headers) {
        //获取response中所有cookie
        List<String> cookies = headers.values("Set-Cookie");
        if (CollectionUtils.isNotEmpty(cookies)) {
            // Only the part before the first ';' of each value is kept: "a=1; Path=/" and "b=2;
            // HttpOnly" give "a=1; b=2", which replaces any Cookie header already on the message.
            String cookieString = cookies.stream().map(value -> value.split(";")[0]).collect(Collectors.joining("; "));
            //重新放入request中
            exchange.getIn().setHeader("Cookie", cookieString);
        }
    }
    /**
     * Called only from inside the synchronized block in process, after validate has passed.
     */
    private void initHttpClient(){
        validate();
        client = OkHttpUtil.initHttpClient(getEndpoint().getAuthMethod(),getEndpoint().getAuthUsername(),getEndpoint().getAuthPassword() ,getEndpoint().getSocketTimeout());
    }

    public void validate() {
        long timeout = getEndpoint().getSocketTimeout();
        // Both bounds are strict: 1000 is rejected while 1001 passes.
        Preconditions.checkArgument(timeout > 1000L &&
                timeout < Integer.MAX_VALUE, "invalid socket time: %s", getEndpoint().getSocketTimeout());
        // Any auth method other than NONE, compared case-insensitively and including a null
        // method, requires a non-null username and password.
        if (!"NONE".equalsIgnoreCase(getEndpoint().getAuthMethod())) {
            Preconditions.checkArgument(getEndpoint().getAuthUsername() != null, "invalid username :%s", getEndpoint().getAuthUsername());
            Preconditions.checkArgument(getEndpoint().getAuthPassword() != null, "invalid password :%s", getEndpoint().getAuthPassword());
        }
    }

    /**
     * 获取body内容
     */
    private String getBody(Exchange exchange) {
        String body = getEndpoint().getBody();
        // With the placeholder, a blank incoming body is sent as "{}" and any other body is sent
        // unchanged; otherwise the body option is evaluated as an expression and a null result
        // stays null.
        if (MSG.equals(body)) {
            body = exchange.getIn().getBody(String.class);
            return StringUtils.isNotBlank(body) ? body : "{}";
        }
        return Objects.toString(ExpressionUtil.getExpressionValue(body, exchange), null);
    }

    private void addFormContentType(Map<String, String> headers) {
        headers.put("Content-Type", "application/x-www-form-urlencoded");
    }

    private void addJsonContentType(Map<String, String> headers) {
        headers.put("Content-Type", "application/json");
    }

    private void addJsonAccept(Map<String, String> headers) {
        // The key is lowercase "accept", and map keys are case-sensitive, so a user header named
        // "Accept" is kept alongside this one rather than replaced.
        headers.put("accept", "application/json");
    }
}

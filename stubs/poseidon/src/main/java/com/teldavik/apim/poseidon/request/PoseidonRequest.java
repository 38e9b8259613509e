// Stand-in for the request base class of the API client library (com.teldavik.apim.poseidon), which
// cannot be had: holds only what the 002_enos requests call or override.
package com.teldavik.apim.poseidon.request;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

/**
 * An HTTP API request: a sender joins baseUri() with queryParams() into the URL, uses method() as
 * the verb, sends bodyParams() as the JSON body and headerParams() as headers, and reads the reply
 * into the response class the caller names, or into getResponseClass() where the request has one.
 */
@EqualsAndHashCode
@ToString
public abstract class PoseidonRequest {

    public abstract String baseUri();

    public abstract String method();

    public Map<String, Object> queryParams() {
        return new HashMap<>();
    }

    public Map<String, Object> bodyParams() {
        return new HashMap<>();
    }

    public Map<String, String> headerParams() {
        return new HashMap<>();
    }

    /**
     * None here: a request that names its response class overrides this.
     */
    public Class<?> getResponseClass() {
        return null;
    }

    protected void putIfNonNull(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}

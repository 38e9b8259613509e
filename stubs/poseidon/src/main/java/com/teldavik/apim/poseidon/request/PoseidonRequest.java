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
 * into getResponseClass().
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
     * The response class of the same name in the same package (XxxRequest pairs with XxxResponse;
     * a request in a "req" package pairs with the "resp" package beside it).
     */
    public Class<?> getResponseClass() {
        String name = getClass().getName().replaceFirst("\\.req\\.(\\w+)$", ".resp.$1").replaceFirst("Request$", "Response");
        try {
            return Class.forName(name, false, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no response class " + name + " for " + getClass().getName(), e);
        }
    }

    protected void putIfNonNull(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}

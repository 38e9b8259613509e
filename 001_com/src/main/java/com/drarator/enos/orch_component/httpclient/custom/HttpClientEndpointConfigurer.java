/*
 * Applies named configuration values to an HttpClientEndpoint by calling the matching setter,
 * after converting each raw value to the setter's type through the CamelContext. It covers only
 * the six general endpoint options named in its switches. A known name returns true; any other
 * name returns false and leaves the target untouched, so the caller can fall back to another way
 * of binding it. Exact and case-insensitive matching are kept as two parallel switches, so adding
 * an option means adding a case to both.
 */
package com.drarator.enos.orch_component.httpclient.custom;

import org.apache.camel.CamelContext;
import org.apache.camel.ExchangePattern;
import org.apache.camel.spi.ExceptionHandler;
import org.apache.camel.spi.GeneratedPropertyConfigurer;
import org.apache.camel.support.component.PropertyConfigurerSupport;

@SuppressWarnings("unchecked")
public class HttpClientEndpointConfigurer extends PropertyConfigurerSupport implements GeneratedPropertyConfigurer {

    /**
     * The ignoreCase flag only selects which switch runs; both switches set the same properties
     * with the same conversions.
     */
    @Override
    public boolean configure(CamelContext camelContext, Object target, String name, Object value, boolean ignoreCase) {
        if (ignoreCase) {
            return doConfigureIgnoreCase(camelContext, target, name, value);
        }else {
            return doConfigure(camelContext, target, name, value);
        }
    }

    /**
     * The target is cast without a check, so a known name with a target that is not an
     * HttpClientEndpoint throws ClassCastException, while an unknown name returns false before any
     * cast.
     */
    private static boolean doConfigure(CamelContext camelContext, Object obj, String name, Object value) {
        switch (name) {
        // property() converts the raw value to the requested type before the setter runs, so a
        // string such as "true" arrives as boolean true.
        case "lazyStartProducer": ((HttpClientEndpoint) obj).setLazyStartProducer(property(camelContext, boolean.class, value)); return true;
        case "bridgeErrorHandler": ((HttpClientEndpoint) obj).setBridgeErrorHandler(property(camelContext, boolean.class, value)); return true;
        case "exceptionHandler": ((HttpClientEndpoint) obj).setExceptionHandler(property(camelContext, ExceptionHandler.class, value)); return true;
        case "exchangePattern": ((HttpClientEndpoint) obj).setExchangePattern(property(camelContext, ExchangePattern.class, value)); return true;
        case "synchronous": ((HttpClientEndpoint) obj).setSynchronous(property(camelContext, boolean.class, value)); return true;
        case "basicPropertyBinding": ((HttpClientEndpoint) obj).setBasicPropertyBinding(property(camelContext, boolean.class, value)); return true;
        default: return false;
        }
    }

    /**
     * Lowercasing the name lets "LazyStartProducer" or "LAZYSTARTPRODUCER" reach the same case as
     * "lazystartproducer"; every case label is therefore written in lowercase.
     */
    private static boolean doConfigureIgnoreCase(CamelContext camelContext, Object obj, String name, Object value) {
        switch (name.toLowerCase()) {
        case "lazystartproducer": ((HttpClientEndpoint) obj).setLazyStartProducer(property(camelContext, boolean.class, value)); return true;
        case "bridgeerrorhandler": ((HttpClientEndpoint) obj).setBridgeErrorHandler(property(camelContext, boolean.class, value)); return true;
        case "exceptionhandler": ((HttpClientEndpoint) obj).setExceptionHandler(property(camelContext, ExceptionHandler.class, value)); return true;
        case "exchangepattern": ((HttpClientEndpoint) obj).setExchangePattern(property(camelContext, ExchangePattern.class, value)); return true;
        case "synchronous": ((HttpClientEndpoint) obj).setSynchronous(property(camelContext, boolean.class, value)); return true;
        case "basicpropertybinding": ((HttpClientEndpoint) obj).setBasicPropertyBinding(property(camelContext, boolean.class, value)); return true;
        default: return false;
        }
    }

}

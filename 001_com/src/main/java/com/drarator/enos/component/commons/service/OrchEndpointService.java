/*
 * Single-method contract whose implementations act on a Camel Exchange through doSave.
 */
package com.drarator.enos.component.commons.service;

import org.apache.camel.Exchange;

public interface OrchEndpointService {

    void doSave(Exchange exchange);
}

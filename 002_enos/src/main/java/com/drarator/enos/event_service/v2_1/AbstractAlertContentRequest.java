/*
 * Base for alert-content requests in event-service v2.1, fixing the path to /alert-contents and
 * the method to POST.
 */
package com.drarator.enos.event_service.v2_1;

import com.teldavik.apim.poseidon.request.PoseidonRequest;

abstract class AbstractAlertContentRequest extends PoseidonRequest {

    @Override
    public String baseUri() {
        return "/event-service/v2.1/alert-contents";
    }
    
    @Override
    public String method() {
        return "POST";
    }
}

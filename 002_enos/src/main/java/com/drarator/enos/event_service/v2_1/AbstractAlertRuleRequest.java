/*
 * Base for alert-rule requests in event-service v2.1, fixing the path to /alert-rules and the
 * method to POST.
 */
package com.drarator.enos.event_service.v2_1;

import com.teldavik.apim.poseidon.request.PoseidonRequest;

public class AbstractAlertRuleRequest extends PoseidonRequest {

    @Override
    public String baseUri() {
        return "/event-service/v2.1/alert-rules";
    }
    
    @Override
    public String method() {
        return "POST";
    }
}

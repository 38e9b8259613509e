package com.drarator.enos.connect_service.v2_1.cert;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

/**
 * Base for certificate requests that all POST to one URI; subclasses differ only through action()
 * and their body fields.
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
abstract class AbstractCertificateRequest extends PoseidonRequest {
    @Getter
    private static final String BASE_URI = "/connect-service/v2.1/certificates";

    /**
     * organization ID
     */
    protected String orgId;

    /**
     * not null when certificate is belong to asset
     */
    protected String assetId;

    /**
     * not null when certificate is belong to device & is product-level certificate
     */
    protected String productKey;

    /**
     * not null when certificate is belong to device & is device-level certificate
     */
    protected String deviceKey;


    @Override
    public Map<String, Object> queryParams() {

        Map<String, Object> map = new HashMap<>();

        // action is always sent so the service can tell the operations apart; each id below is
        // sent only when non-null.
        map.put("action", action());
        if (orgId != null) {
            map.put("orgId", orgId);
        }
        if (assetId != null) {
            map.put("assetId", assetId);
        }
        if (deviceKey != null) {
            map.put("deviceKey", deviceKey);
        }
        if (productKey != null) {
            map.put("productKey", productKey);
        }

        return map;
    }

    @Override
    public String method() {
        return "POST";
    }

    @Override
    public String baseUri() {
        return BASE_URI;
    }

    protected abstract String action();

}

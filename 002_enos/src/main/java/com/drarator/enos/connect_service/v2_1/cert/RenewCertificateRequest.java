/*
 * Builds a certificate renewal request by taking the body map that the parent apply request
 * produces, adding the certificate serial number to it, and reporting "renew" as its action name.
 */
package com.drarator.enos.connect_service.v2_1.cert;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.Map;

/**
 * @see RenewCertificateResponse
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
@AllArgsConstructor
@NoArgsConstructor
public class RenewCertificateRequest extends ApplyCertificateRequest {

    private Integer certSn;

    @Override
    public Map<String, Object> bodyParams() {

        Map<String, Object> map = super.bodyParams();

        // certSn is added only when set, so a null serial leaves the parent's body untouched.
        if (certSn != null) {
            map.put("certSn", certSn);
        }

        return map;
    }

    @Override
    protected String action() {
        return "renew";
    }
}

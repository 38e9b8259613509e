/*
 * Builds a certificate revocation request whose body holds only a serial number and a reason code.
 * Its "revoke" action is put into the query map by AbstractCertificateRequest, along with
 * whichever organization, asset, device and product identifiers are non-null, and the request is
 * sent as POST to the certificates base URI.
 */
package com.drarator.enos.connect_service.v2_1.cert;

import com.google.common.collect.Maps;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.Map;

/**
 * @see RevokeCertificatesResponse
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
@AllArgsConstructor
@NoArgsConstructor
public class RevokeCertificateRequest extends AbstractCertificateRequest {

    /**
     * certificate certSn
     */
    private Integer certSn;

    /**
     * revocation reason
     *
     * @see RevokeReason#UNSPECIFIED
     * @see RevokeReason#KEY_COMPROMISE
     * @see RevokeReason#AFFILIATION_CHANGED
     * @see RevokeReason#SUPERSEDED
     * @see RevokeReason#CESSATION_OF_OPERATION
     * @see RevokeReason#CERTIFICATE_HOLD
     * @see RevokeReason#PRIVILEGE_WITHDRAWN
     */
    private Integer reason = RevokeReason.UNSPECIFIED;


    @Override
    public Map<String, Object> bodyParams() {

        // Starts from an empty map rather than a parent body, so certSn and reason are the only
        // keys that can appear.
        Map<String, Object> map = Maps.newHashMap();

        if (certSn != null) {
            map.put("certSn", certSn);
        }

        // reason defaults to RevokeReason.UNSPECIFIED (0), so it is sent unless a caller sets it
        // to null.
        if (reason != null) {
            map.put("reason", reason);
        }

        return map;
    }

    @Override
    protected String action() {
        return "revoke";
    }
}

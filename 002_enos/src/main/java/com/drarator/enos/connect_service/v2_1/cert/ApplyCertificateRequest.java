package com.drarator.enos.connect_service.v2_1.cert;

import com.google.common.collect.Maps;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.Map;

/**
 * @see ApplyCertificateResponse
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ApplyCertificateRequest extends AbstractCertificateRequest {

    /**
     * certificate signing request (PEM)
     */
    private String csr;

    /**
     * authority to issue the certificate, as returned in Certificate#issueAuthority
     */
    private String issueAuthority;

    /**
     * A new map on each call, so a subclass may add its own keys.
     */
    @Override
    public Map<String, Object> bodyParams() {

        Map<String, Object> map = Maps.newHashMap();

        putIfNonNull(map, "csr", csr);
        putIfNonNull(map, "issueAuthority", issueAuthority);

        return map;
    }

    @Override
    protected String action() {
        return "apply";
    }
}

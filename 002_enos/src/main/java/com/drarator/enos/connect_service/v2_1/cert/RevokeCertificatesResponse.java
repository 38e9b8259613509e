package com.drarator.enos.connect_service.v2_1.cert;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

/**
 * @see RevokeCertificateRequest
 */
public class RevokeCertificatesResponse extends EnosCommonRsp<Void> {
}

package com.drarator.enos.connect_service.v2_1.cert;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.vo.Certificate;

/**
 * @see ApplyCertificateRequest
 */
public class ApplyCertificateResponse extends EnosCommonRsp<Certificate> {
}

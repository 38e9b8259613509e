package com.drarator.enos.connect_service.v2_1.cert;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.vo.CertificateInfo;

import java.util.List;

/**
 * @see ListCertificatesRequest
 */
public class ListCertificatesResponse extends EnosCommonRsp<List<CertificateInfo>> {
}

/*
 * Response whose EnosCommonRsp payload is a list of certificate serial numbers, each paired with
 * its integer status.
 */
package com.drarator.enos.connect_service.v2_1.cert;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.vo.CertificateStatus;

import java.util.List;

public class GetCertificatesResponse extends
        EnosCommonRsp<List<CertificateStatus>> {

}

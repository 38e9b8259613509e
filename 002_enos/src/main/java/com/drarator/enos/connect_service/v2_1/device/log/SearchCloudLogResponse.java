/*
 * Paged response whose items are typed as CloudLogVo, built on EnosPageRspV2.
 */
package com.drarator.enos.connect_service.v2_1.device.log;

import com.drarator.enos.api.common.constant.response.v2.EnosPageRspV2;
import com.drarator.enos.connect_service.vo.CloudLogVo;

public class SearchCloudLogResponse extends EnosPageRspV2<CloudLogVo> {
}

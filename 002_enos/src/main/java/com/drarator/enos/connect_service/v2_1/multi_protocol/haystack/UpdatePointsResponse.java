/*
 * Batch response type whose per-item results are PointUpdateResult records.
 */
package com.drarator.enos.connect_service.v2_1.multi_protocol.haystack;

import com.drarator.enos.api.common.constant.response.v2.EnosBatchRsp;
import com.drarator.enos.connect_service.v2_1.multi_protocol.haystack.vo.PointUpdateResult;

public class UpdatePointsResponse extends EnosBatchRsp<PointUpdateResult>{
}

/*
 * Gives the set-measurepoint reply a MeasurepointSetInfo payload through the EnosCommonRsp
 * wrapper.
 */
package com.drarator.enos.connect_service.v2_1.service;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.vo.MeasurepointSetInfo;

public class SetMeasurepointResponse extends EnosCommonRsp<MeasurepointSetInfo> {
}

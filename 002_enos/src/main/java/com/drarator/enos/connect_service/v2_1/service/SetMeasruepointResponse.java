/*
 * Types the reply to a measurepoint set call, carrying a MeasurepointSetInfo inside the
 * EnosCommonRsp wrapper.
 */
package com.drarator.enos.connect_service.v2_1.service;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.vo.MeasurepointSetInfo;

@Deprecated
public class SetMeasruepointResponse extends EnosCommonRsp<MeasurepointSetInfo> {
}

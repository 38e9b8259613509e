/*
 * Response type whose payload is a plain String, via EnosCommonRsp.
 */
package com.drarator.enos.connect_service.v2_1.device;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

public class UpdateDeviceResponse extends EnosCommonRsp<String> {

}

/*
 * Binds EnosCommonRsp to Void, so its typed payload can only be null.
 */
package com.drarator.enos.connect_service.v2_4.device.resp;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

public class ModifyDeviceStatusResponse extends EnosCommonRsp<Void> {

}

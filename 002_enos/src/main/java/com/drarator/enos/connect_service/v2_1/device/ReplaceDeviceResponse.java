/*
 * Response type whose payload is typed as DeviceReplaceResult, via EnosCommonRsp.
 */
package com.drarator.enos.connect_service.v2_1.device;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.vo.DeviceReplaceResult;

public class ReplaceDeviceResponse extends EnosCommonRsp<DeviceReplaceResult> {

    /**
     * Fixed so the serialized form stays compatible when the class is recompiled.
     */
    private static final long serialVersionUID = 4938865341223254943L;

}

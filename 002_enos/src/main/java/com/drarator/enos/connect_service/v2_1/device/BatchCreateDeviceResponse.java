/*
 * Batch response whose items are DeviceCreateResult entries.
 */
package com.drarator.enos.connect_service.v2_1.device;

import com.drarator.enos.api.common.constant.response.v2.EnosBatchRsp;
import com.drarator.enos.connect_service.vo.DeviceCreateResult;

public class BatchCreateDeviceResponse extends EnosBatchRsp<DeviceCreateResult> {

    /**
     * Fixes the serialized form's version.
     */
    private static final long serialVersionUID = -6957184311782577558L;

}

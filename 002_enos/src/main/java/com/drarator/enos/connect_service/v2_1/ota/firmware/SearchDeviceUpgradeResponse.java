/*
 * Response type that fixes the generic page response base to DeviceFirmwareVo items and adds only
 * a serialization id.
 */
package com.drarator.enos.connect_service.v2_1.ota.firmware;

import com.drarator.enos.api.common.constant.response.v2.EnosPageRspV2;
import com.drarator.enos.connect_service.vo.ota.DeviceFirmwareVo;

/**
 * 搜索设备升级信息返回
 */
public class SearchDeviceUpgradeResponse extends EnosPageRspV2<DeviceFirmwareVo> {
    private static final long serialVersionUID = 5573216153300030393L;
}

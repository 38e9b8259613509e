/*
 * Response type that fixes the generic page response base to FirmwareVo items and adds only a
 * serialization id.
 */
package com.drarator.enos.connect_service.v2_1.ota.firmware;

import com.drarator.enos.api.common.constant.response.v2.EnosPageRspV2;
import com.drarator.enos.connect_service.vo.ota.FirmwareVo;

/**
 * 搜索固件文件信息
 */
public class SearchFirmwareFileResponse extends EnosPageRspV2<FirmwareVo> {
    private static final long serialVersionUID = 1683910109186018777L;
}

/*
 * Response for scrolling through alerts, carrying AlertVo items through EnosScrollRsp.
 */
package com.drarator.enos.alert_service.v2_1;

import com.drarator.enos.alert_service.vo.AlertVo;
import com.drarator.enos.api.common.constant.response.EnosScrollRsp;

/**
 * EnOS.v2.1.alert-service.alerts.scroll
 * 滚动查询
 */
public class ScrollAlertResponse extends EnosScrollRsp<AlertVo> {
    /**
     * Fixed so the serialized form stays stable.
     */
    private static final long serialVersionUID = -6150819175871868482L;


}

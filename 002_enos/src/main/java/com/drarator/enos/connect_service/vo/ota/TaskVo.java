package com.drarator.enos.connect_service.vo.ota;

import lombok.Data;

import java.io.Serializable;

/**
 * OTA 升级任务中一台设备的升级
 */
@Data
public class TaskVo implements Serializable {

    private String orgId;

    private String jobId;

    private String deviceKey;

    /**
     * Changed by the cancel and retry requests.
     */
    private String status;
}

package com.drarator.enos.connect_service.vo.ota;

import lombok.Data;

import java.io.Serializable;

/**
 * OTA 升级任务
 */
@Data
public class JobVo implements Serializable {

    private String orgId;

    private String jobId;

    /**
     * Changed by the start and stop requests.
     */
    private String status;
}

/*
 * Returns just the new OTA job's id, to pass as jobId later.
 */
package com.drarator.enos.connect_service.vo.ota;

import lombok.Data;

import java.io.Serializable;

/**
 * OTA 升级任务创建结果
 */
@Data
public class JobCreateResult implements Serializable {

    private String jobId;
}

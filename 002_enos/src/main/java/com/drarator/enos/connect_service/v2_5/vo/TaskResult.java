package com.drarator.enos.connect_service.v2_5.vo;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

/**
 * What the device replied to one command task.
 */
@Data
public class TaskResult implements Serializable {
    private Integer code;
    private String msg;
    /**
     * Every value must itself be Serializable.
     */
    private Map<String, Object> outputData;
}

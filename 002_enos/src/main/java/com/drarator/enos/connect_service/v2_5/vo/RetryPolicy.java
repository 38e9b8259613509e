package com.drarator.enos.connect_service.v2_5.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class RetryPolicy implements Serializable {
    private static final long serialVersionUID = -4174580008909830075L;
    /**
     * These initializers apply on construction with new; setters can still store null.
     */
    private Boolean enableRetry = false;
    private Integer retryIntervalInSeconds = 300;
    private Integer retryCount = 3;
}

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
     * These initializers apply on construction with new and through the builder; setters can still
     * store null.
     */
    @Builder.Default
    private Boolean enableRetry = false;
    @Builder.Default
    private Integer retryIntervalInSeconds = 300;
    @Builder.Default
    private Integer retryCount = 3;
}

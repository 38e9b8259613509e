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
public class TimeoutPolicy implements Serializable {
    private static final long serialVersionUID = -3317089400004095240L;
    /**
     * Both values are seconds; initializers apply on construction with new, and setters can still
     * store null.
     */
    private Long inProgressTimeoutInSeconds = 30L;
    private Long ttlTimeoutInSeconds = 0L;
}

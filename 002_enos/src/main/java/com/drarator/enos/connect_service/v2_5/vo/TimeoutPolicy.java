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
     * Both values are seconds; initializers apply on construction with new and through the builder,
     * and setters can still store null.
     */
    @Builder.Default
    private Long inProgressTimeoutInSeconds = 30L;
    @Builder.Default
    private Long ttlTimeoutInSeconds = 0L;
}

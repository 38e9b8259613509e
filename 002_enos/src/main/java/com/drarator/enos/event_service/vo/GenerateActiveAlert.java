package com.drarator.enos.event_service.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Map;

/**
 * One alert to create: where and when it occurred, with the severity, type and content that
 * describe it.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class GenerateActiveAlert implements Serializable {
    private String assetId;
    private String measurepointId;
    private String value;
    private Long occurTime;
    private GenerateSeverity severity;
    private GenerateType type;
    private GenerateContent content;
    private Map<String, String> tags;

}

/*
 * Serializable severity definition with an id, a localized description, a source and string tags;
 * Lombok generates accessors, equality and both constructors.
 */
package com.drarator.enos.event_service.vo;

import com.drarator.enos.api.common.constant.common.StringI18n;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Map;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class GenerateSeverity implements Serializable {
    private String severityId;
    private StringI18n severityDesc;
    private String source;
    private Map<String, String> tags;
}

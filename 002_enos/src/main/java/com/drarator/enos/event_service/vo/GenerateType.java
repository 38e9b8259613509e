/*
 * Serializable alert type definition with a localized description, a parent type id, string tags
 * and a source; Lombok generates accessors, equality and both constructors.
 */
package com.drarator.enos.event_service.vo;

import com.drarator.enos.api.common.constant.common.StringI18n;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Map;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class GenerateType implements Serializable {
    private String typeId;
    private StringI18n typeDesc;
    private String parentTypeId;
    private Map<String, String> tags;
    private String source;

}

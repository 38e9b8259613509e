/*
 * Serializable content definition that ties a localized description to a model id, an alert type
 * id and a sub alert type id, plus string tags and a source; Lombok supplies accessors and
 * constructors.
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
public class GenerateContent implements Serializable {
    private String contentId;
    private StringI18n contentDesc;
    private String modelId;
    private String alertTypeId;
    private String subAlertTypeId;
    private Map<String, String> tags;
    private String source;

}

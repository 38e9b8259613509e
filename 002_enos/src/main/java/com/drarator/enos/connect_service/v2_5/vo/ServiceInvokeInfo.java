/*
 * Serializable pair of a service id and its input map, whose only constructor takes both fields,
 * while @Data adds setters and equality.
 */
package com.drarator.enos.connect_service.v2_5.vo;

import java.io.Serializable;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ServiceInvokeInfo implements Serializable {
    private static final long serialVersionUID = 6120070472713812285L;
    private String serviceId;
    private Map<String, Object> inputData;
}

package com.drarator.enos.model_service.vo;

import com.drarator.enos.api.common.constant.common.StringI18n;
import lombok.Data;

import java.io.Serializable;

/**
 * One typed value of a thing model: a measurepoint, or a field of an event output or a service
 * input or output.
 */
@Data
public class ThingDatapoint implements Serializable {
    private String identifier;
    private StringI18n name;
    private String dataType;
    private Unit unit;
}

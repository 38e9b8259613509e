package com.drarator.enos.model_service.vo;

import com.drarator.enos.api.common.constant.common.StringI18n;
import lombok.Data;

import java.io.Serializable;

/**
 * What events and services of a thing model share: their identifier and name.
 */
@Data
public class ThingElement implements Serializable {
    private String identifier;
    private StringI18n name;
}

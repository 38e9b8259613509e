package com.drarator.enos.api.common.constant.common;

import lombok.Data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A text with a default value and its translations, keyed by locale.
 */
@Data
public class StringI18n implements Serializable {

    private static final long serialVersionUID = 2948105517735432861L;

    private String defaultValue;

    private Map<String, String> i18nValue = new HashMap<>();
}

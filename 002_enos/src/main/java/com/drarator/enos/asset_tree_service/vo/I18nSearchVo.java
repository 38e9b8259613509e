package com.drarator.enos.asset_tree_service.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

/**
 * <p> Description: 国际化字段的模糊匹配; an unset value matches any.
 */
@Data
public class I18nSearchVo implements Serializable {

    /**
     * 默认语言
     */
    private String defaultValue;
    /**
     * 语言翻译
     */
    private Map<String, String> i18nValue;
}

package com.drarator.enos.asset_tree_service.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * <p> Description: 国际化字段
 */
@Data
public class I18nVo implements Serializable {

    /**
     * 默认语言
     */
    private String defaultValue = null;
    /**
     * 语言翻译
     */
    private Map<String, String> i18nValue = new HashMap<>();
}

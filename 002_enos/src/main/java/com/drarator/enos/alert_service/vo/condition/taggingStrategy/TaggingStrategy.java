/*
 * Lists three tagging strategies, with ordinals in declaration order.
 */
package com.drarator.enos.alert_service.vo.condition.taggingStrategy;

public enum TaggingStrategy {
    STRATEGY_CONTEXT,
    STRATEGY_ATTRIBUTE_UDF,
    STRATEGY_RAW
}

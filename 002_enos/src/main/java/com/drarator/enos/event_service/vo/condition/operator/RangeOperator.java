/*
 * Four operators a range condition stores, each with its own ConditionFactory builder.
 */
package com.drarator.enos.event_service.vo.condition.operator;

public enum RangeOperator {
	RANGE_LCRC, RANGE_LCRO, RANGE_LORC, RANGE_LORO;
}

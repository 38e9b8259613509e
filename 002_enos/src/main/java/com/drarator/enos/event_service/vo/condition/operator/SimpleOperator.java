/*
 * Comparison operators shared by simple and relative conditions, each with its own
 * ConditionFactory builder.
 */
package com.drarator.enos.event_service.vo.condition.operator;

public enum SimpleOperator {
	EQ, GT, GTE, LT, LTE, CONTAIN, NE;
}

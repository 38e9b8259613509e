/*
 * Kinds a condition reports through getConditionType: three leaf kinds, then three logical ones.
 */
package com.drarator.enos.event_service.vo.condition;

public enum ConditionType {
	SIMPLE, RELATIVE, RANGE, LOGIC_NOT, LOGIC_OR, LOGIC_AND;
}

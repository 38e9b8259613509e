/*
 * Compares one field with a constant value through a SimpleOperator. equals and hashCode ignore
 * AbstractCondition's fields.
 */
package com.drarator.enos.event_service.vo.condition;

import com.drarator.enos.event_service.vo.condition.operator.SimpleOperator;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Compares the field name with a constant value.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class SimpleCondition<T> extends AbstractCondition {
	private String name;
	private SimpleOperator operator;
	/**
	 * Generic T lets the constant be a number, string or other type instead of a fixed one.
	 */
	private T value;

	/**
	 * Returns SIMPLE for every T.
	 */
	@Override
	public ConditionType getConditionType() {
		return ConditionType.SIMPLE;
	}
}

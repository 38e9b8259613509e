package com.drarator.enos.event_service.vo.condition;

import com.drarator.enos.event_service.vo.condition.operator.RangeOperator;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Holds when the field name lies between leftValue and rightValue; the operator says which ends
 * are closed.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class RangeCondition<T> extends AbstractCondition {
	private String name;
	private RangeOperator operator;
	private T leftValue;
	private T rightValue;

	@Override
	public ConditionType getConditionType() {
		return ConditionType.RANGE;
	}
}

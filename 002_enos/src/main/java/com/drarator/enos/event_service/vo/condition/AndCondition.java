/*
 * Joins conditions with logical AND. equals and hashCode compare only conditionList and ignore
 * AbstractCondition's fields.
 */
package com.drarator.enos.event_service.vo.condition;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * Holds when every condition of the list holds.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class AndCondition extends AbstractCondition {
	/**
	 * Entries are AbstractConditions, so And, Or and Not conditions can nest here.
	 */
	private List<AbstractCondition> conditionList;

	/**
	 * Fixed by the class, so the type cannot disagree with the subclass.
	 */
	@Override
	public ConditionType getConditionType() {
		return ConditionType.LOGIC_AND;
	}
}

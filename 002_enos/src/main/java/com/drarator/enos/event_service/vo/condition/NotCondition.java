/*
 * Negates one inner condition. equals and hashCode compare only that condition and ignore
 * AbstractCondition's fields.
 */
package com.drarator.enos.event_service.vo.condition;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Holds when its inner condition does not.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class NotCondition extends AbstractCondition {
	/**
	 * Any AbstractCondition subclass, including another logical one.
	 */
	private AbstractCondition condition;

	@Override
	public ConditionType getConditionType() {
		return ConditionType.LOGIC_NOT;
	}
}

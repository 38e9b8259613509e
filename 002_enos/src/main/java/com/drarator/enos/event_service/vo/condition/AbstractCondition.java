/*
 * Base of a serializable condition tree in which simple, relative and range leaves name a field,
 * NOT wraps one condition, and AND and OR wrap a list. Both public queries find the runtime
 * subclass with instanceof and recurse through wrapped conditions. One gathers the other-field
 * names that relative leaves refer to; the other finds the first leaf name and trims it at the
 * first slash.
 */
package com.drarator.enos.event_service.vo.condition;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractCondition implements Serializable {
	private static final long serialVersionUID = -1552975627546257175L;

	public abstract ConditionType getConditionType();
	
	/**
	 * Returns different results by kind. Simple leaves, range leaves and unknown subclasses give
	 * null. A relative leaf gives a set holding anotherName, or an empty set if that is null. NOT
	 * gives its child's result. AND or OR give the union of every child's non-empty set, so
	 * relatives nested at any depth surface. Callers must handle both null and empty.
	 */
	public Set<String> getRelativeFields(){
		if(this instanceof SimpleCondition) {
			return null;
		}else if(this instanceof RelativeCondition) {
			String relativeField = ((RelativeCondition)this).getAnotherName();
			Set<String> relativeSet = new HashSet<String>();
			if(relativeField != null) {
				relativeSet.add(relativeField);
			}
			return relativeSet;
		}else if(this instanceof RangeCondition) {
			return null;
		}else if(this instanceof NotCondition) {
			AbstractCondition oppositeCondition = ((NotCondition)this).getCondition();
			return oppositeCondition == null ? null : oppositeCondition.getRelativeFields();
		}else if((this instanceof OrCondition) || (this instanceof AndCondition)){
			List<AbstractCondition> conditionList = null;
			if(this instanceof OrCondition) {
				conditionList = ((OrCondition)this).getConditionList();
			}else {
				conditionList = ((AndCondition)this).getConditionList();
			}
			
			Set<String> relativeSet = new HashSet<String>();
			
			for(AbstractCondition condition : conditionList) {
				Set<String> tmpSet = condition.getRelativeFields();
				
				if(tmpSet != null && tmpSet.size() > 0) {
					relativeSet.addAll(tmpSet);
				}
			}
			
			return relativeSet;
		}else {
			return null;
		}
	}
	
	public String detectPointId() {
		String pointId = detectRawPointId();
		
		if(pointId == null) {
			return null;
		}else {
			// Cuts the raw name at its first slash, so "pt1/attr" becomes "pt1", and a name
			// without a slash is returned whole.
			return pointId.replaceAll("/.*", "");
		}
	}
	
	private String detectRawPointId() {
		if(this instanceof SimpleCondition) {
			return ((SimpleCondition)this).getName();
		}else if(this instanceof RelativeCondition) {
			return ((RelativeCondition)this).getName();
		}else if(this instanceof RangeCondition) {
			return ((RangeCondition)this).getName();
		}else if(this instanceof NotCondition) {
			AbstractCondition oppositeCondition = ((NotCondition)this).getCondition();
			if(oppositeCondition != null) {
				return oppositeCondition.detectRawPointId();
			}else {
				return null;
			}
		}else if(this instanceof OrCondition) {
			List<AbstractCondition> conditionList = ((OrCondition)this).getConditionList();
			return detectPointIdFromConditionList(conditionList);
		}else if(this instanceof AndCondition){
			List<AbstractCondition> conditionList = ((AndCondition)this).getConditionList();
			return detectPointIdFromConditionList(conditionList);
		}else {
			return null;
		}
	}
	
	/**
	 * The first child in list order that yields a name wins, and later children are not visited.
	 */
	private String detectPointIdFromConditionList(List<AbstractCondition> conditionList) {
		if(conditionList == null || conditionList.size() == 0) {
			return null;
		}
		
		String pointId = null;
		for(AbstractCondition condition : conditionList) {
			pointId = condition.detectRawPointId();
			
			if(pointId != null) {
				return pointId;
			}
		}
		
		return null;
	}
}

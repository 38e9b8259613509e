/*
 * Static builders for every condition kind, with one builder per operator for each leaf kind. Each
 * builder fixes the operator and passes the name and operand straight to the matching constructor.
 * Callers build leaves here and combine them with the NOT, AND and OR builders into a tree that
 * AbstractCondition later walks.
 */
package com.drarator.enos.event_service.vo.condition;

import com.drarator.enos.event_service.vo.condition.operator.RangeOperator;
import com.drarator.enos.event_service.vo.condition.operator.SimpleOperator;

import java.util.List;

public class ConditionFactory {
	/**
	 * T is inferred from the argument, so createSimpleEQ("temp", 5) builds a
	 * SimpleCondition<Integer> with operator EQ. The other simple builders differ only in the
	 * operator they store.
	 */
	public static <T> SimpleCondition createSimpleEQ(String name, T value){
		return new SimpleCondition<T>(name, SimpleOperator.EQ, value);
	}
	
	public static <T> SimpleCondition createSimpleNE(String name, T value){
		return new SimpleCondition<T>(name, SimpleOperator.NE, value);
	}
	
	public static <T> SimpleCondition createSimpleGT(String name, T value){
		return new SimpleCondition<T>(name, SimpleOperator.GT, value);
	}
	
	public static <T> SimpleCondition createSimpleGTE(String name, T value){
		return new SimpleCondition<T>(name, SimpleOperator.GTE, value);
	}
	
	public static <T> SimpleCondition createSimpleLT(String name, T value){
		return new SimpleCondition<T>(name, SimpleOperator.LT, value);
	}
	
	public static <T> SimpleCondition createSimpleLTE(String name, T value){
		return new SimpleCondition<T>(name, SimpleOperator.LTE, value);
	}
	
	/**
	 * Unlike the other simple builders, CONTAIN accepts only a String value and returns a
	 * String-typed condition.
	 */
	public static SimpleCondition<String> createSimpleCONTAIN(String name, String value){
		return new SimpleCondition<String>(name, SimpleOperator.CONTAIN, value);
	}
	
	/**
	 * Relative builders take a second field name instead of a value, and that name is what
	 * getRelativeFields collects. For example, a tree holding createRelativeGT("a", "b") reports
	 * {"b"}.
	 */
	public static RelativeCondition createRelativeEQ(String name, String anotherName){
		return new RelativeCondition(name, SimpleOperator.EQ, anotherName);
	}
	
	public static RelativeCondition createRelativeNE(String name, String anotherName){
		return new RelativeCondition(name, SimpleOperator.NE, anotherName);
	}
	
	public static RelativeCondition createRelativeGT(String name, String anotherName){
		return new RelativeCondition(name, SimpleOperator.GT, anotherName);
	}
	
	public static RelativeCondition createRelativeGTE(String name, String anotherName){
		return new RelativeCondition(name, SimpleOperator.GTE, anotherName);
	}
	
	public static RelativeCondition createRelativeLT(String name, String anotherName){
		return new RelativeCondition(name, SimpleOperator.LT, anotherName);
	}
	
	public static RelativeCondition createRelativeLTE(String name, String anotherName){
		return new RelativeCondition(name, SimpleOperator.LTE, anotherName);
	}
	
	public static RelativeCondition createRelativeCONTAIN(String name, String anotherName){
		return new RelativeCondition(name, SimpleOperator.CONTAIN, anotherName);
	}
	
	/**
	 * Both bounds share type T, and the four range builders differ only in which RangeOperator
	 * they store.
	 */
	public static <T> RangeCondition createRangeLCRC(String name, T leftValue, T rightValue){
		return new RangeCondition<T>(name, RangeOperator.RANGE_LCRC, leftValue, rightValue);
	}
	
	public static <T> RangeCondition createRangeLCRO(String name, T leftValue, T rightValue){
		return new RangeCondition<T>(name, RangeOperator.RANGE_LCRO, leftValue, rightValue);
	}
	
	public static <T> RangeCondition createRangeLORC(String name, T leftValue, T rightValue){
		return new RangeCondition<T>(name, RangeOperator.RANGE_LORC, leftValue, rightValue);
	}
	
	public static <T> RangeCondition createRangeLORO(String name, T leftValue, T rightValue){
		return new RangeCondition<T>(name, RangeOperator.RANGE_LORO, leftValue, rightValue);
	}
	
	public static NotCondition createNotCondition(AbstractCondition condition) {
		return new NotCondition(condition);
	}
	
	/**
	 * Child order matters, because detectPointId takes the first child, in list order, that yields
	 * a name.
	 */
	public static AndCondition createAndCondition(List<AbstractCondition> conditions) {
		return new AndCondition(conditions);
	}
	
	public static OrCondition createOrCondition(List<AbstractCondition> conditions) {
		return new OrCondition(conditions);
	}
}

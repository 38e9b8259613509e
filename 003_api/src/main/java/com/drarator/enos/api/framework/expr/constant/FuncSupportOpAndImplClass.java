/*
 * Pairs a list of operators with an implementation class as a value object. equals and hashCode
 * both use op and implClass, and canEqual lets a subclass refuse equality with this class. Both
 * fields have setters, so an instance used as a hash key or set member must not be changed after
 * insertion, or lookups will miss it.
 */
package com.drarator.enos.api.framework.expr.constant;

import com.drarator.enos.api.framework.expr.constant.FQLKeyWord.Operator;

import java.io.Serializable;
import java.util.List;

/**
 * 一个 FQL 函数实现必须配置的支持的表达式的算子和函数的实现类
 *
 */
public class FuncSupportOpAndImplClass implements Serializable {
	private static final long serialVersionUID = 3019007125531127023L;
	private List<Operator> op;
	private Class<?> implClass;
	
	public List<Operator> getOp() {
		return op;
	}
	public Class<?> getImplClass() {
		return implClass;
	}
	public void setOp(List<Operator> op) {
		this.op = op;
	}
	public void setImplClass(Class<?> implClass) {
		this.implClass = implClass;
	}
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof FuncSupportOpAndImplClass)) return false;
		FuncSupportOpAndImplClass other = (FuncSupportOpAndImplClass) o;
		// Asking the other object as well lets a subclass that overrides canEqual refuse the
		// match, which keeps equals symmetric.
		if (!other.canEqual(this)) return false;
		Object this$op = getOp(), other$op = other.getOp();
		// Two null lists count as equal, while null against non-null does not. List.equals
		// compares in order, so [EQ, GT] differs from [GT, EQ].
		if (this$op == null ? other$op != null : !this$op.equals(other$op)) return false;
		Object this$implClass = getImplClass(), other$implClass = other.getImplClass();
		if (this$implClass == null ? other$implClass != null : !this$implClass.equals(other$implClass)) return false;
		return true;
	}
	protected boolean canEqual(Object other) {
		return other instanceof FuncSupportOpAndImplClass;
	}
	@Override
	public int hashCode() {
		// The result is (59 + h(op)) * 59 + h(implClass), with 43 standing in for a null field.
		// With both fields null this gives 102 * 59 + 43 = 6061.
		final int PRIME = 59;
		int result = 1;
		Object $op = getOp();
		result = result * PRIME + ($op == null ? 43 : $op.hashCode());
		Object $implClass = getImplClass();
		result = result * PRIME + ($implClass == null ? 43 : $implClass.hashCode());
		return result;
	}
	@Override
	public String toString() {
		return "FuncSupportOpAndImplClass(op=" + getOp() + ", implClass=" + getImplClass() + ")";
	}
	public FuncSupportOpAndImplClass(List<Operator> op, Class<?> implClass) {
		super();
		this.op = op;
		this.implClass = implClass;
	}

	public FuncSupportOpAndImplClass() {
		super();
	}

	

}

/*
 * Names a registered function and its argument expressions, and acts both as a logical node and as
 * a value. Both the value and the type are resolved through FunctionFactory at call time. getValue
 * invokes the function matched by name and argument classes. getType asks for that method's
 * declared return class and maps it onto an FQL value type. Neither result is cached or
 * serialized, so each call repeats the reflective lookup.
 */
package com.drarator.enos.api.framework.expr.expressionV2.logical;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarator.enos.api.framework.expr.constant.FQLKeyWord;
import com.drarator.enos.api.framework.expr.exception.FQLGrammarException;
import com.drarator.enos.api.framework.expr.expressionV2.ILogicalExpression;
import com.drarator.enos.api.framework.expr.expressionV2.IValueExpression;
import com.drarator.enos.api.framework.expr.expressionV2.visitor.IExpressionVisitor;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.collect.ImmutableSet;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.List;
import java.util.Set;

@JSONType(serialzeFeatures = SerializerFeature.WriteClassName)
@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonTypeName(value = "FunctionExpression")
public class FunctionExpression implements ILogicalExpression, IValueExpression<Object> {
    /**
     * FCL 中 function 类型只支持 valueExpression
     */
    String name;
    /**
     * Arguments are passed to the function as the expression objects themselves, and their runtime
     * classes select the overload. A null list means a call with no arguments.
     */
    List<IValueExpression> args;

    @Override
    @JSONField(serialize = false)
    public FQLKeyWord.ValueType getType() {
        Class<?> returnClass = FunctionFactory.getReturnType(name, args);
        // A scalar class and an array of the same element type map to the same value type. For
        // example, both Long and Long[] give LONG.
        if (returnClass.equals(String.class) || returnClass.equals(String[].class)) {
            return FQLKeyWord.ValueType.STRING;
        } else if (returnClass.equals(Long.class) || returnClass.equals(Long[].class)
                || returnClass.equals(Integer.class) || returnClass.equals(Integer[].class)
                || returnClass.equals(Byte.class) || returnClass.equals(Byte[].class)
                || returnClass.equals(Short.class) || returnClass.equals(Short[].class)) {
            return FQLKeyWord.ValueType.LONG;
        } else if (returnClass.equals(Double.class) || returnClass.equals(Double[].class)
                || returnClass.equals(Float.class) || returnClass.equals(Float[].class)) {
            return FQLKeyWord.ValueType.DOUBLE;
        } else if (returnClass.equals(Boolean.class) || returnClass.equals(Boolean[].class)) {
            return FQLKeyWord.ValueType.BOOLEAN;
        } else if (returnClass.equals(Date.class) || returnClass.equals(Date[].class)) {
            return FQLKeyWord.ValueType.DATE;
        } else {
            // Reached for any class not listed, primitives such as long.class included, since only
            // wrapper types and their arrays are matched.
            throw new FQLGrammarException("the type: " + returnClass + " returned by the method: " + name + " is not supported");
        }
    }

    @Override
    @JSONField(serialize = false)
    public Set<String> getFields() {
        // Arguments are values, so a function adds no field names when an AND or OR parent
        // collects fields.
        return ImmutableSet.of();
    }

    @Override
    @JsonIgnore
    public Object getValue() {
        // Failures during lookup or inside the function surface as FQLGrammarException.
        return FunctionFactory.call(name, args);
    }

    @Override
    public <T> T accept(IExpressionVisitor<? extends T> visitor) {
        return visitor.visitFunctionExpression(this);
    }

    @Override
    public String toString() {
        return "FunctionExpression(name = " + name +
                "args = " + args + ")";
    }
}

/*
 * Keeps a static registry from each function name to the classes that implement it, and resolves
 * calls by reflection. registerFunc must run before a name is used, otherwise getFuncType throws
 * FQLGrammarException. Both call and getReturnType try the classes in registration order and use
 * the first one with a public method of that name whose parameter types equal the runtime classes
 * of the argument expressions. Because the two share this matching rule, the type reported by one
 * belongs to the method the other runs.
 */
package com.drarator.enos.api.framework.expr.expressionV2.logical;

import com.drarator.enos.api.framework.expr.exception.FQLGrammarException;
import com.drarator.enos.api.framework.expr.expressionV2.IValueExpression;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public abstract class FunctionFactory {
    /**
     * mapped function names and class
     */
    private static final Map<String, List<Class<?>>> funcMap = Maps.newConcurrentMap();

    /**
     * register function
     */
    public static void registerFunc(String name, Class<?> implClass) {
        // A class already listed under the name is not added again, so registering it twice leaves
        // the order unchanged.
        if (funcMap.containsKey(name)) {
            if (!funcMap.get(name).contains(implClass)) {
                funcMap.get(name).add(implClass);
            }
        } else {
            funcMap.put(name, Lists.newArrayList(implClass));
        }
    }

    /**
     * get the classes implementing the function
     */
    public static List<Class<?>> getFuncType(String funcName) {
        if (funcMap.containsKey(funcName)) {
            return funcMap.get(funcName);
        }
        throw new FQLGrammarException("this method: " + funcName + " is not currently supported");
    }


    /**
     * call function
     */
    public static Object call(String funcName, List<IValueExpression> args) {
        Class[] argClasses = null;
        Object[] argArray = null;
        List<Class<?>> funcTypes = getFuncType(funcName);

        if (args != null) {
            // getMethod needs exact parameter types. A method declared with a supertype such as
            // IValueExpression therefore does not match an argument whose class is a concrete
            // expression.
            argClasses = args.stream().map(Object::getClass).toArray(Class[]::new);
            argArray = args.toArray();
        }

        // A class without an accessible matching method moves on to the next class. If none has
        // one, it is reported as an inconsistent parameter list. An exception thrown inside the
        // function is reported with its cause.
        for (Class<?> funcType : funcTypes) {
            try {
                Method method = funcType.getMethod(funcName, argClasses);
                // The expression objects, not their computed values, are passed in. A null args
                // list acts as an empty parameter list for both getMethod and invoke.
                return  method.invoke(funcType, argArray);
            } catch (NoSuchMethodException | IllegalAccessException ignore) {
            } catch (InvocationTargetException e) {
                throw new FQLGrammarException("method: [" + funcName + "] failed: " + e.getCause());
            }
        }

        throw new FQLGrammarException("method: [" + funcName + "] input parameter list is inconsistent");
    }

    public static Class<?> getReturnType(String funcName, List<IValueExpression> args) {
        Class[] argClasses = null;
        List<Class<?>> funcTypes = getFuncType(funcName);

        if (args != null) {
            argClasses = args.stream().map(Object::getClass).toArray(Class[]::new);
        }

        for (Class<?> funcType : funcTypes) {
            try {
                Method method = funcType.getMethod(funcName, argClasses);
                // Only the declared return class is read; the function itself is not run.
                return method.getReturnType();
            } catch (NoSuchMethodException ignore) {
            }
        }

        throw new FQLGrammarException("method: [" + funcName + "] input parameter list is inconsistent");
    }
}

package com.teldavik.arch.bull.client;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Forwards every Bull call to the target through a dynamic proxy. The exception a call throws
 * reaches the caller as itself, not wrapped by reflection.
 */
public class BullInvocationHandler implements InvocationHandler {

	private final Bull target;

	public BullInvocationHandler(Bull target) {
		this.target = target;
	}

	/**
	 * @return a proxy implementing Bull
	 */
	public Object getProxy() {
		return Proxy.newProxyInstance(Bull.class.getClassLoader(), new Class<?>[] { Bull.class }, this);
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getTargetException();
		}
	}
}

/*
 * Keeps the ApplicationContext in a static field, so code that is not a bean can look beans up by
 * name or type.
 */
package com.jl.common.utils;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Static access to Spring beans for code that is not itself a bean.
 */
@Component
public class SpringContextUtils implements ApplicationContextAware {
	/**
	 * Set by setApplicationContext when Spring creates this component. Any static call made before
	 * that works on a null context and throws NullPointerException.
	 */
	public static ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		SpringContextUtils.applicationContext = applicationContext;
	}

	public static Object getBean(String name) {
		return applicationContext.getBean(name);
	}

	public static <T> T getBean(Class<T> requiredType) {
		return applicationContext.getBean(requiredType);
	}

	public static boolean containsBean(String name) {
		return applicationContext.containsBean(name);
	}
}

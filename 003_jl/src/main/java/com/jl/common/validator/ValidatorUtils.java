/*
 * Validates beans with Bean Validation and reports the first failure as an RRException, with
 * messages resolved through Spring's MessageSource. validateEntity asks getValidatorByLocale for a
 * validator bound to LocaleContextHolder's current locale, runs it over the given groups and
 * throws on any violation. getValidatorByLocale builds a new validator factory on every call, so
 * no validator is shared between validations.
 */
package com.jl.common.validator;

import com.jl.common.exception.RRException;
import com.jl.common.utils.SpringContextUtils;

import java.util.Locale;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.MessageInterpolator;
import javax.validation.Validation;
import javax.validation.Validator;

import org.hibernate.validator.messageinterpolation.ResourceBundleMessageInterpolator;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.validation.beanvalidation.MessageSourceResourceBundleLocator;

public class ValidatorUtils {
	
	/**
	 * 校验对象
	 *
	 * @param object
	 *            待校验对象
	 * @param groups
	 *            待校验的组
	 */
	public static void validateEntity(Object object,Class<?>... groups)
            throws RRException {
		Set<ConstraintViolation<Object>> constraintViolations = getValidatorByLocale(LocaleContextHolder.getLocale()).validate(object, groups);
		// Only one violation is reported. The result is a Set, so when several constraints fail,
		// its contract does not fix which one comes first.
		if (!constraintViolations.isEmpty()) {
			ConstraintViolation<Object> constraint = constraintViolations.iterator().next();
			throw new RRException(constraint.getMessage());
		}
	}


	public static  Validator getValidatorByLocale(Locale locale) {
		//获得国际化文件位置的方法
		MessageSourceResourceBundleLocator messageSourceResourceBundleLocator = null;
		MessageSource messageSource = SpringContextUtils.getBean(MessageSource.class);
		messageSourceResourceBundleLocator = new MessageSourceResourceBundleLocator(messageSource);
		//获得校验器对象
		Validator validator = null;
		final ResourceBundleMessageInterpolator interpolator = new ResourceBundleMessageInterpolator(messageSourceResourceBundleLocator);
		validator = Validation.byDefaultProvider().configure()
				.messageInterpolator(new MessageInterpolator() {
					@Override
					public String interpolate(String messageTemplate, Context context) {
						return interpolator.interpolate(messageTemplate, context, locale);
					}

					@Override
					public String interpolate(String messageTemplate, Context context, Locale targetLocale) {
						return interpolator.interpolate(messageTemplate, context, targetLocale);
					}
				})
				.buildValidatorFactory().getValidator();
		return validator;
	}

}

package com.jl.common.utils;

import java.util.Locale;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * Message lookup in the Spring MessageSource. The locale is the one of the current request
 * (LocaleContextHolder); an unknown key is returned as it is.
 */
public class I18nUtil {

    /**
     * Language of the cloud server link: 1 = zh-CN, 2 = en-US.
     */
    public static int LANGUAGE_TYPE = 1;

    /**
     * LocaleContextHolder is per thread. Outside a request it falls back to the JVM default
     * locale.
     */
    public static Locale getLocal() {
        return LocaleContextHolder.getLocale();
    }

    public static String getMessage(String code) {
        return getMessage(code, null, getLocal());
    }

    /**
     * A call with only a code binds to getMessage(String), because Java prefers the fixed-arity
     * overload.
     */
    public static String getMessage(String code, Object... args) {
        return getMessage(code, args, getLocal());
    }

    public static String getMessage(String code, Locale locale) {
        return getMessage(code, null, locale);
    }

    public static String getMessage(String code, Object[] args, Locale locale) {
        // The bean is looked up on every call, so this only works once the Spring context has been
        // set.
        MessageSource messageSource = SpringContextUtils.getBean(MessageSource.class);
        // Passing the code as the default message means a missing key returns the code rather than
        // throwing NoSuchMessageException.
        return messageSource.getMessage(code, args, code, locale);
    }
}

package com.jl.modules.sys.shiro;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.crypto.hash.SimpleHash;
import org.apache.shiro.session.Session;
import org.apache.shiro.subject.Subject;

/**
 * Shiro helpers.
 */
public class ShiroUtils {
	/** 加密算法 */
	public final static String hashAlgorithmName = "SHA-256";
	/** 循环次数 */
	public final static int hashIterations = 16;

	/**
	 * Password hash as UserRealm checks it: SHA-256 with the salt, 16 iterations, hex.
	 */
	public static String sha256(String password, String salt) {
		// Changing the algorithm, iteration count or encoding stops every stored password from
		// matching.
		return new SimpleHash(hashAlgorithmName, password, salt, hashIterations).toHex();
	}

	/**
	 * Shiro's getSession() creates a session when the subject has none.
	 */
	public static Session getSession() {
		return SecurityUtils.getSubject().getSession();
	}

	public static Subject getSubject() {
		return SecurityUtils.getSubject();
	}

	public static void setSessionAttribute(Object key, Object value) {
		getSession().setAttribute(key, value);
	}

	public static Object getSessionAttribute(Object key) {
		return getSession().getAttribute(key);
	}

	public static void logout() {
		SecurityUtils.getSubject().logout();
	}

	/**
	 * Captcha text stored in the session under key, removed once read; null if none.
	 */
	public static String getKaptcha(String key) {
		Object kaptcha = getSessionAttribute(key);
		if (kaptcha == null) {
			return null;
		}
		// Removing the value before returning makes each captcha single-use, so a second read for
		// the same key gives null.
		getSession().removeAttribute(key);
		return kaptcha.toString();
	}
}

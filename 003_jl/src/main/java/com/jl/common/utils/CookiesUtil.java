/*
 * Finds a request cookie by exact, case-sensitive name.
 */
package com.jl.common.utils;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * Cookie lookup.
 */
public class CookiesUtil {

    /**
     * The request cookie with this name, or null.
     */
    public static Cookie getCookieByName(HttpServletRequest request, String name) {
        Cookie[] cookies = request.getCookies();
        // The servlet API returns null rather than an empty array when the request has no cookies.
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                if (cookie.getName().equals(name)) {
                    // The first cookie with a matching name wins, even when several have the same
                    // name.
                    return cookie;
                }
            }
        }
        return null;
    }
}

/*
 * Guards every request under /app/ except the exact path /app/login by requiring a JL-Access-Token
 * header whose derived Redis key exists. A valid token is held in a thread-local while the
 * downstream chain runs, so code on the same request thread can read it through getToken. A failed
 * check writes a JSON 401 body and does not call the chain.
 */
package com.jl.common.filter;

import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.AllArgsConstructor;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// 注册过滤器url
@WebFilter(urlPatterns = "/app/*", filterName = "appAuthFilter")
@AllArgsConstructor
public class AppAuthFilter implements Filter {

    private static final Logger log = LoggerFactory.getLogger(AppAuthFilter.class);

    private final RedisUtils redisUtil;

    private static final ThreadLocal<String> TOKEN_THREAD_LOCAL = new ThreadLocal<>();

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        HttpServletResponse httpResponse = (HttpServletResponse) response;
        String path = httpRequest.getRequestURI();

        // login接口可直接请求
        if(path.equals("/app/login")) {
            chain.doFilter(request, response);
            return;
        }

        String authToken = httpRequest.getHeader("JL-Access-Token");

        // A rejected request stops here and the downstream chain never runs.
        if(!isValidToken(authToken)){
            httpResponse.getWriter().write("{\"code\": 401, \"msg\":\"Unauthorized\"}");
            return;
        }

        TOKEN_THREAD_LOCAL.set(authToken);

        try {
            chain.doFilter(request, response);
        } finally {
            // Removed in finally because servlet threads are pooled, and a leftover value would
            // carry this token into a later request on the same thread.
            TOKEN_THREAD_LOCAL.remove();
        }

    }


    private boolean isValidToken(String token) {

        // Null or blank tokens fail before any Redis lookup; otherwise the token is valid only if
        // its key exists.
        if(StringUtils.isBlank(token)){
            return false;
        }

        String tokenKey = RedisKeys.getAppAuthTokenKey(token);
        return redisUtil.hasKey(tokenKey);

    }

    /**
     * Returns null when called outside a request that passed this filter.
     */
    public static String getToken() {
        return TOKEN_THREAD_LOCAL.get();
    }
}

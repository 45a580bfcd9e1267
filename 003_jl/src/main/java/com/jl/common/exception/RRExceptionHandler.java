/*
 * Converts exceptions thrown from controllers into R responses: an RRException sends its own
 * message back through R.error, and a Shiro AuthorizationException is logged and answered with
 * code 403.
 */
package com.jl.common.exception;

import com.jl.common.utils.R;
import org.apache.shiro.authz.AuthorizationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 异常处理器
 */
@RestControllerAdvice
public class RRExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(RRExceptionHandler.class);

    @ExceptionHandler(RRException.class)
    public R handleRRException(RRException e) {
        // The message is returned unlogged, so RRException text must be fit for end users.
        return R.error(e.getMsg());
    }

    @ExceptionHandler(AuthorizationException.class)
    public R handleAuthorizationException(AuthorizationException e) {
        log.error(e.getMessage(), e);
        // The real authorization message stays in the log; the client only sees "Forbidden".
        return R.error(403, "Forbidden");
    }
}

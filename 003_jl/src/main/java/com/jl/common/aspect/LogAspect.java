/*
 * Records an operation-log entry after each method annotated with Log, whether it returns or
 * throws, then publishes the entry as a Spring application event. handleLog fills a SysOperLog
 * from four sources in turn: the annotation's enums and flags, the current HTTP request if there
 * is one, the method arguments, and the return value or exception. operatorName then adds the
 * operator: for app callers it reads a token-to-account mapping from Redis; for back-end callers
 * it uses the Shiro subject. If neither is found, it falls back to scanning the arguments.
 */
package com.jl.common.aspect;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jl.common.filter.AppAuthFilter;
import com.jl.common.utils.IPUtils;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.domain.SysOperLog;
import com.jl.modules.log.enums.LogOperatorType;
import com.jl.modules.sys.entity.QdAccountEntity;
import com.jl.modules.sys.entity.SysUserEntity;
import org.apache.shiro.SecurityUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.multipart.MultipartFile;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import java.util.Arrays;
import java.util.Map;

/**
 * 操作日志切面：@Log 标注的方法执行后发布 SysOperLog 事件，由 SysOperLogServiceImpl.insertLog 保存
 */
@Aspect
@Component
public class LogAspect {

    /**
     * Only receives the finished SysOperLog; storing it is left to whichever listener handles the
     * event.
     */
    @Autowired
    private ApplicationEventPublisher publisher;

    @Autowired
    private RedisUtils redisUtils;

    /**
     * The pointcut binds the annotation to log and the return value to result; a void method
     * yields a null result.
     */
    @AfterReturning(pointcut = "@annotation(log)", returning = "result")
    public void doAfterReturning(JoinPoint joinPoint, Log log, Object result) {
        handleLog(joinPoint, log, null, result);
    }

    /**
     * The Exception parameter limits this advice to Exception subclasses, and the exception still
     * propagates to the caller after logging.
     */
    @AfterThrowing(pointcut = "@annotation(log)", throwing = "e")
    public void doAfterThrowing(JoinPoint joinPoint, Log log, Exception e) {
        handleLog(joinPoint, log, e, null);
    }

    private void handleLog(JoinPoint joinPoint, Log log, Exception e, Object result) {
        // This is null outside a web request thread, and then the IP, URL and HTTP method stay
        // unset.
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        HttpServletRequest request = attributes == null ? null : attributes.getRequest();
        SysOperLog operLog = new SysOperLog();
        // The enums are stored by ordinal, so reordering their constants changes the meaning of
        // rows already saved.
        operLog.setModuleType(log.moduleType().ordinal());
        operLog.setTitle(log.title().ordinal());
        operLog.setActionType(log.actionType().ordinal());
        operLog.setOperatorType(log.operatorType().ordinal());
        operLog.setMethod(joinPoint.getSignature().getDeclaringTypeName() + "." + joinPoint.getSignature().getName() + "()");
        if (request != null) {
            operLog.setOperIp(IPUtils.getIpAddr(request));
            operLog.setOperUrl(request.getRequestURI());
            operLog.setRequestMethod(request.getMethod());
        }
        if (log.isSaveRequestData()) {
            operLog.setOperParam(argsToJson(joinPoint.getArgs(), log.excludeParamNames()));
        }
        if (log.isSaveResponseData() && result != null) {
            operLog.setJsonResult(JSON.toJSONString(result));
        }
        // Any Map result whose "code" is not Integer 0 counts as a failure; for example,
        // {code:500} gives status 1 and {code:0} gives 0, while a non-Map result with no exception
        // is always status 0.
        boolean failed = e != null || (result instanceof Map && !Integer.valueOf(0).equals(((Map<?, ?>) result).get("code")));
        operLog.setStatus(failed ? 1 : 0);
        if (e != null) {
            operLog.setErrorMsg(e.getMessage());
        }
        operLog.setOperatorName(operatorName(log, joinPoint.getArgs()));
        publisher.publishEvent(operLog);
    }

    /** 后台用户取 Shiro 登录用户；运维app取令牌对应的账号，登录时取请求体中的账号 */
    private String operatorName(Log log, Object[] args) {
        // App operators are looked up through the token's cached QdAccountEntity first.
        if (log.operatorType() == LogOperatorType.MOBILE) {
            String token = AppAuthFilter.getToken();
            if (token != null) {
                QdAccountEntity account = redisUtils.get(RedisKeys.getAppAuthTokenKey(token), QdAccountEntity.class);
                if (account != null) {
                    return account.getAccount();
                }
            }
            // With no cached account, as during app login, the name comes from the first argument
            // that serializes to a JSON object with a non-null "account"; for example, a body
            // {"account":"a1",...} gives "a1".
            for (Object arg : args) {
                if (arg != null && !isIgnored(arg) && JSON.toJSON(arg) instanceof JSONObject) {
                    JSONObject body = (JSONObject) JSON.toJSON(arg);
                    if (body.get("account") != null) {
                        return body.getString("account");
                    }
                }
            }
            return null;
        }
        // Back-end operators come from the Shiro principal when it is a SysUserEntity.
        Object principal = SecurityUtils.getSubject().getPrincipal();
        if (principal instanceof SysUserEntity) {
            return ((SysUserEntity) principal).getUsername();
        }
        // With no principal yet, for example on a login call, the name comes from the first
        // JSON-object argument that has a "username".
        for (Object arg : args) {
            if (arg != null && !isIgnored(arg) && JSON.toJSON(arg) instanceof JSONObject) {
                String username = ((JSONObject) JSON.toJSON(arg)).getString("username");
                if (username != null) {
                    return username;
                }
            }
        }
        return null;
    }

    /**
     * Serializes each argument that is kept, drops the excluded names and "password" from
     * top-level JSON objects only, joins the pieces with spaces, and caps the text at 2000
     * characters; for example, (form {username:"u",password:"p"}, request) gives {"username":"u"}.
     */
    private String argsToJson(Object[] args, String[] excludeParamNames) {
        StringBuilder params = new StringBuilder();
        for (Object arg : args) {
            if (arg == null || isIgnored(arg)) {
                continue;
            }
            Object json = JSON.toJSON(arg);
            if (json instanceof JSONObject) {
                JSONObject object = (JSONObject) json;
                Arrays.asList(excludeParamNames).forEach(object::remove);
                object.remove("password");
            }
            params.append(JSON.toJSONString(json)).append(' ');
        }
        String text = params.toString().trim();
        // The cut may split a JSON value, so a stored parameter text of 2000 characters cannot be
        // relied on to parse.
        return text.length() > 2000 ? text.substring(0, 2000) : text;
    }

    /**
     * Servlet requests, responses and uploaded files are skipped both in the parameter text and in
     * the operator lookup.
     */
    private boolean isIgnored(Object arg) {
        return arg instanceof ServletRequest || arg instanceof ServletResponse || arg instanceof MultipartFile
                || arg instanceof MultipartFile[];
    }
}

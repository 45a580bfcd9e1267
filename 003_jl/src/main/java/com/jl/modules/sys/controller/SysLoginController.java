/*
 * Serves the login captcha image, password login with optional captcha and lockout checks, logout,
 * and SMS code sending. The captcha endpoint stores its text in the Shiro session, and login
 * compares the submitted captcha with that session value, so an image must be fetched in the same
 * session before a login with verification on can pass. Wrong-password counts and lock flags live
 * in Redis under per-username keys built from the two prefix constants. Each failure raises the
 * count, reaching the configured limit sets an expiring lock key, and a successful login clears
 * the count.
 */
package com.jl.modules.sys.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.google.code.kaptcha.Constants;
import com.google.code.kaptcha.Producer;
import com.jl.common.utils.CookiesUtil;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.R;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.config.service.SysDeviceGroupRelevanceService;
import com.jl.modules.job.task.ExpiredTask;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdAboutEntity;
import com.jl.modules.sys.entity.SysUserEntity;
import com.jl.modules.sys.entity.dto.LoginDTO;
import com.jl.modules.sys.service.QdAboutService;
import com.jl.modules.sys.service.SysConfigService;
import com.jl.modules.sys.service.SysUserService;
import com.jl.modules.sys.shiro.ShiroUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.AllArgsConstructor;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.IncorrectCredentialsException;
import org.apache.shiro.authc.LockedAccountException;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.subject.Subject;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 登录相关
 */
@Api(tags="系统用户登录接口")
@Controller
@AllArgsConstructor
public class SysLoginController {

	/**
	 * Produces both the captcha text and the image drawn from that same text.
	 */
	private final Producer producer;
	private final SysUserService sysUserService;

	/**
	 * Holds the per-username failure counters and expiring lock flags used by login.
	 */
	private final RedisUtils redisUtils;

	private final SysConfigService sysConfigService;

	private final QdAboutService qdAboutService;

	private final SysDeviceGroupRelevanceService sysDeviceGroupRelevanceService;

	private final ExpiredTask expiredTask;

	/**
	 * Prefix for the key holding a user's consecutive wrong-password count; the username is
	 * appended, e.g. "user:login:error:bob".
	 */
	public static final String USER_LOGIN_ERROR= "user:login:error:";

	/**
	 * Prefix for the key whose presence marks a user as locked; its remaining expiry is reported
	 * as the wait time.
	 */
	public static final String USER_LOGIN_LOCK = "user:login:lock:";

	@ApiOperation(value="生成验证码",notes="生成验证码图片")
	@GetMapping("/captcha")
	@ResponseBody
    public void captcha(HttpServletResponse response)throws IOException {
        // No-cache headers keep each request from reusing a stored image, so every fetch gives a
        // new challenge.
        response.setHeader("Cache-Control", "no-store, no-cache");
        response.setContentType("image/jpeg");
 
        //生成文字验证码
        String text = producer.createText();
        //生成图片验证码
        BufferedImage image = producer.createImage(text);
        // The text is stored before the image is written; login later reads this session value to
        // check the answer.
        ShiroUtils.setSessionAttribute(Constants.KAPTCHA_SESSION_KEY, text);

		ServletOutputStream out = response.getOutputStream();
		ImageIO.write(image, "jpg", out);
    }




    @Log(title = LogTitleType.SYS_LOGIN,actionType = LogActionType.LOGIN)
	@ApiOperation(value="用户登录",notes="系统用户登录")
	@PostMapping("/sys/login")
	@ResponseBody
	public R login(@RequestBody LoginDTO loginDTO, HttpServletRequest request)  {
		// 检查系统是否已过期
		if (expiredTask.isExpired()) {
			// Expiry is checked first, so no other check or credential work runs once it reports
			// expired.
			return R.error(I18nUtil.getMessage("index.over.time"));
		}
		// Reads the record with id 1; when its openWeb flag is "0", only the username "admin" may
		// continue.
		QdAboutEntity qdAboutEntity = qdAboutService.selectById(1);
		if("0".equals(qdAboutEntity.getOpenWeb()) && !loginDTO.getUsername().equals("admin")){
			return R.error(I18nUtil.getMessage("config.center.close.web"));
		}
		// Settings come back as strings, and each feature is on only when its value is exactly
		// "1"; a missing key leaves it off.
		Map<String, String> loginConfig = sysConfigService.getLoginConfig();
		/**
		 * 是否开启账号锁定机制
		 */
		boolean openLock ="1".equals(loginConfig.get("openLoginLock"));
		/**
		 * 是否开启验证码验证机制
		 */
		boolean openVerifyCode ="1".equals(loginConfig.get("openLoginVerify"));
		if(openVerifyCode){
			String kaptcha = ShiroUtils.getKaptcha("KAPTCHA_SESSION_KEY");
			// The comparison ignores case, so "aB3x" matches a stored "AB3X".
			if(!(loginDTO.getCaptcha()).equalsIgnoreCase(kaptcha)){
				return R.error(I18nUtil.getMessage("error.login.6"));
			}
		}
		String numberOfErrors = USER_LOGIN_ERROR + loginDTO.getUsername();
		String lockState = USER_LOGIN_LOCK + loginDTO.getUsername();
		/**
		 * 开启账号锁定机制就检查当前用户是否被锁定
		 */
		if(openLock){
			String userLockState = redisUtils.get(lockState);
			// A locked user is rejected before the password is tried, so attempts during the lock
			// leave the counter unchanged.
			if(userLockState != null){
				long time = redisUtils.getKeyExpire(lockState);
				// The remaining expiry is split into time/60 and time%60 for the message; for
				// example, 125 gives 2 and 5.
				return R.error(I18nUtil.getMessage("password.error.1")+" "+time/60+" "+I18nUtil.getMessage("password.error.2")+" "+time%60+ " "+I18nUtil.getMessage("password.error.3"));
			}

		}
        try {
            //用户信息
            Subject subject = ShiroUtils.getSubject();
            UsernamePasswordToken token = new UsernamePasswordToken(loginDTO.getUsername(), loginDTO.getPassword());
            //登录验证
            subject.login(token);
			// After Shiro accepts the credentials, the user row is loaded by username to reach its
			// device group.
			SysUserEntity sysUserEntity = sysUserService.selectOne(
					new EntityWrapper<SysUserEntity>().eq("username", loginDTO.getUsername()));
			if(!sysUserEntity.getUsername().equals("admin")){
				// Every account other than "admin" has its device group loaded into the cache.
				sysDeviceGroupRelevanceService.insertCache(sysUserEntity.getDeviceGroupId());
			}
		}catch (UnknownAccountException e) {
			// Handlers run from the specific Shiro exceptions down to their superclass
			// AuthenticationException, so the last handler sees only other failure types.
			return R.error(e.getMessage());
        }catch (IncorrectCredentialsException e) {
        	/**
        	 * 开启账号锁定机制就进行记录数的增加并判断动作
        	 */
        	if(openLock){
        		/**
            	 * 密码错误之后判断
            	 */
                int lockCount = Integer.parseInt(loginConfig.get("lockCount"));
                // The configured timeout is multiplied by 60 to give the lock key's expiry; a
                // setting of 10 gives 600.
                long lockTimeout = Long.parseLong(loginConfig.get("lockTimeout"))*60;
                // Locking on this controller makes the read, increment and write of the counter
                // happen one request at a time for this instance.
                synchronized (this) {
                String num = redisUtils.get(numberOfErrors);
                if(num==null){
                    // On the first failure the counter starts at 1 and the reply reports
                    // lockCount-1 attempts left, e.g. 4 with a limit of 5.
                    redisUtils.set(numberOfErrors, 1);//redis中没有值就进行key值的初始化
                    return R.error(I18nUtil.getMessage("password.error.4")+(lockCount-1)+" "+I18nUtil.getMessage("password.error.5"));
                }
                int c = Integer.parseInt(num)+1;
                // With a limit of 5, the fifth failure gives c=5. That sets the lock key and
                // deletes the counter, so counting restarts at 1 after the lock expires.
                if(c>=lockCount){//达到上限进行账号锁定
                    redisUtils.set(lockState, "lock", lockTimeout);
                    redisUtils.delete(numberOfErrors);
                    return R.error(I18nUtil.getMessage("password.error.6"));
                }
                redisUtils.set(numberOfErrors, c);
                // Below the limit, the new count is stored and lockCount-c attempts are reported,
                // e.g. 2 after the third failure with a limit of 5.
                return R.error(I18nUtil.getMessage("password.error.4")+(lockCount-c)+" "+I18nUtil.getMessage("password.error.5"));
                }
        	}
        	// Reached when lockout is off: a generic wrong-password message, with no counting.
        	return R.error(I18nUtil.getMessage("error.login.1"));
        }catch (LockedAccountException e) {
        	String msg = I18nUtil.getMessage("error.login.2");
			return R.error(msg);
        }catch (AuthenticationException e) {
        	String msg = I18nUtil.getMessage("error.login.3");
			return R.error(msg);
        }
        /**
         * 开启账号锁定功能之后清空错误计数
         */
        if(openLock){
        	// Reached only on success, since every catch branch returns; a later failure counts
        	// from 1 again.
        	redisUtils.delete(numberOfErrors);
        }
		// 获取JL-Access-Token的值并返回到前端
		Cookie cookieToken = CookiesUtil.getCookieByName(request, "JL-Access-Token");
		// The reply carries the request's JL-Access-Token cookie value, or an empty string when
		// the request has no such cookie.
		if(cookieToken != null) {
			if (cookieToken.getValue() != null && cookieToken.getValue() != null) {
				return R.ok().put("JL-Access-Token", cookieToken.getValue());
			}
		}
		return R.ok().put("JL-Access-Token", "");
    }

	/**
	 * 退出
	 */
	@ApiOperation(value="用户退出登录",notes="当前登录系统用户退出登录")
	@RequestMapping(value = "logout", method = RequestMethod.GET)
	public String logout(){
		// Logs out the current Shiro subject and redirects the browser to the login page instead
		// of returning JSON.
		String url = "redirect:login.html";
			ShiroUtils.logout();
		return url;
	}


	@ApiOperation(value="发送登录短信验证码",notes="发送登录短信验证码")
	@GetMapping("/sys/sendSms")
	@ResponseBody
	public R sendSms(@RequestParam String phone,
						@RequestParam String captcha){
		// Phone and captcha are passed through unchanged; checking them and building the reply are
		// left to the user service.
		return sysUserService.sendSms(phone,captcha);
	}

}

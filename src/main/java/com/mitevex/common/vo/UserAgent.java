/*
 * Classifies the client of one HTTP request from its User-Agent header, read once at construction.
 * Each check lowercases the header and looks for a marker: "android" or "iphone" for mobile,
 * "micromessenger" for isWx, and an "msie" version for isAvailableBrowser; isPc is whatever is not
 * mobile. A missing header reads as an empty string, so then only isPc and isAvailableBrowser
 * return true.
 */
package com.mitevex.common.vo;

import com.mitevex.common.exceptions.BusinessException;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * 
 * 客户端类型
 *
 */
public class UserAgent {

	private Logger logger = Logger.getLogger(UserAgent.class);

	private HttpServletRequest request;

	private String userAgent = "";

	private static final String USER_AGENT_KEY = "User-Agent";

	public UserAgent(HttpServletRequest request) {
		if (request == null) {
			throw new BusinessException("HttpServletRequest is required...");
		}
		this.request = request;
		// getHeader gives null when the header is absent; the null is kept and turned into "" by
		// getUserAgent.
		userAgent = this.request.getHeader(USER_AGENT_KEY);

		logger.info("userAgent:" + userAgent);
	}

	public String getUserAgent() {
		if (userAgent == null) {
			return "";
		}
		// Lowercased on every call, so matching ignores case: "Android" matches "android".
		return userAgent.toLowerCase();
	}

	public boolean isAdroind() {
		if (getUserAgent().indexOf("android") > -1) {
			return true;
		}
		return false;
	}
	
	public boolean isIphone() {
		if (getUserAgent().indexOf("iphone") > -1) {
			return true;
		}
		return false;
	}
	
	public boolean isAvailableBrowser()
	{
		String userAgentStr = getUserAgent();
		if(userAgentStr.contains("msie")){
			// Takes the text between "msie" and the next ";", so "msie 9.0;" gives 9.0 and is
			// rejected. Any browser without "msie", or with no ";" or no number after it, passes.
			int start = userAgentStr.indexOf("msie") + "msie".length();
			int end = userAgentStr.indexOf(";", start);
			String version = end < 0 ? "" : userAgentStr.substring(start, end).trim();
			// The pattern accepts "9", "9.0" or "10.", so text such as "9.0b" skips the version
			// check and passes.
			if(version.matches("\\d+(\\.\\d*)?")){
				Float v = Float.parseFloat(version);
				if(v<10){
					return false;
				}
			}
		}
		return true;
	}

	public boolean isWx() {
		if (getUserAgent().indexOf("micromessenger") > -1) {
			return true;
		}
		return false;
	}

	public boolean isPc() {
		return !isMobile();
	}
	
	public boolean isMobile()
	{
		// Only these two markers count as mobile; an agent with neither is treated as a PC.
		return isAdroind() || isIphone();
	}

}

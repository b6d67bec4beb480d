/*
 * Checks UserAgent, built from a request's User-Agent header: Android, iPhone and MicroMessenger
 * are found in the header text, a null header counts as a PC with an available browser, MSIE below
 * version 10 is not available, and a null request throws BusinessException.
 */
package com.mitevex.common.vo;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

import com.mitevex.common.exceptions.BusinessException;

public class UserAgentTest {

	private UserAgent agent(String header) {
		HttpServletRequest request = mock(HttpServletRequest.class);
		// Only the User-Agent header is stubbed; the mock's other getters return null.
		when(request.getHeader("User-Agent")).thenReturn(header);
		return new UserAgent(request);
	}

	@Test
	public void detectsTheClientType() {
		UserAgent wx = agent("Mozilla/5.0 (Linux; Android 12) MicroMessenger/8.0.30");
		assertTrue(wx.isAdroind() && wx.isWx() && wx.isMobile() && !wx.isPc());
		UserAgent iphone = agent("Mozilla/5.0 (iPhone; CPU iPhone OS 16_0 like Mac OS X)");
		assertTrue(iphone.isIphone() && iphone.isMobile() && !iphone.isWx());
		UserAgent pc = agent(null);
		// A missing header is taken as a PC, and as a browser that can be used.
		assertTrue(pc.isPc() && pc.isAvailableBrowser());
	}

	@Test
	public void msieBelowTenIsNotAvailable() {
		assertFalse(agent("Mozilla/4.0 (compatible; MSIE 9.0; Windows NT 6.1)").isAvailableBrowser());
		// Version 10.0 is the limit: 9.0 fails and 10.0 passes.
		assertTrue(agent("Mozilla/5.0 (compatible; MSIE 10.0; Windows NT 6.2)").isAvailableBrowser());
	}

	@Test(expected = BusinessException.class)
	public void nullRequestThrows() {
		new UserAgent(null);
	}
}

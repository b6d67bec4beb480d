/*
 * Checks AuthStatusUtil, which keeps several authentication states in one digit string, one
 * position per kind of state: hasStates reads a position and updateAuthState returns a string with
 * one position replaced.
 */
package com.mitevex.common.utils;

import static com.mitevex.common.utils.AuthStatusUtil.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class AuthStatusUtilTest {

	@Test
	public void readsAndSetsOnePosition() {
		assertTrue(hasStates(BIND_PHONE_LOCATION, BIND_PHONE_SUCCESS, DEFAULT_AUTH_STATUS));
		assertFalse(hasStates(BIND_EMAIL_LOCATION, BIND_EMAIL_SUCCESS, DEFAULT_AUTH_STATUS));
		// Setting the email position on the default string gives "10100"; every other position
		// keeps its default digit.
		String states = updateAuthState(BIND_EMAIL_LOCATION, BIND_EMAIL_SUCCESS, DEFAULT_AUTH_STATUS);
		assertEquals("10100", states);
		assertTrue(hasStates(BIND_EMAIL_LOCATION, BIND_EMAIL_SUCCESS, states));
		// Only the value of the constant counts: putting BIND_EMAIL_PROCESS at the pay password
		// position turns just the last digit into 3.
		assertEquals("10103", updateAuthState(PAYPWD_SET_LOCATION, BIND_EMAIL_PROCESS, states));
	}

	@Test
	public void emptyStatesHaveNoStateAndStayEmpty() {
		// Null or empty states report no state, and updating an empty string returns it unchanged
		// instead of failing.
		assertFalse(hasStates(REAL_AUTH_LOCATION, UN_REAL_AUTH, null));
		assertEquals("", updateAuthState(REAL_AUTH_LOCATION, REAL_AUTH_SUCCESS, ""));
	}
}

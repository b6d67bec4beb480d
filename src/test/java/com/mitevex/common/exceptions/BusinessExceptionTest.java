/*
 * Checks that a BusinessException built from an ErrorCodeEnum takes its message and code from it,
 * while one built from a bare message has an empty code.
 */
package com.mitevex.common.exceptions;

import static org.junit.Assert.*;

import org.junit.Test;

public class BusinessExceptionTest {

	@Test
	public void messageComesFromTheCodeAndNoCodeGivesEmpty() {
		BusinessException e = new BusinessException(ErrorCodeEnum.REPORT_EXPORT);
		assertEquals("报表导出异常", e.getMessage());
		assertEquals("RPT001", e.getErrorCode());
		assertEquals("", new BusinessException("no code").getErrorCode());
	}
}

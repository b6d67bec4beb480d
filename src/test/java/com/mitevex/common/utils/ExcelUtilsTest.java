/*
 * Tests ExcelUtils.export, which writes an .xls workbook with a header row and one row per record
 * straight to a servlet response. A record may be a bean read through the property names in
 * fieldNames, or an Object array read by position. The response is a Mockito mock whose output
 * stream copies into body, so the bytes can be parsed back with POI and the cells checked. Bad
 * input must come out as BusinessException carrying a specific error code.
 */
package com.mitevex.common.utils;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

import com.mitevex.common.exceptions.BusinessException;
import com.mitevex.common.exceptions.ErrorCodeEnum;

public class ExcelUtilsTest {

	/**
	 * A bean whose two properties match the fieldNames of the first test.
	 */
	public static class Loan {
		private String userName;
		private BigDecimal amount;

		public Loan(String userName, BigDecimal amount) {
			this.userName = userName;
			this.amount = amount;
		}

		public String getUserName() {
			return userName;
		}

		public BigDecimal getAmount() {
			return amount;
		}
	}

	/**
	 * Collects everything written to the mocked response; JUnit makes a new test object for each
	 * test method, so each test starts with an empty buffer.
	 */
	private ByteArrayOutputStream body = new ByteArrayOutputStream();

	private HttpServletResponse response() throws IOException {
		HttpServletResponse response = mock(HttpServletResponse.class);
		// Only write(int) is overridden, so every byte passes through it one at a time; isReady
		// and setWriteListener only fill in the abstract methods of ServletOutputStream.
		when(response.getOutputStream()).thenReturn(new ServletOutputStream() {
			public void write(int b) {
				body.write(b);
			}

			public boolean isReady() {
				return true;
			}

			public void setWriteListener(WriteListener listener) {
			}
		});
		return response;
	}

	@Test
	public void writesHeaderThenARowPerBeanOrArray() throws Exception {
		HttpServletResponse response = response();
		// The second record is an array of three values for two fields; its extra null still gets
		// a third cell.
		ExcelUtils.export("report", new String[] { "姓名", "金额" }, new String[] { "userName", "amount" },
				Arrays.asList(new Loan("alice", new BigDecimal("2.345")), new Object[] { "bob", 7, null }), response);

		verify(response).addHeader("Content-Disposition", "attachment;filename=report.xls");
		HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(body.toByteArray())).getSheet("report");
		assertEquals("金额", sheet.getRow(0).getCell(1).getStringCellValue());
		assertEquals("alice", sheet.getRow(1).getCell(0).getStringCellValue());
		// 2.345 is stored as 2.35, so BigDecimal values are rounded to two places, and half-even
		// rounding, which would give 2.34, is not used.
		assertEquals(2.35, sheet.getRow(1).getCell(1).getNumericCellValue(), 0);
		assertEquals("bob", sheet.getRow(2).getCell(0).getStringCellValue());
		// An Integer becomes a numeric cell.
		assertEquals(7, sheet.getRow(2).getCell(1).getNumericCellValue(), 0);
		// A null value becomes an empty text cell.
		assertEquals("", sheet.getRow(2).getCell(2).getStringCellValue());
		// getLastRowNum counts from zero: one header row and two records give 2.
		assertEquals(2, sheet.getLastRowNum());
	}

	@Test
	public void emptyParametersAndUnwritableTypesThrow() throws Exception {
		// An empty file name, empty headers and null fieldNames each fail the parameter check; the
		// last call has valid parameters but a Date value, which fails in the export itself with
		// REPORT_EXPORT.
		assertCode(ErrorCodeEnum.REPORT_EXPORT_PARAM_IN, "", new String[] { "a" }, new String[] { "a" });
		assertCode(ErrorCodeEnum.REPORT_EXPORT_PARAM_IN, "report", new String[0], new String[] { "a" });
		assertCode(ErrorCodeEnum.REPORT_EXPORT_PARAM_IN, "report", new String[] { "a" }, null);
		assertCode(ErrorCodeEnum.REPORT_EXPORT, "report", new String[] { "a" }, new String[] { "a" });
	}

	private void assertCode(ErrorCodeEnum code, String fileName, String[] headers, String[] fieldNames) throws Exception {
		try {
			// The one record is an array holding a Date, and every call gets a new mocked
			// response.
			ExcelUtils.export(fileName, headers, fieldNames,
					Collections.singletonList(new Object[] { new Date() }), response());
			fail("no BusinessException");
		} catch (BusinessException e) {
			assertEquals(code.getCode(), e.getErrorCode());
		}
	}
}

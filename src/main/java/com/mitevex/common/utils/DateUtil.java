/*
 * Formats the current time with one of three fixed patterns picked by a letter; any other letter
 * throws IllegalArgumentException.
 */
package com.mitevex.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * 当前系统时间
	 * @param type 'd':yyyyMMdd(日期) 'h':HHmmss(时间) 's':yyyyMMddHHmmssSSS(流水号)
	 * @return
	 */
	public static String getSystemDate(char type) {
		String pattern;
		switch (type) {
		case 'd':
			pattern = "yyyyMMdd";
			break;
		case 'h':
			pattern = "HHmmss";
			break;
		case 's':
			pattern = "yyyyMMddHHmmssSSS";
			break;
		default:
			throw new IllegalArgumentException("unknown type: " + type);
		}
		// A new formatter on every call, so no SimpleDateFormat, which is not thread-safe, is
		// shared; 's' gives 17 digits: 8 of date, 6 of time, 3 of milliseconds.
		return new SimpleDateFormat(pattern).format(new Date());
	}
}

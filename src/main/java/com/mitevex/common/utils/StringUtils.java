/*
 * A null-or-empty check and first-letter capitalisation; capitalisation returns null or empty
 * input unchanged.
 */
package com.mitevex.common.utils;

public class StringUtils {

	/**
	 * 是否为空(null 或 "")
	 * @param str
	 * @return
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 首字母大写："userName" 得 "UserName"
	 * @param str
	 * @return
	 */
	public static String firstCharUpCase(String str) {
		if (isEmpty(str)) {
			return str;
		}
		// toUpperCase uses the default locale.
		return str.substring(0, 1).toUpperCase() + str.substring(1);
	}
}

/*
 * A HashMap keyed by string whose getString turns any value into text, giving an empty string both
 * for a missing key and for a null value.
 */
package com.mitevex.common.context;

import java.util.HashMap;

/**
 * 上下文：以字符串为键的 Map
 */
public class Context<T> extends HashMap<String, T> {

	private static final long serialVersionUID = -2430956127389620417L;

	/**
	 * 取值的文本，键不存在时返回 ""
	 * @param key
	 * @return
	 */
	public String getString(String key) {
		Object o = get(key);
		if (o == null) {
			return "";
		}
		return o.toString();
	}
}

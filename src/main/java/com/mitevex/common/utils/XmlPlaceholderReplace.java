/*
 * Reads a UTF-8 template and puts each params value in place of its ${key} text by plain string
 * replacement.
 */
package com.mitevex.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class XmlPlaceholderReplace {

	/**
	 * 读取 xml 模板(UTF-8)，把每个 ${key} 替换为 params 中的值
	 * @param inputStream 模板
	 * @param params 占位符的值
	 * @return
	 * @throws IOException
	 */
	public static String readXmlPlaceholderFile(InputStream inputStream, Map<String, String> params) throws IOException {
		String xml = new String(StreamToolsUtil.readInputSteam(inputStream), "UTF-8");
		for (Map.Entry<String, String> e : params.entrySet()) {
			// Replaces every occurrence literally, with no regex; placeholders with no entry stay
			// as written, and a null value throws NullPointerException.
			xml = xml.replace("${" + e.getKey() + "}", e.getValue());
		}
		return xml;
	}
}

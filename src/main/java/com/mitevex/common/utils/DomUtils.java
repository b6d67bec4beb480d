package com.mitevex.common.utils;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.QName;

public class DomUtils {

	/**
	 * 获取节点名称(前缀:名称)
	 * @param prefix
	 * @param name
	 * @return
	 */
	public static String getQualifiedName(String prefix, String name) {
		// A null prefix yields "null:name".
		return prefix + ":" + name;
	}

	/**
	 * 添加节点
	 * @param parentEl 父节点
	 * @param prefix 前缀
	 * @param name 节点名称
	 * @return
	 */
	public static Element addElement(Element parentEl, String prefix, String name) {
		// The QName carries the prefix in its qualified name but no namespace, so no xmlns
		// declaration is generated. The prefix must be declared elsewhere in the document.
		return parentEl.addElement(new QName(name, null, getQualifiedName(prefix, name)));
	}

	/**
	 * 添加节点
	 * @param parentEl 父节点
	 * @param prefix 前缀
	 * @param name 节点名称
	 * @param text 节点值
	 * @return
	 */
	public static Element addElement(Element parentEl, String prefix, String name, String text) {
		Element element = parentEl.addElement(new QName(name, null, getQualifiedName(prefix, name)));
		// Null and empty text both become "", so addText always gets a string and the element is
		// written with empty content.
		if (StringUtils.isEmpty(text)) {
			text = "";
		}
		element.addText(text);
		return element;
	}

	/**
	 * 添加节点
	 * @param doc xml 文档
	 * @param prefix 前缀
	 * @param name 节点名称
	 * @return
	 */
	public static Element addElement(Document doc, String prefix, String name) {
		return doc.addElement(new QName(name, null, getQualifiedName(prefix, name)));
	}

	/**
	 * 添加节点
	 * @param doc 文档
	 * @param prefix 前缀
	 * @param name 节点名称
	 * @param text 节点值
	 * @return
	 */
	public static Element addElement(Document doc, String prefix, String name, String text) {
		Element element = doc.addElement(new QName(name, null, getQualifiedName(prefix, name)));
		if (StringUtils.isEmpty(text)) {
			text = "";
		}
		element.addText(text);
		return element;
	}
}

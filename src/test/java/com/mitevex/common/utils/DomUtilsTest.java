/*
 * Checks that DomUtils.addElement adds prefixed elements to a document or a parent element and
 * returns the new element, with text only when text is passed.
 */
package com.mitevex.common.utils;

import static org.junit.Assert.*;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Test;

public class DomUtilsTest {

	@Test
	public void addsPrefixedElementsWithEmptyTextForNull() {
		Document doc = DocumentHelper.createDocument();
		Element root = DomUtils.addElement(doc, "soap", "Envelope");
		DomUtils.addElement(root, "soap", "Header");
		DomUtils.addElement(root, "soap", "Body", "text");
		DomUtils.addElement(root, "soap", "Fault", null);
		// Without a text argument the tag is self-closing, while a null text gives an open and
		// close tag pair, so null is written as empty text.
		assertEquals("<soap:Envelope><soap:Header/><soap:Body>text</soap:Body><soap:Fault></soap:Fault></soap:Envelope>",
				root.asXML());

		Element head = DomUtils.addElement(DocumentHelper.createDocument(), "ns", "head", "值");
		// Non-ASCII text stays as plain characters in asXML, not as character references.
		assertEquals("<ns:head>值</ns:head>", head.asXML());
	}
}

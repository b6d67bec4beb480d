/*
 * Sends HTML mail through MailSender to the server that MailServer starts, then reads it back over
 * IMAP. The JVM trust store is pointed at the server's certificate before any test. A
 * comma-separated list reaches every recipient, and a malformed address in a list must throw
 * AddressException and deliver nothing, not even to the valid address beside it.
 */
package com.mitevex.common.utils.mail;

import static org.junit.Assert.*;

import javax.mail.Message;
import javax.mail.internet.AddressException;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

public class MailSenderHtmlTest {

	@ClassRule
	public static MailServer server = new MailServer();

	private MailSender sender = new MailSender("sender@mail.example", "127.0.0.1", "sender@mail.example", "YOUR_PASSWORD");

	/** 信任 GreenMail 的自签名证书 */
	@BeforeClass
	public static void trustServerCertificate() {
		// The default SSL context reads these properties once, when it is first built, so they
		// must be set before the first send.
		System.setProperty("javax.net.ssl.trustStore", "target/greenmail.p12");
		System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
	}

	@Test
	public void sendsHtmlOverSslToSeveralRecipients() throws Exception {
		// The recipients are one comma-separated string, and each gets its own copy.
		sender.sendHTML("a@mail.example,b@mail.example", "subject", "<p>你好</p>");

		Message[] received = server.inbox("b@mail.example");
		assertEquals(1, received.length);
		assertTrue(received[0].isMimeType("text/html"));
		assertEquals("<p>你好</p>", received[0].getContent());
		assertEquals(1, server.inbox("a@mail.example").length);
	}

	@Test
	public void malformedAddressSendsNothing() throws Exception {
		try {
			sender.sendHTML("c@mail.example,<d@mail.example", "malformed", "<p>x</p>");
			fail("no AddressException");
		} catch (AddressException e) {
			// The inbox then holds exactly one message, the valid one, so the malformed call sent
			// nothing before it threw.
			sender.sendHTML("c@mail.example", "valid", "<p>x</p>");
			Message[] received = server.inbox("c@mail.example");
			assertEquals(1, received.length);
			assertEquals("valid", received[0].getSubject());
		}
	}
}

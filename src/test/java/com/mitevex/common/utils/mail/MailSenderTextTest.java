/*
 * Checks that sendText logs in with the password its own MailSender was built with: a wrong
 * password must fail with AuthenticationFailedException, and a later send with the right one must
 * still arrive.
 */
package com.mitevex.common.utils.mail;

import static org.junit.Assert.*;

import javax.mail.AuthenticationFailedException;

import org.junit.ClassRule;
import org.junit.Test;

/**
 * 服务器不要求登录也收信，所以只有错误的密码能说明 sendText 登录了；之后同一 JVM 中用正确密码的发送
 * 必须用自己的认证信息。带抄送的发送见 TryEmailSenderTest。
 */
public class MailSenderTextTest {

	@ClassRule
	public static MailServer server = new MailServer();

	@Test
	public void eachSendLogsInWithItsOwnPassword() throws Exception {
		try {
			new MailSender("sender@mail.example", "127.0.0.1", "sender@mail.example", "wrong")
					.sendText("to@mail.example", "subject", "text");
			fail("no AuthenticationFailedException");
		} catch (AuthenticationFailedException e) {
			new MailSender("sender@mail.example", "127.0.0.1", "sender@mail.example", "YOUR_PASSWORD")
					.sendText("to@mail.example", "subject", "text");
			// Only the second send reached the inbox: one message.
			assertEquals(1, server.inbox("to@mail.example").length);
		}
	}
}

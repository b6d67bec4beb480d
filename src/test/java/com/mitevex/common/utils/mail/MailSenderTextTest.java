package com.mitevex.common.utils.mail;

import javax.mail.AuthenticationFailedException;

import org.junit.ClassRule;
import org.junit.Test;

/**
 * 服务器不要求登录也收信，所以只有错误的密码能说明 sendText 登录了。MailUtils 的默认会话保留第一次调用的
 * 认证信息，因此这一用例单独在一个 JVM 中运行；发送成功见 TryEmailSenderTest。
 */
public class MailSenderTextTest {

	@ClassRule
	public static MailServer server = new MailServer();

	@Test(expected = AuthenticationFailedException.class)
	public void sendTextLogsInWithTheSendersPassword() throws Exception {
		new MailSender("sender@mail.example", "127.0.0.1", "sender@mail.example", "wrong")
				.sendText("to@mail.example", "subject", "text");
	}
}

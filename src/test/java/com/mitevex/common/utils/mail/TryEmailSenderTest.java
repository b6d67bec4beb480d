/*
 * Writes the email username, password and host into a params file and loads it into the shared
 * ApplicationContext, then sends text with a CC list through a TryEmailSender built without
 * arguments, so its settings can only come from the context. It checks the text, sender, single TO
 * recipient and both CC recipients of one CC copy, and that the TO mailbox got the mail too.
 */
package com.mitevex.common.utils.mail;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.mail.Message;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.mitevex.common.context.ApplicationContext;

public class TryEmailSenderTest {

	@ClassRule
	public static MailServer server = new MailServer();

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void sendsTextWithACcListAndTheParamsOfTheContext() throws Exception {
		File params = tmp.newFile("params.properties");
		Files.write(params.toPath(), ("email.username=sender@mail.example\nemail.password=YOUR_PASSWORD\n"
				+ "email.host=127.0.0.1\n").getBytes("ISO-8859-1"));
		// Must come before the send, since the sender gets its host and login only from the
		// context.
		ApplicationContext.getInstance().loadParam(params.getPath());

		new TryEmailSender().sendText("to@mail.example", "cc1@mail.example,cc2@mail.example", "subject", "你好");

		Message[] received = server.inbox("cc2@mail.example");
		assertEquals(1, received.length);
		// The Chinese text arrives intact, so its charset survives the trip.
		assertEquals("你好", received[0].getContent());
		assertEquals("sender@mail.example", received[0].getFrom()[0].toString());
		assertEquals("to@mail.example", received[0].getRecipients(Message.RecipientType.TO)[0].toString());
		assertEquals(2, received[0].getRecipients(Message.RecipientType.CC).length);
		assertEquals(1, server.inbox("to@mail.example").length);
	}
}

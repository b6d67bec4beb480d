/*
 * A JUnit rule that starts the GreenMail script as a child process before the test class and stops
 * it afterwards. before polls port 8080 every 200 ms for up to 60 seconds and fails early if the
 * process exits. inbox reads a mailbox over plain IMAP on port 143, logging in with the address as
 * both user and password.
 */
package com.mitevex.common.utils.mail;

import java.io.IOException;
import java.net.Socket;
import java.util.Properties;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;

import org.junit.rules.ExternalResource;

/**
 * 测试用邮件服务器：stubs/greenmail.sh 在子进程中运行，与手动运行时相同。
 */
public class MailServer extends ExternalResource {

	private Process process;

	@Override
	protected void before() throws Exception {
		// inheritIO sends the script's output to the test console; the script path is relative to
		// the working directory.
		process = new ProcessBuilder("bash", "stubs/greenmail.sh").inheritIO().start();
		long deadline = System.currentTimeMillis() + 60000;
		// API 最后启动
		while (!listening(8080)) {
			// A dead process or a passed deadline throws, which fails the whole test class.
			if (!process.isAlive() || System.currentTimeMillis() > deadline) {
				throw new IllegalStateException("GreenMail did not start");
			}
			Thread.sleep(200);
		}
	}

	private static boolean listening(int port) {
		// A connection that succeeds means something is listening; the socket is closed at once.
		try (Socket socket = new Socket("127.0.0.1", port)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	@Override
	protected void after() {
		process.destroy();
		try {
			// Waits for the exit, so the ports are free before another test class starts the
			// server again.
			process.waitFor();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * 通过 IMAP 读取收件箱
	 */
	public Message[] inbox(String address) throws MessagingException {
		Store store = Session.getInstance(new Properties()).getStore("imap");
		store.connect("127.0.0.1", 143, address, address);
		Folder inbox = store.getFolder("INBOX");
		inbox.open(Folder.READ_ONLY);
		// The store and folder stay open, and the messages returned still read their content
		// through them.
		return inbox.getMessages();
	}
}

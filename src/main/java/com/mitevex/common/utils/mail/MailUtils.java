/*
 * Builds and sends one email per call through JavaMail, each time creating a new Session from
 * Properties holding the given SMTP host, with authentication on and an authenticator built from
 * the user name and password. sendEmail sends plain text to a single TO address over the session's
 * default SMTP port. sendEmailHTML registers the JSSE provider, forces an SSL socket on port 465
 * with no fallback, accepts a comma-separated TO list and sends UTF-8 HTML. Both add CC recipients
 * only when ccEmail is not empty, and both block in Transport.send until the server accepts the
 * message or a MessagingException is thrown. main sends one sample HTML message.
 */
package com.mitevex.common.utils.mail;

import com.mitevex.common.utils.StringUtils;
import com.sun.net.ssl.internal.ssl.Provider;

import java.security.Security;
import java.util.Date;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.log4j.Logger;

/**
 * 邮件发送工具类
 *
 */
public class MailUtils
{
	private static Logger logger = Logger.getLogger(MailUtils.class);

	public static void sendEmail(String fromEmail, String host,
			String fromUserName, String fromPassword, String toEmail, String ccEmail, String subject, String text)
			throws MessagingException
	{
		// Because mail.smtp.auth is true, the session asks this authenticator for credentials when
		// it connects.
		Authenticator authenticator = new SimpleAuthenticator(fromUserName,
				fromPassword);
		Properties pro = new Properties();
		pro.put("mail.smtp.host", host);
		pro.put("mail.smtp.auth", "true");

		// A new session per call, so each send uses its own host and authenticator.
		Session session = Session.getInstance(pro, authenticator);
		Message message = new MimeMessage(session);
		Address fromAddress = new InternetAddress(fromEmail);
		// One address only; the HTML path uses InternetAddress.parse so that it can take a list.
		Address toAddress = new InternetAddress(toEmail);
		
		if(!StringUtils.isEmpty(ccEmail))
		{
			InternetAddress[] ccEmails = InternetAddress.parse(ccEmail);
			message.setRecipients(Message.RecipientType.CC,ccEmails);
		}
		

		message.setFrom(fromAddress);
		message.setRecipient(Message.RecipientType.TO, toAddress);
		message.setSentDate(new Date());
		message.setSubject(subject);
		// setText makes the body text/plain.
		message.setText(text);

		// Transport.send connects with the session's properties, sends and closes; a recipient the
		// server refuses surfaces as a MessagingException to the caller.
		Transport.send(message);
	}

	/**
	 * 邮件发送
	 * @param fromEmail:发件人地址
	 * @param host:邮箱服务器host地址
	 * @param fromUserName:邮箱用户名
	 * @param fromPassword：邮箱密码	
	 * @param toEmail:目标邮箱地址
	 * @param ccEmail:抄送的邮箱地址
	 * @param subject:标题
	 * @param html:内容
	 * @throws MessagingException
	 */
	public static void sendEmailHTML(String fromEmail, String host,
			String fromUserName, String fromPassword, String toEmail, String ccEmail, String subject,
			String html) throws MessagingException
	{
		logger.info("send email html,fromEmail:"+fromEmail+",toEmail:"+toEmail+",content:"+html);
		Authenticator authenticator = new SimpleAuthenticator(fromUserName,
				fromPassword);
		
		// addProvider returns -1 and changes nothing when a provider of the same name is already
		// installed, so the second call below and every later send add nothing new.
		Security.addProvider(new Provider());

		Properties pro = new Properties();
		
		java.security.Security.addProvider(new com.sun.net.ssl.internal.ssl.Provider());
		final String SSL_FACTORY = "javax.net.ssl.SSLSocketFactory";   
		
		// do not use starttls for 465
		pro.setProperty("mail.smtp.socketFactory.class", SSL_FACTORY);   //使用JSSE的SSL   
		pro.setProperty("mail.smtp.socketFactory.fallback", "false");   
		    
		// Both ports are set so that the connection and the SSL socket factory target the same
		// port.
		pro.setProperty("mail.smtp.port", "465");   
		pro.setProperty("mail.smtp.socketFactory.port", "465");   
		
		pro.put("mail.smtp.host", host);
		pro.put("mail.smtp.auth", "true");
		
		

		Session session = Session.getInstance(pro, authenticator);
		Message message = new MimeMessage(session);
		Address fromAddress = new InternetAddress(fromEmail);
		
		InternetAddress[] toEmails = InternetAddress.parse(toEmail);
		
		if(!StringUtils.isEmpty(ccEmail))
		{
			InternetAddress[] ccEmails = InternetAddress.parse(ccEmail);
			message.setRecipients(Message.RecipientType.CC,ccEmails);
		}
		
		message.setFrom(fromAddress);
		message.setRecipients(Message.RecipientType.TO, toEmails);
		message.setSentDate(new Date());
		message.setSubject(subject);
		
		// The charset in the content type makes the HTML body encoded as UTF-8, so non-ASCII text
		// such as the Chinese in main survives.
		message.setContent(html, "text/html;charset=UTF-8");
		
		Transport.send(message);
		
		// Reached only when send returns; any exception skips this line and propagates.
		logger.info("mail send success...");

	}

	/**
	 * Any exception is caught and its stack trace printed, so a failed send does not end main
	 * abnormally.
	 */
	public static void main(String[] args)
	{
		try
		{
			String fromEmail = "sender@mail.example";
			String fromUserName = "sender@mail.example";
			String fromPassword = "YOUR_PASSWORD";
			String host = "smtp.126.com";

			String toEmail = "receiver@mail.example";

			String html = "<p style='color:red;'>示例平台</p><a href='http://www.baidu.com'>点这里</a>";

			MailUtils.sendEmailHTML(fromEmail, host, fromUserName, fromPassword,
					toEmail, null,"示例平台", html);
		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}

}

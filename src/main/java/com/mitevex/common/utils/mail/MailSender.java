/*
 * Holds one sender's SMTP settings (From address, host, login name and password) and passes them,
 * with each message's recipients, subject and body, to the static MailUtils methods. The
 * three-argument send methods pass a null copy address to the four-argument forms, which call
 * MailUtils.sendEmail for plain text or MailUtils.sendEmailHTML for HTML. Settings come from the
 * public constructor, or from the setters after the protected constructor, as TryEmailSender does;
 * they are read at each send, so a setter change applies to the next message.
 */
package com.mitevex.common.utils.mail;

import javax.mail.MessagingException;

/**
 * 邮件发送
 *
 */
public class MailSender 
{
	//发送的email
	private String fromEmail;
	//邮箱服务器
	private String host;
	//邮箱用户名
	private String fromUserName;
	//邮箱密码
	private String fromPassword;

	
	public String getFromEmail()
	{
		return fromEmail;
	}

	public void setFromEmail(String fromEmail)
	{
		this.fromEmail = fromEmail;
	}

	public String getFromPassword()
	{
		return fromPassword;
	}

	public void setFromPassword(String fromPassword)
	{
		this.fromPassword = fromPassword;
	}

	public String getFromUserName()
	{
		return fromUserName;
	}

	public void setFromUserName(String fromUserName)
	{
		this.fromUserName = fromUserName;
	}

	public String getHost()
	{
		return host;
	}

	public void setHost(String host)
	{
		this.host = host;
	}

	/**
	 * Protected so only subclasses or package code create an empty sender, which must then be
	 * filled through the setters.
	 */
	protected MailSender()
	{
	};

	
	public MailSender(String fromEmail, String host, String fromUserName,
			String fromPassword)
	{
		this.fromEmail = fromEmail;
		this.host = host;
		this.fromUserName = fromUserName;
		this.fromPassword = fromPassword;
	}

	/**
	 * 发送
	 * @param toEmail:目标地址
	 * @param subject:标题
	 * @param text:纯文本
	 * @throws MessagingException
	 */
	public void sendText(String toEmail, String subject, String text) throws MessagingException
	{
		sendText(toEmail, null, subject, text);
	}
	
	public void sendText(String toEmail, String ccEmail,String subject, String text) throws MessagingException 
	{
		MailUtils.sendEmail(fromEmail, host, fromUserName, fromPassword, toEmail, ccEmail, subject, text);
	}

	public void sendHTML(String toEmail, String subject, String html) throws MessagingException
	{
		sendHTML(toEmail, null, subject, html);
	}
	
	/**
	 * Unlike the text path, the HTML path connects over SSL on port 465 and parses toEmail as a
	 * comma-separated list.
	 */
	public void sendHTML(String toEmail, String ccEmail,String subject, String html) throws MessagingException
	{
		MailUtils.sendEmailHTML(fromEmail, host, fromUserName, fromPassword, toEmail, ccEmail, subject, html);
	}
}

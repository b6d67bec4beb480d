/*
 * Fills a MailSender from the application parameters email.username, email.password and
 * email.host, once at construction, using the user name as both the From address and the SMTP
 * login.
 */
package com.mitevex.common.utils.mail;

import com.mitevex.common.context.ApplicationContext;

public class TryEmailSender extends MailSender 
{
	
	public TryEmailSender()
	{
		String username = ApplicationContext.getInstance().getParam().getString("email.username");
		String password = ApplicationContext.getInstance().getParam().getString("email.password");
		String host = ApplicationContext.getInstance().getParam().getString("email.host");
		
		setFromEmail(username);
		setHost(host);
		setFromUserName(username);
		setFromPassword(password);
	}
}

/*
 * An Authenticator that answers every password request of the mail session with the user and
 * password fixed at construction.
 */
package com.mitevex.common.utils.mail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * 邮箱登录认证
 */
public class SimpleAuthenticator extends Authenticator
{
	private String user;

	private String password;

	public SimpleAuthenticator(String user, String password)
	{
		this.user = user;
		this.password = password;
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication()
	{
		return new PasswordAuthentication(user, password);
	}
}

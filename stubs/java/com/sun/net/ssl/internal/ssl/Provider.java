/*
 * Stand-in for the JDK 8 JSSE provider class com.sun.net.ssl.internal.ssl.Provider, which the JDKs
 * used here (17, 25) no longer ship. MailUtils installs it with Security.addProvider. It carries the
 * name "SunJSSE", so addProvider finds the JDK's own SunJSSE already installed and returns -1; SSL
 * itself stays the JDK's.
 */
package com.sun.net.ssl.internal.ssl;

public final class Provider extends java.security.Provider {

	private static final long serialVersionUID = 1L;

	@SuppressWarnings("deprecation")
	public Provider() {
		// Registers no services, unlike the JDK 8 class, which supplies SSLContext and related
		// factories.
		super("SunJSSE", 1.8, "Stand-in for the JDK 8 SunJSSE provider");
	}
}

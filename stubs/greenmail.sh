#!/usr/bin/env bash
# Stand-in for the SMTP server (smtp.126.com in MailUtils.main, email.host in a caller's params):
# GreenMail, fetched from Maven Central, on 127.0.0.1 with SMTP on 25, SMTPS on 465, IMAP on 143 and
# its API on 8080, and one user to log in with: sender@mail.example, password YOUR_PASSWORD. Each
# recipient gets an IMAP mailbox whose login and password are its address. Ports under 1024 need root.
# Run it from the project root: bash stubs/greenmail.sh
# Its SSL certificate is left in target/greenmail.p12; a client JVM trusts it with
# -Djavax.net.ssl.trustStore=target/greenmail.p12 -Djavax.net.ssl.trustStorePassword=changeit
set -e
JAR=target/greenmail-standalone-1.6.15.jar
mvn -B -q dependency:copy -Dartifact=com.icegreen:greenmail-standalone:1.6.15 -DoutputDirectory=target
(cd target && jar xf "../$JAR" greenmail.p12)
H=127.0.0.1
exec java -Dgreenmail.smtp.hostname=$H -Dgreenmail.smtp.port=25 -Dgreenmail.smtps.hostname=$H -Dgreenmail.smtps.port=465 \
	-Dgreenmail.imap.hostname=$H -Dgreenmail.imap.port=143 -Dgreenmail.api.hostname=$H -Dgreenmail.api.port=8080 \
	-Dgreenmail.users=sender:YOUR_PASSWORD@mail.example -Dgreenmail.users.login=email -jar $JAR

/*
 * Tests SendXml in two ways. The first runs a JDK HttpServer on a free loopback port that echoes
 * the request body, with status 200 only for /ok, and checks that postXmlEntityData sends UTF-8
 * and returns the body on 200 and null otherwise. The second starts a one-shot TCP echo server,
 * points SendXml.main at it through system properties, and checks that the request it sends is the
 * filled template coded in GBK.
 */
package com.mitevex.common.utils;

import static org.junit.Assert.*;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class SendXmlTest {

	/**
	 * Written on the server's handler thread and read on the test thread, hence volatile.
	 */
	private volatile String contentLength;

	@Test
	public void postsUtf8AndReturnsTheBodyOnlyOn200() throws Exception {
		// Port 0 takes any free port; the second 0 asks for the default backlog.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			contentLength = exchange.getRequestHeaders().getFirst("Content-Length");
			byte[] request = StreamToolsUtil.readInputSteam(exchange.getRequestBody());
			// Echoes the request with 200 for /ok and 500 for any other path, so one server gives
			// both outcomes.
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 500, request.length);
			exchange.getResponseBody().write(request);
			exchange.close();
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort();
			String xml = "<msg>你好</msg>";
			assertEquals(xml, SendXml.postXmlEntityData(url + "/ok", xml));
			// The body is 17 UTF-8 bytes: 11 for the ASCII tags and 3 for each of the two Chinese
			// characters, so the client sent UTF-8 with an exact Content-Length.
			assertEquals("17", contentLength);
			assertNull(SendXml.postXmlEntityData(url + "/fail", xml));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void mainSendsTheFilledTemplateOverTcpInGbk() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			System.setProperty("sendXml.ip", "127.0.0.1");
			// main takes its target from these properties, so they are set before it runs and
			// cleared afterwards, so later tests don't see them.
			System.setProperty("sendXml.port", String.valueOf(server.getLocalPort()));
			// accept runs on another thread because main blocks until the reply, which echoes the
			// request, is complete.
			FutureTask<String> received = new FutureTask<>(() -> {
				try (Socket socket = server.accept()) {
					byte[] request = StreamToolsUtil.readInputSteam(socket.getInputStream());
					socket.getOutputStream().write(request);
					return new String(request, "GBK");
				}
			});
			new Thread(received).start();

			SendXml.main(new String[0]);

			// Waits at most 10 seconds for the server side; a timeout throws and fails the test.
			String xml = received.get(10, TimeUnit.SECONDS);
			assertFalse(xml, xml.contains("${"));
			assertTrue(xml, xml.contains(">2222<") && xml.contains(">444444<") && xml.contains(">333333<"));
			// The filled template holds, in this order, an 8-digit date, a 6-digit time and a
			// 17-digit serial, as DateUtil makes them, and then such a serial after the UUS1009T
			// prefix.
			assertTrue(xml, xml.matches("(?s).*>\\d{8}<.*>\\d{6}<.*>\\d{17}<.*>UUS1009T\\d{17}<.*"));
		} finally {
			System.clearProperty("sendXml.ip");
			System.clearProperty("sendXml.port");
		}
	}
}

/*
 * Sends one request over a new TCP connection and returns the whole reply, both coded in the given
 * charset.
 */
package com.mitevex.common.utils;

import java.io.IOException;
import java.net.Socket;

public class TCPUtil {

	/**
	 * 发送 TCP 请求：写出请求后关闭输出端，读取应答直到连接结束
	 * @param ip
	 * @param port
	 * @param request 请求报文
	 * @param charset 请求与应答的编码
	 * @return 应答报文
	 * @throws IOException
	 */
	public static String sendTCPRequest(String ip, String port, String request, String charset) throws IOException {
		// A non-numeric port throws NumberFormatException; the socket is closed on every exit,
		// normal or not.
		try (Socket socket = new Socket(ip, Integer.parseInt(port))) {
			socket.getOutputStream().write(request.getBytes(charset));
			// Half-closing marks the end of the request for a server that reads to end of stream;
			// the reply is then read until the server closes.
			socket.shutdownOutput();
			return new String(StreamToolsUtil.readInputSteam(socket.getInputStream()), charset);
		}
	}
}

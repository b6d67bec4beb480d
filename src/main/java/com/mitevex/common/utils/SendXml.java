/*
 * Sends XML text to a remote endpoint. postXmlEntityData posts it over HTTP as UTF-8 and returns
 * the decoded reply body, or null for any status other than 200. The main method is a manual test
 * that fills a classpath XML template with sample values and sends it over TCP in GBK.
 */
package com.mitevex.common.utils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class SendXml {

	public static String postXmlEntityData(String path, String xml) throws Exception{
		URL uri = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
		conn.setRequestMethod("POST");
		conn.setConnectTimeout(5 * 1000);
		conn.setDoOutput(true);
		// Content-Length counts UTF-8 bytes rather than characters, so one Chinese character adds
		// three.
		byte[] data = xml.getBytes("UTF-8");
		conn.setRequestProperty("Content-Type", "text/html; charset=UTF-8");
		conn.setRequestProperty("Content-Length", String.valueOf(data.length));
		OutputStream outputStream = conn.getOutputStream();
		outputStream.write(data);
		outputStream.flush();
		outputStream.close();
		// Reading the response code completes the request. Only 200 yields a body; any other code
		// returns null without reading the error stream.
		if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
			byte[] xmlByte = StreamToolsUtil.readInputSteam(conn.getInputStream());
			return new String(xmlByte, "UTF-8");
		}
		return null;
	}
	
	/**
	 * Manual run: fills the placeholders of a classpath XML template and sends the result over TCP
	 * in GBK, to the system properties sendXml.ip and sendXml.port (default 10.1.91.51:7990).
	 */
	public static void main(String[] args) {
		try {
			InputStream inputStream = SendXml.class.getClassLoader().getResourceAsStream("UUS1009T.xml"); 
			Map<String, String> params = new HashMap<String, String>();
			params.put("employeeId", "2222");
			params.put("token", "444444");
			params.put("domainId", "333333");
			params.put("tranDate", DateUtil.getSystemDate('d'));
			params.put("tranTime", DateUtil.getSystemDate('h'));
			params.put("globalSeqNo", DateUtil.getSystemDate('s'));
			params.put("tranSeqNo", "UUS1009T" + DateUtil.getSystemDate('s'));
			String xmlResult = XmlPlaceholderReplace.readXmlPlaceholderFile(inputStream, params);
			System.out.println(xmlResult);
			TCPUtil.sendTCPRequest(System.getProperty("sendXml.ip", "10.1.91.51"), System.getProperty("sendXml.port", "7990"), xmlResult, "GBK");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

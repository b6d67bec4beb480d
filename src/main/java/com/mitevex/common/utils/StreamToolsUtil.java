/*
 * Drains an input stream into one byte array, copying through a 1024-byte buffer.
 */
package com.mitevex.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamToolsUtil {

	/**
	 * 读取输入流直到结束
	 * @param inStream
	 * @return 读到的全部字节
	 * @throws IOException
	 */
	public static byte[] readInputSteam(InputStream inStream) throws IOException {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		// read gives -1 only at end of stream, so this blocks until the other side closes or shuts
		// down its output; the stream itself is left open.
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		return outStream.toByteArray();
	}
}

/*
 * String constants used as keys for the file-upload path, size and image-format settings.
 */
package com.mitevex.common.context;

public class ParamKey {
	/**
	 * 文件上传路径
	 */
	public static final String UPLOAD_PATH = "uploadPath";
	
	/**
	 * 文件上传大小
	 */
	public static final String FILE_SIZE = "fileSize";
	
	/**
	 * 文件上传图片类型
	 */
	public static final String IMG_FORMAT = "imgFormat";
}

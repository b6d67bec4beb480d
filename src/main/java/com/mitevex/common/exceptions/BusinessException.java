/*
 * Unchecked exception for business failures that may carry an ErrorCodeEnum. getErrorCode returns
 * that enum's code, or an empty string when the exception was built without one.
 */
package com.mitevex.common.exceptions;

/**
 * 业务异常
 */
public class BusinessException extends RuntimeException{

	/**
	 * 序列化号
	 */
	private static final long serialVersionUID = 1725097816339722641L;
	
	private ErrorCodeEnum errorCode;
	
	public BusinessException() {
		
	}
	
	public BusinessException(ErrorCodeEnum code, String message){
		super(message);
		this.errorCode = code;
	}

	public BusinessException(ErrorCodeEnum code){
		// A null code fails here with NullPointerException.
		super(code.getMessage());
		this.errorCode = code;
	}
	
	public BusinessException( String message){
		super(message);
	}

	public BusinessException(String message, Throwable t){
		super(message, t);
	}
	
	public String getErrorCode() {
		if (errorCode != null) {
			return errorCode.getCode();
		} else {
			return "";
		}
	}
}

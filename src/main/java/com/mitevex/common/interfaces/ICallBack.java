package com.mitevex.common.interfaces;

/**
 * Hooks around a call: before runs first, then success or fail, depending on the outcome.
 */
public interface ICallBack {
	/**
	 * 调用方法之前
	 * @param param
	 * @return
	 */
	public Object before(Object param);
	
	/**
	 * 调用方法之后(成功)
	 * @param param
	 * @return
	 */
	public Object	success(Object param);

	/**
	 * 调用方法之后（异常）
	 * @param param
	 * @return
	 */
	public Object	fail(Object param);
}

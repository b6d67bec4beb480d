package com.mitevex.common.exceptions;

/**
 * getCode values identify each error, while messages may repeat. BusinessException(code) uses the
 * message as the exception text.
 */
public enum ErrorCodeEnum {
	/**
	 * 业务系统公共错误
	 */
	PAYMENT_NOT_PAY_DATE("100001", "付息日期不正确"), //还本付息日期未到
	/**
	 * TL资金结算接口错误
	 */
	TL_RECHARGE_STATUS_ERROR("TLR001", "订单支付状态不能再次支付"),
	TL_RECHARGE_NO_ORDER("TLR002", "订单不存在"),
	TL_RECHARGE_EMPTY_ORDER_ID("TLR003", "订单号不能为空"),
	TL_RECHARGE_QUOTA("TLR004", "余额不足"),
	TL_CORDON_QUOTA("TLR005", "警戒线提醒"),
	/**
	 * Same messages as the TLR entries; only the TLW code tells the two apart.
	 */
	TL_WITHDRAW_STATUS_ERROR("TLW001", "订单支付状态不能再次支付"),
	TL_WITHDRAW_NO_ORDER("TLW002", "订单不存在"),
	TL_WITHDRAW_EMPTY_ORDER_ID("TLW003", "订单号不能为空"),
	/**
	 * TL接口返回错误
	 */
	TL_API_300000("TL0001", "账户信息查询异常"),
	TL_API_300001("TL0002", "历史余额查询异常"),
	TL_API_300006("TL0003", "账户充值异常"),
	TL_API_300003("TL0004", "账户提现异常"),
	TL_API_300004("TL0005", "帐务查询异常"),
	/**
	 * 报表导出错误
	 */
	REPORT_EXPORT("RPT001", "报表导出异常"),
	REPORT_EXPORT_PARAM_IN("RPT002", "传入参数异常");

	/** 错误代码 */
	private String code;
	
	/** 错误描述 */
	private String message;

	/**
	 * 构造器
	 * @param code
	 * @param message
	 */
	ErrorCodeEnum(String code, String message) {
		this.code = code;
		this.message = message;
	}

	/**
	 * Getter method for property <tt>code</tt>.
	 * @return property value of code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * Getter method for property <tt>message</tt>.
	 * @return property value of message
	 */
	public String getMessage() {
		return message;
	}
	
	/**
	 * Returns the code, not the constant name, so logging or concatenation shows e.g. "RPT001".
	 */
	@Override
	public String toString() {
		return getCode();
	}
}

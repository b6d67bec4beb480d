/*
 * Treats an authentication status as a string of one-character flags addressed by 1-based
 * positions: phone at 1, bank card at 2, email at 3, real-name at 4 and payment password at 5.
 * hasStates reads one flag and updateAuthState rewrites one, leaving the others alone. The SQL
 * constants build LIKE patterns that test a single position.
 */
package com.mitevex.common.utils;

public class AuthStatusUtil {

	/***************投资人/借款人 信息认证******************/
    public static final String DEFAULT_AUTH_STATUS = "10000";    //默认的信息认证情况码
    public static final String UN_BIND_PHONE = "0";        // 绑定手机号：未绑定
    public static final String BIND_PHONE_SUCCESS = "1";   // 绑定手机号：成功
    public static final String BIND_PHONE_FAIL = "2";      // 绑定手机号：失败
    public static final String BIND_PHONE_PROCESS = "3";   // 绑定手机号：进行中
    public static final int BIND_PHONE_LOCATION = 1;       // 绑定手机号在信息认证情况码中的索引
    
    public static final String UN_BIND_BANKINFO = "0";        // 绑定银行卡：未绑定
    public static final String BIND_BANKINFO_SUCCESS = "1";   // 绑定银行卡：成功
    public static final String BIND_BANKINFO_FAIL = "2";      // 绑定银行卡：失败
    public static final String BIND_BANKINFO_PROCESS = "3";   // 绑定银行卡：进行中
    public static final int BIND_BANKINFO_LOCATION = 2;       // 绑定银行卡在信息认证情况码中的索引
    
    public static final String UN_BIND_EMAIL = "0";        // 绑定邮箱：未绑定
    public static final String BIND_EMAIL_SUCCESS = "1";   // 绑定邮箱：成功
    public static final String BIND_EMAIL_FAIL = "2";      // 绑定邮箱：失败
    public static final String BIND_EMAIL_PROCESS = "3";   // 绑定邮箱：进行中
    public static final int BIND_EMAIL_LOCATION = 3;       // 绑定邮箱在信息认证情况码中的索引
    
    public static final String UN_REAL_AUTH = "0";        // 实名认证：未认证
    public static final String REAL_AUTH_SUCCESS = "1";   // 实名认证：成功
    public static final String REAL_AUTH_FAIL = "2";       // 实名认证：失败
    public static final String REAL_AUTH_PROCESS = "3";     // 实名认证：进行中
    public static final int REAL_AUTH_LOCATION = 4;       // 实名认证在信息认证情况码中的索引
    /**
     * These are joined as BEFORE_SQL + flag + AFTER_SQL. The three single-character wildcards skip
     * positions 1 to 3, so the flag is compared at position 4, the real-name position.
     * REAL_AUTH_SQL is that pattern built with the value 0.
     */
    public static final String BEFORE_SQL = "___"; // 不需要的位数
    public static final String AFTER_SQL = "%";  // 不需要的位数
    public static final String REAL_AUTH_SQL = "___0%";  // 匹配实名认证位为"0"的SQL模式
    
    public static final String PAYPWD_UNSET = "0";        // 支付密码：未设置
    public static final String PAYPWD_SET_SUCCESS = "1";   // 支付密码：设置成功
    public static final int PAYPWD_SET_LOCATION = 5;       // 支付密码设置在信息认证情况码中的索引
    
    /**
     * 是否有认证情况
     * @param location
     * @param value
     * @return
     */
    public static boolean hasStates(int location,String value,String states){
    	String temp ="";
    	if(!StringUtils.isEmpty(states)){
    		// Location is 1-based, so for states "11000" and location 2 this reads "1". A location
    		// outside 1 to the string's length throws StringIndexOutOfBoundsException.
    		temp = states.substring(location-1, location);
    	}
    	// When states is null or empty the flag stays empty, so any non-empty value gives false.
    	return temp.equals(value);
    }
    
    /**
     * 更新认证情况
     * @param location
     * @param value
     * @param states
     * @return
     */
    public static String updateAuthState(int location,String value,String states){
    	StringBuilder sb = new StringBuilder();
		if(!StringUtils.isEmpty(states)){
			sb = new StringBuilder(states);
			// Replaces one character at the 1-based position; for example, location 4 and value
			// "1" turn "10000" into "10010". Null or empty states give an empty result.
			sb.replace(location-1, location, value);
		}
		return sb.toString();
    }
}

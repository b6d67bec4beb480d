/*
 * Keeps one process-wide instance that holds three separate Context objects, for parameters,
 * configuration and error codes, plus the time it was created. Each load method reads a properties
 * file from disk and copies its entries into the matching Context, so repeated calls merge several
 * files into one. A failed read is logged and leaves that Context as it was.
 */
package com.mitevex.common.context;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 应用上下文
 */
public class ApplicationContext extends Context<Object>{

	private static Logger logger = Logger.getLogger(ApplicationContext.class);
	
	/** 上下文KEY-Param表示参数 */
	private static final String CONTEXT_KEY_PARAM = "KEY_PARAM";
	/** 上下文KEY-Config表示配置 */
	private static final String CONTEXT_KEY_CONFIG = "KEY_CONFIG";
	/** 上下文KEY-Error表示错误 */
	private static final String CONTEXT_KEY_ERROR = "KEY_ERROR";
	
	
	private static final String context_key_start_time = "key_start_time";
	
	/**
	 * Built during class initialization, so the stored start time is the moment this class was
	 * first loaded.
	 */
	private static ApplicationContext instance = new ApplicationContext();

	public static ApplicationContext getInstance() {
		return instance;
	}

	/** 配置 */
	private Context<Object> config = null;
	
	/** 参数 */
	private Context<Object> param = null;
	
	/** 错误码 */
	private Context<Object> error = null;
	
	/**
	 * 构造器：初始化上下文
	 */
	private ApplicationContext() {
		config = new Context<Object>();
		param = new Context<Object>();
		error = new Context<Object>();
		
		// The three Context objects are also stored under fixed keys in this context itself, so
		// they can be reached through get as well as through the getters.
		this.put(CONTEXT_KEY_PARAM, param);
		this.put(CONTEXT_KEY_CONFIG, config);
		this.put(CONTEXT_KEY_ERROR, error);
		
		//设置服务器启动时间
		this.put(context_key_start_time, new Date());
	}
	
	/**
	 * 清空上下文
	 */
	@Override
	public void clear() {
		// Only the three inner Context objects are emptied. This context keeps its own entries, so
		// the inner objects stay registered and getServerStartTime still works after clear.
		config.clear();
		param.clear();
		error.clear();
	}
	
	/**
	 * 获取配置上下文
	 * @return
	 */
	public Context<Object> getConfig() {
		return config;
	}

	/**
	 * 获取参数上下文
	 * @return
	 */
	public Context<Object> getParam() {
		return param;
	}

	/**
	 * 获取错误码上下文
	 * @return
	 */
	public Context<Object> getError() {
		return error;
	}
	
	/**
	 * 获取服务器启动时间
	 * @return
	 */
	public Date getServerStartTime() {
		return (Date) this.get(context_key_start_time);
	}
	
	/**
	 * 加载参数文件
	 * @param pathname
	 */
	public void loadParam(String pathname) {
		configToContext(getParam(), pathname);
	}
	
	/**
	 * 加载 config 文件
	 * @param pathname
	 */
	public void loadConfig(String pathname) {
		configToContext(getConfig(), pathname);
	}
	
	/**
	 * 加载错误码文件
	 * @param pathname
	 */
	public void loadError(String pathname) {
		configToContext(getError(), pathname);
	}
	
	/**
	 * config 配置写入Application上下文
	 * @param pathname 配置路径
	 */
	private void configToContext(Context context, String pathname) {
		Properties p = null;
		try {
			// The file is read in full before anything is copied, so any failure, including a
			// missing file, writes no entry.
			p = this.getProperties(pathname);
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
			return;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return;
		}

		for (Map.Entry<?, ?> e : p.entrySet()) {
			String key = (String) e.getKey();
			String value = (String) e.getValue();
			context.put(key, value);
		}
	}

	/**
	 * 加载config文件
	 * @param pathname 文件路径
	 * @return
	 * @throws IOException
	 */
	private Properties getProperties(String pathname) throws IOException {
		Properties p = new Properties();
		try (FileInputStream fis = new FileInputStream(pathname)) {
			p.load(fis);
		}
		return p;
	}

}

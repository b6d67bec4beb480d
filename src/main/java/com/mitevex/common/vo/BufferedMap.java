/*
 * A HashMap from String keys to objects whose typed getters convert each stored value from its
 * toString text and fall back to a default when the key is missing, maps to null, or fails to
 * convert. Numeric conversion failures are logged at error level and swallowed, so callers of
 * those getters never see a NumberFormatException. Each one-argument getter delegates to its
 * two-argument form with the class's DEFAULT_ constant, except getList, which passes a new empty
 * list each call. main runs each getter over a sample map.
 */
package com.mitevex.common.vo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class BufferedMap extends HashMap<String, Object>
{
	private static final long serialVersionUID = 2529318558497243745L;	
	
	public static final String DEFAULT_STRING = "";
	
	public static final int DEFAULT_INT = 0;
	
	public static final long DEFAULT_LONG = 0l;
	
	public static final BigDecimal DEFAULT_BIGDECIMAL = new BigDecimal(0);
	
	public static final List<Map<String,Object>> DEFAULT_LIST = new ArrayList<Map<String,Object>>() ;
	
	private Logger logger = Logger.getLogger(BufferedMap.class);
	
	/**
	 * Copies each entry of the source map; a null or empty map gives an empty BufferedMap, and
	 * later changes to the source map are not seen here.
	 */
	public <V> BufferedMap(Map<String,V> map)
	{
		if(map != null && map.size() != 0)
		{
			for(String key:map.keySet())
			{
				put(key,map.get(key));
			}
		}
	}
	
	public String getString(String key)
	{
		return getString(key,DEFAULT_STRING);
	}
	
	public String getString(String key,String defaultValue)
	{
		Object o = get(key);
		if(o == null)
		{
			return defaultValue;
		}
		else
		{
			// Any non-null value becomes its text, e.g. Integer 99 gives "99".
			return o.toString();
		}
	}
	
	public int getInt(String key)
	{
		return getInt(key, DEFAULT_INT);
	}
	
	/**
	 * Boxes the int, so a missing key gives 0 rather than null.
	 */
	public Integer getInteger(String key)
	{
		return getInt(key, DEFAULT_INT);
	}

	public int getInt(String key,int defaultValue)
	{
		Object o = get(key);
		if(o == null)
		{
			return defaultValue;
		}
		else{
			
			try {
				// Parses the decimal text: "99" or Long 88 give 99 and 88, while "3.5", "hehe" or
				// "3000000000", past the int range, throw and give the default.
				return Integer.valueOf(o.toString());
			} catch (Exception e) {
				logger.error("o:"+o+","+e.getMessage(),e);
				return defaultValue;
			}
			
		}
	}
	
	public long getLong(String key)
	{
		return getLong(key, DEFAULT_LONG);
	}

	public long getLong(String key,long defaultValue)
	{
		Object o = get(key);
		if(o == null)
		{
			return defaultValue;
		}
		else{
			
			try {
				// A BigDecimal 77 prints as "77" and parses, but "77.00" throws and yields the
				// default.
				return Long.valueOf(o.toString());
			} catch (Exception e) {
				logger.error("o:"+o+","+e.getMessage(),e);
				return defaultValue;
			}
			
		}
	}
	
	public BigDecimal getBigDecimal(String key)
	{
		return getBigDecimal(key, DEFAULT_BIGDECIMAL);
	}

	public BigDecimal getBigDecimal(String key,BigDecimal defaultValue)
	{
		Object o = get(key);
		if(o == null)
		{
			return defaultValue;
		}
		else{
			
			try {
				// Accepts any text BigDecimal can read, such as "1.5" or "1E+3"; Integer 99 gives
				// 99.
				return new BigDecimal(o.toString());
			} catch (Exception e) {
				logger.error("o:"+o+","+e.getMessage(),e);
				return defaultValue;
			}
			
		}
	}
	
	public List<Map<String,Object>> getList(String key)
	{
		// A new empty list per call, so a caller that adds to it changes no other caller's default.
		return getList(key, new ArrayList<Map<String,Object>>());
	}
	
	@SuppressWarnings("unchecked")
	public List<Map<String,Object>> getList(String key,List<Map<String,Object>> defaultValue)
	{
		Object o = get(key);
		if(o== null)
		{
			return defaultValue;
		}
		else{
			try {
				// Generics are erased, so the cast only checks that o is a List; a List of other
				// element types passes here, and a non-List throws ClassCastException, which is
				// caught and gives the default.
				return (List<Map<String,Object>>)o;
			} catch (Exception e) {
				logger.error("o:"+o+","+e.getMessage(),e);
				return defaultValue;
			}
		}
	}
	
	public static void main(String[] args) {
		
		Map<String, Object> map = new HashMap<>();
		map.put("aaa", "hehe");
		map.put("bbb", 99);
		map.put("ccc", 88L);
		map.put("ddd", new BigDecimal(77));
		List<Map<String, Object>> list = new ArrayList<>();
		Map<String, Object> row = new HashMap<>();
		row.put("eee", "aaa");
		row.put("fff", "aaa");
		row.put("ggg", "aaa");
		row.put("hhh", "aaa");
		list.add(row);
		row = new HashMap<>();
		row.put("eee", "bbb");
		row.put("fff", "bbbb");
		row.put("ggg", "bbbbb");
		row.put("hhh", "bbbbbb");
		list.add(row);
		map.put("eee", list);
		BufferedMap bmap = new BufferedMap(map);
		
		System.out.println(bmap.getString("aaa"));
		System.out.println(bmap.getInt("bbb"));
		System.out.println(bmap.getLong("ccc"));
		System.out.println(bmap.getBigDecimal("ddd"));
		System.out.println(bmap.getList("eee"));
		// "hehe" is not numeric, so these three lines print their defaults 55, 66 and 77.
		System.out.println(bmap.getInt("aaa",55));
		System.out.println(bmap.getLong("aaa",66));
		System.out.println(bmap.getBigDecimal("aaa", new BigDecimal(77)));
		System.out.println(bmap.size());
		System.out.println(bmap.containsKey("aaa"));
		System.out.println(bmap.containsValue("999"));
		System.out.println(bmap.isEmpty());
	}
	
	
}

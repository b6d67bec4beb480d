/*
 * Pairs an SQL string with its parameter values; the array is stored and returned as the same
 * reference, so changes by either side are shared.
 */
package com.mitevex.common.vo;

public class SqlVo
{
	private String sql;
	
	private Object[] prmtrs;

	
	public SqlVo()
	{
		
	}
	
	public SqlVo(String sql, Object[] prmtrs)
	{
		super();
		this.sql = sql;
		this.prmtrs = prmtrs;
	}

	public String getSql()
	{
		return sql;
	}

	public void setSql(String sql)
	{
		this.sql = sql;
	}

	public Object[] getPrmtrs()
	{
		return prmtrs;
	}

	public void setPrmtrs(Object[] prmtrs)
	{
		this.prmtrs = prmtrs;
	}

	

}

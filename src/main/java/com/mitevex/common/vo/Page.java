/*
 * Holds one page of query results with the counts a pager needs. The current page, total pages and
 * the window of page links are worked out from rowNum, pageSize and resultSize on every call
 * rather than stored, and a pageSize of zero counts as a single page.
 */
package com.mitevex.common.vo;

import java.util.List;

public class Page<T> 
{
	// 分页栏显示的页码数
	public static final int PAGE_NUM = 10;

	// 当前第几页
	private int currentPage;

	// 每页记录数
	private int pageSize;
	
	//总记录数目
	private int resultSize;
	
	//数据行
	private List<T> data;
	
	//每页开始行数
	private int rowNum;
	
	/**
	 * rowNum is the zero-based offset of the page's first row; with pageSize 10 and rowNum 20,
	 * getCurrentPage gives 3.
	 */
	public Page(int pageSize, int rowNum, int resultSize,List<T> data) 
	{
		super();
		this.rowNum = rowNum;
		this.pageSize = pageSize;
		this.resultSize = resultSize;
		this.data = data;
	}
	
	

	// 总页数
	public int getTotalPage() 
	{
		if(getPageSize()==0)
		{
			return 1;
		}
		
		// Ceiling division: 25 results at 10 per page give 2 remainder 5, so 3 pages; 0 results
		// give 0 pages.
		int pageNum =  resultSize / getPageSize();
		if (resultSize % getPageSize() == 0)
		{
			return pageNum;
		} else
		{
			return pageNum + 1;
		}
	}

	public int getCurrentPage()
	{
		if(getPageSize()==0)
		{
			return 1;
		}
		return getRowNum()/getPageSize()+1;
	}
	
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;

	}

	

	public int getPageSize() {
		return pageSize;
	}



	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}



	public int getPageNum()
	{
		return getTotalPage();
	}

	
	
	public int getResultSize() 
	{
		return resultSize;
	}



	public void setResultSize(int resultSize) 
	{
		this.resultSize = resultSize;
	}



	public List<T> getData() {
		return data;
	}



	public void setData(List<T> data) {
		this.data = data;
	}



	public int getRowNum() {
		return rowNum;
	}



	public void setRowNum(int rowNum) {
		this.rowNum = rowNum;
	}



	public int size()
	{
		if(getData() == null)
		{
			return 0;
		}
		return getData().size();
	}
	
	/**
	 * The link window starts five pages before the current one, floored at 1: page 8 gives 3, page
	 * 4 gives 1.
	 */
	public int getBeginPage()
	{
		if(getCurrentPage() == 0)
		{
			return 1;
		}
		int num = getCurrentPage() - 5 ;
		if(num <=0)
		{
			return 1;
		}
		return num;
	}
	
	/**
	 * The window spans PAGE_NUM pages capped at the total: page 8 of 20 ends at 12, page 8 of 10
	 * at 10. With 0 results the total is 0 while the current page is 1, so this returns 0, below
	 * getBeginPage.
	 */
	public int getEndPage()
	{
		if(getCurrentPage() ==getTotalPage())
		{
			return getTotalPage();
		}
		
		int num = getBeginPage() + PAGE_NUM - 1;
		if(num> getTotalPage())
		{
			return getTotalPage();
		}
		return num;
	}
}

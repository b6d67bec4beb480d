/*
 * Checks Page's arithmetic from page size, start offset and total count: total pages, the current
 * page, and a page bar from five pages before the current one to four after it, cut off at the
 * last page.
 */
package com.mitevex.common.vo;

import static org.junit.Assert.*;

import org.junit.Test;

public class PageTest {

	@Test
	public void pageBarAroundTheCurrentPage() {
		// 第 8 页，共 25 页
		Page<String> page = new Page<String>(10, 70, 250, null);
		assertEquals(25, page.getTotalPage());
		assertEquals(8, page.getCurrentPage());
		// Offset 70 with size 10 is page 8, so the bar runs from 8 - 5 = 3 to 8 + 4 = 12.
		assertEquals(3, page.getBeginPage());
		assertEquals(12, page.getEndPage());
		assertEquals(0, page.size());
	}

	@Test
	public void pageBarIsClippedToTheTotal() {
		Page<String> page = new Page<String>(10, 70, 81, null);
		assertEquals(9, page.getTotalPage());
		assertEquals(9, page.getEndPage());
		Page<String> last = new Page<String>(10, 80, 81, null);
		assertEquals(9, last.getCurrentPage());
		// At the last page, 9, the bar starts at 9 - 5 = 4 and its end 13 is cut to 9.
		assertEquals(4, last.getBeginPage());
		assertEquals(9, last.getEndPage());
		// A page size of 0 gives one total page instead of a division by zero.
		assertEquals(1, new Page<String>(0, 70, 81, null).getTotalPage());
	}
}

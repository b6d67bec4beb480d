/*
 * Tests BufferedMap's typed getters over a backing map: text is parsed into numbers, a value that
 * won't convert gives the default passed in or the class default, absent keys give zero or empty
 * values, and getList gives a usable empty list. The second test captures System.out while main
 * runs and checks the lines it prints.
 */
package com.mitevex.common.vo;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class BufferedMapTest {

	@Test
	public void gettersFallBackOnAbsentOrUnconvertibleValues() {
		Map<String, Object> values = new HashMap<>();
		values.put("text", "12");
		values.put("word", "hehe");
		values.put("big", 3000000000L);
		BufferedMap map = new BufferedMap(values);
		assertEquals(12, map.getInt("text"));
		assertEquals(12L, map.getLong("text"));
		assertEquals(new BigDecimal("12"), map.getBigDecimal("text"));
		assertEquals(5, map.getInt("word", 5));
		// 3000000000 is above Integer.MAX_VALUE, so getInt falls back to 5 while getLong returns
		// the value intact.
		assertEquals(5, map.getInt("big", 5));
		assertEquals(3000000000L, map.getLong("big"));
		assertEquals(BufferedMap.DEFAULT_BIGDECIMAL, map.getBigDecimal("word"));
		assertEquals(Integer.valueOf(0), map.getInteger("absent"));
		assertEquals("", map.getString("absent"));
		assertTrue(map.getList("word").isEmpty());
		// The list for an absent key accepts add, so it is a mutable list, not a fixed empty one.
		map.getList("absent").add(values);
		// A null backing map is allowed and reads like an empty one.
		assertTrue(new BufferedMap(null).getList("absent").isEmpty());
	}

	@Test
	public void mainPrintsItsDemo() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped and put back in finally, so a failing main can't leave it
		// redirected.
		System.setOut(new PrintStream(printed, true));
		try {
			BufferedMap.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// \R matches any line break, so the split works with either line-ending style.
		String[] lines = printed.toString().split("\\R");
		assertEquals(Arrays.asList("hehe", "99", "88", "77"), Arrays.asList(lines).subList(0, 4));
		assertTrue(lines[4].contains("fff=bbbb"));
		assertEquals(Arrays.asList("55", "66", "77", "5", "true", "false", "false"), Arrays.asList(lines).subList(5, 12));
	}
}

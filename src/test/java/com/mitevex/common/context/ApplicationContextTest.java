/*
 * Tests ApplicationContext, which holds three contexts (params, config, errors), each filled from
 * a properties file. The first test loads one file into each, checks that clear empties them while
 * keeping the same map objects, and that loading works again afterwards. The second checks that a
 * missing file is logged at ERROR with its path and leaves the params already loaded in place.
 */
package com.mitevex.common.context;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ApplicationContextTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Obtained through getInstance, so what one test loads can still be there in the next; the
	 * second test clears it before relying on its contents.
	 */
	private ApplicationContext context = ApplicationContext.getInstance();

	private String write(String name, String text) throws IOException {
		File file = tmp.newFile(name);
		// Written as ISO-8859-1; the texts here are ASCII, so they read the same under any common
		// encoding.
		Files.write(file.toPath(), text.getBytes("ISO-8859-1"));
		return file.getPath();
	}

	@Test
	public void loadsEachFileIntoItsContextAndClearEmptiesThem() throws IOException {
		context.loadParam(write("param.properties", "email.host=127.0.0.1\n"));
		context.loadConfig(write("config.properties", "uploadPath=/data/upload\n"));
		context.loadError(write("error.properties", "RPT001=export failed\n"));
		assertEquals("127.0.0.1", context.getParam().getString("email.host"));
		assertEquals("/data/upload", context.getConfig().getString(ParamKey.UPLOAD_PATH));
		assertEquals("export failed", context.getError().get("RPT001"));
		// A key loaded only into the config context is absent from params, so getString gives the
		// empty string, not null.
		assertEquals("", context.getParam().getString(ParamKey.UPLOAD_PATH));

		Context<Object> param = context.getParam();
		context.clear();
		// clear empties the existing maps instead of replacing them, so a reference taken before
		// it sees the cleared state.
		assertSame(param, context.getParam());
		assertTrue(param.isEmpty() && context.getConfig().isEmpty() && context.getError().isEmpty());
		// The start time is still set after clear and is not in the future.
		assertFalse(context.getServerStartTime().after(new Date()));

		context.loadParam(write("again.properties", "fileSize=10\n"));
		assertEquals("10", context.getParam().getString(ParamKey.FILE_SIZE));
	}

	@Test
	public void unreadableFileIsLoggedAndLeavesTheContextAsItWas() throws IOException {
		StringWriter log = new StringWriter();
		// Captures root logger output; this appender is never removed, so later tests keep writing
		// to it.
		Logger.getRootLogger().addAppender(new WriterAppender(new SimpleLayout(), log));
		context.clear();
		context.loadParam(write("param.properties", "a=1\n"));
		String missing = new File(tmp.getRoot(), "missing.properties").getPath();

		// Loading a file that does not exist must neither throw nor clear params; the failure only
		// goes to the log.
		context.loadParam(missing);

		assertEquals(1, context.getParam().size());
		assertEquals("1", context.getParam().getString("a"));
		// SimpleLayout writes the level before the message, so both ERROR and the missing path
		// must appear.
		assertTrue(log.toString(), log.toString().contains("ERROR") && log.toString().contains(missing));
	}
}

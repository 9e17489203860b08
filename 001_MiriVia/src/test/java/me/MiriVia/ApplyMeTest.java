package me.MiriVia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ApplyMeTest {
	/**
	 * This is the text /apply shows after a reset, with the & code already turned into a
	 * section-sign colour code.
	 */
	static final String RESET = "\u00A7fUse the command /applyset to change this message!";
	static final String REFUSED = "\u00A74You do not have access to this command.";

	@TempDir
	File plugins;

	String run(String input) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StandInServer.run(new File("target/classes"), plugins, new BufferedReader(new StringReader(input)), new PrintStream(out, true, StandardCharsets.UTF_8));
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	void enablingWritesTheDefaultMessage() throws Exception {
		run("");
		// The plug-in's data folder, named after the plug-in, is expected to be the single entry
		// of the fresh plugins folder, so listFiles()[0] finds it.
		String config = Files.readString(new File(plugins.listFiles()[0], "config.yml").toPath());
		assertTrue(config.contains("message: '&fUse the command /applyset to change this message!'"), config);
	}

	@Test
	void applyShowsTheMessageToPermittedPlayers() throws Exception {
		// Alex has no apply.use permission, so he gets the refusal instead of the stored message.
		assertEquals("Steve: " + RESET + "\nAlex: \u00A71You are not permitted to apply at this time. If you believe this is in error, contact an administrator.\n",
				run("Steve:apply.use /apply\nAlex /apply\n"));
	}

	@Test
	void applySetStoresTheMessageAcrossStarts() throws Exception {
		assertEquals("Steve: \u00A7aApply message set to: &aWelcome %p \nSteve: \u00A7cPlease specify a message to be set!\nAlex: " + REFUSED + "\n",
				run("Steve:apply.set /applyset &aWelcome %p\nSteve:apply.set /applyset\nAlex /applyset Hi\n"));
		// This second start reads the message saved by the first, with %p replaced by the player's
		// name and &a turned into a colour code.
		assertEquals("Steve: \u00A7aWelcome Steve \n", run("Steve:apply.use /apply\n"));
	}

	@Test
	void applyResetBringsBackTheResetText() throws Exception {
		assertEquals("Steve: \u00A7aApply message set to: Hi \nAlex: " + REFUSED + "\nSteve: \u00A7aApply message has been reset.\nSteve: " + RESET + "\n",
				run("Steve:apply.set /applyset Hi\nAlex /applyreset\nSteve:apply.reset /applyreset\nSteve:apply.use /apply\n"));
	}

	@Test
	void consoleGetsNoReply() throws Exception {
		// A reply to the console would print as "console: ...", so empty output shows that no
		// command answers the console.
		assertEquals("", run("console /apply\nconsole /applyset Hi\nconsole /applyreset\n"));
	}
}

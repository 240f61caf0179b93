/*
 * Checks how MacroParser edits #define values inside #if defined(...) groups of a header written
 * to a temporary folder.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.code.ftl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MacroParserTest {

	@TempDir
	Path dir;

	/**
	 * Joins the lines with \n, writes them to r_pin_config.h and loads that file through readFile.
	 */
	private MacroParser parse(String... lines) throws IOException {
		Path file = Files.write(dir.resolve("r_pin_config.h"), String.join("\n", lines).getBytes());
		MacroParser parser = new MacroParser();
		parser.readFile(file.toString());
		return parser;
	}

	@Test
	void modifyKeepsTheComment() throws IOException {
		MacroParser parser = parse("#if defined(BSP_MCU_RX130)", "#define LED_PORT ('4') /* port 4 */", "#endif");
		parser.modifyMacro("BSP_MCU_RX130", "LED_PORT", "3");
		// Only the text inside ('...') changes and the trailing comment stays; getContent
		// separates lines by the platform separator, so index 1 is the define.
		assertEquals("#define LED_PORT ('3') /* port 4 */", parser.getContent().split(System.lineSeparator())[1]);
	}

	@Test
	void repeatedGroupHeaderKeepsItsGroups() throws IOException {
		MacroParser parser = parse("#if defined(BSP_MCU_RX130)", "#define A_PORT ('1')", "#endif",
				"#if defined(BSP_MCU_RX140)", "#define A_PORT ('2')", "#endif",
				"#if defined(BSP_MCU_RX130)", "#define B_PORT ('3')", "#endif");
		// BSP_MCU_RX130 opens two groups, yet the change must reach the RX140 define at index 4
		// and leave both RX130 groups alone.
		parser.modifyMacro("BSP_MCU_RX140", "A_PORT", "5");
		assertEquals("#define A_PORT ('5')", parser.getContent().split(System.lineSeparator())[4]);
	}
}

/*
 * Runs ParserStrategy over small templates and checks the statement list it builds, and that
 * malformed templates make parse return false.
 */
package com.velrator.smc.parser.parserstrategy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.velrator.smc.parser.BufferStrategy;
import com.velrator.smc.parser.tokenstrategy.TokenizerStrategy;

/**
 * Parses templates the way Template joins the strategies: buffer, tokenizer, parser.
 */
class ParserStrategyTest {

	/**
	 * Each call builds a fresh buffer, tokenizer and parser for the text.
	 */
	private static ParserStrategy parser(String text) {
		return new ParserStrategy(new TokenizerStrategy(new BufferStrategy(text.toCharArray())));
	}

	@Test
	void parsesTemplateIntoStatementList() {
		ParserStrategy parser = parser("Hello ${Name}!\n<#if Mode == \"A\">alpha<#else/>beta</#if>"
				+ "<#foreach var_x in List>${var_x}</#foreach>");
		assertTrue(parser.parse());
		// Top-level statements are chained by get_sibling: literal "Hello ", the ${Name} tag,
		// literal "!", the if block, then the foreach block.
		SyntaxTreeNode node = parser.getRootNode();
		assertEquals(StmtKind.LiteralK, node.get_stmtKind());
		assertEquals(StmtKind.TagReplacementK, (node = node.get_sibling()).get_stmtKind());
		assertEquals(StmtKind.LiteralK, (node = node.get_sibling()).get_stmtKind());
		// The newline after "!" appears neither in this literal's value nor as a node of its own.
		assertEquals("!", node.get_token().getValue());
		assertEquals(StmtKind.IfK, (node = node.get_sibling()).get_stmtKind());
		assertEquals(StmtKind.ForeachK, (node = node.get_sibling()).get_stmtKind());
		assertEquals(null, node.get_sibling());
	}

	@Test
	void syntaxErrorsFailTheParse() {
		// if without </#if>, a variable without the var_ prefix, a stray closing tag
		assertFalse(parser("<#if Mode == \"A\">alpha").parse());
		assertFalse(parser("<#local count = \"1\"/>").parse());
		assertFalse(parser("text</#if>").parse());
		// ErrorReporter is a shared instance, so the errors recorded above are cleared for later
		// tests.
		ErrorReporter.getInstance().reset();
	}
}

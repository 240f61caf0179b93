/*
 * Checks that id replacement in a condition expression matches whole ids only.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;

import org.junit.jupiter.api.Test;

class ConditionEvaluatorTest {

	@Test
	void anIdInsideALongerIdIsNotReplaced() {
		Heap heap = XmlParser.load(new StringReader("<refinfo><heap>"
				+ "<defineValue id=\"portBYTE_ALIGNMENT\" value=\"8\"/>"
				+ "<defineValue id=\"portBYTE_ALIGNMENT_MASK\" value=\"7\"/>"
				+ "</heap></refinfo>")).getHeap();
		// portBYTE_ALIGNMENT becomes 8 and portBYTE_ALIGNMENT_MASK becomes 7, not 8_MASK; the
		// spaces are removed too.
		assertEquals("(13+8)&~7",
				ConditionEvaluator.getInstance().replaceData("(13 + portBYTE_ALIGNMENT) & ~portBYTE_ALIGNMENT_MASK", heap));
	}
}

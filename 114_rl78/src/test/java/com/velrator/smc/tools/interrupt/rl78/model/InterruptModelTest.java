/*
 * Checks that a fresh InterruptModel adapts to IGlobalSource and reports no globals when asked
 * with a null argument.
 */
package com.velrator.smc.tools.interrupt.rl78.model;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.content.IGlobalSource;

import org.junit.jupiter.api.Test;

class InterruptModelTest {

	@Test
	void globalSourceAdapterGivesTheFileSourceGlobals() {
		IGlobalSource globalSource = new InterruptModel().getAdapter(IGlobalSource.class);

		assertTrue(globalSource.getGlobals(null).isEmpty());
	}
}

/*
 * Checks that an InterruptController built with a null argument adapts to IGlobalSource. With
 * nothing configured, it publishes FastInterrupt.FastVector as "0" and Interrupt_Create.isEmpty as
 * "true".
 */
package com.velrator.smc.tools.interrupt.page;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.IGlobalSource;

import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class InterruptControllerTest {

	@Test
	void globalSourceAdapterGivesTheInterruptGlobals() {
		IGlobalSource globalSource = new InterruptController(null).getAdapter(IGlobalSource.class);

		// Collectors.toMap throws on a duplicate key, so the test also fails if a global id
		// appears twice.
		Map<String, String> globals = globalSource.getGlobals(null).stream()
				.collect(Collectors.toMap(Global::getId, Global::getValue));
		assertEquals("0", globals.get("FastInterrupt.FastVector")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("true", globals.get("Interrupt_Create.isEmpty")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}

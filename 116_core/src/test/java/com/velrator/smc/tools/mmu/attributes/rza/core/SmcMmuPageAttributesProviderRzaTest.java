/*
 * Checks the page attributes built by SmcMmuPageAttributesProviderRza, where the first attribute
 * selects a memory type and the four after it derive their export values from that selection. The
 * helper sets the selector on the shared attribute list and then reads the derived values.
 */
package com.velrator.smc.tools.mmu.attributes.rza.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttribute;

import java.util.List;

import org.junit.jupiter.api.Test;

class SmcMmuPageAttributesProviderRzaTest {

	/**
	 * JUnit Jupiter makes a new test instance for each test method by default, so a selection made
	 * in one test does not carry into another.
	 */
	private final List<ISmcMmuPageAttribute> attributes = new SmcMmuPageAttributesProviderRza().createAttributes();

	// createAttributes order: selector, NS, AP, XN, memory.
	private String[] exported(String selection) {
		attributes.get(0).setSelectedValue(selection);
		String[] values = new String[4];
		for (int i = 0; i < 4; i++) {
			// Index i + 1 skips the selector, so values[0] is NS, values[1] AP, values[2] XN and
			// values[3] memory.
			values[i] = attributes.get(i + 1).getExportValue();
		}
		return values;
	}

	@Test
	void derivedAttributesFollowTheSelectedMemoryType() {
		assertEquals(5, attributes.size());
		// Before any selection is made, the selector holds the first strongly ordered entry.
		assertEquals(Messages.mmuStronglyOrdered1, attributes.get(0).getSelectedValue());
		String[] reserved = exported(Messages.mmuReserved);
		assertEquals(Messages.mmuNonSecure, reserved[0]);
		assertEquals(Messages.mmuAccessInhibit, reserved[1]);
		assertEquals(Messages.mmuExecute, reserved[2]);
		assertEquals(Messages.mmuStronglyOrdered, reserved[3]);

		String[] normal = exported(Messages.mmuNormal5);
		assertEquals(Messages.mmuSecure, normal[0]);
		assertEquals(Messages.mmuReadWrite, normal[1]);
		assertEquals(Messages.mmuExecutable, normal[2]);
		assertEquals(Messages.mmuNonCacheableandWrite, normal[3]);
	}

	@Test
	void memoryPairsShareTheirLabelAndDevicesAreShareable() {
		assertEquals(Messages.mmuShareableDevice, exported(Messages.mmuDevice2)[3]);
		// Normal2 and Normal6 export the same memory label, so the exported memory value alone
		// does not tell which of the pair was selected.
		assertEquals(Messages.mmuWrite1, exported(Messages.mmuNormal2)[3]);
		assertEquals(Messages.mmuWrite1, exported(Messages.mmuNormal6)[3]);
		assertEquals(Messages.mmuNonCacheable, exported(Messages.mmuNormal8)[3]);
	}
}

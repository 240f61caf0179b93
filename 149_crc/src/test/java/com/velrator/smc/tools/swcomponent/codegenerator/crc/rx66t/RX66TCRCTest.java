/*
 * Checks that RX66TCRC overrides its RX71M parent in two ways. One test checks the MSB-first tag
 * value, and one checks that the 32-bit polynomial items are not masked. Each test builds a bare
 * tag or option, passes it to the generator's initializer, and inspects the result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx66t;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.Test;

/**
 * RX66T builds on the RX71M CRC generator but has the CRCA unit: its own MSB-first value and all
 * polynomials.
 */
class RX66TCRCTest {

	@Test
	void msbFirstTagGetsTheRX66TValueOverTheInheritedOne() {
		RX66TCRC crc = new RX66TCRC();
		AllocatableTagSource tags = new AllocatableTagSource(crc);
		TagBinding msbFirst = new TagBinding();
		msbFirst.setId("BitOrd_MSB");

		// initializeTag both sets the value and registers the binding in tags under its id, as the
		// assertSame below shows.
		crc.initializeTag(tags, msbFirst);

		// This expected value is RX66T's own, replacing the value RX71M inherits from RX64M.
		assertEquals("_40_CRC_MSB_FIRST", msbFirst.getValue());
		assertSame(msbFirst, tags.getTag("BitOrd_MSB"));
	}

	@Test
	void thirtyTwoBitPolynomialsAreNotMaskedAsOnRX71M() {
		Option poly = new Option();
		poly.setId("Poly");
		// All five polynomial items are present, so a masking rule keyed on any of these ids has
		// an item to act on.
		for (String id : new String[] { "CRC_8", "CRC_16", "CRC_CCITT", "CRC_32", "CRC_32C" }) {
			StaticItem item = new StaticItem();
			item.setId(id);
			poly.addValue(item);
		}

		new RX66TCRC().initializeOption(poly);

		// On RX71M these two items would be masked, but here both stay unmasked.
		assertFalse(poly.getAnyItem("CRC_32").getMasked());
		assertFalse(poly.getAnyItem("CRC_32C").getMasked());
	}
}
